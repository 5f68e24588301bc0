/*
 * Layout showing a user name, bank name, account id, bank badge and a pro label, used as the
 * detail part of AccountButton. Setters that fill a field also make that field visible.
 * setUserName, setId and the badge methods also make the whole layout visible, so it can start
 * hidden and appear once data arrives.
 */
package fr.lantabex.pulsar.transfer.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import fr.lantabex.pulsar.ui.widget.BankBadge
import unnamed.ColorIds
import unnamed.Drawables
import unnamed.HomeIds
import unnamed.HomeLayouts
import unnamed.getColorCompat

class TransferAccountLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    // Must run before the findViewById fields below, or they would bind to null.
    init {
        View.inflate(context, HomeLayouts.transfer_account_layout, this)
    }

    val userName: TextView = findViewById(HomeIds.accountUserName)
    val bankName: TextView = findViewById(HomeIds.bankName)
    val accountId: TextView = findViewById(HomeIds.accountId)
    val bankBadge: BankBadge = findViewById(HomeIds.bankBadge)
    private val proStatus: TextView = findViewById(HomeIds.accountProStatus)

    fun hideBankName() {
        bankName.visibility = View.GONE
    }

    fun hideUserName() {
        userName.visibility = View.GONE
    }

    // Text color and background are applied on every call, including when the label is being
    // hidden.
    fun setIsPro(isPro: Boolean) {
        proStatus.visibility = if (isPro) View.VISIBLE else View.GONE
        with(proStatus) {
            setTextColor(this@TransferAccountLayout.context.getColorCompat(ColorIds.proStatusTextColor))
            setBackgroundResource(Drawables.pro_status_background)
        }
    }

    // Null and empty names both hide the name row, but the layout itself becomes visible either
    // way.
    fun setUserName(userName: String?) {
        if (userName.isNullOrEmpty()) {
            this.userName.visibility = View.GONE
        } else {
            this.userName.visibility = View.VISIBLE
            this.userName.text = userName
        }
        this.visibility = View.VISIBLE
    }

    fun showBankBadge(badgeTextResource: Int, badgeBackgroundResource: Int) {
        with(bankBadge) {
            setColorResources(badgeTextResource, badgeBackgroundResource)
            visibility = View.VISIBLE
        }
        visibility = View.VISIBLE
    }

    // Same as showBankBadge except that the two values go to BankBadge.setColors instead of
    // setColorResources.
    fun showBankBadgeStyled(badgeTextResource: Int, badgeBackgroundResource: Int) {
        with(bankBadge) {
            setColors(badgeTextResource, badgeBackgroundResource)
            visibility = View.VISIBLE
        }
        visibility = View.VISIBLE
    }

    // An empty name hides only the bank name; the badge and the layout's own visibility are left
    // as they were.
    fun setBankInfo(name: String, badgeTextResource: Int, badgeBackgroundResource: Int) = if (name.isNotEmpty()) {
        setBankName(name)
        showBankBadge(badgeTextResource, badgeBackgroundResource)
    } else {
        hideBankName()
    }

    fun setBankName(name: String) {
        this.bankName.visibility = View.VISIBLE
        this.bankName.text = name
    }

    fun setId(id: String) {
        visibility = View.VISIBLE
        this.accountId.visibility = View.VISIBLE
        this.accountId.text = id
    }
}
