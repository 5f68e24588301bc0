/*
 * Builds email intents from a recipient, a subject, an HTML body and optional attachments, and
 * wraps each one in a chooser. When no app answers a mailto query, no intent is returned. sendMail
 * starts the chooser directly, while sendMailForResult hands it to an ActivityResultLauncher. Both
 * show a toast when no mail app exists. MailIntents builds the intent for the mail-sent screen.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.text.HtmlCompat
import androidx.activity.result.ActivityResultLauncher
import fr.lantabex.pulsar.contactblue.ui.mail.mailsent.ContactBlueMailSentActivity

/**
 * Returns the chooser only when isMailAppAvailable finds a handler, and null otherwise, so callers
 * must handle null.
 */
private fun Context.createMailIntent(
        recipient: String,
        body: String,
        subject: String,
        files: ArrayList<Uri>?,
        action: String
): Intent? {
    val emailIntent = Intent(action)
    emailIntent.type = "text/html"
    // SENDTO needs the mailto: data so that only email apps match. SEND_MULTIPLE carries
    // attachments and gets no data URI.
    if (action == Intent.ACTION_SENDTO) {
        emailIntent.data = Uri.parse("mailto:")
    }
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    // EXTRA_TEXT gets the HTML rendered to styled text, and EXTRA_HTML_TEXT keeps the raw markup
    // for apps that read HTML.
    emailIntent.putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_COMPACT))
    emailIntent.putExtra(Intent.EXTRA_HTML_TEXT, body)
    files?.let {
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, it)
    }
    val chooserIntent = Intent.createChooser(emailIntent, getString(TextKeys.mailChooserTitle))
    val pm = packageManager
    // The check always queries SENDTO with mailto:, even when the built intent is SEND_MULTIPLE.
    return if (!pm.isMailAppAvailable()) null else chooserIntent
}

/**
 * True when at least one activity resolves a SENDTO intent with mailto: data.
 */
fun PackageManager.isMailAppAvailable(): Boolean {
    val fakeEmailIntent = Intent()
    fakeEmailIntent.action = Intent.ACTION_SENDTO
    fakeEmailIntent.data = Uri.parse("mailto:")
    val emailApplications = queryIntentActivitiesCompat(fakeEmailIntent)
    return emailApplications.isNotEmpty()
}

fun Context.sendMail(recipient: String, body: String = "", subject: String = "",
                     attachments: ArrayList<Uri>? = null) {
    // A null or empty list picks SENDTO. A list with one or more Uris picks SEND_MULTIPLE so that
    // EXTRA_STREAM can hold them.
    val mode = if (attachments.isNullOrEmpty()) Intent.ACTION_SENDTO else Intent.ACTION_SEND_MULTIPLE
    val emailIntent = createMailIntent(recipient, body, subject, attachments, mode)
    if (emailIntent != null) {
        startActivity(emailIntent)
    } else {
        showToastResource(TextKeys.noMailApplication)
    }
}

fun Context.sendMailForResult(recipient: String, body: String, subject: String,
                              attachments: List<Uri>?, launcher: ActivityResultLauncher<Intent>) {
    val mode = if (attachments.isNullOrEmpty()) Intent.ACTION_SENDTO else Intent.ACTION_SEND_MULTIPLE
    // The list is copied into an ArrayList because putParcelableArrayListExtra needs that type.
    val emailIntent = createMailIntent(recipient, body, subject, attachments?.let { ArrayList(it) }, mode)
    if (emailIntent != null) {
        launcher.launch(emailIntent)
    } else {
        showToastResource(TextKeys.noMailApplication)
    }
}

/** The screens of the contact-by-mail flow. */
object MailIntents {
    /**
     * Key under which create stores the sent subject for ContactBlueMailSentActivity.
     */
    const val EXTRA_EMAIL_OBJECT = "EXTRA_EMAIL_OBJECT"

    /** The "mail sent" screen, for the subject that was sent. */
    fun create(context: Context, emailObject: String): Intent =
        Intent(context, ContactBlueMailSentActivity::class.java).putExtra(EXTRA_EMAIL_OBJECT, emailObject)
}
