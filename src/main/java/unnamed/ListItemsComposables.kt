/*
 * Holds reusable composable lambdas as properties. Three of them draw the default navigation icon
 * inside a row, one renders a detailed item with a card icon, and one renders a plain titled item.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import fr.lantabex.pulsar.compose.ui.SimpleItem
import fr.lantabex.pulsar.compose.ui.DetailedItem
import fr.lantabex.pulsar.compose.ui.showDefaultNavigationIcon

/**
 * Preview content for list items. The three navigation-icon lambdas run in RowScope, and
 * painterResource resolves only when each one is composed.
 */
object ListItemsComposables {

    val listItemPreview1: (@Composable RowScope.() -> Unit) = {
        showDefaultNavigationIcon(painterResource(id = Drawables.navigationIcon))
    }

    val listItemPreview2: (@Composable RowScope.() -> Unit) = {
        showDefaultNavigationIcon(painterResource(id = Drawables.navigationIcon))
    }

    val listItemPreview3: (@Composable RowScope.() -> Unit) = {
        showDefaultNavigationIcon(painterResource(id = Drawables.navigationIcon))
    }

    /**
     * The onClick handler is empty, so tapping this detailed item does nothing.
     */
    val listItemPreview2Title: (@Composable () -> Unit) = {
        DetailedItem(
            title = "Title Card",
            icon = painterResource(id = Drawables.cardIcon),
            onClick = {}
        )
    }

    /**
     * Only a title is passed, so SimpleItem falls back on its defaults for everything else.
     */
    val titleItemPreview: (@Composable () -> Unit) = {
        SimpleItem(
            title = "Title Item"
        )
    }
}
