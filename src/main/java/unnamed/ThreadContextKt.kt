/*
 * Installs and restores the thread-local state carried by ThreadContextElement entries of a
 * coroutine context. updateThreadContext counts such elements first. It then returns a marker when
 * there are none, the single element's saved value when there is one, or a ThreadState holding
 * every element's saved value. restoreThreadContext takes that returned value, for the same
 * context, and undoes the change.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS_MARKER = BracketedSymbol("NO_THREAD_ELEMENTS")

// Counts thread context elements; a lone element seen with a count of 0 is kept as is
private val countAccumulator: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    if (element !is ThreadContextElement<*>) {
        countOrElement
    } else {
        // Once a lone element has been seen, the accumulator holds that element rather than an
        // Int. The next element therefore maps it to 1 and returns 2, and three elements end at 3.
        val cr = when (countOrElement) {
            is Int -> countOrElement
            else -> null
        }

        val acc: Int = cr ?: 1
        if (acc == 0) element else acc + 1
    }
}

/**
 * Keeps the first ThreadContextElement met in fold order and ignores all later ones.
 */
private val elementFinder: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { found, el ->
    found ?: if (el is ThreadContextElement<*>) el else null
}

private val threadStateAccumulator: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, el ->
    if (el is ThreadContextElement<*>) {
        // The value each element returns from its update is stored with that element, so the state
        // can restore it later; the state is changed in place and passed on.
        state.append(el, el.updateThreadContext(state.context))
        state
    } else {
        state
    }
}

internal fun CoroutineContext.restoreThreadContext(
    oldState: Any?
) {
    // No elements were updated, so there is nothing to restore.
    if (oldState === NO_THREAD_ELEMENTS_MARKER) return
    if (oldState is ThreadState) {
        oldState.restore(this)
    } else {
        // In this case oldState is the saved value of the only element, which is found again by
        // scanning the context.
        @Suppress("UNCHECKED_CAST")
        val element =
            fold<ThreadContextElement<*>?>(null, elementFinder) as ThreadContextElement<Any?>
        element.restoreThreadContext(this, oldState)
    }
}

@Suppress("UNCHECKED_CAST", "IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
internal fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    // A null argument triggers a count; passing an earlier result of countThreadElements skips the
    // recount.
    val countOrElement2 = countOrElement ?: countThreadElements(context)

    return when {
        countOrElement2 === 0 -> NO_THREAD_ELEMENTS_MARKER
        countOrElement2 is Int -> context.fold(ThreadState(context, countOrElement2), threadStateAccumulator)
        else -> (countOrElement2 as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

internal fun countThreadElements(context: CoroutineContext): Any {
    // The fold starts at 0 and only ever yields an Int or an element, so the result is never null.
    return context.fold(0, countAccumulator)!!
}
