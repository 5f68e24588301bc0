/*
 * On error, runs the redirection handling and then resubscribes to the original Single.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

fun <T : Any> Single<T>.withSso(provider: AuthLoginManager): Single<T> {
	return this.onErrorResumeNext { throwable ->
		provider.handleRedirection(throwable)
			.flatMap { this }
	}
}
