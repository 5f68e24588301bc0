package unnamed

/**
 * Base of the transfer account list UI models (debtor and creditor rows); the rows compare by their
 * own fields.
 */
abstract class AbstractNode
