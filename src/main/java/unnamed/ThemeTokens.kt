package unnamed

/**
 * Holds five style values, each fetched once when this object is first initialized.
 */
internal object ThemeTokens {
    val overlineStyle = kh8.a.b()
    val titleStyle = kh8.a.e()
    val bodyStyle = kh8.a.d()
    val labelStyle = kh8.a.c()
    val captionStyle = kh8.a.a()
}
