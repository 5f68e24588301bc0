/*
 * Keeps text field states in two linked stacks: head holds the current state above older ones, and
 * redoHead holds undone ones. add pushes a state and clears redo, while addAtTime rate-limits add
 * unless forceNextRecord was called.
 */
package unnamed

/**
 * Historique d'annulation et de rétablissement des saisies
 *
 * @property maxStoredCharacters Nombre maximum de caractères conservés avant de retirer les plus anciennes saisies.
 */
internal class UndoHistory(
    private val maxStoredCharacters: Int = 100000,
) {
    private var head: HistoryNode? = null
    private var redoHead: HistoryNode? = null
    /**
     * Counts characters on the undo chain only.
     */
    private var size = 0

    private var lastTimestamp: Long? = null
    private var forced = false

    // retire l'élément le plus ancien
    private fun trimOldest() {
        var current = head
        if (current?.next == null) return
        while (current?.next?.next != null) {
            current = current.next
        }
        size -= current?.next?.value?.text?.length ?: 0
        current?.next = null
    }

    fun add(value: TextFieldState2) {
        forced = false

        // An identical state is ignored, and one with the same text but different other state
        // replaces the head without adding an undo step.
        if (value == head?.value) return

        val valueText = value.text
        if (valueText == head?.value?.text) {
            head?.value = value
            return
        }

        head = HistoryNode(head, value)
        redoHead = null
        size += value.text.length
        // Only one oldest node is dropped per call, so size can stay above the limit.
        if (size > maxStoredCharacters) trimOldest()
    }

    fun addAtTime(value: TextFieldState2, time: Long = TimeUtils.currentTimeMillis()) {
        // With lastTimestamp 1000, a call at 1000 + timeoutMs is skipped, and one at 1001 +
        // timeoutMs is recorded.
        if (!forced && time <= (lastTimestamp ?: 0L) + TimeoutConfig.timeoutMs) {
            return
        }
        lastTimestamp = time
        add(value)
    }

    fun redo(): TextFieldState2? {
        val currentRedo = redoHead ?: return null
        redoHead = currentRedo.next

        head = HistoryNode(head, currentRedo.value)
        size += currentRedo.value.text.length
        return currentRedo.value
    }

    fun undo(): TextFieldState2? {
        val undoNode = head ?: return null
        // Undo needs two nodes, so the bottom state is never undone.
        val resultNode = undoNode.next ?: return null

        head = resultNode
        size -= undoNode.value.text.length
        redoHead = HistoryNode(redoHead, undoNode.value)
        return resultNode.value
    }

    fun forceNextRecord() {
        forced = true
    }

    /**
     * Liste chainée contenant des instances de [TextFieldState2]
     */
    private class HistoryNode(
        var next: HistoryNode?,
        var value: TextFieldState2,
    )
}
