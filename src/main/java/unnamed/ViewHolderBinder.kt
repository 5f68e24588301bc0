package unnamed

/**
 * Binds a prepared segment state to the view holder at the given position.
 */
public interface ViewHolderBinder {

    public fun bindViewHolder(state: SegmentState.Prepared<*>, position: Int)
}
