package unnamed

import androidx.annotation.StringRes

/**
 * The entries of the legal information screen, in no particular order (the presenter orders them).
 * Each row is its own link: the screen resolves where it leads when it is clicked, so the entry
 * carries no address.
 */
enum class LegalEntry(@StringRes override val title: Int) : TitledSource, LinkItem {
    COOKIES(R.string.legal_entry_cookies),
    PERSONAL_DATA(R.string.legal_entry_personal_data),
    LEGAL_MENTIONS(R.string.legal_mentions);

    override val number: Int? get() = null

    override val source: LinkItem get() = this

    override val key: String get() = name

    override val type: TipActionType? get() = null

    override val url: String get() = ""
}
