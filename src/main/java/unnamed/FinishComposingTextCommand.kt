/*
 * An edit command that finishes the composing text of the given EditBuffer. All instances compare
 * equal and share one hash.
 */
package unnamed

internal class FinishComposingTextCommand : ResultCallback5 {

    override fun onEvent(buffer: EditBuffer) {
        buffer.finishComposingText()
    }

    override fun equals(other: Any?): Boolean = other is FinishComposingTextCommand

    override fun hashCode(): Int = FinishComposingTextCommand::class.hashCode()

    override fun toString(): String = "FinishComposingTextCommand()"
}
