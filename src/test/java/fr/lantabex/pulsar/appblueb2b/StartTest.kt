package fr.lantabex.pulsar.appblueb2b

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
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

/** J00, the start: the manifest's Application starts, the launcher activity opens through create/start/resume. */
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
        val root = activity.window.decorView
        println(tree(root, ""))
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(!activity.isFinishing || activity.javaClass.name != screen.name)
    }

    private fun tree(view: View, indent: String): String = buildString {
        append(indent).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) append(" #").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
        append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) append(tree(view.getChildAt(i), "$indent  "))
    }
}
