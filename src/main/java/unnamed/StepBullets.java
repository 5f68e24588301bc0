package unnamed;

/**
 * The bottom navigation items the tutorial steps point at, by their place in the bar (the fourth
 * and fifth progress bullets).
 */
public final class StepBullets {
    public static final int FOUR = unnamed.R.id.acho_menu_item_contact;
    public static final int FIVE = unnamed.R.id.acho_menu_item_more;
}
