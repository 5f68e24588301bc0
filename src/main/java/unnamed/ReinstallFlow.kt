/*
 * Contract that builds the reinstall fragment, checks past transfer and reinstall dates to allow
 * reinstalling, and exposes the status.
 */
package unnamed

import androidx.fragment.app.Fragment
import java.time.LocalDateTime
import io.reactivex.rxjava3.core.Single

interface ReinstallFlow {
    fun createFragment(isTransfer: Boolean): Fragment

    fun canReinstall(isReinstall: Boolean, transferDates: List<LocalDateTime>, reinstallDates: List<LocalDateTime>): Boolean
    val status: Single<PostTransferAction>
}
