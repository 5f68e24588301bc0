/*
 * Posts an email address to the DQE email lookup endpoint and exposes the result as a Single. The
 * response is mapped to a MailDeliveryStatus by one shared mapper.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import fr.lantabex.pulsar.comm.ria.model.dqe.DqeEmailLookupRes

class EmailLookupRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: CallbackRequest,
) : CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

    /**
     * Sends Email and Rectify=1 as parameters, with an empty string and an empty list as the
     * remaining arguments. The deserialized DqeEmailLookupRes then goes through
     * ErrorCodeMapper.instance.
     */
    fun lookupEmail(email: String): Single<MailDeliveryStatus> = dataSource
        .postResource(
            router.resolve(ResourceUrlParam.DQE_EMAIL_LOOKUP),
            EmailLookupType(),
            "",
            listOf(
                "Email" to email,
                "Rectify" to "1",
            ),
            emptyList(),
        ).map(ErrorCodeMapper.instance)

    private class ErrorCodeMapper : Function<DqeEmailLookupRes, MailDeliveryStatus> {

        companion object {
            val instance = ErrorCodeMapper()
        }

        // Picks the first status whose code equals lookup.error. A missing lookup or an unmatched
        // code makes checkNotNull throw IllegalStateException, which fails the Single.
        override fun apply(it: DqeEmailLookupRes): MailDeliveryStatus = checkNotNull(MailDeliveryStatus.values()
            .firstOrNull { status ->
                it.lookup?.error == status.code
            }) { "Unknown error code" }
    }

    class EmailLookupType : TypeReference<DqeEmailLookupRes>()
}
