/*
 * Sends the two forgotten-credential requests, password reset and user id recovery, as POSTs
 * through the inherited router and data source. Each public method turns the Int subscribe type
 * into a String and builds a nested body with a private helper. It then resolves its route to a
 * URI and posts the body with a type reference naming the response type. The returned Single is
 * handed back unchanged to the caller.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.forgotcredentials.ForgotUserIdBapi
import fr.lantabex.pulsar.comm.bapi.model.forgotcredentials.ForgotUserIdBapiCharacteristics
import fr.lantabex.pulsar.comm.bapi.model.forgotcredentials.ForgotUserIdLegalEntity
import fr.lantabex.pulsar.comm.bapi.model.forgotcredentials.ForgotUserIdPersonCharacteristics
import fr.lantabex.pulsar.comm.bapi.model.forgotcredentials.ForgotUserIdSecurePhone
import fr.lantabex.pulsar.comm.bapi.model.forgotcredentials.ForgotUserIdSubscriber
import fr.lantabex.pulsar.comm.bapi.model.forgotcredentials.ForgotUserPasswordBapi
import fr.lantabex.pulsar.comm.bapi.model.forgotcredentials.ForgotUserPasswordBapiCharacteristics
import fr.lantabex.pulsar.comm.bapi.model.forgotcredentials.ForgotUserPasswordPhysicalPerson
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class ForgotCredentialsRequester(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) :
    CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * Builds the password-reset body: bank id, encrypted partial PAN, birth date, user code, and a
     * subscriber holding the secured phone and subscribe type.
     */
    private fun createPasswordRequest(
        bankCode: String,
        encryptedPan: String,
        phoneCountry: String,
        phoneNumber: String,
        dobs: String,
        userId: String,
        codeSubscribeType: String
    ): ForgotUserPasswordBapi {
        return ForgotUserPasswordBapi(
            characteristics = ForgotUserPasswordBapiCharacteristics(
                bankId = bankCode,
                encryptedPartialPAN = encryptedPan,
                physicalPerson = ForgotUserPasswordPhysicalPerson(birthDate = dobs),
                subscriber = ForgotUserIdSubscriber(
                    securedPhoneNumber = ForgotUserIdSecurePhone(
                        phoneCountryCode = phoneCountry,
                        value = phoneNumber
                    ),
                    subscribeType = ShortTypologyBapi(code = codeSubscribeType)
                ),
                userCode = userId
            )
        ).also {
            // Logs only a fixed marker, not the body's contents.
            Timber.d("BAPI createPasswordRequestBody")
        }
    }

    /**
     * Builds the user-id body. It carries the encrypted password instead of the PAN, birth date
     * and user code, and a legal entity wrapping the siren, which may be null.
     */
    private fun createUserIdRequest(
        bankCode: String,
        encryptedPassword: String,
        phoneCountry: String,
        phoneNumber: String,
        siren: String?,
        codeSubscribeType: String
    ): ForgotUserIdBapi =
        ForgotUserIdBapi(
            ForgotUserIdBapiCharacteristics(
                bankId = bankCode,
                physicalPersonCharacteristics = ForgotUserIdPersonCharacteristics(encryptedPassword),
                subscriber = ForgotUserIdSubscriber(
                    securedPhoneNumber = ForgotUserIdSecurePhone(phoneCountry, phoneNumber),
                    subscribeType = ShortTypologyBapi(code = codeSubscribeType)
                ),
                legalEntityCharacteristics = ForgotUserIdLegalEntity(siren)
            )
        )

    /**
     * The parameter order differs from createPasswordRequest, since birth date and user id come
     * before the phone here. The arguments are reordered when passed on.
     */
    fun requestPasswordReset(
        bankCode: String,
        encryptedPan: String,
        dobs: String,
        userId: String,
        phoneCountry: String,
        phoneNumber: String,
        codeSubscribeType: Int
    ): Single<ForgotUserPasswordBapi> {
        // The Int subscribe type becomes its decimal string, so 3 is sent as code "3".
        val requestBody =
            createPasswordRequest(
                bankCode,
                encryptedPan,
                phoneCountry,
                phoneNumber,
                dobs,
                userId,
                codeSubscribeType.toString()
            )

        // The URI comes from the router's mapping for the forgot-password route rather than a
        // literal path.
        val forgotPasswordResourceUrl = router.uriFor(UserRoute.FORGOT_PASSWORD)

        // The type reference makes the data source read the response as the password type, which
        // matches this method's Single.
        return dataSource.postResource(
            forgotPasswordResourceUrl,
            ForgotPasswordTypeReference(),
            requestBody,
            emptyList(),
            emptyList()
        )
    }

    /**
     * Recovers the user id. A null siren is passed through unchanged and reaches the legal entity
     * as null.
     */
    fun requestUserId(
        bankCode: String,
        encryptedPassword: String,
        phoneCountry: String,
        phoneNumber: String,
        siren: String?,
        codeSubscribeType: Int
    ): Single<ForgotUserIdBapi> {
        val requestBody =
            createUserIdRequest(
                bankCode,
                encryptedPassword,
                phoneCountry,
                phoneNumber,
                siren,
                codeSubscribeType.toString()
            )

        // This follows the same flow as the password reset, but uses the forgot-user-id route and
        // its own type reference.
        val forgotUserIdResourceUrl = router.uriFor(UserRoute.FORGOT_USER_ID)
        return dataSource.postResource(
            forgotUserIdResourceUrl,
            ForgotUserIdTypeReference(),
            requestBody,
            emptyList(),
            emptyList()
        )
    }
}
