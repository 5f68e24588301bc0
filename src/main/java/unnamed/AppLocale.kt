/*
 * Wraps a platform locale with value semantics keyed on its language tag: equals, hashCode and
 * toString all go through getLanguageTag, so two separately built instances with the same tag
 * compare equal.
 */
package unnamed

public class AppLocale
public constructor(
    internal val platformLocale: PlatformLocale
) {
    // Builds the platform locale from a tag through platformLocaleDelegate.
    public constructor(languageTag: String) : this(
        platformLocaleDelegate.parseLanguageTag(languageTag)
    )

    public fun getLanguageTag(): String {
        return platformLocale.toLanguageTag()
    }

    public override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is AppLocale) return false
        return if (this === other) true else this.getLanguageTag() == other.getLanguageTag()
    }

    public override fun hashCode(): Int {
        return this.getLanguageTag().hashCode()
    }

    public override fun `toString`(): String {
        return this.getLanguageTag()
    }

    public companion object {
    }
}
