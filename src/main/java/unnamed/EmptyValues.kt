/*
 * Holds one shared CardVerification built from six empty strings.
 */
package unnamed

internal val empty = CardVerification("", "", "", "", "",  "")
