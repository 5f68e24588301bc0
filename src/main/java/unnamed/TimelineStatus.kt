package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The state of a step of a timeline, with the colours and icon size the timeline draws it with.
 */
enum class TimelineStatus {
    PENDING,
    ON_GOING,
    COMPLETED,
    DONE;

    /** The badge of a DONE step is filled with this colour; the other steps are outlined with it. */
    @Composable
    @ReadOnlyComposable
    fun color(): Color = if (this == PENDING) AppTheme.colors.outline else AppTheme.colors.primary

    /** The icon sits on the filled badge for DONE, on the background otherwise. */
    @Composable
    @ReadOnlyComposable
    fun iconTint(): Color = if (this == DONE) AppTheme.colors.onPrimary else color()

    /** The line down to the next step: in the step's colour once the step is passed. */
    @Composable
    @ReadOnlyComposable
    fun lineColor(): Color = if (this == DONE || this == COMPLETED) color() else AppTheme.colors.outlineVariant

    /** A DONE step shows a small check mark; the others their own, larger icon. */
    val iconSize: Dp
        get() = if (this == DONE) 16.dp else 24.dp
}
