/*
 * Sends contact forms and keep-alive requests to endpoints resolved through the router, and
 * reports only success or failure as a Completable.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.mapi.model.contact.ContactForm
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable

class ContactRequestRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: RemoteCallClient
) : CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

    fun sendContact(form: ContactForm): Completable =
        dataSource.postResourceWithoutResult(router.resolve(ContactSource.CONTACT), form)

    fun keepAlive(): Completable {
        val uri = ContactSource.KEEP_ALIVE
        val params = emptyList<Pair<String, String>>()
        val extraParams = emptyList<Pair<String, String>>()
        // The keep-alive response is read as an EmptyResource with no query parameters and then
        // dropped by ignoreElement, so only errors reach the caller.
        val resource = dataSource.getResource(router.resolve(uri), KeepAliveTypeReference(), params, extraParams)
        // LogTypeReference has the same EmptyResource type argument as the parsing type.
        Timber.d("Get resource for uri $uri with params $params. Return type is ${LogTypeReference().type}")
        return resource.ignoreElement()
    }
}
