package unnamed;

/**
 * Keys of the tags the toolkit sets on views.
 */
public final class ViewTagIds {
    public static final int lifecycleOwnerTag = R.id.lifecycleOwnerTag;
}
