/*
 * Restarts an Activity by finishing it and relaunching its intent.
 */
package unnamed

import android.app.Activity

fun Activity.restartActivity() {
    val currentIntent = intent
    finish()
    startActivity(currentIntent)
}
