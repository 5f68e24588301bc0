/*
 * Holds one SlotTable in a read-only property and adds no behavior.
 */
package unnamed

internal class SlotTableHolder(val slotTable: SlotTable)
