/*
 * Default settings feature entry, built from title, description and icon resources.
 */
package unnamed

class DefaultSettingsScreen : TitledFeatureItem(
    ResourceStrings.default_settings_title,
    ResourceStrings.default_settings_description,
    ResourceDrawables.default_settings_icon
)
