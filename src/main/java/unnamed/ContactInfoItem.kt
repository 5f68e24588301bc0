/*
 * Shows a label annotation's label in a contact-info row, binding the row's views on each bind.
 */
package unnamed

class ContactInfoItem(
    model: NotificationItem.LabelAnnotation
) : BaseItem<NotificationItem.LabelAnnotation>(model, CoachLayouts.contactInfoItem) {

    override fun ItemViewHolder.bind() {
        val binding = ContactInfoBinding.bind(itemView)
        binding.labelView.setText(model.label)
    }
}
