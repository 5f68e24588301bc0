package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import fr.lantabex.pulsar.sdk.utils.extension.android.getCustomAnimationOptions
import fr.lantabex.pulsar.sdk.utils.extension.android.getFileUri
import fr.lantabex.pulsar.sdk.utils.extension.android.hideKeyboard
import fr.lantabex.pulsar.sdk.utils.extension.android.showKeyboard
import java.io.File

/**
 * Sets [WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS] on the window
 */
fun Activity.setLayoutNoLimits() {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
}

/**
 * fonction permettant de retourner à l'écran précédent
 *
 * @param resultCode le code de retour
 * @param finishAffinity permet de détruire complètement un écran
 */
fun Activity.finishWithResult(resultCode: Int? = null, finishAffinity: Boolean = false) {
    // setResult runs only when a code is given. Otherwise any result set earlier stays.
    resultCode?.let {
        setResult(it)
    }

    if (finishAffinity) {
        finishAffinity()
    } else {
        finish()
    }

    // Called after finishing so these animations apply to this closing transition.
    overridePendingTransition(AnimResIds.hold, AnimResIds.exit)
}

/**
 * Permet d'interdire la capture de l'écran
 * lorsque la page est en FLAG_SECURE
 */
fun Activity.preventScreenshots() {
    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

/**
 * Permet d'autoriser la capture de l'écran
 * en retirant FLAG_SECURE
 */
fun Activity.allowScreenshots() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

/**
 * Retourne la valeur de "status_bar_height"
 */
fun Activity.getStatusBarHeight(): Int {
    // getIdentifier returns 0 when the system dimen is absent, so the height then falls back to 0.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

/**
 * fonction permettant de toujours masquer le clavier
 * à l'affichage de la fenêtre
 */
fun Activity.configureSoftInput() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
}

/**
 * Cache le clavier
 */
fun Activity.hideKeyboard() {
    val view = currentFocus
    if (view != null) {
        hideKeyboard(view)
    }
}

/**
 * Fonction permettant de savoir si un appui a lieu en dehors d'une vue
 *
 * @param view vue concernée
 * @param event évenement touché
 */
fun isTouchOutside(view: View?, event: MotionEvent): Boolean {
    if (view != null) {
        val outRect = Rect()
        view.getGlobalVisibleRect(outRect)
        // Only ACTION_DOWN can count as outside. Moves and ups always return false. Raw touch
        // coordinates are tested against the view's global visible rect.
        val isOutside = event.action == MotionEvent.ACTION_DOWN && !outRect.contains(
            event.rawX.toInt(),
            event.rawY.toInt()
        )

        return isOutside
    }
    // A null view never counts as a touch outside.
    return false
}

//<editor-fold desc="Sharing">
/**
 * Partage un fichier en utilisant la classe Intent Chooser.
 *
 * @param uri uri du fichier à partager
 * @param type type du fichier
 * @param subject ressource du sujet du message du fichier à partager.
 * @param text libellé à afficher dans le message.
 * @param flags flags de l'intent de partage.
 */
fun Activity.shareUri(
        uri: Uri, type: String,
        @StringRes subject: Int?,
        @StringRes text: Int?,
        flags: Int?
) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
    subject?.let {
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(it))
    }
    text?.let {
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(it))
    }
    // Assignment replaces the intent's flags rather than adding to them.
    flags?.let {
        shareIntent.flags = it
    }

    shareIntent.type = type
    startActivity(Intent.createChooser(shareIntent, getString(StringResIds.utility_intent_file_sharing)))
}


/**
 * Partage un fichier en utilisant la classe Intent Chooser.
 *
 * @param file fichier à partager
 * @param type type du fichier
 * @param subject ressource du sujet du message du fichier à partager. Par défaut null.
 * @param text libellé à afficher dans le message. Par défaut null.
 * @param flags flags de l'intent de partage. Par défaut null.
 */
fun Activity.shareFile(file: File, type: String,
                       @StringRes subject: Int? = null,
                       @StringRes text: Int? = null,
                       flags: Int? = null) {

    shareUri(getFileUri(file), type, subject, text, flags)
}
//</editor-fold>

/**
 * Affiche le clavier
 */
fun Activity.showKeyboard() {
    val view = currentFocus
    if (view != null) {
        showKeyboard(view)
    }
}

fun Activity.startActivityForResultSafely(
    intent: Intent,
    requestCode: Int,
    flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
    bundle: Bundle? = null
) {
    // Replaces any flags already on the intent. The default is FLAG_ACTIVITY_CLEAR_TOP.
    intent.flags = flags
    try {
        startActivityForResult(intent, requestCode, bundle)
    } catch (e: ActivityNotFoundException) {
        showToastResource(StringResIds.utility_core_unsupported_action)
    }
}

fun Activity.launchWithLauncher(
    intent: Intent,
    launcher: ActivityResultLauncher<Intent>,
    flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
    bundle: Bundle? = null
) {
    intent.flags = flags
    // Here the bundle is merged into the intent extras, whereas the other launchers pass it as
    // start options.
    bundle?.let {
        intent.putExtras(it)
    }
    try {
        // This extra is set by startModalActivityForResult and selects the custom animation
        // options for the launch.
        if (intent.getBooleanExtra("EXTRA_MODAL_ACTIVITY", false)) {
            launcher.launch(intent, this.getCustomAnimationOptions())
        } else {
            launcher.launch(intent)
        }
    } catch (e: ActivityNotFoundException) {
        showToastResource(StringResIds.utility_core_unsupported_action)
    }
}

fun Activity.startModalActivity(
    intent: Intent,
    flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
    bundle: Bundle? = null,
    requestCode: Int? = null
) {
    intent.putExtra("EXTRA_MODAL_ACTIVITY", true)
    intent.flags = flags
    // With a request code the modal hands its result back to this activity.
    if (requestCode != null) startActivityForResult(intent, requestCode, bundle) else startActivity(intent, bundle)
    // The modal slides in while the current activity holds in place.
    overridePendingTransition(AnimResIds.modalEnter, AnimResIds.hold)
}

/**
 * Launch an activity over an activity as a modal.
 * To use when result is expected.
 *
 * It will catch the ActivityNotFoundException
 */
fun Activity.startModalActivityForResult(
    intent: Intent,
    launcher: ActivityResultLauncher<Intent>,
    flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP,
    bundle: Bundle? = null) {
    // Must be set before launchWithLauncher, which reads this extra to choose the modal animation.
    intent.putExtra("EXTRA_MODAL_ACTIVITY", true)

    launchWithLauncher(intent, launcher, flags, bundle)
}
