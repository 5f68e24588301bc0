/*
 * Implements Loader.Factory by passing the given argument to Loaders.newLoader.
 */
package unnamed;

public class RequestBuilderFactory implements Loader.Factory {
    @Override
    public Loader create(NotificationExtender multiFactory) {
        return Loaders.newLoader(multiFactory);
    }
}
