package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class InsurancesStrings {
    public static final int moduleName = unnamed.R.string.insurances_module_name;
}
