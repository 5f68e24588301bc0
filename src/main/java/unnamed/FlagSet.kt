/*
 * ORs every flag's mask into one Int; an empty set gives 0.
 */
package unnamed

fun Set<BitFlag>.toMask(): Int = fold(0) { acc, option -> acc or option.mask }
