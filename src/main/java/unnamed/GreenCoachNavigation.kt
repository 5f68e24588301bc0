package unnamed

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.sdk.ui.BaseActivity

/**
 * Opens the green coach main screen through this activity's navigator.
 */
fun BaseActivity.openGreenCoach() {
    navigator.navigateTo(this, NavigationKey.GREEN_COACH_MAIN)
}

/** Lists a green coach hub's entries in [list]; a click opens the entry's screen. */
fun BaseActivity.showHubEntries(list: RecyclerView, entries: List<GreenCoachHubEntry>) {
    list.adapter = ItemAdapter(entries.map { entry ->
        ClickableTitleItem(entry) {
            val screen = Intent(this, entry.screen)
            entry.cozynergyPortal?.let { portal -> screen.putExtra("GREENCOACH_INTENT_COZYNERGY_PORTAL", portal) }
            startActivity(screen)
        }
    })
}
