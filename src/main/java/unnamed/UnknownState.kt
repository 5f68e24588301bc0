/*
 * A singleton marker with no members beyond those of AbstractBaseMarker.
 */
package unnamed

object UnknownState : AbstractBaseMarker()
