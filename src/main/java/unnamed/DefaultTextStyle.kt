package unnamed

/**
 * This feature item is defined only by its title, summary and icon resources.
 */
class DefaultTextStyle : TitledFeatureItem(
    titleId = R.string.default_text_style_title,
    summaryId = R.string.default_text_style_summary,
    iconId = FeatureIcons.default_text_style
)
