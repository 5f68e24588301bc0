/*
 * Shows a fixed list of sample transactions, grouped under date headers, in a RecyclerView.
 * onViewCreated attaches the adapter, builds the rows with buildTransactions, wraps each one in a
 * list item through createItemDelegate and hands the items to the adapter. The rows are hard-coded
 * copies of one template transaction. The selection, flag and filter callbacks passed to the items
 * are empty lambdas.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.accounts.ui.common.TransactionListItem
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

class TransactionHistoryFragment : Fragment(SecurPassLayouts.transaction_history) {

    private val binding by viewBinding(TransactionHistoryBinding::bind)
    /**
     * Created together with the fragment, so the same adapter instance outlives view recreation
     * and is attached again in each onViewCreated.
     */
    private val adapter = ItemAdapter<ListRow>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            // false tells RecyclerView that changes to the adapter's contents may alter its own
            // size.
            setHasFixedSize(false)
            // The qualified this is required because, inside apply, the bare name adapter refers
            // to the RecyclerView's own adapter property.
            adapter = this@TransactionHistoryFragment.adapter
        }

        val items = buildTransactions()
        adapter.updateItems(items.map { createItemDelegate(it) })
    }

    private fun buildTransactions(): List<ListRow> {
        // Template shared by every row. Each later row is a copy that changes only its text,
        // amount, date, icon or flag, so the id stays 1 and accountId stays "1" throughout. The
        // unnamed arguments fill TransactionUIModel's parameters by position.
        val template = TransactionUIModel(
            id = 1,
            text = StringResources.fromString("IKEA"),
            amount = AccountColoredAmount(Amount(-100.0), android.R.attr.textColorSecondary),
            dateAndDetails = StringResources.fromString("15 mars 2023 - Paris"),
            iconId = TransactionIcons.defaultIcon,
            isGlobalOperation = false,
            accountId = "1",
            null,
            null,
            null,
            isFlagged = false,
            false,
            null
        )

        // Headers and transactions sit in one flat list, so each header must come before the rows
        // it groups. Here, six transactions fall under three headers, two under each.
        return listOf(

            ListRow.DateHeader(StringResources.fromString("Aujourd'hui")),
            ListRow.Transaction(
                template
            ),
            ListRow.Transaction(
                template.copy(
                    text = StringResources.fromString("CARREFOUR"),
                    amount = AccountColoredAmount(Amount(-20.0), android.R.attr.textColorSecondary),
                    iconId = TransactionIcons.alternateIcon
                )
            ),
            ListRow.DateHeader(StringResources.fromString("Hier")),
            ListRow.Transaction(
                template.copy(
                    text = StringResources.fromString("EDF"),
                    dateAndDetails = StringResources.fromString("14 mars 2023"),
                    amount = AccountColoredAmount(Amount(-250.0), android.R.attr.textColorSecondary),
                    isFlagged = true
                )
            ),
            ListRow.Transaction(
                template.copy(
                    text = StringResources.fromString("REMBOURSEMENT"),
                    dateAndDetails = StringResources.fromString("14 mars 2023"),
                    amount = AccountColoredAmount(Amount(50.0), ColorResource.positiveAmountColor),
                    iconId = TransactionIcons.refundIcon,
                    isFlagged = true
                )
            ),
            ListRow.DateHeader(StringResources.fromString("Mars")),
            ListRow.Transaction(
                template.copy(
                    text = StringResources.fromString("VIREMENT 1356"),
                    dateAndDetails = StringResources.fromString("10 mars 2023"),
                    amount = AccountColoredAmount(Amount(-100.0), android.R.attr.textColorSecondary),
                    iconId = TransactionIcons.transferIcon
                )
            ),
            ListRow.Transaction(
                template.copy(
                    text = StringResources.fromString("VIREMENT 2312"),
                    dateAndDetails = StringResources.fromString("7 mars 2023"),
                    amount = AccountColoredAmount(Amount(-450.0), android.R.attr.textColorSecondary),
                    iconId = TransactionIcons.transferIcon
                )
            )
        )
    }

    /**
     * This when has no else branch, so it must cover every ListRow subtype. Adding a new subtype
     * makes it fail to compile until a matching item case is added.
     */
    private fun createItemDelegate(row: ListRow): BaseItem<out ListRow> {
        return when (row) {
            is ListRow.IncurHeader -> IncurHeaderItem(row)

            is ListRow.Summary -> SummaryItem(row)

            is ListRow.Transaction -> TransactionListItem(
                model = row,
                onSelection = {},
                onFlag = {}
            )

            is ListRow.SearchFilter -> SearchFilterItem(row, {}, {})

            is ListRow.DateHeader -> TextItem4(row)

            is ListRow.EmptyState -> ModelScreenItem(row)

            is ListRow.Spacer -> PlaceholderItem3(row)

            is ListRow.Footer -> ModelNode(row)
        }
    }
}
