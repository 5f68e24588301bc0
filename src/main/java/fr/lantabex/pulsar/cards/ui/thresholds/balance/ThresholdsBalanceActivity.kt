package fr.lantabex.pulsar.cards.ui.thresholds.balance

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.ui.model.thresholds.ThresholdsModificationParameters
import fr.lantabex.pulsar.cards.ui.thresholds.progress.ThresholdsProgressFragment
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.BalanceThresholdsContract
import unnamed.CardIntentExtras
import unnamed.CardNavigator
import unnamed.Message

/**
 * The card's payment and withdrawal thresholds: the progress of each, the temporary profile dates,
 * and the increase request when the presenter allows it.
 */
class ThresholdsBalanceActivity : MvpActivity<ThresholdsBalanceView, BalanceThresholdsContract>(),
    ThresholdsBalanceView {

    override val presenter: BalanceThresholdsContract by inject {
        parametersOf(CardIntentExtras.getCardId(intent), CardIntentExtras.isCompanion(intent))
    }

    /** A successful increase reloads the limits and passes the result on to the caller. */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            presenter.loadLimits()
            setResult(CardIntentExtras.requestCodeSecond)
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(R.layout.thresholds_balance)
        setupToolbar(true)
        findViewById<View>(R.id.actionButton).setOnClickListener { presenter.submitLimitSettings() }
        loading()
        presenter.loadLimits()
    }

    override fun setHeader(header: Int, subTitle: Int) {
        findViewById<TextView>(R.id.thresholdsBalanceTitle).setText(header)
        findViewById<TextView>(R.id.thresholdsBalanceSubtitle).setText(subTitle)
    }

    override fun setupSeeOthersLink(cardId: String, isCompanionCard: Boolean) {
        findViewById<View>(R.id.thresholdsBalanceSeeOthers).setOnClickListener {
            CardNavigator.openDetailsThresholds(this, cardId, false, isCompanionCard)
        }
    }

    override fun showThresholds(isIncreaseAllowed: Boolean, parentChildProfile: Boolean, cardId: String, companionCard: Boolean) {
        loading(isVisible = false)
        findViewById<View>(R.id.thresholdsContent).isVisible = true
        // A parent-child profile is changed from its own offer screen, not from here.
        findViewById<View>(R.id.actionButton).isVisible = isIncreaseAllowed && !parentChildProfile
        replaceFragment(R.id.container, ThresholdsProgressFragment.newInstance(cardId, companionCard))
    }

    override fun goToDetails(showDeleteModificationMenuItem: Boolean, cardId: String, companionCard: Boolean) {
        CardNavigator.openDetailsThresholds(this, cardId, showDeleteModificationMenuItem, companionCard)
    }

    override fun openModification(
        permanentProfileCode: String, paymentLimit: Int, withdrawalLimit: Int, securPassEnrolled: Boolean,
        cardId: String, companionCard: Boolean
    ) {
        val parameters = ThresholdsModificationParameters(
            cardId, permanentProfileCode, paymentLimit, withdrawalLimit, securPassEnrolled, isCompanionCard = companionCard
        )
        CardNavigator.openThresholdsIncrease(this, parameters, resultLauncher)
    }

    override fun showDerogatoryInfo(text: Int) = showInfo(getString(text))

    override fun showWithdrawalWarning(text: Message) = showInfo(text.resolveToString(this))

    private fun showInfo(text: String) = findViewById<TextView>(R.id.thresholdsInfoBox).run {
        this.text = text
        visibility = View.VISIBLE
    }

    override fun displayTemporaryLimitProfileStartDate(date: String) =
        showTemporaryDate(getString(R.string.thresholds_balance_temporary_start, date))

    override fun displayTemporaryLimitProfileEndDate(date: String) =
        showTemporaryDate(getString(R.string.thresholds_balance_temporary_end, date))

    private fun showTemporaryDate(text: String) = findViewById<TextView>(R.id.thresholdsBalanceTemporaryDate).run {
        this.text = text
        visibility = View.VISIBLE
    }

    override fun display(error: Throwable) {
        loading(isVisible = false)
        show(error)
    }
}
