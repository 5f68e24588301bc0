package unnamed

object ButtonStyleTokens {
    /**
     * Most tokens below are aliases. Label, focus, hover and pressed colours all resolve to
     * Primary, and the disabled container and content colours resolve to OnSurface.
     */
    private val CONTAINER_HEIGHT = Dimension.of(40.0f)
    private val CORNER_SHAPE = CornerStyle.CornerFull
    private val CONTAINER_COLOR = ColorRole.OnSurface
    private val DISABLED_CONTAINER_COLOR = CONTAINER_COLOR
    private val PRIMARY_COLOR_SOURCE = ColorRole.Primary
    private val ICON_COLOR_SOURCE = PRIMARY_COLOR_SOURCE
    private val PRIMARY_COLOR = ICON_COLOR_SOURCE
    private val OUTLINE_COLOR_SOURCE = ColorRole.Outline
    private val LABEL_COLOR_SOURCE = PRIMARY_COLOR
    private val LABEL_STYLE = TypographyToken.LabelLarge
    private val OUTLINE_COLOR = OUTLINE_COLOR_SOURCE
    private val OUTLINE_WIDTH = Dimension.of(1.0f)
    private val DISABLED_LABEL_COLOR_SOURCE = LABEL_COLOR_SOURCE
    /**
     * Resolves to ColorRole.Outline, so changing a source token changes every alias built from it.
     */
    private val DISABLED_OUTLINE_COLOR = OUTLINE_COLOR
    private val DISABLED_CONTENT_COLOR = DISABLED_CONTAINER_COLOR
    private val FOCUS_COLOR_SOURCE = DISABLED_LABEL_COLOR_SOURCE
    private val HOVER_COLOR_SOURCE = FOCUS_COLOR_SOURCE
    private val PRESSED_COLOR_SOURCE = HOVER_COLOR_SOURCE
    private val ICON_SIZE = Dimension.of(18.0f)
    private val FOCUS_STATE_COLOR = PRESSED_COLOR_SOURCE

    fun getCornerShape(): CornerStyle {
        return CORNER_SHAPE
    }

    fun getContainerColor(): ColorRole {
        return ButtonStyleTokens.CONTAINER_COLOR
    }

    fun getLabelColor(): ColorRole {
        return ButtonStyleTokens.LABEL_COLOR_SOURCE
    }

    fun getOutlineColor(): ColorRole {
        return ButtonStyleTokens.OUTLINE_COLOR
    }

    fun getOutlineWidth(): Float {
        return ButtonStyleTokens.OUTLINE_WIDTH
    }
}
