/*
 * Shows a text page whose title and message arrive as string resource ids in the launching intent.
 * Both the top-bar close action and the bottom button call finish().
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.showmore

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import fr.lantabex.pulsar.compose.ui.TopAppBarCloseAction
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import fr.lantabex.pulsar.compose.ui.TopBarContainer
import unnamed.ResourceIds4
import unnamed.StringResources
import unnamed.setComposeContent

class MyRequestsShowMoreActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setComposeContent {
            TopBarContainer(
                topBar = { TopAppBarNeo(getString(intent.getIntExtra("SHOW_MORE_TITLE", ResourceIds4.my_requests_empty_string)), { TopAppBarCloseAction { finish() } }) }
            ) {
                // A missing extra falls back to ResourceIds4.my_requests_empty_string, the same
                // default the title uses.
                val message = StringResources.fromId(intent.getIntExtra("SHOW_MORE_MESSAGE", ResourceIds4.my_requests_empty_string))
                ShowMoreScreen(message) { finish() }
            }
        }
    }
}
