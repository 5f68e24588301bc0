/*
 * Fixed set of opening states, each carrying an icon and a label. Only the opened state is a data
 * class, holding an optional closing hour; all other states share the neutral icon.
 */
package unnamed

import androidx.annotation.DrawableRes

sealed class OpeningStatus private constructor(
    @DrawableRes val drawableRes: Int,
    val label: Message
) {

    data class OpenedStatus(val closingHour: Message?) : OpeningStatus(
        StatusIcons.open,
        stringRes(ReportBugStrings.openedLabel)
    )

    object ClosedStatus : OpeningStatus(
        StatusIcons.neutral,
        stringRes(ReportBugStrings.closedLabel)
    )

    object PendingStatus : OpeningStatus(
        StatusIcons.neutral,
        stringRes(ReportBugStrings.pendingLabel)
    )

    object UnavailableStatus : OpeningStatus(
        StatusIcons.neutral,
        stringRes(ReportBugStrings.unavailableLabel)
    )
}
