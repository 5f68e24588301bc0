package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ContainerIds {
    public static final int CONTAINER = unnamed.R.id.CONTAINER;
    public static final int CONTENT = unnamed.R.id.CONTENT;
    public static final int MAIN = unnamed.R.id.MAIN;
}
