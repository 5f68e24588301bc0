package unnamed

import android.widget.TextView

/**
 * One phone contact row of the PtoP contact list; a tap hands the contact to the callback.
 */
class ContactItem(contact: PhoneContact, private val onContactClicked: (PhoneContact) -> Unit) :
    BaseItem<PhoneContact>(contact, R.layout.transfer_ptop_payee_contact_item) {

    override fun ItemViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.contact_item_name).text = model.name
        itemView.setOnClickListener { onContactClicked(model) }
    }
}
