package unnamed

import androidx.work.d

val constraintTrackingWorkerTag: String = WorkTagFactory.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Both helpers pass a fixed value to set and return its Boolean result.
 */
fun isSuccessState(future: ResultFuture<d.a>): Boolean = future.matchesSuccess()

fun isFailureState(future: ResultFuture<d.a>): Boolean = future.matchesFailure()

private fun ResultFuture<d.a>.matchesSuccess() = set(d.a.a())

private fun ResultFuture<d.a>.matchesFailure() = set(d.a.b())
