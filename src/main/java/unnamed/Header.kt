/*
 * Title-only model that satisfies HasTitle by exposing its message.
 */
package unnamed

data class Header(override val title: Message) : HasTitle
