package unnamed

import androidx.fragment.app.Fragment
import java.time.LocalDateTime

interface FragmentProvider {
    fun createFragment(): Fragment

    /**
     * Reports whether the given dates may be selected; each implementation decides.
     */
    fun isDateSelectable(dates: List<LocalDateTime>): Boolean
}
