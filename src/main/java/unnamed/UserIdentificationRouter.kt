/*
 * Posts a user identification routing request and returns the decoded UserIdentBapi as a Single.
 * The request body is built from a brand, user id and bank code. The user id is uppercased, the
 * bank code is passed through, and the brand is mapped to an entity type code. The request goes to
 * UserRoute.USERS_IDENTIFICATION_ROUTING through the router and dataSource that
 * CachedResourceRepository holds.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.identificationrouting.BpceEntityType
import fr.lantabex.pulsar.comm.bapi.model.identificationrouting.CharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.identificationrouting.UserIdentBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

import java.util.Locale
import io.reactivex.rxjava3.core.Single

/**
 * Adds no state of its own; each request uses the cacheManager, router and dataSource handed to
 * CachedResourceRepository.
 */
class UserIdentificationRouter(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * Locale.ROOT keeps the uppercasing independent of the device locale, so locale-specific
     * letter rules do not change the sent user code.
     */
    private fun buildUserIdent(brand: String, userId: String, bankCode: String): UserIdentBapi =
        UserIdentBapi(
            characteristics = CharacteristicsBapi(
                userCode = userId.uppercase(Locale.ROOT),
                bankId = bankCode,
                iTEntityType = ShortTypologyBapi(
                    code = resolveEntityType(brand).code,
                    label = ""
                )
            )
        )

    /**
     * Cooperative bank brands are checked first, so a brand passing both checks maps to IBP. A
     * brand passing neither makes error throw an IllegalStateException.
     */
    private fun resolveEntityType(brand: String): BpceEntityType {
        return when {
            brand.isCooperativeBank() -> BpceEntityType.IBP
            brand.isSavingsBank() -> BpceEntityType.ITCE
            else -> error("Unknown Contoso entity")
        }
    }

    /**
     * The body is built before send is called, so an unknown brand throws here, not inside the
     * returned Single.
     */
    fun routeUserIdentification(brand: String, userId: String, bankCode: String): Single<UserIdentBapi> =
        dataSource.postResource(
            router.resolve(UserRoute.USERS_IDENTIFICATION_ROUTING),
            UserIdentTypeReference(),
            buildUserIdent(brand, userId, bankCode),
            emptyList(),
            emptyList()
        )

}
