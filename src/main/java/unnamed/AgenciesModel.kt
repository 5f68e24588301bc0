package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The contact entry leading to the agencies and cash machines map. */
data class AgenciesModel(
    @StringRes val title: Int = R.string.contact_agencies_title,
    @DrawableRes val iconRes: Int = R.drawable.contact_agencies
)
