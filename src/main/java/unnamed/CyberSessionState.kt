package unnamed

/**
 * State of the session that the SDK configuration hands to its listener.
 */
interface CyberSessionState
