package unnamed

class EmptyHeadersProvider : QueryParamsProvider {
    override val queryParams: Map<String, String>
        get() = mapOf()
}
