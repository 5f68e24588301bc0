package unnamed

/**
 * isBiometryHardwareAvailable stays private, isActive is mutable, and all three count in equals.
 */
data class SecurPassBiometryEntry(
    private val isBiometryHardwareAvailable: Boolean,
    var isActive: Boolean,
    val titleRes: Int = Strings.securPassBiometryTitle
) : SecurPassSettingsEntry {

    override val title: Int
        get() = titleRes

    val subtitle: Int = Strings.securPassBiometrySubtitle

}
