/*
 * Hosts the feature-not-allowed screen as the view side of an MVP pair with the injected
 * presenter. onInit sets the lazily inflated binding as content and shows a toolbar without a
 * close button. onViewReady then reads the feature code and active flag from the launching intent,
 * converts the code with UserFunctionServiceCode.fromString and hands both to the presenter. The
 * presenter answers through displayMainTitle for the toolbar and displayError for the body, whose
 * button ends the activity with a result.
 */
package fr.lantabex.pulsar.cards.ui.manage.error.featurenotallowed

import android.os.Bundle
import androidx.core.view.isVisible
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.CardFeatureNotAllowedBinding
import unnamed.CardIntentExtras
import unnamed.FeatureNotAllowedView
import unnamed.Message
import unnamed.FeatureNotAllowedPresenterContract
import unnamed.finishWithResult

internal class CardFeatureNotAllowedActivity :
    MvpActivity<FeatureNotAllowedView, FeatureNotAllowedPresenterContract>(),
    FeatureNotAllowedView {

    override val presenter: FeatureNotAllowedPresenterContract by inject()
    /**
     * No locking is used, so the binding must only be reached from the activity's UI-thread
     * callbacks, starting with setContentView in onInit.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CardFeatureNotAllowedBinding.inflate(layoutInflater) }
    override val layoutId: Int = R.layout.card_feature_not_allowed

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(showClose = false)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        with(CardIntentExtras) {
            val userFunctionCode = getCardFeatureCode(intent)
            val cardFeatureServiceCode = UserFunctionServiceCode.fromString(userFunctionCode)
            presenter.onServiceCodeChanged(cardFeatureServiceCode, getCardFeatureActive(intent))
        }
    }

    override fun displayMainTitle(mainTitle: Message) {
        with(binding) {
            toolbar.title = mainTitle.resolveToString(this@CardFeatureNotAllowedActivity)
            // The loader is hidden as soon as the title arrives, which happens before the
            // presenter's related-person request completes.
            featureLoader.hide()
        }
    }

    override fun displayError(titleToDisplay: Message, messageToDisplay: Message) {
        with(binding) {
            featureLoader.showError(
                titleToDisplay.resolveToString(this@CardFeatureNotAllowedActivity),
                messageToDisplay.resolveToString(this@CardFeatureNotAllowedActivity)
            ) {
                // The trailing lambda given to showError reveals the primary button and makes it
                // close the screen through finishWithResult.
                primaryAction.isVisible = true
                primaryAction.setOnClickListener {
                    finishWithResult()
                }
            }
        }
    }
}
