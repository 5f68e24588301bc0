/*
 * Immutable pair of a channel name and a subscription flag, with value equality, hashing and
 * toString over both fields.
 */
package unnamed

class CoachChannelUpdate(private val channel: String, private val isSubscribed: Boolean) {

    fun getChannel(): String =
        channel

    fun isSubscribed(): Boolean =
        isSubscribed

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CoachChannelUpdate) {
            return false
        }
        return this.channel == other.channel && this.isSubscribed == other.isSubscribed
    }

    /**
     * A subscribed update adds 1 to 31 times the channel hash; an unsubscribed one adds 0.
     */
    override fun hashCode(): Int =
        31 * channel.hashCode() + (if (isSubscribed) 1 else 0)

    override fun toString(): String =
        "CoachChannelUpdate(channel=$channel, isSubscribed=$isSubscribed)"
}
