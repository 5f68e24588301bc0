package unnamed;

/**
 * Plural resources of the synthesis customization, under the names the code reads them by.
 */
public final class PluralResource {
    public static final int accountsCount = unnamed.R.plurals.accountsCount;
}
