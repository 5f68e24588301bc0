/*
 * Tracks an app session as a stream of SessionState2 values driven by user events, activity
 * lifecycle callbacks and timers. Events pushed through sendUserEvent and the activity callbacks
 * are sampled on a heartbeat by startTimer2 and forwarded to timeoutEvents. There, switchMap turns
 * each one into a session refresh through rxCall.screen, or into IDLE on NO_USER_TOUCH. A second
 * timer pairs an inactivity timeout with the latest event to reach TIME_OUT or
 * BACKGROUND_TIME_OUT. All timers share one CompositeDisposable, so start acts only when it is
 * empty, while stop, reboot and every timer restart clear it.
 */
package unnamed

import io.reactivex.rxjava3.subjects.BehaviorSubject
import android.app.Activity
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.plusAssign
import timber.log.Timber
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.disposables.CompositeDisposable

class BiometricHelper(schedulerProvider: SchedulerProvider,
                      private val pulsarConfiguration: AppConfiguration,
                      private val rxCall: ScreenProvider
                      ) : PulsarActivityCallback {


    private val scheduler: Scheduler
    private val userEvents: PublishSubject<UserEvent>
    private val timeoutEvents: PublishSubject<UserEvent>
    private val disposables = CompositeDisposable()
    private val sessionState: BehaviorSubject<SessionState2>
    /**
     * Wall-clock time of the last pause that left no activity resumed; it is null until that first
     * happens, which keeps isBackgroundTimedOut false.
     */
    private var lastBackgroundTime: Long? = null
    /**
     * Resumed activities minus paused ones; a move from zero to one counts as a return to the
     * foreground.
     */
    private var activityCount = 0

    /**
     * Drops BACKGROUND from the sampled stream, so a backgrounded app triggers no refresh and the
     * heartbeat timeout can fire.
     */
    private object NotBackgroundFilter : Predicate<UserEvent> {
        override fun test(it: UserEvent) = it != UserEvent.BACKGROUND
    }

    private object ActiveStateMapper : Function<UserEvent, SessionState2> {
        override fun apply(it: UserEvent) = SessionState2.ACTIVE
    }

    private object UserTouchOrForegroundFilter : Predicate<UserEvent> {
        override fun test(it: UserEvent) = it == UserEvent.USER_TOUCH|| it == UserEvent.FOREGROUND
    }

    private object ForegroundOrTouchFilter : Predicate<UserEvent> {
        override fun test(it: UserEvent) = it == UserEvent.FOREGROUND|| it == UserEvent.USER_TOUCH
    }

    private object NotActiveFilter : Predicate<SessionState2> {
        override fun test(it: SessionState2) = it != SessionState2.ACTIVE
    }

    private object StatePairCombiner : BiFunction<SessionState2, UserEvent, Pair<SessionState2, UserEvent>> {
        override fun apply(a:SessionState2, b:UserEvent) = Pair(a,b)
    }

    private object TimeOutFilter : Predicate<Pair<SessionState2, UserEvent>> {
        override fun test(it: Pair<SessionState2,UserEvent>) = it.first == SessionState2.TIME_OUT
    }

    /**
     * Passing this drops errors from the inactivity pipeline instead of letting them reach
     * RxJava's global error handler.
     */
    private object NoOpErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
        }
    }

    init {
        scheduler = schedulerProvider.mainScheduler()
        userEvents = PublishSubject.create()
        timeoutEvents = PublishSubject.create()
        sessionState = BehaviorSubject.createDefault(SessionState2.STOPPED)
        // Every state produced from timeoutEvents is fed into sessionState, alongside the direct
        // writes made by updateState.
        mapEventsToSessionState()
                .doOnNext { logStateChange(it) }
                .subscribe(sessionState)
    }

    /**
     * switchMap disposes the previous inner stream, so a new event cancels a refresh that is still
     * waiting on rxCall.screen.
     */
    private fun mapEventsToSessionState() = timeoutEvents.switchMap { when(it){
        UserEvent.NO_USER_TOUCH -> idleSessionEvents()
        else -> refreshSession()
    }}

    @Synchronized private fun idleSessionEvents(): Observable<SessionState2> {
        return if (sessionState.value == SessionState2.ACTIVE) {
            Timber.d("KAM: No user event detected, pausing")
            // Waits for one foreground or touch event; the subscription lives in disposables, so
            // stop, reboot and timer restarts cancel it.
            disposables += userEvents.filter(ForegroundOrTouchFilter)
                .take(1)
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe { resumeFromIdle() }
            Observable.just(SessionState2.IDLE)
        } else Observable.empty()
    }

    /**
     * The latest user event decides the outcome: if it is still BACKGROUND, the session is only
     * marked for onActivityResumed to reboot; otherwise it times out and stops.
     */
    @Synchronized private fun onUserEventState(best: Pair<SessionState2, UserEvent>){
        if( best.second == UserEvent.BACKGROUND ) // true when still in background
            updateState(SessionState2.BACKGROUND_TIME_OUT)
        else {
            updateState(SessionState2.TIME_OUT)
            stop()
        }
    }

    @Synchronized private fun resumeFromIdle() {
        Timber.d("KAM resuming")
        if (sessionState.value == SessionState2.IDLE) {
            // Restarts both timers before the refresh, because going idle ended the heartbeat
            // pipeline.
            startTimer2()
            timeoutEvents.onNext(UserEvent.USER_TOUCH)
        }
    }

    private fun refreshSession(): Observable<SessionState2> {
        Timber.d("KAM: Refresh session ready")
        // Once REBOOT is set, no refresh runs until another state is written.
        return if (sessionState.value != SessionState2.REBOOT) {
            Timber.d("KAM: Refresh session")
            Observable.just(SessionState2.IN_PROGRESS)
                    .concatWith(
                            rxCall.screen
                                    .andThen(Observable.just(SessionState2.ACTIVE))
                                    .onErrorResumeNext {
                                        Timber.d(it, "KAM: Refresh exception")
                                        disposables.clear()
                                        // Only a refresh still IN_PROGRESS turns the failure into
                                        // TIME_OUT and then STOPPED; if the state changed
                                        // meanwhile, nothing is emitted.
                                        if (sessionState.value == SessionState2.IN_PROGRESS) {
                                            Observable.fromArray(SessionState2.TIME_OUT, SessionState2.STOPPED)
                                        } else {
                                            Observable.empty()
                                        }
                                    }
                    )
        } else {
            Timber.d("KAM: Session already expired")
            Observable.empty<SessionState2>()
        }
    }

    fun sendUserEvent(event: UserEvent) {
        Timber.d("KAM: User event detected $event")
        userEvents.onNext(event)
    }

    private fun reboot() {
        disposables.clear()
        updateState(SessionState2.REBOOT)
    }

    fun stop() {
        if (sessionState.value != SessionState2.STOPPED) {
            disposables.clear()
            updateState(SessionState2.STOPPED)
            Timber.w("KAM stopped")
        }
    }

    fun start() {
        Timber.d("KAM starting")
        // An empty CompositeDisposable means no timers are running, so repeated calls while
        // running do nothing.
        if (disposables.size() == 0) {
            updateState(SessionState2.ACTIVE)
            startTimer2()
            Timber.d("KAM started")
        }
    }

    private fun createHeartbeat(): Observable<Long> {
        return Observable.interval(0, pulsarConfiguration.settings.renewSessionInterval, TimeUnit.SECONDS, scheduler)
    }

    /**
     * Example with renewSessionInterval 60 and inactivityTimeOut 300: every 60 s, the latest
     * non-background event since the previous tick refreshes the session, and 61 s without one
     * gives NO_USER_TOUCH and then IDLE. Separately, 300 s without a touch or foreground emits
     * TIME_OUT paired with the latest event. The leading FOREGROUND lets combineLatest emit before
     * any user event arrives, and later events pair again with TIME_OUT until disposables are
     * cleared.
     */
    private fun startTimer2() {
        // Clearing first keeps a single set of timers and also cancels any pending wait to resume
        // from idle.
        disposables.clear()

        // Forwards user events; an error or completion signals NO_USER_TOUCH
        disposables += userEvents
                .sample(createHeartbeat())
                .filter(NotBackgroundFilter)
                .timeout(pulsarConfiguration.settings.renewSessionInterval + 1, TimeUnit.SECONDS, scheduler)
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe(
                        { timeoutEvents.onNext(it) },
                        { timeoutEvents.onNext(UserEvent.NO_USER_TOUCH) },
                        { timeoutEvents.onNext(UserEvent.NO_USER_TOUCH) }
                )

        // Pairs the session timeout state with the latest user event
        disposables += Observable.combineLatest(
                userEvents
                        .filter(UserTouchOrForegroundFilter)
                        .map(ActiveStateMapper)
                        .timeout(
                                pulsarConfiguration.settings.inactivityTimeOut,
                                TimeUnit.SECONDS,
                                scheduler
                        )
                        .onErrorReturnItem(SessionState2.TIME_OUT)
                        .filter(NotActiveFilter),
                Observable.concat(
                        Observable.just(UserEvent.FOREGROUND),
                        userEvents
                ),
                StatePairCombiner
        )
                .filter(TimeOutFilter)
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe(
                        { onUserEventState(it) },
                        NoOpErrorConsumer,
                        { disposables.clear() }
                )
    }

    private fun isBackgroundTimedOut(): Boolean {
        // Seconds are truncated and must exceed the limit: with a 300 s limit, 300.9 s away gives
        // 300, which does not count as timed out.
        return sessionState.value != SessionState2.STOPPED && lastBackgroundTime?.let { backgroundTime ->
            val timeSince = (System.currentTimeMillis() - backgroundTime) / 1000
            timeSince > pulsarConfiguration.settings.inactivityTimeOut
        } ?: false
    }

    private fun updateState(state: SessionState2) {
        logStateChange(state)
        sessionState.onNext(state)
    }

    private fun logStateChange(state: SessionState2){
        Timber.d("KAM State changed: $state")
    }

    override fun onActivityResumed(activity: Activity) {
        activityCount += 1
        // Only the first activity resumed after none were resumed runs the check.
        if (activityCount == 1) {
            Timber.d("Went to background at: ${(lastBackgroundTime ?: 0).fromEpochMillis().format(DateFormats.dayMonthYearSlash)}")
            Timber.d("Been in background for ${((System.currentTimeMillis() - (lastBackgroundTime ?: 0)) / 1000)}s")
            Timber.d("Limit is : ${pulsarConfiguration.settings.inactivityTimeOut}s")
            Timber.d("Current state is ${sessionState.value}")

            // Either the inactivity timer fired while in the background, or the wall-clock gap
            // exceeds the limit even though no timer fired.
            if (sessionState.value === SessionState2.BACKGROUND_TIME_OUT || isBackgroundTimedOut()) {
                Timber.d("Sending reboot signal")
                reboot()
                pulsarConfiguration.navigateTo(activity, NavigationKey.LOGIN_STARTUP)
            }
            // Sent in both cases, after any reboot has already cleared the timers.
            sendUserEvent(UserEvent.FOREGROUND)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        activityCount -= 1
        if (activityCount <= 0) {
            sendUserEvent(UserEvent.BACKGROUND)
            lastBackgroundTime = System.currentTimeMillis()
        }
    }

    /**
     * As a BehaviorSubject, it gives each new subscriber the current state first, which is STOPPED
     * before any start.
     */
    fun getSessionState(): Observable<SessionState2> = sessionState
}
