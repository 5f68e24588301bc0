/*
 * Gives presenters one way to run RxJava work. Each Single, Observable or Completable is
 * subscribed on a chosen scheduler and observed on the main scheduler. Its Disposable is kept in a
 * shared CompositeDisposable until stop() or clearSubscriptions() disposes it. The many helpers
 * differ only in name, receiver and argument order, and all end in one of the three
 * handleSubscription extensions. Every error passes through handleError, which hands step-up
 * authorization failures to a StepUpView and sends the rest to the caller's error callback, a
 * Timber log by default. attachView must run before any error can arrive, because handleError
 * reads the view.
 */
package unnamed

import io.reactivex.rxjava3.core.Scheduler
import fr.lantabex.pulsar.comm.bapi.error.AuthorizationStepUpException
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The SchedulerProvider supplies both the default subscribe scheduler (IO) and the main scheduler
 * that every result is delivered on.
 */
abstract class BasePresenter<V : Any>(protected val scheduler: SchedulerProvider) :
    ViewPresenter<V> {
    /**
     * Holds every live subscription. clear() disposes them all but leaves the container usable, so
     * the presenter can subscribe again after stop().
     */
    private val subscriptions: CompositeDisposable = CompositeDisposable()
    /**
     * Only attachView sets this; reading it earlier, as handleError does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: V

    override fun attachView(view: V) {
        this.view = view
    }

    /**
     * This is private, so only the handleSubscription paths register disposables, which keeps
     * clearing the composite effective for every subscription started here.
     */
    private fun Disposable.addToSubscriptions() {
        subscriptions.add(this)
    }

    /**
     * Lets a subclass cancel in-flight work without calling stop(); subscriptions made afterwards
     * are still tracked.
     */
    protected fun clearSubscriptions() {
        subscriptions.clear()
    }

    protected fun Completable.handleSubscription(
        onSuccess: () -> Unit = EmptySuccessAction,
        onError: (e: Throwable) -> Unit = { Timber.e(it) },
        subscribeScheduler: Scheduler = scheduler.ioScheduler()
    ) {
        // The source subscribes on subscribeScheduler (IO by default), while results and errors
        // are delivered on the main thread.
        val disposable = this
            .subscribeOn(subscribeScheduler)
            .observeOn(scheduler.mainScheduler())
            .subscribe({ onSuccess() }, Consumer { handleError(it, onError) })
        disposable.addToSubscriptions()
    }

    /**
     * The callback order is next, complete, error. The wrapping helpers that take onError third
     * reorder their arguments before calling this.
     */
    protected fun <T : Any> Observable<T>.handleSubscription(
        onNext: (data: T) -> Unit,
        onComplete: () -> Unit = EmptyCompleteAction,
        onError: (e: Throwable) -> Unit = { Timber.e(it) },
        subscribeScheduler: Scheduler = scheduler.ioScheduler()
    ) {
        val disposable = this
            .subscribeOn(subscribeScheduler)
            .observeOn(scheduler.mainScheduler())
            .subscribe(NextConsumer(onNext), Consumer { handleError(it, onError) }, { onComplete() })
        disposable.addToSubscriptions()
    }

    /**
     * For a Single, success and error are exclusive, so exactly one path runs. For example, a
     * value of 42 produced on IO reaches onSuccess once, on the main thread.
     */
    protected fun <T : Any> Single<T>.handleSubscription(
        onSuccess: (data: T) -> Unit,
        onError: (e: Throwable) -> Unit = { Timber.e(it) },
        subscribeScheduler: Scheduler = scheduler.ioScheduler()
    ) {
        val disposable = this
            .subscribeOn(subscribeScheduler)
            .observeOn(scheduler.mainScheduler())
            .subscribe(SuccessConsumer(onSuccess), Consumer { handleError(it, onError) })
        disposable.addToSubscriptions()
    }

    // The presenters subscribe under several names (subscribe, execute, subscribeSingle,
    // subscribeWith, subscribeCompletable, subscribeTo, subscribeObservable), as a call with the
    // source first or on the source itself: all run through handleSubscription above, so they
    // share its scheduling, step-up routing and disposal.
    protected fun <T : Any> subscribe(single: Single<T>, onSuccess: (T) -> Unit) = single.handleSubscription(onSuccess)
    protected fun <T : Any> subscribe(single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        single.handleSubscription(onSuccess, onError)
    protected fun <T : Any> subscribe(observable: Observable<T>, onNext: (T) -> Unit) = observable.handleSubscription(onNext)
    protected fun <T : Any> subscribe(
        observable: Observable<T>,
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit = {}
    ) = observable.handleSubscription(onNext, onComplete, onError)
    protected fun subscribe(completable: Completable) = completable.handleSubscription()
    protected fun subscribe(completable: Completable, onComplete: () -> Unit) = completable.handleSubscription(onComplete)
    protected fun subscribe(completable: Completable, onComplete: () -> Unit, onError: (Throwable) -> Unit) =
        completable.handleSubscription(onComplete, onError)

    protected fun <T : Any> execute(single: Single<T>, onSuccess: (T) -> Unit) = subscribe(single, onSuccess)
    /**
     * onSuccess has a default ahead of the required onError. A caller wanting only error handling
     * passes it by name, as in execute(single, onError = { ... }).
     */
    protected fun <T : Any> execute(single: Single<T>, onSuccess: (T) -> Unit = {}, onError: (Throwable) -> Unit) =
        subscribe(single, onSuccess, onError)
    protected fun <T : Any> execute(observable: Observable<T>, onNext: (T) -> Unit) = subscribe(observable, onNext)
    protected fun <T : Any> execute(
        observable: Observable<T>,
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit = {}
    ) = subscribe(observable, onNext, onError, onComplete)
    protected fun execute(completable: Completable) = subscribe(completable)
    protected fun execute(completable: Completable, onComplete: () -> Unit) = subscribe(completable, onComplete)
    protected fun execute(completable: Completable, onComplete: () -> Unit = {}, onError: (Throwable) -> Unit) =
        subscribe(completable, onComplete, onError)

    /**
     * The JvmName is needed because an extension compiles to a method taking its receiver as the
     * first parameter. Single<T>.execute(onSuccess) would therefore clash with the member
     * execute(single, onSuccess) on the JVM. Overloads sharing one JvmName still differ in
     * parameter count.
     */
    @JvmName("executeOnSingle")
    protected fun <T : Any> Single<T>.execute() = handleSubscription({})
    @JvmName("executeOnSingle")
    protected fun <T : Any> Single<T>.execute(onSuccess: (T) -> Unit) = handleSubscription(onSuccess)
    @JvmName("executeOnSingle")
    protected fun <T : Any> Single<T>.execute(onSuccess: (T) -> Unit = {}, onError: (Throwable) -> Unit) =
        handleSubscription(onSuccess, onError)
    @JvmName("executeOnObservable")
    protected fun <T : Any> Observable<T>.execute(onNext: (T) -> Unit) = handleSubscription(onNext)
    @JvmName("executeOnObservable")
    protected fun <T : Any> Observable<T>.execute(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit = {}
    ) = handleSubscription(onNext, onComplete, onError)
    @JvmName("executeOnCompletable")
    protected fun Completable.execute() = handleSubscription()
    @JvmName("executeOnCompletable")
    protected fun Completable.execute(onComplete: () -> Unit) = handleSubscription(onComplete)
    @JvmName("executeOnCompletable")
    protected fun Completable.execute(onComplete: () -> Unit = {}, onError: (Throwable) -> Unit) =
        handleSubscription(onComplete, onError)

    protected fun <T : Any> subscribeSingle(single: Single<T>, onSuccess: (T) -> Unit) = subscribe(single, onSuccess)
    protected fun <T : Any> subscribeSingle(single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        subscribe(single, onSuccess, onError)
    @JvmName("subscribeSingleOnSingle")
    protected fun <T : Any> Single<T>.subscribeSingle(onSuccess: (T) -> Unit) = handleSubscription(onSuccess)
    @JvmName("subscribeSingleOnSingle")
    protected fun <T : Any> Single<T>.subscribeSingle(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        handleSubscription(onSuccess, onError)

    /**
     * Despite its name, this takes a Completable, so onSuccess has no argument. It needs no
     * JvmName because no member subscribeSingle takes a Completable.
     */
    protected fun Completable.subscribeSingle(onSuccess: () -> Unit, onError: (Throwable) -> Unit) =
        handleSubscription(onSuccess, onError)

    /** With an observable, the callbacks come in handleSubscription's order: next, complete, error. */
    protected fun <T : Any> subscribeWith(observable: Observable<T>, onNext: (T) -> Unit) = subscribe(observable, onNext)
    protected fun <T : Any> subscribeWith(
        observable: Observable<T>,
        onNext: (T) -> Unit,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit
    ) = subscribe(observable, onNext, onError, onComplete)
    protected fun <T : Any> subscribeWith(single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        subscribe(single, onSuccess, onError)
    @JvmName("subscribeWithOnCompletable")
    protected fun Completable.subscribeWith(onSuccess: () -> Unit, onError: (Throwable) -> Unit) =
        handleSubscription(onSuccess, onError)
    @JvmName("subscribeWithOnSingle")
    protected fun <T : Any> Single<T>.subscribeWith(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        handleSubscription(onSuccess, onError)

    protected fun subscribeCompletable(completable: Completable) = subscribe(completable)
    protected fun subscribeCompletable(completable: Completable, onComplete: () -> Unit) = subscribe(completable, onComplete)
    protected fun subscribeCompletable(completable: Completable, onComplete: () -> Unit, onError: (Throwable) -> Unit) =
        subscribe(completable, onComplete, onError)
    @JvmName("subscribeCompletableOnCompletable")
    protected fun Completable.subscribeCompletable(onComplete: () -> Unit) = handleSubscription(onComplete)
    @JvmName("subscribeCompletableOnCompletable")
    protected fun Completable.subscribeCompletable(onComplete: () -> Unit = {}, onError: (Throwable) -> Unit) =
        handleSubscription(onComplete, onError)

    protected fun <T : Any> subscribeTo(single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        subscribe(single, onSuccess, onError)
    /**
     * This overload takes no onComplete, so completion falls through to the default no-op.
     */
    protected fun <T : Any> subscribeTo(observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit) =
        subscribe(observable, onNext, onError)
    @JvmName("subscribeToOnSingle")
    protected fun <T : Any> Single<T>.subscribeTo(onSuccess: (T) -> Unit) = handleSubscription(onSuccess)
    @JvmName("subscribeToOnSingle")
    protected fun <T : Any> Single<T>.subscribeTo(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        handleSubscription(onSuccess, onError)

    protected fun <T : Any> subscribeObservable(observable: Observable<T>, onNext: (T) -> Unit) = subscribe(observable, onNext)
    protected fun <T : Any> subscribeObservable(
        observable: Observable<T>,
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit = {}
    ) = subscribe(observable, onNext, onError, onComplete)
    @JvmName("subscribeObservableOnObservable")
    protected fun <T : Any> Observable<T>.subscribeObservable(onNext: (T) -> Unit) = handleSubscription(onNext)

    /**
     * Takes the callbacks in handleSubscription's own order, so the arguments pass straight
     * through without reordering.
     */
    protected fun <T : Any> Observable<T>.subscribeValues(onNext: (T) -> Unit, onComplete: () -> Unit, onError: (Throwable) -> Unit) =
        handleSubscription(onNext, onComplete, onError)

    // A step-up authorization error is handed to the view (a screen that can run the step-up) with its
    // token instead of the error callback.
    private fun handleError(e: Throwable, onError: (e: Throwable) -> Unit) {
        // The view is read when the error arrives. The explicit cast is needed because a lateinit
        // var cannot be smart cast. Example: a step-up failure with a StepUpView attached calls
        // setAuthToken(e.token) and skips onError, while the same failure with any other view goes
        // to onError.
        if (e is AuthorizationStepUpException && view is StepUpView) {
            (view as StepUpView).setAuthToken(e.token)
        }else{
            onError(e)
        }
    }

    /**
     * Does nothing here; subscriptions start only when a helper is called.
     */
    override fun start() {}

    /**
     * Cancels all tracked work, so no late result or error reaches the view after this call.
     */
    override fun stop() {
        subscriptions.clear()
    }

    /**
     * Shared no-op used as the default onComplete of the Observable path.
     */
    private object EmptyCompleteAction : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Adapts the onNext lambda to RxJava's Consumer for emitted values.
     */
    private class NextConsumer<T : Any>(private val onNext: (data: T) -> Unit) : Consumer<T> {
        override fun accept(it: T) {
            onNext(it)
        }
    }

    /**
     * Shared no-op used as the default onSuccess of the Completable path.
     */
    private object EmptySuccessAction : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Adapts the onSuccess lambda to a Consumer for the Single path.
     */
    private class SuccessConsumer<T : Any>(private val onSuccess: (data: T) -> Unit) : Consumer<T> {
        override fun accept(it: T) {
            onSuccess(it)
        }
    }

}
