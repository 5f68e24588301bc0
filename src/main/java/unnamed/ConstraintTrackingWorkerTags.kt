/*
 * Builds the constraint tracking work tag and provides helpers that complete a worker result
 * future.
 */
package unnamed
import androidx.work.ListenableWorker


val constraintTrackingWorkerTag: String = WorkTagFactory.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Sets the future to a success result and returns the Boolean that set gives back; isFailureState
 * does the same with a failure result.
 */
fun isSuccessState(future: ResultFuture<ListenableWorker.Result>): Boolean = future.matchesSuccess()

fun isFailureState(future: ResultFuture<ListenableWorker.Result>): Boolean = future.matchesFailure()

private fun ResultFuture<ListenableWorker.Result>.matchesSuccess() = set(ListenableWorker.Result.success())

private fun ResultFuture<ListenableWorker.Result>.matchesFailure() = set(ListenableWorker.Result.failure())
