package unnamed

/**
 * An enum to represent the layout direction of a layout
 */
public enum class LayoutDirection {
    /**
     * Layout direction used by English and most other writing systems.
     */
    Ltr,

    /**
     * Layout direction used by Arabic and Hebrew writing systems.
     */
    Rtl
}
