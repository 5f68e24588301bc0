package unnamed

import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * One cookie category of the consent screen: its title on a switch holding the consent, and its
 * description. Categories without an ad category are shown on and cannot be switched.
 */
class CookieConsentRow(
    model: CookieConsentItem,
    private val onValueChanged: (CookieConsentItem, Boolean) -> Unit
) : BaseItem<CookieConsentItem>(model, R.layout.cookie_consent_row) {

    override fun ItemViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.cookieConsentRowDescription)
            .setText(model.type.descriptionCookieConsentSection)
        with(itemView.findViewById<SwitchMaterial>(R.id.cookieConsentRowSwitch)) {
            setOnCheckedChangeListener(null)
            setText(model.type.titleCookieConsentSection)
            isChecked = model.value
            isEnabled = model.type.isClickable
            setOnCheckedChangeListener { _, checked -> onValueChanged(model, checked) }
        }
    }
}
