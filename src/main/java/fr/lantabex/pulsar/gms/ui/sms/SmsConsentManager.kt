/*
 * Runs the SMS User Consent flow. A receiver registered through an attached activity or fragment
 * catches the SMS_RETRIEVED broadcast and launches the consent intent it carries. The consent
 * screen's result is then handed to the stored success action. Callers attach first, call
 * requestConsent, set the success action before a result arrives, and call onDestroy with the
 * registering context to unregister. The receiver and success action are lateinit, so using them
 * before they are assigned throws.
 */
package fr.lantabex.pulsar.gms.ui.sms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import unnamed.ActivityCallbacks
import unnamed.SmsRetrievedReceiver
import unnamed.hideKeyboard

/**
 * Handles the "SMS User Consent" flow.
 */
class SmsConsentManager : ActivityCallbacks {

  private lateinit var receiver: BroadcastReceiver
  private lateinit var onSuccessAction: (Intent?) -> Unit

  /** The Broadcast Receiver that listens for incoming SMS messages */
  fun createReceiver(successAction: (Intent?) -> Unit) : BroadcastReceiver {
    return SmsRetrievedReceiver(successAction)
  }

  override fun onCreate(context: Context?) {}

  override fun onAttachActivity(activity: Activity?) {
    // This runs only if an activity was attached. It hides the keyboard before opening the consent
    // screen.
    val smsReceiver = createReceiver(successAction = { intent -> activity?.let {
      activity.hideKeyboard()
      activity.startActivityForResult(intent, SMS_CONSENT_REQUEST)
    }})
    // Passing the permission limits delivery to broadcasters holding it. The null handler makes
    // onReceive run on the main thread.
    activity?.registerReceiver(
      smsReceiver,
      IntentFilter(smsRetrievedAction()),
      SMS_RETRIEVED_ACTION_PERMISSION,
      null
    )
    receiver = smsReceiver
  }

  override fun onAttachFragment(fragment: Fragment?) {
    // Here the result reaches the fragment's onActivityResult, so the fragment must forward it to
    // this manager.
    val smsReceiver = createReceiver(successAction = { intent -> intent?.let {
      fragment?.startActivityForResult(it, SMS_CONSENT_REQUEST)
    }})
    fragment?.activity?.registerReceiver(
      smsReceiver,
      IntentFilter(smsRetrievedAction()),
      SMS_RETRIEVED_ACTION_PERMISSION,
      null
    )
    receiver = smsReceiver

  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    // Only request code SMS_CONSENT_REQUEST with RESULT_OK forwards the data. A cancelled consent
    // is ignored.
    if (SMS_CONSENT_REQUEST == requestCode) {
      if (Activity.RESULT_OK == resultCode) {
        onSuccessAction(data)
      }
    }
  }

  /** Begin user consent flow. */
  override fun requestConsent(activity: Activity) {
    // A null sender means a message from any sender can trigger the consent prompt.
    SmsRetriever.getClient(activity.application).startSmsUserConsent(null)
  }

  override fun onDestroy(context: Context?) {
    // The context must be the one used to register the receiver.
    context?.unregisterReceiver(receiver)
  }

  override fun setSuccessAction(context: Context?, successAction: (intent: Intent?) -> Unit) {
    onSuccessAction = successAction
  }

  /** Broadcast action sent when an SMS is retrieved. */
  fun smsRetrievedAction(): String {
    return "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
  }

  companion object {
    private const val SMS_CONSENT_REQUEST = 1337
    private const val SMS_RETRIEVED_ACTION_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND"
  }

}
