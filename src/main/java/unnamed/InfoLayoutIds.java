package unnamed;

/**
 * The information row layout under the name TextInfoViewHolder reads it by.
 */
public final class InfoLayoutIds {
    public static final int textInfo = unnamed.R.layout.text_info;
}
