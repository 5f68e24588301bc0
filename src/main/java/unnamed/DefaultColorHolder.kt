package unnamed

object DefaultColorHolder {
    /**
     * Evaluated once on first access to the object, then reused.
     */
    val DefaultColor: Long = hi1.b.a()
}
