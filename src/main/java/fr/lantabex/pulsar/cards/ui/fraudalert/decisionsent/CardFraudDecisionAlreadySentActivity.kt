/*
 * Shows a fixed layout whose only action opens the invalidate management screen. It has no
 * presenter and loads no data.
 */
package fr.lantabex.pulsar.cards.ui.fraudalert.decisionsent

import android.os.Bundle
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import unnamed.ActivityCardFraudDecisionAlreadySentBinding
import unnamed.CardNavigator
import unnamed.attachScrollElevation

internal class CardFraudDecisionAlreadySentActivity : BaseActivity() {

    private val binding: ActivityCardFraudDecisionAlreadySentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCardFraudDecisionAlreadySentBinding.inflate(layoutInflater)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        binding.cardFraudAlertListActionButtonContainer.attachScrollElevation(binding.scrollView)
        b.C(binding.cardFraudAlertListActionButton) { onDoneClicked() }
    }

    private fun onDoneClicked() {
        // Called without needInvalidate, while the confirmation screen passes true.
        CardNavigator.openManageInvalidate(this)
    }
}
