/*
 * Loads the temporary limit profiles a card can move to, keeps them as a single-select list and
 * submits the chosen one. loadIncrease fetches the offer, stores the allowed-changes count and
 * turns the profiles into rows in newThresholdsLimits; the view is handed that same list. Each tap
 * goes through updateNewLimitProfile, which rewrites the checked flags and sets currentProfile.
 * submitNewLimits then sends currentProfile through the use case, and results and errors return
 * through view callbacks.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.increase

import fr.lantabex.pulsar.cards.domain.usecase.thresholds.CardThresholdsUseCase
import fr.lantabex.pulsar.cards.ui.model.card.LimitProfile
import fr.lantabex.pulsar.cards.ui.model.card.ModificationLimitProfile
import fr.lantabex.pulsar.cards.ui.model.card.toIncreaseEntry
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.PluralIds
import unnamed.SchedulerProvider
import unnamed.StringIds
import unnamed.StringResources
import unnamed.ThresholdsIncreasePresenterContract
import unnamed.ThresholdsIncreaseView
import unnamed.ThresholdsModel

class ThresholdsIncreasePresenter(
    scheduler: SchedulerProvider,
    private val useCase: CardThresholdsUseCase,
    private val tagManager: AnalyticsTagger,
    private val cardId: String,
    private val permanentCode: String,
    private val isCompanionCard: Boolean,
    private val newThresholdsLimits: ArrayList<ThresholdsModel> = arrayListOf()
) : BasePresenter<ThresholdsIncreaseView>(scheduler),
    ThresholdsIncreasePresenterContract {

    /**
     * Stays zero until a fetch succeeds, so showChangesRemaining called before then reports 0.
     */
    private var allowedChanges = 0

    /**
     * The profile to submit: it starts empty, receives the permanent code on load and is then
     * replaced by whichever row was tapped last.
     */
    private var currentProfile = LimitProfile()

    private fun refreshEntries(data: List<ModificationLimitProfile>) {
        newThresholdsLimits.clear()

        // Profiles that toIncreaseEntry maps to null are dropped; the rest are tagged with the
        // companion flag before being stored.
        data.mapNotNull { it.toIncreaseEntry(currentProfile.permanentCode) }
            .onEach {
                it.isCompanion = isCompanionCard
            }.also {
                newThresholdsLimits.addAll(it)
            }

        // The list itself is passed rather than a copy, so the view works on the same instance.
        view.showDetails(
            entries = newThresholdsLimits,
            isCompanionCard
        )
    }

    override fun updateNewLimitProfile(thresholdsIncreaseEntry: ThresholdsModel) {

        // validity stays empty when no row matches the tapped one.
        var validity = ""
        var profileSelected = false

        // A row stays checked only if its distributorTemporaryCode matches the tapped row's and
        // the tapped row is checked. For example, with rows X and Y, tapping a checked Y leaves X
        // false and Y true, with validity taken from Y; tapping an unchecked row clears every row.
        newThresholdsLimits.forEach {
            profileSelected = false
            if (it.limitProfile.distributorTemporaryCode ==
                thresholdsIncreaseEntry.limitProfile.distributorTemporaryCode
            ) {
                validity = thresholdsIncreaseEntry.limitProfile.validity
                profileSelected = thresholdsIncreaseEntry.isChecked
            }
            it.isChecked = profileSelected
            it.isCompanion = isCompanionCard
        }

        // currentProfile is replaced even when the tap unchecked the row.
        currentProfile = thresholdsIncreaseEntry.limitProfile

        // Recomputed over the whole list to tell the view whether any choice still stands.
        profileSelected = newThresholdsLimits.any { it.isChecked }

        view.showNewThresholds(newThresholdsLimits, validity, profileSelected)
    }

    override fun submitNewLimits() {

        // Does nothing without a card id or a chosen profile, and in that case no loader is shown.
        if (cardId.isNotEmpty() &&
            currentProfile.distributorTemporaryCode.isNotEmpty()
        ) {
            view.showLoading()

            // Success closes the screen; a failure is logged at debug level and passed to the
            // view.
            useCase.updateLimitProfile(cardId, currentProfile).execute(
                {
                    view.finishWithSuccess()
                },
                { t ->
                    Timber.d(t)
                    view.showError(t)
                }
            )
        }
    }

    override fun showChangesRemaining() {
        view.showAvailabilityMessage(
            StringResources.ofString(StringIds.thresholdsAllowedChanges, allowedChanges.toString())
        )
    }

    override fun loadIncrease() {
        tagManager.tag(
            "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_plafonds_augmentersesplafonds",
            "typeAugmentationPlafond" to "augmentation plafond : pour ma carte"
        )

        // On success the count is stored, and the permanent code is set on currentProfile before
        // refreshEntries reads it. The rows and the remaining-changes text are then shown.
        useCase.fetchIncrease(cardId, false).execute(
            { increase ->

                allowedChanges = increase.allowedChanges

                currentProfile.permanentCode = this.permanentCode

                refreshEntries(increase.temporaryLimitProfile)

                // remainingChanges both picks the plural form and is passed as the formatted
                // argument.
                view.showRemainingMessage(
                    StringResources.plural(
                        PluralIds.thresholdsRemainingChanges,
                        increase.remainingChanges,
                        increase.remainingChanges.toString()
                    )
                )
            },
            {
                view.showError(it)
            }
        )
    }
}
