/*
 * Holds a mutable server URL, preset to a default when none is given.
 */
package unnamed

class KameleoonConfig(
	var serverUrl: String = "https://customers.kameleoon.com"
)
