/*
 * Session state that carries one advisor id; equality, hash code and text form all depend on that
 * id alone.
 */
package unnamed

internal class AgentProfessionalRoles(
    private val advisorId: String
) : SessionState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgentProfessionalRoles) return false

        if (advisorId != other.advisorId) return false

        return true
    }

    override fun hashCode(): Int {
        return advisorId.hashCode()
    }

    override fun toString(): String {
        return "AgentProfessionalRoles(advisorId=$advisorId)"
    }
}
