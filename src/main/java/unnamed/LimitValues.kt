/*
 * Holds a numeric limit with its currency code and is Serializable.
 */
package unnamed

import java.io.Serializable

data class LimitValues(val value: Double, val currencyCode: String) : Serializable
