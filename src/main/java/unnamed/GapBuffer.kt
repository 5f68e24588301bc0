/*
 * Holds editable text in one char array with an unused gap between gapStart and gapEnd. replace
 * grows the gap for the new text, moves the gap over the replaced range, which discards those
 * characters, and writes the text at the gap's start; readers skip the gap, and length is capacity
 * minus gap size.
 */
package unnamed

internal class GapBuffer(initBuffer: CharArray, initGapStart: Int, initGapEnd: Int) {
  private var capacity = initBuffer.size
  private var buffer = initBuffer
  private var gapStart = initGapStart
  private var gapEnd = initGapEnd

  // Moves the gap so that it covers the range [start, end) of the text.
  private fun moveGap(start: Int, end: Int) {
    when {
      // Range before the gap: chars [end, gapStart) shift right to end at gapEnd; e.g. gap 10..14
      // with range 2..5 gives gap 2..9.
      start < gapStart && end <= gapStart -> {
        val offset = gapStart - end
        buffer.copyInto(
          buffer,
          destinationOffset = gapEnd - offset,
          startIndex = end,
          endIndex = gapStart
        )

        gapStart = start
        gapEnd -= offset
      }

      start < gapStart && end >= gapStart -> {
        gapEnd = end + gapSize()
        gapStart = start
      }

      else -> {
        // Otherwise start and end become array positions by adding the gap size.
        val offset = start + gapSize()
        val size = end + gapSize()
        buffer.copyInto(buffer, gapStart, gapEnd, offset)
        gapStart += offset - gapEnd
        gapEnd = size
      }
    }
  }

  private fun ensureGap(minGap: Int) {
    if (minGap <= gapSize()) return
    val extra = minGap - gapSize()
    var additional = capacity
    // Capacity doubles until the added room covers the shortfall; e.g. capacity 8, gap 1, minGap 5
    // needs 4 more, giving 16.
    do {
      additional *= 2
    } while (additional - capacity < extra)

    val buffer = CharArray(additional)
    this.buffer.copyInto(buffer, 0, 0, gapStart)
    val trailing = capacity - gapEnd
    val gapEnd = buffer.size - trailing
    this.buffer.copyInto(buffer, gapEnd, this.gapEnd, this.gapEnd + trailing)
    this.buffer = buffer
    this.capacity = buffer.size
    this.gapEnd = gapEnd
  }

  fun appendTo(
    builder: StringBuilder,
  ) {
    builder.append(buffer, 0, gapStart)
    builder.append(buffer, gapEnd, capacity - gapEnd)
  }

  operator fun get(index: Int): Char = if (index < gapStart) {
    buffer[index]
  } else {
    buffer[index - gapStart + gapEnd]
  }

  fun replace(start: Int, end: Int, text: String) {
    ensureGap(text.length - (end - start))
    moveGap(start, end)
    CharInserter.insert(text, buffer, gapStart)
    gapStart += text.length
  }

  private fun gapSize(): Int = gapEnd - gapStart
  fun length(): Int = capacity - gapSize()
  override fun toString(): String {
    val sb = StringBuilder()
    appendTo(sb)
    return sb.toString()
  }
}
