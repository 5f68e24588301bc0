package fr.lantabex.pulsar.cards.ui.fraudalert.phishingprevention

import android.os.Bundle
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.ui.utils.createBulletString
import unnamed.CardNavigator
import unnamed.CardPhishingPreventionBinding
import unnamed.CardsResources
import unnamed.PhishingPreventionContract
import unnamed.PhishingPreventionView
import unnamed.R
import unnamed.attachScrollElevation

class CardPhishingPreventionActivity : MvpActivity<PhishingPreventionView, PhishingPreventionContract>(), PhishingPreventionView {

    /**
     * Resolved once on first access through the synchronized lazy. No qualifier or parameters are
     * given.
     */
    override val presenter: PhishingPreventionContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelInjector(this, null, null))

    /**
     * Inflated on first access. Unsynchronized, so it is touched only from the UI thread.
     */
    private val binding: CardPhishingPreventionBinding by lazy(LazyThreadSafetyMode.NONE, ViewBindingInflater(this))

    override val titleRes = CardsResources.title

    override fun onInit(savedInstanceState: Bundle?) {
        // This first binding access inflates the layout before the presenter can call back into
        // this view.
        setContentView(binding.root)

        presenter.refreshDisplay()
    }

    override fun showLoading() {
        CardNavigator.navigateNext(this)
    }

    /**
     * Texts, scroll elevation and the button's click are all set up only here. Each call sets them
     * again.
     */
    override fun hideLoading() {
        binding.run {
            loading(isVisible = false)

            info1.text = getString(R.string.phishing_prevention_info1).createBulletString()
            info2.text = getString(R.string.phishing_prevention_info2).createBulletString()

            dock.attachScrollElevation(scrollView)

            // click listener registered through the AppDynamics instrumentation
            b.C(button) { presenter.setPhishingPreventionEnabled(checkbox.isChecked) }
        }
    }

    /**
     * Up navigation goes through closeScreen. Returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        closeScreen()
        return true
    }

    override fun closeScreen() {
        CardNavigator.close(this)
    }
}
