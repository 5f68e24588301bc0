/*
 * An empty singleton object with no state and no members.
 */
package unnamed

object SharedInstance2
