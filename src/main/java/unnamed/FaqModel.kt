package unnamed

import androidx.annotation.StringRes

/** The contact entry leading to the frequently asked questions. */
data class FaqModel(
    @StringRes override val title: Int = R.string.contact_faq_title
) : ButtonCtaModel
