package fr.lantabex.pulsar.appblueb2b

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.urbanairship.AirshipProvider
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.time.Duration
import java.io.IOException
import java.net.Socket
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import bankserver.Server
import unnamed.ModuleRegistry
import unnamed.ProviderRegistry
import unnamed.SoftwareKeyStore

/**
 * What the job tests share: the stand-in server on the sample seed (where the string settings point), what a device
 * has and Robolectric lacks before the start, the start itself, following the screens the app opens, and drawing them.
 */
object StandIn {
    /** Starts the stand-in server on the sample seed, at the address the app's settings name (this machine). */
    fun server(): Server = Server.start(File("stubs/server/seed.json"), "127.0.0.1", 8080)

    /** The same, unless a server already listens there (the README's command, on any seed): then null. */
    fun serverUnlessRunning(): Server? = try {
        Socket("127.0.0.1", 8080).close()
        null
    } catch (nothing: IOException) {
        server()
    }

    /**
     * After a test: the server stops, and Koin too (the next test's application starts it again); the application's
     * background work on RxJava's schedulers (its session's keep-alive pings, which time the session out once the server
     * is gone) ends with it, as with its process, instead of reaching the next test's application.
     */
    fun stop(server: Server?) {
        server?.stop()
        Schedulers.shutdown()
        Schedulers.start()
        stopKoin()
        // the SecurPass SDK's singletons keep the application that first used them (its preferences, so its terminal): they end with it
        listOf(morpho.ccmid.android.sdk.service.CcmidTerminalService::class.java, morpho.ccmid.android.sdk.network.NetworkEngine::class.java,
            morpho.ccmid.android.sdk.storage.TidTkHolder::class.java, morpho.ccmid.android.sdk.storage.CcmidTerminalPrefs::class.java,
            morpho.ccmid.android.sdk.storage.OfflineAuthenticationHolder::class.java)
            .forEach { it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
        // FileProvider keeps each authority's paths for the process, under the data directory of the application that first shared a file
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // the switches that the digital parameters set are kept in the modules of ProviderRegistry and ModuleRegistry, which
        // live as long as the process (a seed that names no switch keeps the one before): they are as the modules declare them again
        declaredFeatures.forEach { (module, features) -> module.featureMap.run { clear(); putAll(features) } }
        callers.clear()
        controllers.clear()
    }

    private val declaredFeatures = (ProviderRegistry.providers + ModuleRegistry.fallbacks).associateWith { it.featureMap.toMap() }

    /** What a device has and Robolectric lacks before the application starts: AndroidKeyStore, an ANDROID_ID. */
    fun device() {
        SoftwareKeyStore.install()
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // the crash reporter hands an uncaught exception on to the handler it found, else ends the JVM: this one prints it
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: ${error.stackTraceToString()}") }
        // STANDIN_LOG=1 prints the app's log while a job runs
        if (System.getenv("STANDIN_LOG") != null) ShadowLog.stream = System.out
    }

    /** The application as a launcher starts it, Firebase as its provider would; then the launcher activity. */
    fun launch(): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric binds a service only to the binder it is handed: Firebase sessions' own lifecycle service
        @Suppress("UNCHECKED_CAST")
        val lifecycle = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<out Service>
        val sessions = Intent(app, lifecycle)
        shadowOf(app).setComponentNameAndServiceForBindService(sessions.component, Robolectric.buildService(lifecycle, sessions).create().get().onBind(sessions))
        // the providers that the manifest declares are not started by Robolectric: start them as a device would
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        Robolectric.setupContentProvider(AirshipProvider::class.java, "${app.packageName}.airshipprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<out Activity>
        return open(screen, launch)
    }

    /**
     * Runs the main looper (its clock going on with the real one) while the io threads work, until done() or a minute.
     * Between the clock's steps it runs what those threads post as it comes, as a device's main thread does: a state
     * left waiting could be overtaken by the next one (a screen's loading state never showed, so its end never came).
     * System.currentTimeMillis() is Robolectric's clock here, which only frames and idleFor move on: the wait between
     * two steps also ends after about 50 ms of real time (else a screen with no frame to draw stopped the clock for good,
     * and with it what the app had posted for later).
     */
    fun waitUntil(done: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 60_000 // a loaded machine answers slowly
        while (System.currentTimeMillis() < deadline) {
            looper.idleFor(Duration.ofMillis(50))
            if (done()) return true
            val step = System.currentTimeMillis() + 50
            var spins = 0
            while (System.currentTimeMillis() < step && spins++ < 50) {
                if (!looper.isIdle) looper.idle()
                Thread.sleep(1)
            }
        }
        return false
    }

    /**
     * The browser's part, which Robolectric's web view has none of: tells the screen's web view client that the page it
     * loaded ended; true once the screen's loader gave way to the page (the choreographer is paused: it runs the loader's
     * endless animation frame by frame).
     */
    fun pageFinished(screen: Activity): Boolean {
        ShadowChoreographer.setPaused(true)
        val web = find(screen.window.decorView) { it is WebView } as WebView
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        return waitUntil { web.isShown && !screen.findViewById<View>(R.id.webviewLoader).isShown }
    }

    /** The dialogs that the activity shows. */
    fun dialogs(activity: Activity): List<DialogFragment> =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    /** Who started an activity for a result (its caller and the intent), as Android keeps it. */
    private val callers = mutableMapOf<Activity, Pair<Activity, Intent>>()
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    /** Opens the activity through create/start/resume, as Android does. */
    fun open(screen: Class<out Activity>, intent: Intent): Activity =
        Robolectric.buildActivity(screen, intent).setup().also { controllers[it.get()] = it }.get()

    /** Waits for the activity to start another one, then opens that one as Android would (its result goes back to from). */
    fun next(from: Activity): Activity {
        var intent: Intent? = null
        waitUntil { intent = shadowOf(from).nextStartedActivity; intent != null || dialogs(from).isNotEmpty() }
        val started = intent ?: error("no activity started from ${from.javaClass.simpleName}; dialogs: ${dialogs(from).map { text(it.dialog?.window?.decorView) }}")
        val forResult = shadowOf(from).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(started.component!!.className) as Class<out Activity>
        val opened = open(screen, started)
        // the one below goes to the background, as on a device
        if (!from.isFinishing) controllers[from]?.pause()?.stop()
        // the finished ones are destroyed, as Android does once the next one shows: their presenters stop listening
        controllers.keys.filter { it.isFinishing }.forEach { controllers.remove(it)?.close() }
        // a new task clears the one it replaces: its screens are destroyed too, and stop listening
        if (started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) controllers.keys.filter { it !== opened }.forEach { controllers.remove(it)?.close() }
        when {
            forResult != null && forResult.requestCode >= 0 -> callers[opened] = from to forResult.intent
            started.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0 -> callers[from]?.let { callers[opened] = it }
        }
        return opened
    }

    /** Once the activity has finished, hands its result to the one that started it for a result, which it returns. */
    fun back(finished: Activity): Activity {
        waitUntil { finished.isFinishing }
        val (caller, request) = callers.remove(finished) ?: error("${finished.javaClass.simpleName} was not started for a result")
        shadowOf(caller).receiveResult(request, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        controllers[caller]?.restart()?.start()?.resume()
        controllers.remove(finished)?.close()
        shadowOf(Looper.getMainLooper()).idle()
        return caller
    }

    /** Once the activity has finished (started with no result asked), the one below comes back to the front, returned. */
    fun closed(finished: Activity, below: Activity): Activity {
        waitUntil { finished.isFinishing }
        controllers[below]?.restart()?.start()?.resume()
        controllers.remove(finished)?.close()
        shadowOf(Looper.getMainLooper()).idle()
        return below
    }

    /**
     * Logs in from the start as a customer does: the login home's first card, the identifier, the password on the
     * keypad; the onboarding's result goes back to the login home, which opens the post-login screen, returned.
     */
    fun logIn(identifier: String = "1234567890", password: String = "11223344"): Activity = next(back(onboarding(identifier, password)))

    /** The same up to the onboarding that follows the password (its steps, such as an interstitial, still to go). */
    fun onboarding(identifier: String, password: String): Activity = next(typePassword(identifier, password))

    /** From the start (or the login home given) to the password typed on the login screen's keypad: the login screen, returned. */
    fun typePassword(identifier: String, password: String, home: Activity = next(launch())): Activity {
        waitUntil { home.findViewById<View>(R.id.card)?.isShown == true }
        home.findViewById<View>(R.id.card).performClick()
        val login = next(home)
        val root = login.window.decorView
        waitUntil { root.findViewById<EditText>(R.id.identifierInput)?.isShown == true }
        root.findViewById<EditText>(R.id.identifierInput).setText(identifier)
        root.findViewById<View>(R.id.validateButton).performClick()
        waitUntil { find(root) { it is TextView && it.isShown && it.text.toString() == password.take(1) } != null }
        password.forEach { click(root, it.toString()) }
        return login
    }

    /** The More menu's log out, confirmed: the login home it opens, returned. */
    fun logOut(more: Activity): Activity {
        waitUntil { more.findViewById<View>(R.id.logout)?.isShown == true }
        more.findViewById<View>(R.id.logout).performClick()
        click(ShadowDialog.getLatestDialog().window!!.decorView, more.getString(R.string.disconnect_negative_button))
        return next(more)
    }

    /** Clicks the shown view whose text is text (or its nearest clickable parent), as a finger would. */
    fun click(root: View, text: String) {
        val shown = { find(root) { it is TextView && it.isShown && it.text.toString() == text } }
        // a screen come back to may reload its rows: the finger waits until they show
        if (shown() == null) waitLaidOut(root) { shown() != null }
        val view = shown() ?: error("no \"$text\" in: ${text(root)}")
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's tap (down, then up) at the middle of the shown view of that id, given to the window as the screen gives it. */
    fun tap(screen: Activity, id: Int) = tap(screen, find(screen.window.decorView) { it.id == id && it.isShown }!!)

    /** The same at the middle of the view: a view under another, or with no height, does not get it, as a finger's would not. */
    fun tap(screen: Activity, view: View) {
        val root = screen.window.decorView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen's title bar (id toolbar, or the [bar] given) as shown: its title, then "Up" when it shows a back arrow or a close (drawn, not see-through). */
    fun titleBar(screen: Activity, bar: Toolbar? = screen.findViewById(R.id.toolbar)): String {
        layOut(screen.window.decorView)
        check(bar != null && bar.isShown && bar.height > 0) { "${screen.javaClass.simpleName} shows no title bar" }
        val shows = upButton(bar)?.let { pixels(it) }?.any { it ushr 24 != 0 }
        return listOfNotNull(bar.title?.toString(), "Up".takeIf { shows == true }).joinToString(" | ")
    }

    /** The view's pixels as it draws itself, row by row. */
    fun pixels(view: View): IntArray = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        .let { drawn -> IntArray(drawn.width * drawn.height).also { drawn.getPixels(it, 0, drawn.width, 0, 0, drawn.width, drawn.height) } }

    /** The contrast ratio (1 to 21) of the title bar's title on the colour drawn beside it. */
    fun titleContrast(screen: Activity): Double {
        val root = screen.window.decorView.also { layOut(it) }
        val bar = screen.findViewById<Toolbar>(R.id.toolbar)
        val title = find(bar) { it is TextView && it.text == bar.title } as TextView
        val drawn = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val at = IntArray(2).also { title.getLocationInWindow(it) }
        return androidx.core.graphics.ColorUtils.calculateContrast(title.currentTextColor, drawn.getPixel(at[0] - 1, at[1]))
    }

    /** The bar's back arrow or close, where it shows one. */
    fun upButton(bar: Toolbar): View? = bar.navigationIcon?.let { icon -> find(bar) { it is android.widget.ImageButton && it.drawable === icon } }

    /** The first view of the tree that matches. */
    fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The texts that a view tree shows, in order. */
    fun text(root: View?): String = buildString {
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) append(view.text).append(" | ")
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        root?.let(::walk)
    }

    /**
     * Waits until the screen shows text, laid out (when asked) and drawn meanwhile as a device's frames do (a list binds
     * its rows, a loader's animation and what waits for its end go on), then draws it into target/<name>.png and gives
     * what it shows.
     */
    fun show(activity: Activity, name: String, text: String = ""): String = show(activity.window.decorView, name, text, activity.javaClass.simpleName)

    /** The same for a view tree, such as a dialog's or a pager's. */
    fun show(root: View, name: String, text: String = "", label: String = "dialog"): String {
        val shows = waitLaidOut(root) { text(root).contains(text) }
        draw(root, name)
        val shown = text(root)
        println("SCREEN $name: $label :: $shown")
        check(shows) { "$name ($label) shows no \"$text\": $shown" }
        return shown
    }

    /**
     * Waits as waitUntil does, drawing the view tree meanwhile as a device's frames do: a loader's animation, and what
     * waits for its end, go on only while the screen is drawn.
     */
    fun waitDrawn(root: View, done: () -> Boolean): Boolean {
        val frame = root.resources.displayMetrics.let { Canvas(Bitmap.createBitmap(it.widthPixels, it.heightPixels, Bitmap.Config.ARGB_8888)) }
        return waitUntil { root.draw(frame); done() }
    }

    /** Waits until done, laying the tree out (when asked) and drawing it meanwhile, as a device's frames do. */
    private fun waitLaidOut(root: View, done: () -> Boolean): Boolean {
        val frame = root.resources.displayMetrics.let { Canvas(Bitmap.createBitmap(it.widthPixels, it.heightPixels, Bitmap.Config.ARGB_8888)) }
        return waitUntil {
            done() || run {
                if (root.isLayoutRequested) layOut(root)
                root.draw(frame)
                done()
            }
        }
    }

    /** Draws the view tree at the screen's size (robolectric.properties) into target/<name>.png and prints its views. */
    fun draw(root: View, name: String) {
        println(tree(root, ""))
        val (width, height) = root.resources.displayMetrics.let { it.widthPixels to it.heightPixels }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // view animations (a list's rows fade in) go by the frames' drawing time, which drawing here does not advance:
        // the first frame starts them, the second shows them ended, as a screen does a moment later
        for (frame in 1..2) {
            if (frame == 2) find(root) { view -> view.animation?.let { it.startTime = view.drawingTime - it.computeDurationHint() }; false }
            layOut(root)
            bitmap.eraseColor(0)
            root.draw(Canvas(bitmap))
        }
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Measures and lays the view tree out at the screen's size, as the screen's next frame does (a list binds its rows). */
    fun layOut(root: View) {
        val (width, height) = root.resources.displayMetrics.let { it.widthPixels to it.heightPixels }
        for (pass in 1..2) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, width, height)
            // a view that asked for a layout while its parent was laid out gets a second pass, as Android's view root gives
            val asked = mutableListOf<View>()
            find(root) { if (it.isLayoutRequested && it.isShown) asked += it; false }
            if (asked.isEmpty() || pass == 2) break
            asked.forEach { view -> generateSequence(view) { it.parent as? View }.forEach(View::forceLayout) }
        }
    }

    private fun tree(view: View, indent: String): String = buildString {
        append(indent).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) append(" #").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
        if (view is TextView && view.text.isNotBlank()) append(" \"").append(view.text).append('"')
        if (view.visibility != View.VISIBLE) append(" (hidden)")
        append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) append(tree(view.getChildAt(i), "$indent  "))
    }
}
