package unnamed

/**
 * One flag of a set; toMask ORs the masks of a set's flags.
 */
interface BitFlag {
    val mask: Int
}
