package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat

/**
 * The login home screen, where the saved users are shown.
 */
fun createHomeIntent(context: Context, configuration: AppConfiguration): Intent =
    configuration.createIntent(context, NavigationKey.LOGIN_HOME)

/**
 * Starts the screen with a fade.
 */
fun Activity.startActivityAnimated(intent: Intent) =
    startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out).toBundle())
