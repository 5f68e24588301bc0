/*
 * Declares a composition host covering lifecycle, recording of reads, deletes and modifications,
 * applying changes and composing groups, with no state or logic of its own.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ComposerHost : ComposeContentHost
{
    val isComposing: Boolean

    fun dispose()
    fun applyChanges(changes: List<Pair<Change, Change>>)
    fun recordChange(fix: SlotTableHolder)
    fun hasInvalidations(): Boolean

    override fun setContent(
        content: @Composable () -> Unit
    )

    fun recordModified(values: Set<Any>)
    fun recordRead(
        value: Any
    )

    fun recordDelete(
        value: Any
    )

    fun runWithoutRecording(block: () -> Unit)
    fun prepareCompose()
    fun doneCompose()

    fun hasChangesIn(values: Set<Any>): Boolean
    // Generic so that composeGroup hands back whatever block returns.
    fun <R> composeGroup(to: ComposerHost?, groupIndex: Int, block: () -> R): R
    fun startGroup()
}
