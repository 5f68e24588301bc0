/*
 * Holds an interstitial's title, message, optional picto and illu, gravity and action type; only
 * title and actionType lack defaults.
 */
package unnamed

import android.view.Gravity

data class GenericInterstitialParams(
    val notificationId: String = "",
    val title: String,
    val message: String = "",
    val picto: Int? = null,
    val illu: Int? = null,
    val isHtmlFormat: Boolean = false,
    val gravity: Int = Gravity.CENTER,
    val actionType: InterstitialActionType,
)
