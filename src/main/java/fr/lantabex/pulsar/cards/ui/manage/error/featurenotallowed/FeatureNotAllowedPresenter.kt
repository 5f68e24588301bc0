/*
 * Decides the texts of the feature-not-allowed screen. onServiceCodeChanged first sets the header
 * from CardFeatureStringResource, using a default header when no resource matches, then subscribes
 * to the use case's related-person list. Success and failure both reach showFeatureMessage,
 * failure passing null. The body is the resource's message joined by a space to a sentence about
 * related persons; when no resource exists for the code, no error body is shown at all.
 */
package fr.lantabex.pulsar.cards.ui.manage.error.featurenotallowed

import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.domain.usecase.card.CardUseCase
import fr.lantabex.pulsar.cards.ui.model.card.CardFeatureStringResource
import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode
import unnamed.BasePresenter
import unnamed.FeatureNotAllowedView
import unnamed.Message
import unnamed.SchedulerProvider
import unnamed.FeatureNotAllowedPresenterContract
import unnamed.StringResources
import unnamed.join
import unnamed.toMessage

internal class FeatureNotAllowedPresenter(
    scheduler: SchedulerProvider,
    private val useCase: CardUseCase
) :
    BasePresenter<FeatureNotAllowedView>(scheduler),
    FeatureNotAllowedPresenterContract {

    private fun buildRelationsMessage(relations: List<String>?): Message {
        return when {
            // Null and empty lists share the no-related-person text; otherwise the plural form is
            // chosen by count, so two names pick the quantity for 2 and appear joined by ", ".
            relations.isNullOrEmpty() -> R.string.sbw_card_feature_no_related_person.toMessage()
            else -> StringResources.plural(R.plurals.sbw_card_feature_related_persons, relations.size, relations.joinToString())
        }
    }

    private fun showFeatureMessage(
        code: UserFunctionServiceCode,
        value: Boolean,
        relations: List<String>?
    ) {
        CardFeatureStringResource.getFeatureStringResource(
            feature = code,
            isLocking = value,
            isNotAllowedAction = true
        )?.let { messageResource ->
            val messageString = join(" ", messageResource.message, buildRelationsMessage(relations))
            view.displayError(messageResource.title.toMessage(), messageString)
        }
    }

    override fun onServiceCodeChanged(function: UserFunctionServiceCode, isActivating: Boolean) {
        // isActivating is passed as isLocking both here and in showFeatureMessage, so the header
        // and the body come from the same resource lookup.
        val messageResource = CardFeatureStringResource.getFeatureStringResource(
            feature = function,
            isLocking = isActivating,
            isNotAllowedAction = true
        )
        val headerTitle = messageResource?.header ?: R.string.sbw_card_feature_default_header
        view.displayMainTitle(headerTitle.toMessage())
        // An error from the list request is not shown to the user; it only drops the names from
        // the message.
        subscribe(
            useCase.getRelatedPersonList(),
            onSuccess = { relations ->
                showFeatureMessage(function, isActivating, relations)
            },
            onError = {
                showFeatureMessage(function, isActivating, null)
            }
        )
    }
}
