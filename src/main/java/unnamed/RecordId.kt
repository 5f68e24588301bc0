/*
 * Wraps a WorkGenerationalId; as a plain class, it compares by reference, not by id.
 */
package unnamed

class RecordId(val id: WorkGenerationalId)
