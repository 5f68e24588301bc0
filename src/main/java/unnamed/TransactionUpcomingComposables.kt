package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import fr.lantabex.pulsar.accounts.ui.product.upcoming.PaginatedLoader

object TransactionUpcomingComposables {
    /**
     * Reusable list item that shows the paginated loader inside a lazy list item.
     */
    val loaderItem: @Composable LazyItemScope.()->Unit = @Composable  { PaginatedLoader() }
}
