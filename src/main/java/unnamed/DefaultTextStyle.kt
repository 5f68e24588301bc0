/*
 * Declares the default text style feature item with its title, summary and icon.
 */
package unnamed

class DefaultTextStyle : TitledFeatureItem(
    title = R.string.default_text_style_title,
    description = R.string.default_text_style_summary,
    icon = FeatureIcons.default_text_style
)
