/*
 * Lists three threshold sections: a title, the current thresholds and the new thresholds.
 */
package unnamed

enum class ThresholdSection {
    TITLE,
    CURRENT_THRESHOLDS,
    NEW_THRESHOLDS
}
