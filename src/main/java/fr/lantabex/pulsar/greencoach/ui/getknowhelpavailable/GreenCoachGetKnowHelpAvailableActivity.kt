/*
 * Shows a plain screen: it inflates its binding as the content view, sets up the toolbar, then
 * starts the Koin-injected presenter, which the base class reaches through the presenter property.
 */
package fr.lantabex.pulsar.greencoach.ui.getknowhelpavailable

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.GreenCoachGetKnowHelpAvailableBinding
import unnamed.GreenCoachGetKnowHelpAvailablePresenter

class GreenCoachGetKnowHelpAvailableActivity : MvpActivity<Any, GreenCoachGetKnowHelpAvailablePresenter>() {

    private val viewModel by inject<GreenCoachGetKnowHelpAvailablePresenter>()

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        GreenCoachGetKnowHelpAvailableBinding.inflate(layoutInflater)
    }

    override val isModal: Boolean = false

    override fun onInit(savedInstanceState: Bundle?) {
        val view = binding.root
        setContentView(view)
        initToolbar(true, true)
        presenter.start()
    }

    /**
     * Returns the same injected instance that onInit starts, so the base class and this screen
     * share one presenter.
     */
    override val presenter: GreenCoachGetKnowHelpAvailablePresenter get() = viewModel
}
