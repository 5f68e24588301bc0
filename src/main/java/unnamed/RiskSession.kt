package unnamed

/**
 * The risk-analysis session that [SessionGateway.getSession] opens for one bank session id; it is
 * handed back to send user activities and to end the session.
 */
class RiskSession(val bankSessionId: String)
