package unnamed

/**
 * Searches the specified array of ints for the specified value
 * using the binary search algorithm.
 *
 * The array must be sorted prior to making this call.  If it is not sorted,
 * the results are undefined.  If the array contains
 * multiple elements with the specified value, there is no
 * guarantee which one will be found.
 */
fun IntArray.binarySearch(value: Int): Int {
    var low = 0
    var high = this.size - 1
    while (low <= high) {
        // The unsigned shift keeps the midpoint correct even if low + high overflows Int.
        val mid = (low + high).ushr(1)
        val midValue = this[mid]
        if (value > midValue) {
            low = mid + 1
        } else if (value < midValue) {
            high = mid - 1
        } else {
            return mid // key found
        }
    }
    // Encodes the insertion point as -(low + 1), so the result is always negative. For example,
    // searching 4 in [1, 3, 5] gives -3.
    return -(low + 1) // key not found.
}


/**
 * Returns the number of trailing zero bits in the binary representation of the
 * specified long value, or -1 if it is zero.
 */
fun Long.numberOfTrailingZeros(): Int = countTrailingZeros(this)

private fun countTrailingZeros(inputV: Long): Int {
    var v = inputV
    var c: Int

    // Halves the search window at each step. For 0x100, the low 32 and 16 bits are non-zero, the
    // low 8 are zero, so c = 8 and v = 1. Bit 0 is then set, giving 8.
    if (v and 0x00000000FFFFFFFFL == 0L) {
        c = 32
        v = v.ushr(32)
    } else {
        c = 0
    }
    if (v and 0x0000FFFFL == 0L) {
        c += 16
        v = v.ushr(16)
    }
    if (v and 0x000000FFL == 0L) {
        c += 8
        v = v.ushr(8)
    }
    if (v and 0x0000000FL == 0L) {
        c += 4
        v = v.ushr(4)
    }
    if (v and 0x00000001L != 0L) return c

    if (v and 0x00000002L != 0L) return c + 1

    if (v and 0x00000004L != 0L) return c + 2

    if (v and 0x00000008L != 0L) return c + 3

    // Reached only when the input is 0.
    return -1
}
