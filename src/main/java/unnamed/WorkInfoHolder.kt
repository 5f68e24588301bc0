/*
 * Pairs a work name with an androidx.work Data input payload.
 */
package unnamed

class WorkInfoHolder(val workName: String, val inputData: androidx.work.Data)
