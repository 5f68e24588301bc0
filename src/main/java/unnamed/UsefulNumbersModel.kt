package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The contact entry leading to the useful phone numbers. */
data class UsefulNumbersModel(
    @StringRes val title: Int = R.string.contact_useful_numbers_title,
    @DrawableRes val iconRes: Int = R.drawable.contact_useful_numbers
)
