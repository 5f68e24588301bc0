package unnamed

/**
 * Pairs a label string resource id with text in an AbstractUtilityHolder.
 */
interface LabeledItem3 {
    val labelResId: Int

    val text: AbstractUtilityHolder
}
