/*
 * View contract for showing a user's extra-menu features with an optional selected parameter, and
 * for clearing that selection.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserParameters

interface ParametersView : PresenterHolder<AccountListView> {

    fun showUserParameters(
        userFeatures: List<ExtraMenuFeature>,
        selectedFeature: UserParameters?,
        isMenuEnabled: Boolean
    )

    fun clearSelection()
}
