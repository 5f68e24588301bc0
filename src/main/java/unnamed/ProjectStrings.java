package unnamed;

/**
 * Labels of the loan project types.
 */
public final class ProjectStrings {
    public static final int propertyPurchase = R.string.project_property_purchase;
    public static final int landPurchase = R.string.project_land_purchase;
    public static final int building = R.string.project_building;
    public static final int loanRepurchase = R.string.project_loan_repurchase;
    public static final int works = R.string.project_works;
}
