package unnamed

import androidx.fragment.app.Fragment
import java.time.LocalDateTime

interface ReinstallFlow {
    fun createFragment(isTransfer: Boolean): Fragment

    /**
     * Both date lists may be empty. Implementations decide the result from them.
     */
    fun canReinstall(isReinstall: Boolean, transferDates: List<LocalDateTime>, reinstallDates: List<LocalDateTime>): Boolean
    val status: ok8<PostTransferAction>
}
