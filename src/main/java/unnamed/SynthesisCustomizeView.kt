package unnamed

import fr.lantabex.pulsar.accounts.ui.synthesis.customize.SynthesisCustomizePresenter

/**
 * The synthesis customization screen: it shows the rows its presenter builds.
 */
interface SynthesisCustomizeView : PresenterHolder<SynthesisCustomizePresenter> {
    fun showItems(items: List<SynthesisCustomizeItem>)
}
