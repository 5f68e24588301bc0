/*
 * An empty MarkerType implementation with no members or state.
 */
package unnamed

class EmptyMarker4 : MarkerType
