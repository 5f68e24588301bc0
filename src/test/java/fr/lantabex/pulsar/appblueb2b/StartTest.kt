package fr.lantabex.pulsar.appblueb2b

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.SoftwareKeyStore

/** The start: the manifest's Application starts, the launcher activity opens through create/start/resume, and its start-up checks lead on to a screen or a message. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        /** What a device has and Robolectric lacks before the application starts: AndroidKeyStore, an ANDROID_ID. */
        @JvmStatic @BeforeClass fun device() {
            SoftwareKeyStore.install()
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        }
    }

    @Test
    fun launcherActivityOpensUnderTheApplication() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is BlueB2BApp)
        // Robolectric binds a service only to the binder it is handed: Firebase sessions' own lifecycle service
        @Suppress("UNCHECKED_CAST")
        val lifecycle = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<out Service>
        val sessions = Intent(app, lifecycle)
        shadowOf(app).setComponentNameAndServiceForBindService(sessions.component, Robolectric.buildService(lifecycle, sessions).create().get().onBind(sessions))
        // the provider the libraries' manifests declare is not started by Robolectric: start Firebase as it would
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(screen, launch).setup().get()
        // the start-up checks (waiting room, digital parameters, update) run on the io threads: wait for where they lead
        val dialogs = (activity as FragmentActivity).supportFragmentManager
        repeat(300) { if (!activity.isFinishing && dialogs.fragments.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val next = shadowOf(activity).nextStartedActivity
        println("start-up checks led to: " + (next?.component?.className ?: dialogs.fragments.joinToString { it.javaClass.simpleName }))
        draw(activity.window.decorView, "target/start-screen.png")
        dialogs.fragments.filterIsInstance<DialogFragment>().forEach { shown -> shown.dialog?.window?.let { draw(it.decorView, "target/start-message.png") } }
        assertTrue(next != null || dialogs.fragments.isNotEmpty())
    }

    private fun draw(root: View, png: String) {
        println(tree(root, ""))
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(png).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun tree(view: View, indent: String): String = buildString {
        append(indent).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) append(" #").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
        append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) append(tree(view.getChildAt(i), "$indent  "))
    }
}
