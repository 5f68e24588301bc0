package unnamed

/**
 * A card holder's legal capacity, as the card service codes it.
 */
enum class MajorityStatus(val code: String) {
    MAJOR("MAJ"),
    MINOR("MIN")
}
