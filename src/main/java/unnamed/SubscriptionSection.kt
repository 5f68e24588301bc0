/*
 * Marker interface that adds no members to Section.
 */
package unnamed

interface SubscriptionSection : Section
