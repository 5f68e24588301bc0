package unnamed

/**
 * No neutral or automatic value exists; every text is either Ltr or Rtl.
 */
enum class TextDirection2 {
    /**
     * An enum instance representing the text direction is from left to right.
     */
    Ltr,

    /**
     * An enum instance representing the text direction is from right to left.
     */
    Rtl

}
