/*
 * Applies a fixed 50-second timeout to Completable, Observable and Single streams through public
 * wrappers over private helpers.
 */
package unnamed

import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable

fun Completable.withCompletableTimeout(): Completable =
    applyCompletableTimeout()

fun <T : Any> Observable<T>.withObservableTimeout(): Observable<T> =
    applyObservableTimeout()

fun <T : Any> Single<T>.withSingleTimeout(): Single<T> =
    applySingleTimeout()

private fun Completable.applyCompletableTimeout(): Completable =
    timeout(
        50,
        TimeUnit.SECONDS
    )

/**
 * For Observable, the 50 seconds apply to the first item and to each gap between items, not to the
 * whole stream.
 */
private fun <T : Any> Observable<T>.applyObservableTimeout(): Observable<T> =
    timeout(
        50,
        TimeUnit.SECONDS
    )

private fun <T : Any> Single<T>.applySingleTimeout(): Single<T> =
    timeout(
        50,
        TimeUnit.SECONDS
    )
