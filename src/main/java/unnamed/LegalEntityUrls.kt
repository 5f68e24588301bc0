/*
 * Maps legal-entity endpoint keys to relative REST paths; each path has two %s slots to fill
 * before use.
 */
package unnamed

internal val legalEntityUrls: Map<EndpointKey, String> = mapOf(
    LegalEntityEndpoint.LEGAL_ENTITY_KNOWLEDGE_VIEWS to
            "/legalEntity/v1/soleProprietorClientKnowledgeViews/%s-%s",
    LegalEntityEndpoint.SOLE_PROPRIETOR_CLIENT_KNOWLEDGE_VIEWS_ACK to
            "/legalEntity/v1/legalEntities/%s-%s/soleProprietorClientKnowledgeAck",
)
