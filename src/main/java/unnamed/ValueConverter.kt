/*
 * Converts values to a saveable form and back; either direction may return null.
 */
package unnamed

interface ValueConverter<Original, Saveable : Any> {

    fun ValuePredicate.toSaveable(value: Original): Saveable?

    fun toOriginal(value: Saveable): Original?
}
