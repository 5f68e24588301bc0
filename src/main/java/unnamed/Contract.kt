package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures.EtatScenario
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.NatureDossierVente
import java.time.LocalDate

/**
 * A sale file awaiting signature, as SignaturesRepository builds it from a signatures document:
 * its sales channel, name, subscription and expiry dates, signing status, the bank file it
 * identifies and the nature and scenario state of the file.
 */
data class Contract(
    val canalVenteTypeEnum: StatusCode,
    val title: String,
    val subscriptionDate: LocalDate,
    val expirationDate: LocalDate,
    val signatureStatus: SigningStatus,
    val isWaitingSubscriberSignature: Boolean,
    val isMultipleSigningPossible: Boolean,
    val bankCode: String,
    val bankFileId: String,
    val fileType: NatureDossierVente,
    val scenarioState: EtatScenario
)
