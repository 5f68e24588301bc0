/*
 * Extension functions on Context that launch outside activities (PDF or file viewers through a
 * chooser, the dialer, a browser or a Custom Tab), show or hide the soft keyboard, show toasts,
 * snackbars and a call confirmation dialog, and resolve plural strings. openUrl routes by the form
 * of the URL: tel links go to dialPhone, and web URLs are checked with hasCustomTabsBrowser before
 * going to openCustomTab or a plain VIEW intent. showCallDialog and the tel branch both end in
 * dialPhone. The functions keep no state of their own and read what they need from the receiver
 * Context.
 */
package fr.lantabex.pulsar.sdk.utils.extension.android

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.FileProvider
import androidx.core.content.getSystemService
import com.google.android.material.snackbar.Snackbar
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import java.io.File
import unnamed.AnimResIds
import unnamed.ColorResIds
import unnamed.ContextColors
import unnamed.EncryptedPreferencesProvider
import unnamed.MajorMinor
import unnamed.Message
import unnamed.TextKeys
import unnamed.createTextConfirmDialog
import unnamed.isUrl
import unnamed.queryIntentActivitiesCompat
import unnamed.resolveServiceCompat
import unnamed.showToast
import unnamed.showToastResource

/**
 * Uses [zeroStringResource] when [quantity] is 0 and a zero resource is given (not -1),
 * otherwise the plural [notZeroStringResource].
 */
fun Context.getPluralString(
    notZeroStringResource: Int,
    zeroStringResource: Int,
    quantity: Int,
    vararg args: Any
): String {
    // -1 marks "no zero resource". For example, quantity 0 with zeroStringResource -1 falls
    // through to getQuantityString with quantity 0, so the locale's plural rules choose the form.
    return if (quantity == 0 && zeroStringResource != -1) {
        getString(zeroStringResource, *args)
    } else {
        resources.getQuantityString(notZeroStringResource, quantity, *args)
    }
}

/**
 * Each call builds a new EncryptedPreferencesProvider for the given name before returning its
 * preferences.
 */
fun Context.getPreferences(preferencesName: String): SharedPreferences =
    EncryptedPreferencesProvider(preferencesName, this).getPreferences()

/**
 * The authority string must match a FileProvider declared in the manifest, otherwise getUriForFile
 * throws IllegalArgumentException.
 */
fun Context.getFileUri(file: File): Uri =
    FileProvider.getUriForFile(this, getString(TextKeys.file_provider_authority), file)

fun Context.openPdf(url: String) {
    Intent(Intent.ACTION_VIEW).apply {
        // The MIME type is fixed to PDF, so the chooser offers only apps that declare PDF viewing.
        setDataAndType(Uri.parse(url), "application/pdf")
        // The read grant lets the chosen app open content URIs passed in url.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }.also {
        startActivity(Intent.createChooser(it, getString(TextKeys.chooser_title)))
    }
}

fun Context.openFile(file: File, type: String) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(getFileUri(file), type)
        // Assigning flags replaces any earlier flags rather than adding to them; without the read
        // grant, other apps could not open the FileProvider URI.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }

    startActivity(Intent.createChooser(intent, getString(TextKeys.chooser_title)))
}

fun Context.showKeyboard(view: View, flags: Int = 0) {
    // The safe call makes both keyboard helpers do nothing when the InputMethodManager service is
    // unavailable.
    getSystemService<InputMethodManager>()?.showSoftInput(view, flags)
}

fun Context.hideKeyboard(view: View, flags: Int = 0) {
    getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, flags)
}

fun Context.getCustomAnimationOptions(): ActivityOptionsCompat {
    // The incoming activity plays activity_enter_anim and the outgoing one gets null_animation;
    // callers pass toBundle() to startActivity.
    return ActivityOptionsCompat.makeCustomAnimation(this, AnimResIds.activity_enter_anim, AnimResIds.null_animation)
}

/**
 * Opens the given URL: "tel:" links go to the dialer, web URLs open in a Custom Tab when a
 * browser supports it, otherwise in a regular browser; anything else shows an error toast.
 *
 * @param url The phone link or the Internet URL
 */
fun Context.openUrl(url: String) {
    when {
        // This check runs before isUrl, so tel links never reach the web branch.
        url.startsWith("tel:") -> {
            dialPhone(url)
        }

        url.isUrl -> Uri.parse(url)
            .also {
                if (hasCustomTabsBrowser(it)) {
                    openCustomTab(it)
                } else {
                    Intent(Intent.ACTION_VIEW).apply {
                        data = it
                        putExtra("new_window", true)
                    }.also { intent -> startActivity(intent) }
                }
            }

        else -> showToastResource(TextKeys.invalid_url)
    }
}

private fun Context.openCustomTab(uri: Uri) {
    CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextColors.getColor(this, ColorResIds.custom_tab_toolbar))
                .build()
        )
        .build()
        .also { it.launchUrl(this, uri) }
}

private fun Context.hasCustomTabsBrowser(uri: Uri): Boolean {
    // Collects every activity that can view the URI, then keeps the packages that also resolve a
    // Custom Tabs service. For example, with two browsers of which only one supports Custom Tabs,
    // one package remains and the result is true.
    return Intent(Intent.ACTION_VIEW, uri)
        .let { packageManager.queryIntentActivitiesCompat(it) }
        .map { it.activityInfo.packageName }
        .filter {
            Intent().apply {
                action = "android.support.customtabs.action.CustomTabsService"
                setPackage(it)
            }.let { intent ->
                packageManager.resolveServiceCompat(intent)
            } != null
        }.isNotEmpty()
}

/**
 * Resolves the Message to text with this context, then returns the Toast produced by showToast.
 */
fun Context.makeToast(message: Message): Toast =
    message.resolveToString(this)
        .let { showToast(it) }

fun Context.dialPhone(phone: String) {
    // Accepts numbers with or without the tel: prefix, so "0123" becomes "tel:0123". ACTION_DIAL
    // opens the dialer without placing the call.
    val phoneUri = if (phone.startsWith("tel:")) Uri.parse(phone) else Uri.parse("tel:$phone")
    val intent = Intent(Intent.ACTION_DIAL, phoneUri)
    startActivity(intent)
}

fun Context.showCallDialog(
    phone: String,
    title: String,
    message: String,
    firstButton: String? = null,
    secondButton: String? = null
) {
    // The major button dials and then dismisses the dialog, while the minor button is given only a
    // title. Null labels fall back to the generic call and cancel strings.
    createTextConfirmDialog(
        this,
        title,
        message,
        MajorMinor(
            majorTitle = firstButton ?: getString(TextKeys.dialog_generic_button_call),
            majorAction = {
                dialPhone(phone)
                it.dismiss()
            },
            minorTitle = secondButton ?: getString(TextKeys.dialog_generic_button_cancel)
        )
    ).show()
}

fun showSnackbar(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply { show() }
}

fun Context.showSnackbar(view: View, @StringRes resId: Int) {
    showSnackbar(view, getString(resId))
}
