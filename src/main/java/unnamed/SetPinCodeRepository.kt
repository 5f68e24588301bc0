/*
 * Sends a set-PIN request. An already encrypted PIN and a service identifier built from an entity
 * code and id are wrapped into a SetPinCodeGlobalBapi body. That body is posted, through the data
 * source inherited from CachedResourceRepository, to the route resolved for the SET_PIN_CODE
 * action.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.cashwithdraw.SetPinCodeCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.cashwithdraw.SetPinCodeGlobalBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Single

class SetPinCodeRepository(
        cacheManager: ResourceRegistry,
        router: Router,
        dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(
        cacheManager,
        router,
        dataSource
) {
    /**
     * Jackson subclass that captures the generic response type, so SetPinCodeGlobalBapi survives
     * type erasure when the response is mapped.
     */
    class SetPinCodeGlobalTypeReference : TypeReference<SetPinCodeGlobalBapi>()

    fun setPinCode(encryptedPinCode: String, entityCode: String, id: String): Single<SetPinCodeGlobalBapi> {

        val setPinCodeCharacteristicsBapi = SetPinCodeCharacteristicsBapi(
                cashWithdrawServiceId = IdBapi(entityCode, id),
                encryptedPincode = encryptedPinCode
        )

        val setPinCodeGlobalBapi = SetPinCodeGlobalBapi(setPinCodeCharacteristicsBapi)

        return dataSource.postResource(
                router.resolve(OperationSubscriptionAction.SET_PIN_CODE),
                SetPinCodeGlobalTypeReference(),
                setPinCodeGlobalBapi,
                emptyList(),
                emptyList()
        )

    }
}
