package unnamed

import fr.lantabex.pulsar.requestblue.ui.main.RequestsBlueMainItem

/**
 * Presenter contract of the requests home: reload the counts, or open a menu entry.
 */
interface RequestBlueView : BaseView<ActivationView2> {
    fun reloadData()
    fun featureClicked(feature: RequestsBlueMainItem)
}
