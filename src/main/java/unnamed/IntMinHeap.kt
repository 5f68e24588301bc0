/*
 * Keeps Ints in an array-backed max-heap with the largest at index 0: add sifts up, poll removes
 * the root and sifts down, and peek reads index 0. The constructor list is used directly as
 * storage, so a non-empty list must already be in heap order, and outside changes to it alter the
 * heap.
 */
package unnamed

import androidx.compose.runtime.composeRuntimeError

internal class IntMinHeap(
    values: MutableList<Int> = mutableListOf()
) {

    private val items = values

    fun add(element: Int) {
        // Duplicates are skipped only when they equal the root or the last element; other repeats
        // are stored.
        if (items.isNotEmpty()) {
            if (items[0] == element) {
                return
            }
            if (items[items.size - 1] == element) {
                return
            }
        }
        var ind = items.size
        items.add(element)
        while (ind > 0) {
            // The parent of ind is (ind+1)/2-1. Adding 7 to [9,4,5] starts at 3, moves 4 down from
            // 1 and stops under 9, giving [9,7,5,4].
            val parentInd = (1 + ind).ushr(1) - 1
            val value = items[parentInd]
            if (element > value) {
                items[ind] = value
                ind = parentInd
            } else break
        }
        items[ind] = element
    }

    fun poll(): Int {
        if (items.size <= 0) composeRuntimeError("Set is empty")
        val maxVal = items[0]
        // The loop repeats while the new root still equals maxVal, so every copy of it leaves.
        // Polling [9,7,5,4] moves 4 to the root, swaps it with 7 and returns 9.
        while (items.isNotEmpty() && items[0] == maxVal) {
            items[0] = items.last()
            items.removeAt(items.size - 1)
            val mid = items.size
            val len = mid ushr 1
            var i = 0

            while (i < len) {
                val value = items[i]

                val rightChild = (i + 1) * 2
                val child = rightChild - 1

                val left = items[child]

                // The right child only exists while it is inside the list
                if (rightChild < mid) {
                    val right = items[rightChild]
                    if (right > left) {
                        if (right > value) {
                            items[i] = right
                            items[rightChild] = value
                            i = rightChild
                            continue
                        }
                        break
                    }
                }
                if (left <= value) {
                    break
                }
                items[i] = left
                items[child] = value
                i = child
            }
        }
        return maxVal
    }

    fun isNotEmpty(): Boolean = items.isNotEmpty()

    fun peek(): Int {
        return items.first()
    }
}
