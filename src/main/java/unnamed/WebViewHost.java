package unnamed;

import android.app.Activity;
import android.webkit.WebChromeClient;

/**
 * Supplies the objects used by a web view.
 */
public interface WebViewHost {

	/**
	 * Get the webViewConfig
	 */
	WebViewConfig getWebViewConfig();

	/**
	 * Get the {@link UrlHandler}.
	 */
	UrlHandler getUrlHandler();

	/**
	 * Get a supplier of the {@link WebChromeClient}.
	 */
	ValueSupplier<WebChromeClient> getChromeClientProvider();

	/**
	 * Get a supplier of the {@link PermissionsHandler}.
	 */
	ValueSupplier<PermissionsHandler> getPermissionsProvider();

	/**
	 * Get an {@link ItemFilter} for {@link Activity} instances.
	 */
	ItemFilter<Activity> getActivityProvider();

	/**
	 * Whether the widget is enabled.
	 */
	boolean isEnabled();
}
