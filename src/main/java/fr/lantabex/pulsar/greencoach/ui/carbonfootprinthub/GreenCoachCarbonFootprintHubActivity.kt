package fr.lantabex.pulsar.greencoach.ui.carbonfootprinthub

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.GreenCoachCarbonFootprintHubBinding
import unnamed.GreenCoachCarbonFootprintHubPresenter

class GreenCoachCarbonFootprintHubActivity : MvpActivity<Any, GreenCoachCarbonFootprintHubPresenter>() {

    /**
     * NONE skips locking, so read the binding from one thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { GreenCoachCarbonFootprintHubBinding.inflate(layoutInflater) }

    override val presenter: GreenCoachCarbonFootprintHubPresenter by inject()

    override fun onInit(savedInstanceState: Bundle?) {
        // The first use of binding inflates the layout here, so it is set as content before the
        // presenter runs.
        setContentView(binding.root)
        initToolbar(true, true)
        presenter.onAction()

        tagger.tag("coachgreen_application_Pageload_coachgreen_empreintecarbone_menu")

    }
}
