package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ScreenResources {

}
