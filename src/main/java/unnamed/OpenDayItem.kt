/*
 * A list row that shows one AgencyOpenDaysUi. The day label comes from a string resource and the
 * opening text is built with the view's context. The closing text is used as given, and each text
 * view gets the typeface style the model supplies.
 */
package unnamed

import androidx.core.view.isVisible
import fr.lantabex.pulsar.contact.ui.agency.AgencyOpenDaysUi

class OpenDayItem(openDay: AgencyOpenDaysUi) : BaseItem<AgencyOpenDaysUi>(openDay, ContactLayouts.openDayItem) {

    override fun ItemViewHolder.bind() {
        val binding = OpenDayBinding.bind(itemView)

        binding.dayLabel.apply {
            text = context.getString(model.dayLabel)
            // This keeps the view's current typeface and applies the model's style to it.
            setTypeface(typeface, model.typeFaceDayLabel)
        }

        binding.openingDaySchedule.apply {
            text = model.getOpeningDayText(context)
            setTypeface(typeface, model.openingDayScheduleTypeFace)
        }

        binding.closingDaySchedule.apply {
            text = model.closingDaySchedule
            setTypeface(typeface, model.closingDayScheduleTypeFace)
        }

        // The separator shows only when both schedules are non-null. If either is null, isVisible
        // false hides it with GONE.
        binding.dayScheduleSeparator.isVisible = model.openingDaySchedule != null && model.closingDaySchedule != null
    }
}
