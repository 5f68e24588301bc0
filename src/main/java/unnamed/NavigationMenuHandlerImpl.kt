/*
 * Links navigation menu items to feature checks, module availability and target activities, and
 * maps an activity class back to its menu item by package name. canSelectItem gates only the cards
 * and transfer items on configuration features. handleMenuItem checks that the item's module
 * appears in conf.modules, and getActivityClass gives the screen for the item. getMenuId is the
 * reverse lookup.
 */
package unnamed

import android.app.Activity
import android.view.MenuItem
import androidx.annotation.IdRes
import fr.lantabex.pulsar.accounts.ui.synthesis.SynthesisActivity
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuActivity
import fr.lantabex.pulsar.cards.ui.manage.CardManageActivity
import fr.lantabex.pulsar.cards.ui.paymentmethod.CardPaymentMethodActivity
import fr.lantabex.pulsar.contact.ui.main.ContactMainActivity
import fr.lantabex.pulsar.transferblueb2b.ui.main.TransferBlueMainActivity

/**
 * Gestion du menu de navigation.
 *
 */
class NavigationMenuHandlerImpl(private val conf: AppConfiguration) :
    NavigationMenuHandler {

    override fun canSelectItem(item: MenuItem): Boolean {
        // Any other id, known or not, is always selectable.
        return when (item.itemId) {
            R.id.acho_menu_item_cards -> conf.hasFeature(CardFeature.CARD_ACTIVATE)
            R.id.acho_menu_item_transfer -> conf.hasFeature(TransferFeature.ACTIVATE_TRANSFER)
            else -> true
        }
    }

    override fun handleMenuItem(item: MenuItem): Boolean {
        // Each known item maps to a module name, and an unknown id returns false at once.
        val pkg = when (item.itemId) {
            R.id.acho_menu_item_accounts -> "accounts"
            R.id.acho_menu_item_cards -> "cards"
            R.id.acho_menu_item_contact -> "contact"
            // The more item has no module, so it is always handled (true).
            R.id.acho_menu_item_more -> null
            R.id.acho_menu_item_transfer -> "transfer"
            else -> return false
        }

        // Example: the cards item gives true only if some entry of conf.modules is named "cards".
        return pkg?.let { conf.modules.any { f -> f.name == it } } ?: true
    }

    override fun getActivityClass(item: MenuItem): Class<out Activity>? {
        return when (item.itemId) {
            R.id.acho_menu_item_accounts -> SynthesisActivity::class.java
            R.id.acho_menu_item_cards -> CardManageActivity::class.java
            R.id.acho_menu_item_contact -> ContactMainActivity::class.java
            R.id.acho_menu_item_more -> ExtraMenuActivity::class.java
            R.id.acho_menu_item_transfer -> TransferBlueMainActivity::class.java
            else -> null
        }
    }

    @IdRes
    override fun getMenuId(activity: Class<out Activity>): Int {
        // A class with no package fails fast. Otherwise the prefixes are tested top to bottom and
        // the first match wins.
        val name = activity.`package`?.name ?: throw IllegalStateException("Unknown package")
        return when {
            name.startsWith("fr.lantabex.pulsar.accounts") -> R.id.acho_menu_item_accounts
            // This prefix also matches packages that merely begin with it, such as the
            // transferblueb2b package of TransferBlueMainActivity.
            name.startsWith("fr.lantabex.pulsar.transfer") -> R.id.acho_menu_item_transfer
            // CardPaymentMethodActivity is under the cards prefix but matches no later case, so it
            // maps to the more item.
            name.startsWith("fr.lantabex.pulsar.cards") &&
                    activity != CardPaymentMethodActivity::class.java -> R.id.acho_menu_item_cards
            name.startsWith("fr.lantabex.pulsar.contact") -> R.id.acho_menu_item_contact
            else -> R.id.acho_menu_item_more
        }
    }
}
