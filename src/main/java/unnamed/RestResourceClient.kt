package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

/**
 * Client for REST resources.
 */
interface RestResourceClient<T : RestStatusAware> {

    /**
     * Sends a POST request without a typed result.
     *
     * @param uri Network endpoint.
     * @param data The request payload.
     * @param queryParams The query parameters to add.
     * @param additionalHeaders Additional headers to add to the request.
     */
    fun postResourceWithoutResult(
        uri: String,
        data: Any,
        queryParams: List<Pair<String, String>>? = null,
        additionalHeaders: List<Pair<String, String>> = emptyList(),
    ): Completable

    /**
     * Sends a POST request and returns the response as a typed object.
     *
     * @param uri Network endpoint.
     * @param resourceType The type of the response object.
     * @param data The request payload.
     * @param queryParams The query parameters to add.
     * @param additionalHeaders Additional headers to add to the request.
     */
    fun <R : T> postResource(
        uri: String,
        resourceType: TypeReference<R>,
        data: Any,
        queryParams: List<Pair<String, String>>? = null,
        additionalHeaders: List<Pair<String, String>> = emptyList(),
    ): Single<R>

    /**
     * Sends a PUT request without a typed result.
     *
     * @param uri Network endpoint.
     * @param data The request payload.
     * @param queryParams The query parameters to add.
     * @param additionalHeaders Additional headers to add to the request.
     */
    fun putResource(
        uri: String,
        data: Any,
        queryParams: List<Pair<String, String>>? = null,
        additionalHeaders: List<Pair<String, String>> = emptyList(),
    ): Completable

    /**
     * Sends a PUT request and returns the response as a typed object.
     *
     * @param uri Network endpoint.
     * @param resourceType The type of the response object.
     * @param data The request payload.
     * @param queryParams The query parameters to add.
     * @param additionalHeaders Additional headers to add to the request.
     */
    fun <R : T> putResource(
        uri: String,
        resourceType: TypeReference<R>,
        data: Any,
        queryParams: List<Pair<String, String>>? = null,
        additionalHeaders: List<Pair<String, String>> = emptyList(),
    ): Single<R>

    /**
     * Sends a PUT request without a typed result.
     *
     * @param uri Network endpoint.
     * @param data The request payload.
     * @param queryParams The query parameters to add.
     * @param additionalHeaders Additional headers to add to the request.
     */
    fun putResourceWithoutResult(
        uri: String,
        data: Any,
        queryParams: List<Pair<String, String>>? = null,
        additionalHeaders: List<Pair<String, String>> = emptyList(),
    ): Completable

    /**
     * Sends a GET request and returns the response as a typed object.
     *
     * @param uri Network endpoint.
     * @param resourceType The type of the response object.
     * @param queryParams The query parameters to add.
     * @param additionalHeaders Additional headers to add to the request.
     */
    fun <R : T> getResource(
        uri: String,
        resourceType: TypeReference<R>,
        queryParams: List<Pair<String, String>>? = null,
        additionalHeaders: List<Pair<String, String>> = emptyList(),
    ): Single<R>

    /**
     * Sends a DELETE request without a typed result.
     *
     * @param uri Network endpoint.
     * @param queryParams The query parameters to add.
     * @param additionalHeaders Additional headers to add to the request.
     */
    fun deleteResource(
        uri: String,
        queryParams: List<Pair<String, String>>? = null,
        additionalHeaders: List<Pair<String, String>> = emptyList(),
    ): Completable
}
