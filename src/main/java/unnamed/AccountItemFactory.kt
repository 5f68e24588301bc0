package unnamed

import unnamed.AggregationAccountBase.AggregationAccount
import unnamed.AggregationAccountBase.AggregationCard

/**
 * Builds the selection row of an aggregated product: an account is a selectable row with its
 * balance, a card a row showing its number.
 */
object AccountItemFactory {
    fun create(product: AggregationAccountBase, isSelected: Boolean): ProductSelectionItem.Item = when (product) {
        is AggregationAccount -> ProductSelectionItem.SelectableAccount(
            product.identifier,
            isSelected,
            StringResources.fromString(product.label),
            product.balance.toAmountViewModel()
        )
        is AggregationCard -> ProductSelectionItem.DisabledAccount(
            product.identifier,
            isSelected,
            StringResources.fromString(product.label),
            product.pan
        )
    }
}
