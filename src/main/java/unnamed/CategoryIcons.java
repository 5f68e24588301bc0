package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class CategoryIcons {
    public static final int ic_car = unnamed.R.drawable.ic_car;
    public static final int ic_house = unnamed.R.drawable.ic_house;
    public static final int ic_motorcycle = unnamed.R.drawable.ic_motorcycle;
    public static final int ic_other = unnamed.R.drawable.ic_other;
}
