/*
 * View contract driven by the parent-child offer thresholds presenter, which pushes thresholds,
 * limit, usage, divider and error state through separate show calls.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.thresholds.parentchild.ThresholdsParentChildOfferPresenter

interface ThresholdsView : PresenterHolder<ThresholdsParentChildOfferPresenter> {
    /**
     * Shows the whole thresholds block in one call, with both the limit and usage values as
     * integers.
     */
    fun showThresholds(
        thresholdsTitle: String,
        limitValue: Int,
        limitUsageValue: Int,
        hasUsageLimit: Boolean,
        globalText: String,
        mustShow: Boolean
    )

    fun showLimit(
        limit: Int
    )

    fun showUsage(
        isUsageVisible: Boolean,
        amount: String,
        hasLimit: Boolean
    )

    fun showDivider(
        mustShow: Boolean,
        isUsageVisible: Boolean,
        limitTypeCode: String,
        hasLimit: Boolean
    )

    /** Loading the limits or the profile failed with [error]. */
    fun showError(error: Throwable)
}
