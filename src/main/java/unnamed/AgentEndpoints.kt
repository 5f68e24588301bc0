/*
 * Maps two agent endpoint keys to relative URL templates, each holding one %s placeholder.
 */
package unnamed

val agentEndpoints: Map<TextSource, String> = mapOf(
    AgentEndpoint.AGENTS_SEARCH_BYPROFESSIONALROLE to "agent/v1/agents/search/byProfessionalRole/%s",
    AgentEndpoint.AGENT_PROFESSIONAL_ROLES to "agent/v1/professionalRoles/%s"
)
