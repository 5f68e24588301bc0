/*
 * Holds a dialog window's dismissal options, secure policy, width and system-window fitting flags.
 * Equality and hashing use all five fields, so instances with equal values compare and hash alike.
 */
package unnamed

class DialogWindowProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val securePolicy: SecurePolicy = SecurePolicy.Inherit,
    val usePlatformDefaultWidth: Boolean = true,
    val decorFitsSystemWindows: Boolean = true
) {
    /**
     * Three-argument form; usePlatformDefaultWidth and decorFitsSystemWindows are always passed as
     * true.
     */
    constructor(
        dismissOnBackPress: Boolean = true,
        dismissOnClickOutside: Boolean = true,
        securePolicy: SecurePolicy = SecurePolicy.Inherit
    ) : this(dismissOnBackPress, dismissOnClickOutside, securePolicy, true, true)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogWindowProperties) return false
        if (dismissOnBackPress != other.dismissOnBackPress) return false
        if (dismissOnClickOutside != other.dismissOnClickOutside) return false
        if (securePolicy != other.securePolicy) return false
        if (usePlatformDefaultWidth != other.usePlatformDefaultWidth) return false
        return decorFitsSystemWindows == other.decorFitsSystemWindows
    }

    override fun hashCode(): Int {
        // Combines the same five fields that equals compares, with multiplier 31, keeping hashCode
        // consistent with equals.
        var result = dismissOnBackPress.hashCode()
        result = 31 * result + dismissOnClickOutside.hashCode()
        result = 31 * result + securePolicy.hashCode()
        result = 31 * result + usePlatformDefaultWidth.hashCode()
        result = 31 * result + decorFitsSystemWindows.hashCode()
        return result
    }
}
