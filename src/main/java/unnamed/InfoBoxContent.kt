/*
 * Info box content contract; subtitle defaults to none, style to PRIMARY.
 */
package unnamed

import fr.lantabex.pulsar.ui.widget.InfoBox

interface InfoBoxContent {

    val title: Message
    val text: Message
    val subtitle: Message?
        get() = null

    val style: InfoBox.Style
        get() = InfoBox.Style.PRIMARY
}
