package unnamed

/**
 * The legal entity endpoints; their paths are in legalEntityUrls.
 */
enum class LegalEntityEndpoint : EndpointKey {
    LEGAL_ENTITY_KNOWLEDGE_VIEWS,
    SOLE_PROPRIETOR_CLIENT_KNOWLEDGE_VIEWS_ACK
}
