/*
 * Runs a card limit modification flow inside the single `activityHost` frame. `onViewReady` reads
 * the card id, permanent code, the two amounts and the derogatory flag from the intent. It builds
 * a `ThresholdsCardModification` from them and adds the selection fragment. When the presenter
 * reports a new permanent profile, `showModificationLimits` puts a `ResultFragment` in the frame,
 * and that fragment applies the profile. The fragment can then call `showResultContainer`, which
 * hides the toolbar and shows a generic message. The help menu item finishes the activity with the
 * outcome the result screen recorded.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.parentchild.modification

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.ui.model.card.ModificationLimitProfile
import fr.lantabex.pulsar.cards.ui.model.thresholds.ThresholdsCardModification
import fr.lantabex.pulsar.cards.ui.thresholds.parentchild.modification.result.ResultFragment
import fr.lantabex.pulsar.cards.ui.thresholds.parentchild.modification.selection.ThresholdsModificationSelectionFragment
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.addFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragmentWithAnimation
import org.koin.android.ext.android.inject
import unnamed.CardGenericMessageFragment
import unnamed.CardIntentExtras
import unnamed.ModificationLimitView
import unnamed.PaymentSettingsView
import unnamed.ThresholdsModificationBinding
import unnamed.finishWithResult

internal class ThresholdsModificationActivity :
    MvpActivity<ModificationLimitView, PaymentSettingsView>(),
    ModificationLimitView {

    override val menuResId: Int = R.menu.menu_help

    /**
     * Inflated on first access, with no synchronization.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ThresholdsModificationBinding.inflate(layoutInflater) }

    override val presenter by inject<PaymentSettingsView>()

    /**
     * Assigned in `onViewReady`. Reading it earlier, for example from `showModificationLimits`,
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var cardModification: ThresholdsCardModification

    override fun showModificationLimits(newPermanentProfile: ModificationLimitProfile) {
        // Only the card id is taken from `cardModification`. The profile comes from the presenter.
        replaceFragmentWithAnimation(
            frameId = R.id.activityHost,
            fragment = ResultFragment.newInstance(cardModification.cardId, newPermanentProfile),
        )
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        with(CardIntentExtras) {
            val cardId = getCardId(intent)
            val permanentCode = getPermanentCode(intent)
            // Each amount extra is converted to `Double`, wrapped in `Amount` and formatted. So
            // `ThresholdsCardModification` carries display strings, not numbers.
            val paymentAmount = Amount(getPaymentAmount(intent).toDouble()).formatted()
            val paymentWithdrawalAmount = Amount(getWithdrawalAmount(intent).toDouble()).formatted()
            val isPermanentDerogatory = getPermanentDerogatoryThresholds(intent)
            cardModification = ThresholdsCardModification(
                cardId = cardId,
                permanentCode = permanentCode,
                paymentAmount = paymentAmount,
                withdrawalAmount = paymentWithdrawalAmount,
                hasDerogatoryThresholds = isPermanentDerogatory,
            )
            // The selection fragment gets the companion flag directly from the intent, because
            // `ThresholdsCardModification` has no field for it.
            addFragment(
                frameId = R.id.activityHost,
                fragment = ThresholdsModificationSelectionFragment.newInstance(
                    thresholdCardModification = cardModification,
                    isCompanionCard = isCompanion(intent),
                ),
            )
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false)
        binding.toolbar.title = getString(R.string.card_modification_limit_title)
    }

    /**
     * Called by `ResultFragment`'s Done button, and only when the alert and notification feature
     * is on. The toolbar is hidden so the generic message fills the screen.
     */
    fun showResultContainer() {
        binding.toolbar.isVisible = false
        replaceFragmentWithAnimation(
            frameId = R.id.activityHost,
            fragment = CardGenericMessageFragment.newInstance(),
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help item closes the flow instead of opening help. For example, after a successful
        // update the `ResultFragment` holds `RESULT_OK` and that code is returned. While the
        // selection fragment is showing, the safe cast yields null and `RESULT_CANCELED` is
        // returned.
        return if (item.itemId == R.id.menuHelp) {
            val fragment = supportFragmentManager.findFragmentById(R.id.activityHost) as? ResultFragment

            finishWithResult(
                resultCode = fragment?.resultCode ?: Activity.RESULT_CANCELED,
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Delegates to the base activity's `showError`. It is reached when the presenter receives a
     * source other than `NewProfile`.
     */
    override fun showGenericError() = showError()
}
