package unnamed

public fun toUnsignedStringRadix(v: Long, base: Int): String {
	return if (v >= 0L) {
		v.toString(base)
	} else {
		// unsigned division by the radix: halve first so the quotient fits in a signed Long
		val bbase = base.toLong()
		// Example: v = -1, base 10 gives quotient 1844674407370955160 and rem 15, adjusted to
		// quotient ...161, rem 5.
		val quotient = (v.ushr(1) / bbase) shl 1
		val rem = v - quotient * bbase
		val div = if (rem >= bbase) quotient + 1L else quotient
		val q = div.toString(base)
		val r = (if (rem >= bbase) rem - bbase else rem).toString(base)
		"$q$r"
	}
}

/**
 * Flipping the sign bit maps unsigned order onto signed order, so -1 ranks above 1.
 */
public fun compareUnsignedInts(v1: Int, v2: Int): Int = (v1 xor Int.MIN_VALUE) compareTo (v2 xor Int.MIN_VALUE)

public fun compareUnsignedLongs(v1: Long, v2: Long): Int = (v1 xor Long.MIN_VALUE) compareTo (v2 xor Long.MIN_VALUE)

public fun unsignedLongToDouble(v: Long): Double {
	// convert the upper bits and the low 11 bits separately so the sign bit is read as a value bit
	val high = v ushr 11
	return high.toDouble() * (1L shl 11) + (v and 2047)
}

public fun toUnsignedString(v: Long): String {
	return toUnsignedStringRadix(v, 10)
}
