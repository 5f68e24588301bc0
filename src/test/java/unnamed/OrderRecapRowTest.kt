package unnamed

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The orders' recap: a recycled row that showed a beneficiary addition without validators shows the next order's amount and validators. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderRecapRowTest {

    @Test
    fun reboundRowShowsAmountAndValidators() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), fr.lantabex.pulsar.appblueb2b.R.style.AppTheme)
        val holder = ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.content_table, null))
        fun order(type: OperationTraysViewOperationType, amount: Double?, validators: String?) = OperationTraysViewSummaryOperation(
            OperationTraysViewTechnicalId("E1", "OP1", type.code), type, "Loyer", "Compte courant", amount, amount?.let { "EUR" }, validators, LocalDate.of(2026, 3, 2))
        with(OrderRecapItem(order(OperationTraysViewOperationType.BA_SUPPLIERS_TRANSFERTS, null, null))) { holder.bind() }
        with(OrderRecapItem(order(OperationTraysViewOperationType.SEPA_UNITARY_TRANSFERTS, 980.0, "MARTIN CLAIRE"))) { holder.bind() }
        val table = ContentTableBinding.bind(holder.itemView)
        table.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        assertEquals(View.VISIBLE, table.discreetText.visibility)
        assertEquals(View.VISIBLE, table.footerLeft.visibility)
    }
}
