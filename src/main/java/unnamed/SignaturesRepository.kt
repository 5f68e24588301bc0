/*
 * Turns the signature documents returned by SignaturesFacade into Contract models, then starts and
 * records a signing session. getSignaturesContracts removes documents with CONSO or IMMO nature
 * codes when the matching feature flag is on, and maps the rest; any missing or unparsable field
 * fails the whole Single. countSignaturesContracts reuses that pipeline. prepareSignatures sends
 * the chosen contracts' identifiers, creates a session from the result and keeps its ICG and
 * record links; recordSignature later passes the return code to that record link.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.IdentifierWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures.BankFileSignatures
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures.BankFileSignaturesRequest
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures.EtatScenario
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures.SignaturesSession
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.NatureDossierVente
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class SignaturesRepository(
    private val signaturesFacade: SignaturesFacade,
    private val configuration: AppConfiguration
) {

    fun getSignaturesContracts(): Single<List<Contract>> {
        // A document is dropped when CONSO_FILTER is on and its nature code is CONSO, or when
        // IMMO_FILTER is on and its code is IMMO; with both flags off, nothing is removed.
        return signaturesFacade.getSignaturesDocuments()
            .map { list ->
                list
                    .filterNot {
                        (configuration.hasFeature(RequestsBlueFeatureFlag.CONSO_FILTER
                        ) && it.natureDossier?.code == NatureDossierVente.CONSO.code) ||
                                (configuration.hasFeature(RequestsBlueFeatureFlag.IMMO_FILTER
                                ) && it.natureDossier?.code == NatureDossierVente.IMMO.code)
                    }
                    .map {
                        val signingStatus = SigningStatus.fromDocument(it)
                        // The sales channel code may be null here and goes to fromCode as it is.
                        val statusCode = StatusCode.fromCode(it.canalDeVente?.code)
                        // error() throws IllegalStateException inside map, so one document without
                        // a libelle fails the whole list instead of being skipped; the same holds
                        // for the bank code and identifier below.
                        val libelle = it.libelle ?: error("Missing name")
                        // ISO_OFFSET_DATE_TIME needs a date-time with an offset, and only the date
                        // part is kept; a bare date throws and fails the Single.
                        val dateSouscription =
                            LocalDate.parse(it.dateSouscription, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                        val dateValidity =
                            LocalDate.parse(it.dateFinValidite, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                        // True only when the status passes isEligible and the subscriber flag is
                        // exactly true; a null flag counts as false.
                        val isWaitingIcgSigningProcess =
                            SigningStatus.isEligible(signingStatus) && (it.attenteSignatureAbonneConnecte == true)
                        // CONSO files are never marked as multi-signable, whatever their own flag
                        // says.
                        val isMultipleSigningPossible = it.natureDossier?.code != NatureDossierVente.CONSO.code && it.signatureMultiDossiersPossible.orFalse()
                        val bankCode = it.idDossier?.bankCode ?: error("Missing bankcode")
                        val idDossier = it.idDossier?.identifier ?: error("Missing idDossier")

                        Contract(
                            canalVenteTypeEnum = statusCode,
                            title = libelle,
                            subscriptionDate = dateSouscription,
                            expirationDate = dateValidity,
                            signatureStatus = signingStatus,
                            isWaitingSubscriberSignature = isWaitingIcgSigningProcess,
                            isMultipleSigningPossible = isMultipleSigningPossible,
                            bankCode = bankCode,
                            bankFileId = idDossier,
                            fileType = NatureDossierVente.getNatureDossierVenteFromCode(it.natureDossier?.code ?: ""),
                            scenarioState = EtatScenario.getEtatScenarioFromCode(it.etatScenario?.code ?: "")
                        )
                    }
            }
    }

    fun countSignaturesContracts(): Single<Int> {
        // This runs the full fetch and mapping, so it fails whenever getSignaturesContracts fails,
        // and it counts contracts after filtering.
        return getSignaturesContracts().map { it.size }
    }

    /**
     * The record URL prefers the link with the error code and falls back to the plain record link;
     * if neither is present, the Single fails with Missing record link.
     */
    fun prepareSignatures(
        selectedContract: List<Contract>,
        cloudcardStatus: ServerBand
    ): Single<Session> {
        // Builds one BankFileSignatures entry per selected contract, in list order, from its file
        // id and bank code; an empty selection sends an empty list.
        val bankFileSignaturesRequest = BankFileSignaturesRequest(
            selectedContract.map { selectedClass ->
                BankFileSignatures(
                    IdentifierWapi(
                        selectedClass.bankFileId,
                        selectedClass.bankCode
                    )
                )
            }
        )

        // The session is created only after preparation succeeds, and its boolean argument is true
        // only for ServerBand.INBAND.
        return signaturesFacade.prepareSignatures(bankFileSignaturesRequest)
            .flatMap { prepareSignatures ->
                signaturesFacade.createSignaturesSession(
                    prepareSignatures,
                    cloudcardStatus == ServerBand.INBAND
                )
            }
            .map { response ->
                Session(
                    icgUrl = response.getLink(SignaturesSession.LINK_URL_ICG),
                    recordUrl = response.getLinkOrNull(SignaturesSession.LINK_ENREGISTRER_SIGNATURE_WITH_ERROR_CODE)
                        ?: response.getLinkOrNull(SignaturesSession.LINK_ENREGISTRER_SIGNATURE)
                        ?: error("Missing record link")
                )
            }
    }

    fun recordSignature(session: Session, icgReturnCode: String?): Completable {
        // Returns the facade's Completable unchanged, passing the session's record URL and the
        // return code, which may be null.
        return signaturesFacade.recordSignature(session.recordUrl, icgReturnCode)
    }
}
