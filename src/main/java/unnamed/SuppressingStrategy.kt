/*
 * Attaches a suppressed exception to its cause. It uses Throwable.addSuppressed when the Android
 * SDK level read by reflection is at least 19, and the superclass otherwise.
 */
package unnamed

/**
 * Suppressing strategy that uses built-in JVM capabilities when available.
 */
open class SuppressingStrategy : ExceptionSuppressor() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed is available from API 19
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private fun isAtLeastSdk(version: Int): Boolean {
        // An unknown level counts as supported. That covers a failed reflection, a non-Int value
        // or a level of 0 or below.
        return SdkVersionHolder.SDK_INT == null || SdkVersionHolder.SDK_INT >= version
    }

    /**
     * Initialized once, on first access.
     */
    private object SdkVersionHolder {
        val SDK_INT: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (t: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
