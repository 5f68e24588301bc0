package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration

/**
 * Holds a span part, a paragraph part and a platform style; equality and hashing cover all three.
 */
class TextStyle2 constructor(
    private val spanStyle: TextStyle3,
    private val paragraphStyle: ParagraphStyle2,
    private val platformStyle: PlatformTextStyle?,
) {
    /**
     * The platform style is not passed in here but derived by merging the platform styles of the
     * two parts.
     */
    constructor(spanStyle: TextStyle3, paragraphStyle: ParagraphStyle2) :
        this(
            spanStyle,
            paragraphStyle,
            spanStyle.platformStyle().merge(paragraphStyle.platformStyle())
        )

    /**
     * Constructs a [TextStyle2]
     *
     * @param color The text color [Color2]
     * @param fontSize The size of glyphs [TextUnit]
     * @param fontWeight The typeface thickness [FontWeight]
     * @param fontStyle The typeface variant [FontStyle]
     * @param fontSynthesis Whether to synthesize the font [FontSynthesis]
     * @param fontFamily The font family to be used while rendering the text [FontFamily]
     * @param fontFeatureSettings The advanced typography settings provided by font features
     * @param letterSpacing The amount of space to add between each letter [TextUnit]
     * @param baselineShift The amount by which the text is shifted up from the current baseline
     * @param textGeometricTransform The geometric transformation applied the text [TextGeometricTransform]
     * @param localeList The locale list used to select region-specific glyphs [LocaleList2]
     * @param background The background color for the text [Color2]
     * @param textDecoration The decorations to paint on the text [TextDecoration]
     * @param shadow The shadow effect applied on the text [Shadow]
     * @param textAlign The alignment of the text within the lines of the paragraph [TextAlignment]
     * @param textDirection The algorithm to be used to resolve the final text direction [TextDirection]
     * @param lineHeight Line height for the [ParagraphStyle2] in [TextUnit] unit
     * @param textIndent The indentation configuration used for the first line and subsequent lines of the paragraph [TextIndent]
     * @param platformStyle Platform specific [TextStyle2] parameters [PlatformTextStyle]
     * @param lineHeightStyle The configuration for line height [LineHeightStyle]
     * @param lineBreak The line breaking configuration for the text [LineBreak]
     * @param hyphens Configuration to control the hyphens [Hyphens] behaviour
     */
    constructor(
        // SpanStyle
        color: Long = Color2.Unspecified,
        fontSize: Long = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontStyle: FontStyle? = null,
        fontSynthesis: FontSynthesis? = null,
        fontFamily: FontFamily? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = TextUnit.Unspecified,
        baselineShift: BaselineShift? = null,
        textGeometricTransform: TextGeometricTransform? = null,
        localeList: LocaleList2? = null,
        background: Long = Color2.Unspecified,
        textDecoration: TextDecoration? = null,
        shadow: Shadow? = null,
        // ParagraphStyle
        textAlign: TextAlignment? = null,
        textDirection: TextDirection? = null,
        lineHeight: Long = TextUnit.Unspecified,
        textIndent: TextIndent? = null,
        platformStyle: PlatformTextStyle? = null,
        lineHeightStyle: LineHeightStyle? = null,
        lineBreak: LineBreak? = null,
        hyphens: Hyphens? = null,
    ) : this(
        spanStyle = TextStyle3(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontSynthesis = fontSynthesis,
            fontFamily = fontFamily,
            fontFeatureSettings = fontFeatureSettings,
            letterSpacing = letterSpacing,
            baselineShift = baselineShift,
            textGeometricTransform = textGeometricTransform,
            localeList = localeList,
            background = background,
            textDecoration = textDecoration,
            shadow = shadow,
            platformStyle = platformStyle?.spanStyle()
        ),
        paragraphStyle = ParagraphStyle2(
            textAlign = textAlign,
            textDirection = textDirection,
            lineHeight = lineHeight,
            textIndent = textIndent,
            platformStyle = platformStyle?.paragraphStyle(),
            lineHeightStyle = lineHeightStyle,
            lineBreak = lineBreak,
            hyphens = hyphens
        ),
        platformStyle = platformStyle
    )

    /**
     * Returns a copy of this style with the given attributes.
     * The foreground style of this style is kept when [color] is unchanged.
     */
    fun copy(
        color: Long = this.color(),
        fontSize: Long = this.fontSize(),
        fontWeight: FontWeight? = this.fontWeight(),
        fontStyle: FontStyle? = this.fontStyle(),
        fontSynthesis: FontSynthesis? = this.fontSynthesis(),
        fontFamily: FontFamily? = this.fontFamily(),
        fontFeatureSettings: String? = this.fontFeatureSettings(),
        letterSpacing: Long = this.letterSpacing(),
        baselineShift: BaselineShift? = this.baselineShift(),
        textGeometricTransform: TextGeometricTransform? = this.textGeometricTransform(),
        localeList: LocaleList2? = this.localeList(),
        background: Long = this.background(),
        textDecoration: TextDecoration? = this.textDecoration(),
        shadow: Shadow? = this.shadow(),
        textAlign: TextAlignment? = this.textAlign(),
        textDirection: TextDirection? = this.textDirection(),
        lineHeight: Long = this.lineHeight(),
        textIndent: TextIndent? = this.textIndent(),
        platformStyle: PlatformTextStyle? = this.platformStyle(),
        lineHeightStyle: LineHeightStyle? = this.lineHeightStyle(),
        lineBreak: LineBreak? = this.lineBreak(),
        hyphens: Hyphens? = this.hyphens(),
    ): TextStyle2 {
        // Rebuilds the span part from the arguments. The draw style is not a parameter, so it
        // always comes from this style.
        val spanStyle = TextStyle3(
            if (color == this.color()) {
                // Reusing the existing foreground style keeps whatever it holds beyond the plain
                // color value. Rebuilding from the color alone would drop it.
                this.spanStyle().foregroundStyle()
            } else {
                androidx.compose.ui.text.style.d.a.b(color)
            },
            fontSize,
            fontWeight,
            fontStyle,
            fontSynthesis,
            fontFamily,
            fontFeatureSettings,
            letterSpacing,
            baselineShift,
            textGeometricTransform,
            localeList,
            background,
            textDecoration,
            shadow,
            platformStyle?.spanStyle(),
            this.drawStyle()
        )
        // Text motion is not a parameter of copy, so the copy always keeps this style's value.
        val paragraphStyle = ParagraphStyle2(
            textAlign = textAlign,
            textDirection = textDirection,
            lineHeight = lineHeight,
            textIndent = textIndent,
            platformStyle = platformStyle?.paragraphStyle(),
            lineHeightStyle = lineHeightStyle,
            lineBreak = lineBreak,
            hyphens = hyphens,
            textMotion = this.textMotion()
        )
        // The given platform style is stored as is. Unlike the two-part constructor, it is not
        // re-derived from the parts.
        return TextStyle2(spanStyle, paragraphStyle, platformStyle)
    }

    /**
     * Every paragraph attribute must match, but only the span attributes that the span part counts
     * as layout-relevant. The same instance returns true without comparing.
     */
    fun hasSameLayoutAttributes(
        other: TextStyle2
    ): Boolean {
        if (this === other) return true

        return this.paragraphStyle() == other.paragraphStyle() &&
            this.spanStyle.hasSameLayoutAttributes(other.spanStyle)
    }

    /**
     * Merges [other] into the paragraph style of this [TextStyle2] object.
     */
    fun mergeParagraphStyle(other: ParagraphStyle2): TextStyle2 {
        // Only the paragraph part changes; the span part is reused.
        val newParagraphStyle = this.toParagraphStyle().merge(other)
        // The two-part constructor re-derives the platform style from the parts, so this style's
        // own platform style is not carried over directly.
        return TextStyle2(
            this.toSpanStyle(),
            newParagraphStyle
        )
    }

    /**
     * Merge other [TextStyle2] object with this style object.
     *
     * @param other The other [TextStyle2] object to be merged with this style object.
     *
     * @return Returns the merged [TextStyle2] object, or this object when [other] is null
     * or equal to [Default].
     */
    fun merge(
        other: TextStyle2?
    ): TextStyle2 {
        // Null, or a style equal to Default in all three parts, leaves this instance unchanged,
        // including its platform style.
        if (other == null || other == TextStyle2.Default) return this

        // The platform style of the result is re-derived from the merged parts by the two-part
        // constructor.
        return TextStyle2(
            this.toSpanStyle().merge(other.toSpanStyle()),
            this.toParagraphStyle().merge(other.toParagraphStyle())
        )
    }

    /**
     * Compares the same three fields that hashCode combines. Keep the two in step when adding a
     * field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle2) return false

        if (this.spanStyle != other.spanStyle) return false
        if (this.paragraphStyle != other.paragraphStyle) return false
        if (this.platformStyle != other.platformStyle) return false

        return true
    }

    /**
     * Folds the three fields with a factor of 31; a null platform style adds 0.
     */
    override fun hashCode(): Int {
        var result = spanStyle.hashCode()
        result = 31 * result + paragraphStyle.hashCode()
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextStyle(" +
            "color=${Color2.toStringOf(color())}, " +
            "brush=${brush()}, " +
            "alpha=${alpha()}, " +
            "fontSize=${TextUnit.toDisplayString(fontSize())}, " +
            "fontWeight=${fontWeight()}, " +
            "fontStyle=${fontStyle()}, " +
            "fontSynthesis=${fontSynthesis()}, " +
            "fontFamily=${fontFamily()}, " +
            "fontFeatureSettings=${fontFeatureSettings()}, " +
            "letterSpacing=${TextUnit.toDisplayString(letterSpacing())}, " +
            "baselineShift=${baselineShift()}, " +
            "textGeometricTransform=${textGeometricTransform()}, " +
            "localeList=${localeList()}, " +
            "background=${Color2.toStringOf(background())}, " +
            "textDecoration=${textDecoration()}, " +
            "shadow=${shadow()}, " +
            "drawStyle=${drawStyle()}, " +
            "textAlign=${textAlign()}, " +
            "textDirection=${textDirection()}, " +
            "lineHeight=${TextUnit.toDisplayString(lineHeight())}, " +
            "textIndent=${textIndent()}, " +
            "platformStyle=$platformStyle, " +
            "lineHeightStyle=${lineHeightStyle()}, " +
            "lineBreak=${lineBreak()}, " +
            "hyphens=${hyphens()}, " +
            "textMotion=${textMotion()}" +
            ")"
    }

    fun textDecoration(): TextDecoration? {
        return spanStyle.textDecoration()
    }

    fun textDirection(): TextDirection? {
        return paragraphStyle.textDirection()
    }

    fun textGeometricTransform(): TextGeometricTransform? {
        return spanStyle.textGeometricTransform()
    }

    fun textIndent(): TextIndent? {
        return paragraphStyle.textIndent()
    }

    fun textMotion(): TextMotion? {
        return paragraphStyle.textMotion()
    }

    fun toParagraphStyle(): ParagraphStyle2 {
        return paragraphStyle
    }

    fun toSpanStyle(): TextStyle3 {
        return spanStyle
    }

    fun alpha(): kotlin.Float {
        return spanStyle.alpha()
    }

    fun background(): Long {
        return spanStyle.background()
    }

    fun baselineShift(): BaselineShift? {
        return spanStyle.baselineShift()
    }

    fun brush(): Brush? {
        return spanStyle.brush()
    }

    fun color(): Long {
        return spanStyle.color()
    }

    fun drawStyle(): DrawStyle? {
        return spanStyle.drawStyle()
    }

    fun fontFamily(): FontFamily? {
        return spanStyle.fontFamily()
    }

    fun fontFeatureSettings(): String? {
        return spanStyle.fontFeatureSettings()
    }

    fun fontSize(): Long {
        return spanStyle.fontSize()
    }

    fun fontStyle(): FontStyle? {
        return spanStyle.fontStyle()
    }

    fun fontSynthesis(): FontSynthesis? {
        return spanStyle.fontSynthesis()
    }

    fun fontWeight(): FontWeight? {
        return spanStyle.fontWeight()
    }

    fun hyphens(): Hyphens? {
        return paragraphStyle.hyphens()
    }

    fun letterSpacing(): Long {
        return spanStyle.letterSpacing()
    }

    fun lineBreak(): LineBreak? {
        return paragraphStyle.lineBreak()
    }

    fun lineHeight(): Long {
        return paragraphStyle.lineHeight()
    }

    fun lineHeightStyle(): LineHeightStyle? {
        return paragraphStyle.lineHeightStyle()
    }

    fun localeList(): LocaleList2? {
        return spanStyle.localeList()
    }

    /**
     * Returns the same instance as toParagraphStyle.
     */
    fun paragraphStyle(): ParagraphStyle2 {
        return paragraphStyle
    }

    fun platformStyle(): PlatformTextStyle? {
        return platformStyle
    }

    fun shadow(): Shadow? {
        return spanStyle.shadow()
    }

    fun spanStyle(): TextStyle3 {
        return spanStyle
    }

    fun textAlign(): TextAlignment? {
        return paragraphStyle.textAlign()
    }

    /**
     * Default is built with every argument at its default, so sizes and colors are Unspecified and
     * references are null. merge treats any style equal to it as a no-op.
     */
    companion object {
        /**
         * Default text style,
         * all unspecified.
         */
        val Default: TextStyle2 = TextStyle2()
    }
}
