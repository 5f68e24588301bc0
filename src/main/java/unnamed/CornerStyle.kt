/*
 * Lists eleven corner style values; the code only declares them and attaches no shapes or sizes.
 */
package unnamed

enum class CornerStyle {
    CornerExtraLarge,
    CornerExtraLargeTop,
    CornerExtraSmall,
    CornerExtraSmallTop,
    CornerFull,
    CornerLarge,
    CornerLargeEnd,
    CornerLargeTop,
    CornerMedium,
    CornerNone,
    CornerSmall
}
