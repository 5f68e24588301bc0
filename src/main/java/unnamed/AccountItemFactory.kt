package unnamed

import unnamed.AggregationAccountBase.AggregationAccount
import unnamed.AggregationAccountBase.AggregationCard

/**
 * Builds the selection row of an aggregated product: an account is a selectable row with its
 * balance, a card a row showing its number.
 */
object AccountItemFactory {
    fun create(product: AggregationAccountBase, isSelected: Boolean): AccountSelectionItem.Item = when (product) {
        is AggregationAccount -> AccountSelectionItem.SelectableAccount(
            product.identifier,
            isSelected,
            StringResources.fromString(product.label),
            product.balance.toAmountViewModel()
        )
        is AggregationCard -> AccountSelectionItem.DisabledAccount(
            product.identifier,
            isSelected,
            StringResources.fromString(product.label),
            product.pan
        )
    }
}
