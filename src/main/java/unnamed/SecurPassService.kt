/*
 * Turns SecurPass enrolment inputs into request bodies and posts them through the data source,
 * returning Rx Single or Completable results. Each URL comes from router.buildUrl with an
 * EnrolmentStep value, and each response type is passed as an anonymous Jackson TypeReference, so
 * the generic target type survives erasure. Nothing here enforces an order between the start,
 * request and finalize calls; each builds its body only from its own arguments. Only checkStatus
 * goes through withCache, and cancelStatusCheck removes the entry that checkStatus keys under.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassEnrolmentOriginBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassEnrolmentRequestBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassEnrolmentRequestCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassEnrolmentRequestInformationBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassEnrolmentRequestInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassFinalizeEnrolmentInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassFinalizeRequestBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassFinalizeRequestCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassStartEnrolmentInteractionBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassStartEnrolmentRequestBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassStartEnrolmentRequestCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.securpass.SecurPassStatusBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

/**
 * These constructor parameters are not properties, so the router, dataSource and cacheManager used
 * below are the members the superclass exposes.
 */
class SecurPassService(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * Wraps only the friendly name; the securpass id travels in the URL instead (see
     * finalizeEnrolment).
     */
    private fun createFinalizeRequest(securPassFriendlyName: String): SecurPassFinalizeRequestBapi {
        val characteristics = SecurPassFinalizeRequestCharacteristicsBapi(securPassFriendlyName = securPassFriendlyName)
        return SecurPassFinalizeRequestBapi(characteristics)
    }

    /**
     * Copies EnrolmentRequest fields into the nested bapi shape: bankCode and ecrId form the
     * customer session id, cardId and controlToken form the information block, and the origin code
     * and label form the enrolment origin.
     */
    private fun createEnrolmentRequest(enrolmentRequestData: EnrolmentRequest): SecurPassEnrolmentRequestBapi {
        val id = IdBapi(
            entityCode = enrolmentRequestData.bankCode,
            id = enrolmentRequestData.ecrId
        )

        val information = SecurPassEnrolmentRequestInformationBapi(
            cardId = enrolmentRequestData.cardId,
            controlToken = enrolmentRequestData.controlToken
        )

        val origine = SecurPassEnrolmentOriginBapi(
            code = enrolmentRequestData.enrolmentOriginCode,
            label = enrolmentRequestData.enrolmentOriginLabel
        )

        val characteristics = SecurPassEnrolmentRequestCharacteristicsBapi(
            technicalId = enrolmentRequestData.technicalId,
            enrolmentOrigin = origine,
            securPassFriendlyName = enrolmentRequestData.friendlyName,
            customerSessionID = id
        )

        return SecurPassEnrolmentRequestBapi(
            information = information,
            characteristics = characteristics
        )
    }

    companion object

    /**
     * Posts an empty JSON object for the CLOSE step, with the pan as a path argument. Only spaces
     * are encoded, so "1234 5678" becomes "1234%205678" and every other character passes as it is.
     * It uses the inherited postResource rather than calling dataSource directly.
     */
    fun fetchPanDisplay(pan: String): Completable = postResource("{}", EnrolmentStep.CLOSE, pan.replace(" ", "%20"))

    /**
     * Unlike checkStatus, this is not routed through withCache; the body comes from
     * createEnrolmentRequest.
     */
    fun requestEnrolment(enrolmentRequestData: EnrolmentRequest): Single<SecurPassEnrolmentRequestInteractionBapi> {
        val requestBody = createEnrolmentRequest(enrolmentRequestData)
        return dataSource.postResource(
            router.buildUrl(EnrolmentStep.ENROLMENT_REQUEST),
            object : TypeReference<SecurPassEnrolmentRequestInteractionBapi>() {},
            requestBody,
            emptyList(),
            emptyList()
        )
    }

    /**
     * The securpass id is encoded with PathEncoder before it joins the FINALIZE_ENROLMENT URL,
     * while the friendly name goes in the body.
     */
    fun finalizeEnrolment(securpassId: String, securPassFriendlyName: String): Single<SecurPassFinalizeEnrolmentInteractionBapi> {
        val requestBody = createFinalizeRequest(securPassFriendlyName)
        return dataSource.postResource(
            router.buildUrl(
                EnrolmentStep.FINALIZE_ENROLMENT,
                PathEncoder.encode(securpassId)
            ), object : TypeReference<SecurPassFinalizeEnrolmentInteractionBapi>() {}, requestBody,
            emptyList(),
            emptyList()
        )
    }

    /**
     * Posts an empty JSON object as the body and keeps the result under
     * KeyringsStep.CHECK_STATUS.
     */
    fun checkStatus(): Single<SecurPassStatusBapi> = this.withCache(
        dataSource.postResource(
            router.buildUrl(EnrolmentStep.CHECK_STATUS),
            object : TypeReference<SecurPassStatusBapi>() {},
            "{}",
            emptyList(),
            emptyList()
        ),
        KeyringsStep.CHECK_STATUS
    )

    fun startEnrolment(ecrId: String, bankCode: String): Single<SecurPassStartEnrolmentInteractionBapi>  {
        // Nests the customer identifier two levels deep: IdBapi sits inside the characteristics,
        // which sit inside the request body.
        val body = SecurPassStartEnrolmentRequestBapi(
                SecurPassStartEnrolmentRequestCharacteristicsBapi(
                    IdBapi(bankCode, ecrId)
                )
            )

        return dataSource.postResource(
            router.buildUrl(EnrolmentStep.START_ENROLMENT),
            object : TypeReference<SecurPassStartEnrolmentInteractionBapi>() {},
            body,
            emptyList(),
            emptyList()
        )
    }

    /**
     * Discards the entry that checkStatus caches under KeyringsStep.CHECK_STATUS; this method
     * sends no request itself.
     */
    fun cancelStatusCheck() {
        cacheManager.removeResources(KeyringsStep.CHECK_STATUS)
    }
}
