package unnamed

import org.koin.core.module.Module

/**
 * Contains the different Routes for the User Module
 */
@Suppress("SpellCheckingInspection", "unused")
enum class UserRoute : TextSource {
  /**
   * Spell-check and unused warnings on these constant names are suppressed above.
   */
  USER, USERS_IDENTIFICATION_ROUTING, USERS_CURRENT_USER_PREFERENCES, USER_LAST_CONNECT, FORGOT_USER_ID, FORGOT_PASSWORD, RESET_PASSWORD, USER_CAPACITIES;
}
