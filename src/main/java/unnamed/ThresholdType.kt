/*
 * Upper or lower threshold, each with a code, a label resource and display text.
 */
package unnamed

enum class ThresholdType(val code: String, val label: Int, val tagValue: String) {
    OVER("Max", ThresholdLabels.over, "au dessus de"),
    BELOW("Min", ThresholdLabels.below, "en dessous de");

    companion object {

        fun getAll(): List<ThresholdType> = enumValues<ThresholdType>().toList()

        /**
         * A null or unknown code falls back to OVER instead of failing.
         */
        fun fromCode(code: String?): ThresholdType = getAll().firstOrNull { threshold ->
            threshold.code == code
        } ?: OVER
    }
}
