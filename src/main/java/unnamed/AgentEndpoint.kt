/*
 * Enum of agent endpoint keys whose text comes from TextSource's default getText.
 */
package unnamed

public enum class AgentEndpoint : TextSource {
    AGENTS_SEARCH_BYPROFESSIONALROLE,
    AGENT_PROFESSIONAL_ROLES;

    override fun getText(): String? {
        return super.getText()
    }
}
