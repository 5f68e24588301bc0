package unnamed

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The direct debits' type toggle: a recycled row rebound to another item reports a tap to that item alone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TypeToggleRowTest {

    @Test
    fun reboundRowReportsToItsItemOnly() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), fr.lantabex.pulsar.appblueb2b.R.style.AppTheme)
        val holder = ItemViewHolder(LayoutInflater.from(context).inflate(DirectDebitLayouts.y, null))
        val first = mutableListOf<DirectDebitType>()
        val second = mutableListOf<DirectDebitType>()
        with(TypeToggleItem(DirectDebitTransactionsListItem.Type(DirectDebitType.HISTORY, true)) { first += it }) { holder.bind() }
        with(TypeToggleItem(DirectDebitTransactionsListItem.Type(DirectDebitType.REJECTED, true)) { second += it }) { holder.bind() }
        TypeToggleBinding.bind(holder.itemView).firstButton.performClick()
        assertEquals(emptyList<DirectDebitType>(), first)
        assertEquals(listOf(DirectDebitType.HISTORY), second)
    }
}
