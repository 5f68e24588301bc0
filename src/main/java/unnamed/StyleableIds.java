package unnamed;

public final class StyleableIds {
    public static final int allNameIndex = 0;
    public static final int allIdIndex = 1;
    public static final int allTagIndex = 2;
    public static final int nameTagNameIndex = 0;
    public static final int nameTagTagIndex = 1;

    public static final int[] allAttrs = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] nameTagAttrs = {android.R.attr.name, android.R.attr.tag};
}
