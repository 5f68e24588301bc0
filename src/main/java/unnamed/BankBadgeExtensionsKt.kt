/*
 * Colors a bank badge from a bank model, or hides the badge when it cannot be fully colored.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.ui.widget.BankBadge

fun BankBadge.bindBadgeColors(bankLabel: BankUIModel?) {
    val primaryColor = bankLabel?.primaryColor?.resolveColor(context)
    val secondaryColor = bankLabel?.secondaryColor?.resolveColor(context)
    // The badge is shown only when both colors resolve; a null model or either missing color hides
    // it.
    if (primaryColor == null || secondaryColor == null) {
        visibility = View.GONE
    } else {
        setColors(primaryColor, secondaryColor)
        visibility = View.VISIBLE
    }
}
