/*
 * Wraps a SaveableStateRegistry and forwards every registry call to it unchanged, adding only
 * dispose(), which runs the onDispose callback supplied by the creator.
 */
package unnamed

import androidx.compose.runtime.saveable.SaveableStateRegistry

internal class DisposableSaveableStateRegistry(
    private val saveableStateRegistry: SaveableStateRegistry,
    private val onDispose: () -> Unit
) : SaveableStateRegistry {

    override fun canBeSaved(value: Any) = saveableStateRegistry.canBeSaved(value)

    override fun performSave() = saveableStateRegistry.performSave()

    override fun consumeRestored(key: String) = saveableStateRegistry.consumeRestored(key)

    /**
     * The returned Entry comes from the wrapped registry, so unregistering through it acts on that
     * registry directly.
     */
    override fun registerProvider(key: String, valueProvider: () -> Any?) =
        saveableStateRegistry.registerProvider(key, valueProvider)

    /**
     * Call this function to dispose the saveable state registry
     */
    fun dispose() = onDispose()
}
