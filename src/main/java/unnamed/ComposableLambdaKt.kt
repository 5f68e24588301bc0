/*
 * Builds Compose lambda wrappers, compares recompose scopes and packs slot bits. composableLambda
 * remembers one ComposableLambdaImpl per group key and refreshes its block on every call, while
 * composableLambdaNoComposer builds one that is not remembered.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl

fun composableLambda(
    composer: Composer,
    key: Int,
    tracked: Boolean,
    block: Any
): ComposableLambdaInvoker {
    @Suppress("UNCHECKED_CAST")
    composer.startReplaceableGroup(key)
    val rememberedValue = composer.rememberedValue()
    // Composer.Empty means this group holds nothing yet, so a new instance is created and stored.
    val ComposableLambdaInvoker = if (rememberedValue === Composer.Empty) {
        ComposableLambdaImpl(key, tracked).also {
            composer.updateRememberedValue(it)
        }
    } else {
        (rememberedValue as ComposableLambdaImpl)
    }
    ComposableLambdaInvoker.update(block)
    composer.endReplaceableGroup()
    return ComposableLambdaInvoker
}

fun composableLambdaNoComposer(key: Int, tracked: Boolean, block: Any): ComposableLambdaInvoker =
    ComposableLambdaImpl(key, tracked).apply { update(block) }

/**
 * A null a counts as equivalent; otherwise both must be RecomposeScopeImpl, matched by an invalid
 * a, equality or a shared anchor.
 */
fun areEquivalent(a: Invalidatable?, other: Invalidatable): Boolean {
    return when {
        a != null -> {
            when {
                a is RecomposeScopeImpl && other is RecomposeScopeImpl -> {
                    !a.valid || a == other || a.anchor == other.anchor
                }
                else -> false
            }
        }
        else -> true
    }
}

/**
 * Each slot takes three bits above bit 0, wrapping every 10 slots: slotBitsOne(2) is 1 shl 7,
 * which is 128.
 */
@PublishedApi internal fun slotBitsAt(bits: Int, slot: Int): Int = bits shl ((slot % 10) * 3 + 1)
@PublishedApi internal fun slotBitsTwo(slot: Int): Int = slotBitsAt(2, slot)
@PublishedApi internal fun slotBitsOne(slot: Int): Int = slotBitsAt(1, slot)
