package unnamed

interface xa5 {
	/**
	 * Calculates the position of the given alignment line.
	 *
	 * @param alignmentLine The line to be calculated
	 */
	fun s0(alignmentLine: ho): Int

	/**
	 * Default implementation returns null; implementers may override it.
	 */
	fun b(): Any? = null
}
