/*
 * Maps four indicator flags and a player color to one card-list status. Each status carries an
 * optional string resource for its title, and WITHOUT_STATUS has none.
 */
package unnamed

import androidx.annotation.StringRes

enum class CardListStatus(@StringRes val title: Int?) {
    BLOCKED(R.string.card_list_status_target_mandate),
    NOT_AUTHORIZED(R.string.card_list_status_unauthorize_player),
    LIMITED(R.string.card_list_status_limited),
    WITHOUT_STATUS(null);

    companion object {
        fun resolve(listType: PlayerColor,
                    mandateLimitIndicator: Boolean,
                    mandateListIndicator: Boolean,
                    mandateOppositionIndicator: Boolean,
                    presenceListIndicator: Boolean
        ): CardListStatus = when {
            // The checks run in order, so opposition wins over the limit flag, and the limit flag
            // wins over the list rule.
            mandateOppositionIndicator -> {
                BLOCKED
            }
            mandateLimitIndicator -> {
                LIMITED
            }
            // Needs the list flag, and the presence flag must equal whether the color is BLACK.
            // For example, BLACK with presence true, or any other color with presence false, gives
            // NOT_AUTHORIZED.
            mandateListIndicator && presenceListIndicator == (listType == PlayerColor.BLACK) -> {
                NOT_AUTHORIZED
            }
            else -> WITHOUT_STATUS
        }
    }

    val isRestricted get() = this == BLOCKED || this == NOT_AUTHORIZED
}
