package unnamed

/**
 * available stays private, configured is mutable, and both still count in equals.
 */
data class SecurPassBiometryEntry(
    private val available: Boolean,
    var configured: Boolean,
    val subtitle: Int = Strings.securPassBiometrySubtitle
) : Titled3 {

    override val title: Int =
        Strings.securPassBiometryTitle

}
