package unnamed

/**
 * Only the label is set, and the second TitledItem3 argument is null.
 */
class DefaultAppTheme : TitledItem3(ResourceStrings.default_app_theme, null)
