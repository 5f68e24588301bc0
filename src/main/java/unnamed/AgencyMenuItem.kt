package unnamed

/**
 * An action row of the agency detail screen: send a message, make an appointment or call.
 */
sealed interface AgencyMenuItem
