package unnamed

/**
 * Each %s is a format placeholder filled before the request.
 */
val agentEndpoints: Map<Route, String> = mapOf(
    AgentRoute.AGENTS_SEARCH_BYPROFESSIONALROLE to "agent/v1/agents/search/byProfessionalRole/%s",
    AgentRoute.AGENT_PROFESSIONAL_ROLES to "agent/v1/professionalRoles/%s"
)
