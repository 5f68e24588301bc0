package unnamed;

/** Layout ids of the plain fragments, under the names the code reads them by. */
public final class FragmentLayouts {
    public static final int fragment_content = unnamed.R.layout.fragment_content;
}
