/*
 * Names the states a mandate list screen can show, each bundling the optional StringResource
 * values it uses. Two companion factories derive a state from indicator flags. fromPresenceAndList
 * looks at presence, list colour, limit and opposition. fromMandateOpposition looks only at the
 * opposition flags and the list flag. Both test their rules in order and fall back to UNKNOW.
 */
package unnamed

/**
 * Each constant carries optional texts for a page title and description and for a box title,
 * description and button. A null field means that text is absent for the state.
 */
enum class MandateListStatus(
    val title: Int? = null,
    val description: Int? = null,
    val boxTitle: Int? = null,
    val boxDescription: Int? = null,
    val boxButton: Int? = null
) {
    WHITE_LIST(
        boxTitle = StringResource.whiteListBoxTitle,
        boxDescription = StringResource.whiteListBoxDescription,
    ),
    BLACK_LIST(
        boxTitle = StringResource.blackListBoxTitle,
        boxDescription = StringResource.blackListBoxDescription,
        boxButton = StringResource.contactButton
    ),
    BLOCKED(
        title = StringResource.blockedTitle,
        description = StringResource.blockedDescription,
    ),
    BLOCKED_CONTACT(
        title = StringResource.blockedTitle,
        description = StringResource.blockedDescription,
        boxDescription = StringResource.blockedContactBoxDescription,
        boxButton = StringResource.contactButton,
    ),
    REACTIVATED(
        title = StringResource.reactivatedTitle,
        description = StringResource.reactivatedDescription,
    ),
    REACTIVATED_DISABLED(
        title = StringResource.reactivatedTitle,
        description = StringResource.reactivatedDescription,
    ),
    REACTIVATED_CONTACT(
        title = StringResource.reactivatedTitle,
        description = StringResource.reactivatedDescription,
        boxDescription = StringResource.reactivatedContactBoxDescription,
        boxButton = StringResource.contactButton,
    ),
    CONTACT(
        boxDescription = StringResource.contactBoxDescription,
        boxButton = StringResource.contactButton,
    ),
    /**
     * Fallback with every text field null, returned when no rule in either factory matches.
     */
    UNKNOW;

    companion object {
        fun fromPresenceAndList(
            presenceListIndicator: Boolean,
            mandateListIndicator: Boolean,
            listType: PlayerColor,
            mandateLimitIndicator: Boolean,
            mandateOppositionIndicator: Boolean,
            mandateOppositionType: AccessScope
        ): MandateListStatus {
            // Branches are tried top to bottom, so their order sets precedence. With presence
            // false, list true, type BLACK and limit true, the first two fail and BLOCKED_CONTACT
            // wins. With list false and limit false, CONTACT is returned whatever the opposition
            // flags say. REACTIVATED_CONTACT is reached only when list is true, limit is false,
            // and opposition is set with ALL.
            return when {
                presenceListIndicator.not() && mandateListIndicator && listType == PlayerColor.WHITE -> WHITE_LIST
                presenceListIndicator && mandateListIndicator && listType == PlayerColor.BLACK -> BLACK_LIST
                mandateLimitIndicator -> BLOCKED_CONTACT
                mandateListIndicator.not() -> CONTACT
                mandateOppositionIndicator && mandateOppositionType == AccessScope.ALL -> REACTIVATED_CONTACT
                else -> UNKNOW
            }
        }

        fun fromMandateOpposition(
            mandateListIndicator: Boolean,
            mandateOppositionIndicator: Boolean,
            mandateOppositionType: AccessScope
        ): MandateListStatus {
            // The three cases never overlap. For example, opposition true, type ALL and list true
            // gives REACTIVATED_DISABLED. Opposition true with list false falls to UNKNOW, and so
            // does opposition false with list true.
            return when {
                mandateOppositionIndicator.not() && mandateListIndicator.not() -> BLOCKED
                mandateOppositionIndicator
                        && mandateOppositionType != AccessScope.ALL
                        && mandateListIndicator -> REACTIVATED

                mandateOppositionIndicator
                        && mandateOppositionType == AccessScope.ALL
                        && mandateListIndicator -> REACTIVATED_DISABLED

                else -> UNKNOW
            }
        }
    }
}
