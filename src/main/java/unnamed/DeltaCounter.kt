/*
 * Mutable counter whose count changes by adding positive or negative deltas.
 */
package unnamed

public data class DeltaCounter(var count : Int = 0){
    public fun add(delta : Int) {
        count += delta
    }
}
