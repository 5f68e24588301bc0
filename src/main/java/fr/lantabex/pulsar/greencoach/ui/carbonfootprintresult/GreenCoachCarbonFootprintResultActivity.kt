/*
 * Shows the carbon-footprint result screen. Its view type is Any, so it offers the presenter no
 * view methods; onInit sets the layout and toolbar, then lets the injected presenter initialise.
 */
package fr.lantabex.pulsar.greencoach.ui.carbonfootprintresult

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.GreenCoachCarbonFootprintResultBinding
import unnamed.GreenCoachCarbonFootprintResultPresenter
import unnamed.GreenCoachResources

class GreenCoachCarbonFootprintResultActivity : MvpActivity<Any, GreenCoachCarbonFootprintResultPresenter>() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { GreenCoachCarbonFootprintResultBinding.inflate(layoutInflater) }

    /**
     * The toolbar title comes from a shared resource id.
     */
    override val titleRes: Int = GreenCoachResources.carbonFootprintResultTitle

    override val presenter: GreenCoachCarbonFootprintResultPresenter by inject()

    override fun onInit( savedInstanceState: Bundle?) {
        setContentView(binding.root)
        initToolbar(false, true)
        presenter.onInit()

    }
}
