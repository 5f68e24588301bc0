package unnamed

/**
 * Reads safe area settings from JSON.
 */
public interface SafeAreaPolicy {

    public companion object {
        /**
         * Determines whether [json] asks to ignore the safe area.
         *
         * @param json The JSON object to read.
         * @return `true` if the safe area is ignored, `false` otherwise or when it is not set.
         */
        @JvmStatic
        public fun ignoresSafeArea(json: JsonMap): Boolean =
            json.opt("ignore_safe_area").getBoolean(false)
    }
}
