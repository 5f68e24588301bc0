package unnamed

internal object SharedServiceHolder {
    /**
     * Built once on first access to this object; every getInstance call returns it.
     */
    private val instance: LocaleProvider = ComponentFactory.create()

    fun getInstance(): LocaleProvider = instance
}
