/*
 * Provides a fixed list of message listeners as a ReceiverProvider.
 */
package unnamed

class ReceiverList(
    override val receivers: List<MessageListener>
) : ReceiverProvider
