package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class CategoryIcons {
    public static final int ic_car = unnamed.R.drawable.ic_car;
    public static final int ic_house = unnamed.R.drawable.ic_house;
    public static final int ic_motorcycle = unnamed.R.drawable.ic_motorcycle;
    public static final int ic_other = unnamed.R.drawable.ic_other;

    /** The category's icon: the drawable named after its display id, else the default one. */
    public static int iconResId(Category category, PainterCache resourceWrapper) {
        Integer resId = CategoryIconsKt.displayName(category, resourceWrapper);
        return resId != null ? resId : CategoryIcon.DEFAULT.getResId();
    }

    public static int iconFor(Category category, PainterCache resourceWrapper) {
        return iconResId(category, resourceWrapper);
    }
}
