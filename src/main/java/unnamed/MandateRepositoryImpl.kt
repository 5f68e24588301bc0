/*
 * Implements the mandate repository over the consentment API facade, mapping its Single responses
 * into domain models. Consent and opposition calls pick an endpoint from the requested mode and
 * expose only completion or failure. Date logic reads today from the injected DateManager, both to
 * stamp oppositions and to sort activity views into latest, collected within 13 months, or without
 * activity.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.CoreId
import fr.lantabex.pulsar.comm.bapi.model.mandate.mandateactivityviews.MandateActivityViewsItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class MandateRepositoryImpl(
    private val apiFacade: ConsentmentRepository,
    private val dateManager: DateManager
) : CompanyMandateRepository {

    /**
     * Checks if a date is within the last 13 months
     * @param coreMandateDate Date formatted with [DateFormats.isoDate]
     * @return true if the date is within the last 13 months, false otherwise
     */
    private fun isWithinThirteenMonths(coreMandateDate: String): Boolean {
        // The emptiness check runs first, so an empty string is never parsed; isAfter is strict,
        // so a date exactly 13 months before today counts as outside.
        return coreMandateDate.isNotEmpty() &&
                coreMandateDate.parseDate(DateFormats.isoDate).isAfter(
                    dateManager.today().minusMonths(13)
                )
    }

    /**
     * Determines the type of a CoreMandate based on its characteristics
     * @param coreMandate CoreMandate to classify
     * @return CoreMandateType corresponding to the mandate
     */
    private fun classifyMandate(coreMandate: MandateActivityViewsItem): CoreMandateType {
        // A null identity or activity, or a null indicator, counts as false; a true indicator wins
        // over any date.
        val isNewMandate = coreMandate.identity?.activity?.newMandateIndicator == true
        if (isNewMandate) return CoreMandateType.LatestCoreMandate

        // A missing date becomes an empty string, which the date check rejects, so the mandate is
        // classified as without activities.
        val incomeDebitingDate = coreMandate.identity?.activity?.incomeDebitingDate.orEmpty()
        return if (isWithinThirteenMonths(incomeDebitingDate)) {
            CoreMandateType.LastCoreMandatesCollected
        } else {
            CoreMandateType.CoreMandatesWithoutActivities
        }
    }

    override fun getMandateDetails(mandateId: String): Single<Mandate> {
        return apiFacade.getMandate(mandateId).map { mandate ->
            Mandate(mandate.item)
        }
    }

    /**
     * The when is an expression, so it must cover every ValidationMode; fromSingle drops the
     * response and keeps only success or error.
     */
    override fun giveConsent(companyMandateId: CoreId, consentmentMandateType: ValidationMode) =
        when (consentmentMandateType) {
            ValidationMode.VALIDATE -> Completable.fromSingle(
                apiFacade.validateConsentment(companyMandateId)
            )

            ValidationMode.REVOCATE -> Completable.fromSingle(
                apiFacade.revokeConsentment(companyMandateId)
            )
        }

    override fun giveOpposition(
        companyMandateId: CoreId, oppositionMandateType: OppositionMandateType
    ): Completable = when (oppositionMandateType) {
        // Blocking sends today's date in ISO format as the opposition date; reactivation sends
        // only the id.
        OppositionMandateType.BLOCKED -> Completable.fromSingle(
            apiFacade.postOpposition2(
                companyMandateId,
                dateManager.today().format(DateFormats.isoDate)
            )
        )

        OppositionMandateType.REACTIVATED -> Completable.fromSingle(
            apiFacade.revokeOpposition(companyMandateId)
        )
    }

    /**
     * The Mandate is built from the initiate characteristics, which may be null.
     */
    override fun createMandate(companyMandateCreate: CompanyMandateCreate): Single<Mandate> =
        apiFacade.createConsentment(companyMandateCreate.toConsentmentInitiate())
            .map { consentmentInitiateResponse ->
                Mandate(consentmentInitiateResponse.initiate?.characteristics)
            }

    override fun getCompanyMandate(companyMandateId: String): Single<CompanyMandate> =
        apiFacade.getConsentmentDetail(companyMandateId)
            .map { CompanyMandate(it) }

    /**
     * The flag is true only when the reported total exceeds 200; a missing page counts as 0, so it
     * is false. The list maps only the returned items.
     */
    override fun getMandates(): Single<Pair<Boolean, List<CompanyMandate>>> =
        apiFacade.getConsentments().map { mandates ->
            (mandates.page?.totalElement ?: 0 > 200) to mandates.items.map { CompanyMandate(it) }
        }

    /**
     * A null item list yields an empty list; each item is paired with its classification.
     */
    override fun getMandateTypes(): Single<List<CoreMandateItem>> =
        apiFacade.getMandateActivityViews().map { coreMandatesResponse ->
            coreMandatesResponse.items?.map {
                CoreMandateItem(
                    it,
                    classifyMandate(it)
                )
            }.orEmpty()
        }
}
