package unnamed

import androidx.fragment.app.Fragment
import java.time.LocalDateTime

/**
 * Gives the SecurPass notification activation screen and decides, from the dates it was already
 * shown, whether it is shown again.
 */
interface NotificationActivationProvider {
    fun createFragment(): Fragment

    /**
     * Reports whether the given dates may be selected; each implementation decides.
     */
    fun isDateSelectable(dates: List<LocalDateTime>): Boolean
}
