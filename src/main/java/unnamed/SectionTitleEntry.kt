package unnamed

import androidx.annotation.StringRes

/**
 * The title of a section (car, motorcycle, house, other) of the insurance simulations list.
 */
data class SectionTitleEntry(@StringRes val title: Int) : SimulationListEntry
