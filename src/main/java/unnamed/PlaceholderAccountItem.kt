package unnamed

/**
 * A grey row standing in for an account while the quick balance's eligible accounts are not known.
 */
class PlaceholderAccountItem :
    BaseItem<AugmentedAccountDetails>(AugmentedAccountDetails(), R.layout.account_selection_placeholder) {

    override fun ItemViewHolder.bind() = Unit
}
