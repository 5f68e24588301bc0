package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

/**
 * Crée une coroutine à partir de cette fonction suspendue, sans la démarrer.
 */
fun <R, T> (suspend R.() -> T).createCoroutine(receiver: R, completion: Continuation<T>): Continuation<Unit> =
        SafeContinuation(createCoroutineUnintercepted(receiver, completion).intercepted(), COROUTINE_SUSPENDED)

/**
 * Crée puis démarre la coroutine.
 */
fun <R, T> (suspend R.() -> T).startCoroutineWith(receiver: R, completion: Continuation<T>) {
    // Unlike createCoroutine, this resumes the intercepted continuation right away, so the body is
    // dispatched to start instead of waiting for a later resume.
    createCoroutineUnintercepted(receiver, completion).intercepted().resume(Unit)
}
