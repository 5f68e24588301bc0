/*
 * Wraps a WebView provider factory boundary object. The supported feature list is returned
 * straight from the delegate, while the statics and converter objects pass through
 * BoundaryInterfaceCasts with their target interface class.
 */
package unnamed;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebViewProviderAdapter implements WebViewProviderFactoryApi {
    final WebViewProviderFactoryBoundaryInterface delegate;

    public WebViewProviderAdapter(
            WebViewProviderFactoryBoundaryInterface webViewProviderFactory) {
        delegate = webViewProviderFactory;
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // The delegate's result goes through BoundaryInterfaceCasts with the statics interface
        // class before being returned.
        return BoundaryInterfaceCasts.cast(
                StaticsBoundaryInterface.class, delegate.getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // Same pattern as getStatics, using the converter interface class as the cast target.
        return BoundaryInterfaceCasts.cast(
                WebkitToCompatConverterBoundaryInterface.class,
                delegate.getWebkitToCompatConverter());
    }

    @Override
    public String[] getSupportedFeatures() {
        // Returns the delegate's array as is. This method makes no copy of its own.
        return delegate.getSupportedFeatures();
    }
}
