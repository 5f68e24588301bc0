/*
 * Declares FAB tokens, most of them aliases chained back to a few ColorRole, CornerStyle and dp
 * base values, so changing a base value changes every alias derived from it. Object properties
 * initialize top to bottom, so an alias must be declared after the token it copies.
 */
package unnamed

/**
 * Color, shape and size design tokens.
 */
object FabTokens {
    val surfaceColor = ColorRole.Surface
    val onSurfaceColor = ColorRole.OnSurface
    /**
     * onSurfaceContentColor, onSurfaceIconColor and onSurfaceOutlineColor all resolve to
     * ColorRole.OnSurface through this chain.
     */
    val onSurfaceContentColor = onSurfaceColor
    val onSurfaceIconColor = onSurfaceContentColor
    val surfaceVariantColor = ColorRole.SurfaceVariant
    /**
     * The inactive container and fill tokens below all trace back to this ColorRole.SurfaceVariant
     * value.
     */
    val surfaceVariantContentColor = surfaceVariantColor
    val onSurfaceOutlineColor = onSurfaceIconColor
    val fullCornerShape = CornerStyle.CornerFull
    private val largeHeight = 28.0.dp
    val largeWidth = 28.0.dp
    private val fabContainerColor = ColorRole.PrimaryContainer
    private val fabOnContainerColor = ColorRole.OnPrimaryContainer
    private val fabPrimaryColor = ColorRole.Primary
    val onPrimaryColor = ColorRole.OnPrimary
    private val mediumHeight = 24.0.dp
    val mediumWidth = 24.0.dp
    private val activeContainerColor = fabContainerColor
    private val activeContentColor = fabOnContainerColor
    private val activeAccentColor = fabPrimaryColor
    /**
     * Resolves to ColorRole.OnPrimaryContainer through activeContentColor.
     */
    val activeIconColor = activeContentColor
    private val activeIconSize = 16.0.dp
    private val activeHoverContainerColor = activeContainerColor
    private val activeHoverIconColor = activeIconColor
    private val activeHoverAccentColor = activeAccentColor
    /**
     * Resolves to ColorRole.Primary through the hover and active accent aliases.
     */
    val activePressedAccentColor = activeHoverAccentColor
    private val innerCornerShape = fullCornerShape
    /**
     * FAB sizes run small 32dp, default 40dp, large 52dp; outlineWidth is a separate 2dp stroke
     * width.
     */
    val fabSize = 40.0.dp
    val smallFabSize = 32.0.dp
    val outlineWidth = 2.0.dp
    /**
     * Ends at CornerStyle.CornerFull through innerCornerShape and fullCornerShape.
     */
    val outerCornerShape = innerCornerShape
    val largeFabSize = 52.0.dp
    private val onSurfaceVariantColor = ColorRole.OnSurfaceVariant
    private val inactiveContainerColor = surfaceVariantContentColor
    private val inactiveHoverContainerColor = inactiveContainerColor
    val outlineColor = ColorRole.Outline
    /**
     * The inactive hover, pressed and focus outline tokens alias this ColorRole.Outline value.
     */
    val inactiveOutlineColor = outlineColor
    private val smallHeight = 16.0.dp
    val smallWidth = 16.0.dp
    private val inactiveIconColor = onSurfaceVariantColor
    private val inactivePressedContainerColor = inactiveHoverContainerColor
    private val inactiveFocusContainerColor = inactivePressedContainerColor
    private val inactiveHoverOutlineColor = inactiveOutlineColor
    /**
     * Reaches ColorRole.SurfaceVariant through the focus, pressed and hover container aliases.
     */
    val inactiveDefaultContainerColor = inactiveFocusContainerColor
    private val inactiveIconSize = 16.0.dp
    private val inactiveHoverIconColor = inactiveIconColor
    private val inactiveFillColor = inactiveDefaultContainerColor
    private val inactiveHoverFillColor = inactiveFillColor
    private val inactivePressedOutlineColor = inactiveHoverOutlineColor
    /**
     * Reaches ColorRole.SurfaceVariant through the hover fill, fill and default container aliases.
     */
    val inactivePressedFillColor = inactiveHoverFillColor
    private val inactiveFocusOutlineColor = inactivePressedOutlineColor
    private val mediumIconHeight = 24.0.dp
    private val mediumIconWidth = 24.0.dp
}
