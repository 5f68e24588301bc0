/*
 * Inclusive Long range with step 1, built on comparisons of f() and h().
 */
package unnamed

public class LongRange(start: Long, endInclusive: Long) :
		kz4(start, endInclusive, 1L), lc1<Long> {
	override fun a(): Long = f()
	override fun e(): Long = h()

	override fun d(value: Long): Boolean = contains(value)

	fun contains(value: Long): Boolean = f() <= value && value <= h()

	/**
	 * An f() above h() means empty: EMPTY's LongRange(1, 0) gives 1 > 0.
	 */
	override fun isEmpty(): Boolean = f() > h()

	/**
	 * All empty ranges equal each other, whatever values they hold.
	 */
	override fun equals(other: Any?): Boolean =
			other is LongRange && (isEmpty() && other.isEmpty() ||
					f() == other.f() && h() == other.h())

	/**
	 * Empty ranges hash to -1, consistent with equals.
	 */
	override fun hashCode(): Int =
			if (isEmpty()) -1 else (31 * (f() xor (f() ushr 32)) + (h() xor (h() ushr 32))).toInt()

	override fun toString(): String = "${f()}..${h()}"

	companion object {
		/** An empty range of values of type Long. */
		public val EMPTY: LongRange = LongRange(1, 0)
	}
}
