/*
 * Describes one pointer's change between two input events: current and previous time, position and
 * pressed state, plus type and scroll delta. The primary constructor leaves pressure and
 * historical unset. The secondary constructors chain, the historical one calling the pressure one,
 * which calls the primary, and each fills one private backing field. The public getters therefore
 * return zero or an empty list when a field was never set. Consumption lives in a mutable
 * ConsumedData object. consume sets both of its flags, and copies share that object, so consuming
 * any of them marks all.
 */
package unnamed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerType

class PointerInputChange(
    val id: PointerId,
    val uptimeMillis: Long,
    val position: Offset,
    val pressed: Boolean,
    val previousUptimeMillis: Long,
    val previousPosition: Offset,
    val previousPressed: Boolean,
    isInitiallyConsumed: Boolean,
    val type: PointerType,
    val scrollDelta: Offset
) {

    /**
     * The pressure is assigned in the body, after the primary constructor has run. type defaults
     * to Touch and scrollDelta to zero.
     */
    constructor(
        id: PointerId,
        uptimeMillis: Long,
        position: Offset,
        pressed: Boolean,
        pressure: Float,
        previousUptimeMillis: Long,
        previousPosition: Offset,
        previousPressed: Boolean,
        isInitiallyConsumed: Boolean,
        type: PointerType = PointerType.Touch,
        scrollDelta: Offset = Offset.Zero
    ) : this(
        id,
        uptimeMillis,
        position,
        pressed,
        previousUptimeMillis,
        previousPosition,
        previousPressed,
        isInitiallyConsumed,
        type,
        scrollDelta
    ) {
        _pressure = pressure
    }

    /**
     * Chains through the pressure constructor, so a change built here has both pressure and
     * historical set.
     */
    constructor(
        id: PointerId,
        uptimeMillis: Long,
        position: Offset,
        pressed: Boolean,
        pressure: Float,
        previousUptimeMillis: Long,
        previousPosition: Offset,
        previousPressed: Boolean,
        isInitiallyConsumed: Boolean,
        type: PointerType,
        historical: List<HistoricalPointerSample>,
        scrollDelta: Offset
    ) : this(
        id,
        uptimeMillis,
        position,
        pressed,
        pressure,
        previousUptimeMillis,
        previousPosition,
        previousPressed,
        isInitiallyConsumed,
        type,
        scrollDelta
    ) {
        _historical = historical
    }

    /**
     * Becomes true once either flag is set, whether from the initial consumed argument, from
     * consume, or through a copy sharing the same ConsumedData.
     */
    val isConsumed: Boolean
        get() = consumed.downChange || consumed.positionChange

    /**
     * The null initializer runs inside the primary constructor, before any secondary constructor
     * body. The assignment made there is therefore not overwritten.
     */
    private var _pressure: Float? = null

    /**
     * The pressure of the input, 0.0 when none was given.
     */
    val pressure: Float
        get() = _pressure ?: 0.0f

    /**
     * Like _pressure, this stays null unless the historical constructor assigns it after primary
     * initialization.
     */
    private var _historical: List<HistoricalPointerSample>? = null

    val historical: List<HistoricalPointerSample>
        get() = _historical ?: emptyList()

    /**
     * Consume all changes.
     */
    fun consume() {
        consumed.downChange = true
        consumed.positionChange = true
    }

    /**
     * Both flags start from isInitiallyConsumed. The property is a var so that copy can replace it
     * with this change's own instance.
     */
    internal var consumed = ConsumedData(isInitiallyConsumed, isInitiallyConsumed)

    // The copy is not consumed on its own but shares the consumed state of this change.
    fun copy(
        id: PointerId = this.id,
        currentTime: Long = this.uptimeMillis,
        currentPosition: Offset = this.position,
        currentPressed: Boolean = this.pressed,
        previousTime: Long = this.previousUptimeMillis,
        previousPosition: Offset = this.previousPosition,
        previousPressed: Boolean = this.previousPressed,
        type: PointerType = this.type,
        historical: List<HistoricalPointerSample>,
        scrollDelta: Offset = this.scrollDelta
    ): PointerInputChange {
        // Passes false for the initial consumed state because that state is replaced just below.
        // The new change keeps this change's pressure, and historical has no default, so callers
        // must supply it.
        val change = PointerInputChange(
            id,
            currentTime,
            currentPosition,
            currentPressed,
            pressure,
            previousTime,
            previousPosition,
            previousPressed,
            false,
            type,
            historical,
            scrollDelta
        )
        // Assigns the same object rather than copying its flags. For example, calling consume on
        // the copy makes isConsumed true on this change too.
        change.consumed = consumed
        return change
    }

    /**
     * Reads pressure and historical through their getters, so unset values print as 0.0 and an
     * empty list.
     */
    override fun toString(): String {
        return "PointerInputChange(" +
            "id=$id, " +
            "uptimeMillis=$uptimeMillis, " +
            "position=$position, " +
            "pressed=$pressed, " +
            "pressure=$pressure, " +
            "previousUptimeMillis=$previousUptimeMillis, " +
            "previousPosition=$previousPosition, " +
            "previousPressed=$previousPressed, " +
            "isConsumed=${isConsumed}, " +
            "type=$type, " +
            "historical=$historical," +
            "scrollDelta=$scrollDelta)"
    }
}
