/*
 * Adapts a clause object plus registration and optional cancellation functions to the
 * ExtendedMarker interface. key, onApply and onRemove return the constructor values unchanged.
 * onUpdate returns a default result-processing function taken from SelectDefaults.
 */
package unnamed

import kotlin.jvm.functions.Function1

internal class SelectClauseImpl(
    private val clauseObject: Any,
    regFunc: ComposableFunction3<Any, ac8<*>, Any?, UnitResult>,
    onCancellationConstructor: ComposableFunction3<ac8<*>, Any?, Any?, Function1<Throwable, UnitResult>>? = null
) : ExtendedMarker {
    private val onApply0 = regFunc
    private val onRemove0 = onCancellationConstructor

    override val key: Any
        get() = clauseObject
    override val onApply: ComposableFunction3<Any, ac8<*>, Any?, UnitResult>
        get() = onApply0
    /**
     * Fetched once per instance at construction, so every onUpdate read returns this same
     * function.
     */
    private val processResFunc: ComposableFunction3<Any, Any?, Any?, Any?> = SelectDefaults.defaultProcessResFunc()
    /**
     * Null when no cancellation constructor is passed, which is the default.
     */
    override val onRemove: ComposableFunction3<ac8<*>, Any?, Any?, Function1<Throwable, UnitResult>>?
        get() = onRemove0
    override val onUpdate: ComposableFunction3<Any, Any?, Any?, Any?>
        get() = processResFunc
}
