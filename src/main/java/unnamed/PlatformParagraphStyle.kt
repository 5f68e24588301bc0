/*
 * Immutable paragraph options for font padding and emoji matching, compared by value.
 */
package unnamed

class PlatformParagraphStyle {

    val includeFontPadding: kotlin.Boolean

    val emojiSupportMatch: EmojiSupportMatch

    /**
     * Emoji matching falls back to EmojiSupportMatch.Default.
     */
    constructor(includeFontPadding: kotlin.Boolean) {
        this.includeFontPadding = includeFontPadding
        this.emojiSupportMatch = EmojiSupportMatch.Default
    }

    constructor(emojiSupportMatch: EmojiSupportMatch, includeFontPadding: kotlin.Boolean) {
        this.includeFontPadding = includeFontPadding
        this.emojiSupportMatch = emojiSupportMatch
    }

    /**
     * The no-argument form uses Default emoji matching with font padding on.
     */
    constructor() : this(EmojiSupportMatch.Default, true)

    /**
     * No field-by-field merge takes place: a non-null other replaces this whole, and null keeps
     * this.
     */
    fun merge(other: PlatformParagraphStyle?): PlatformParagraphStyle = other ?: this

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is PlatformParagraphStyle) return false
        if (includeFontPadding != other.includeFontPadding) return false
        if (emojiSupportMatch != other.emojiSupportMatch) return false
        return true
    }

    /**
     * Built from the same two fields that equals compares, so equal styles always hash alike.
     */
    override fun hashCode(): Int = includeFontPadding.hashCode() * 31 + emojiSupportMatch.hashCode()

    override fun toString(): String =
        "PlatformParagraphStyle(includeFontPadding=$includeFontPadding, emojiSupportMatch=$emojiSupportMatch)"

    companion object {
        val Default = PlatformParagraphStyle()
    }
}
