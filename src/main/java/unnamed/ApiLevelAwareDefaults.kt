package unnamed

/**
 * Uses [ThreadLocalRandomProvider] from API level 34 on, or when the API level is unknown.
 */
internal open class ApiLevelAwareDefaults : SuppressingStrategy() {
    override val random: SharedRandom
        get() = if (isAtLeastSdk(34)) {
            ThreadLocalRandomProvider()
        } else {
            super.random
        }

    /**
     * True when the API level is unknown or at least [targetApiLevel].
     */
    private fun isAtLeastSdk(targetApiLevel: Int): Boolean {
        val sdkInt = BuildInfo.SDK_INT
        // An unknown level counts as new enough, so ThreadLocalRandomProvider is chosen then.
        return sdkInt == null || sdkInt >= targetApiLevel
    }

    /**
     * `Build.VERSION.SDK_INT` read by reflection; null when unavailable or not positive.
     */
    private object BuildInfo {

        /**
         * Evaluated once, on first access; reflection lets this run where android.os.Build is
         * absent, and any Throwable yields null.
         */
        val SDK_INT: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf {
            it > 0
        }
    }
}
