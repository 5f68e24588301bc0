package unnamed

/**
 * A right that the bank grants or withholds: the enums that name habilitations implement it, and
 * HabilitationType maps each one to its habilitation code.
 */
interface AlertFlag
