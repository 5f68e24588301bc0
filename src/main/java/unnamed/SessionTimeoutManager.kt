package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * The session keep-alive. Started at login, it pings the server ([ScreenProvider.screen]) every
 * renewSessionInterval seconds while the app is in the foreground; a failed ping times the session
 * out (TIME_OUT), and so do inactivityTimeOut seconds in the foreground without a touch (TIME_OUT)
 * and a stay in the background of inactivityTimeOut seconds or more (BACKGROUND_TIME_OUT, on the
 * device's elapsed-time clock). Stopped at logout.
 */
class SessionTimeoutManager(
    private val scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val keepAlive: ScreenProvider
) : CompletableProvider, Listener {

    private val state = BehaviorSubject.createDefault(SessionState2.STOPPED)
    private var pings: Disposable? = null
    private val main = Handler(Looper.getMainLooper())
    @Volatile private var idle: Runnable? = null
    private var backgroundSince = 0L

    val sessionState: Observable<SessionState2> get() = state

    fun start() {
        state.onNext(SessionState2.ACTIVE)
        schedulePings()
        scheduleIdle()
    }

    /** A touch on a screen: the foreground's inactivity time-out starts again. */
    fun onUserInteraction() {
        if (state.value == SessionState2.ACTIVE && idle != null) scheduleIdle()
    }

    fun stop() {
        cancelPings()
        backgroundSince = 0L
        state.onNext(SessionState2.STOPPED)
    }

    private fun schedulePings() {
        cancelPings()
        val interval = configuration.settings.renewSessionInterval
        pings = Observable.interval(interval, interval, TimeUnit.SECONDS, scheduler.ioScheduler())
            .concatMapCompletable { keepAlive.screen }
            .subscribe({}, {
                pings = null
                state.onNext(SessionState2.TIME_OUT)
            })
    }

    /** The foreground's inactivity time-out, on the main thread's clock. */
    private fun scheduleIdle() {
        idle?.let(main::removeCallbacks)
        idle = Runnable {
            cancelPings()
            state.onNext(SessionState2.TIME_OUT)
        }.also { main.postDelayed(it, TimeUnit.SECONDS.toMillis(configuration.settings.inactivityTimeOut)) }
    }

    private fun cancelPings() {
        pings?.dispose()
        pings = null
        idle?.let(main::removeCallbacks)
        idle = null
    }

    /** Login. */
    override fun loadCompletable(): Completable = Completable.fromAction { start() }

    /** Logout. */
    override fun prepareCompletable(): Completable = Completable.fromAction { stop() }

    /** The app went to the background: no pings until it comes back. */
    override fun onStop() {
        if (state.value == SessionState2.ACTIVE) {
            backgroundSince = SystemClock.elapsedRealtime()
            cancelPings()
        }
    }

    override fun onStart() {
        if (state.value != SessionState2.ACTIVE || backgroundSince == 0L) return
        val away = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - backgroundSince)
        backgroundSince = 0L
        if (away >= configuration.settings.inactivityTimeOut) {
            state.onNext(SessionState2.BACKGROUND_TIME_OUT)
        } else {
            schedulePings()
            scheduleIdle()
        }
    }
}
