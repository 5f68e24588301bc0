package unnamed

import fr.lantabex.pulsar.requestblue.ui.main.RequestsBlueMainItem

/**
 * View contract for the request screen, which can close or navigate to a main item.
 */
interface RequestBlueView : BaseView<ActivationView2> {
    fun close()
    fun navigateTo(item: RequestsBlueMainItem)
}
