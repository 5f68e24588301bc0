package fr.lantabex.pulsar.contact.ui.agency

import android.graphics.Color
import androidx.appcompat.widget.Toolbar
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import unnamed.R

/**
 * Writes the toolbar title in white, for screens whose toolbar sits on the dark brand colour.
 */
internal fun BaseActivity.useLightTitle(light: Boolean) {
    if (light) findViewById<Toolbar>(R.id.toolbar)?.setTitleTextColor(Color.WHITE)
}
