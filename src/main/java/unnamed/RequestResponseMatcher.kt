/*
 * Pairs a request descriptor with an optional response or network error, with an empty request by
 * default; equality, hashing and text all use these three values.
 */
package unnamed

class RequestResponseMatcher(
    private val request: RequestDescriptor2 = RequestDescriptor2(),
    val response: ResponseDescriptor2? = null,
    val error: NetworkError2? = null
) {

    fun getRequest(): RequestDescriptor2 = request

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestResponseMatcher) return false
        return request == other.request && response == other.response && error == other.error
    }

    override fun hashCode(): Int {
        var result = request.hashCode()
        // A null response or error adds 0, and the 31 multiplier makes the order of the fields
        // matter.
        result = 31 * result + (response?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Matcher(request=$request, response=$response, error=$error)"

}
