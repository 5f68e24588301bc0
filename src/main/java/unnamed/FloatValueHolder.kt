package unnamed

class FloatValueHolder {
    /**
     * An object that contains value of type [java.lang.Float].
     *
     * @return the current float value in [java.lang.Float].
     */
    var value: kotlin.Float? = null

    /**
     * Resets to null rather than 0f, so an unset value stays distinguishable from zero.
     */
    fun clear() {
        value = null
    }
}
