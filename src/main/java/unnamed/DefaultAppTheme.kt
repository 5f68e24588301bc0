package unnamed

/**
 * Only the label is set.
 */
class DefaultAppTheme : TitledItem3(ResourceStrings.default_app_theme.toMessage())
