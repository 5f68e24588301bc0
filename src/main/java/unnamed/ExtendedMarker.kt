/*
 * Declares an interface that adds no members to LambdaHolder.
 */
package unnamed

public interface ExtendedMarker : LambdaHolder
