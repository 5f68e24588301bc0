/*
 * Registers the interstitial for creating a professional email, answering the CREATE_EMAIL_PRO
 * notification type with an EmailMobileInterstitialFragment.
 */
package fr.lantabex.pulsar.profilesdk.ui.interstitial.emailmobile

import androidx.fragment.app.Fragment
import unnamed.ContactType
import unnamed.InterstitialFactory
import unnamed.InterstitialNotification
import unnamed.InterstitialNotificationType
import unnamed.SyncAction

class EmailProCreateInterstitialFactory : InterstitialFactory {
    override fun getType() =
        InterstitialNotificationType.INTERSTITIAL_CODE_CREATE_EMAIL_PRO

    /**
     * Only the notification id comes from the notification; the type is fixed to EMAIL_PRO and the
     * action to CREATE.
     */
    override fun createFragment(notification: InterstitialNotification): Fragment =
        EmailMobileInterstitialFragment.newInstance(
            notificationId = notification.notificationId,
            interstitialType = ContactType.EMAIL_PRO,
            interstitialAction = SyncAction.CREATE,
        )
}
