/*
 * Exposes three read-only Message values: title, subtitle and description.
 */
package unnamed

public interface TransferSummaryMessage {
    public abstract val description: Message
        public get

    public abstract val subtitle: Message
        public get

    public abstract val title: Message
        public get
}
