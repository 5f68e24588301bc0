package unnamed

internal object SharedServiceHolder {
    /**
     * Created once, when the object is first accessed, then shared by every getInstance call.
     */
    private val instance: LocaleProvider = createLocaleProvider()

    fun getInstance(): LocaleProvider = instance
}
