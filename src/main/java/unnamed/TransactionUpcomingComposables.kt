package unnamed

import androidx.compose.runtime.Composable
import fr.lantabex.pulsar.accounts.ui.product.upcoming.PaginatedLoader

object TransactionUpcomingComposables {
    /**
     * Reusable list item that shows the paginated loader inside a PackageScope.
     */
    val loaderItem: @Composable PackageScope.()->Unit = @Composable  { PaginatedLoader() }
}
