/*
 * Loads an InputStream for a Uri. It accepts Uris that pass MediaUriChecks, and if the requested
 * size also passes, it builds load data keyed by the Uri with a stream fetcher from
 * StreamFetchers. The nested Factory makes a new loader each time build is called.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * {@link ModelLoader} implementation for handling {@link Uri}.
 */
public class UriStreamLoader implements ModelLoader<Uri, InputStream> {

    private final Context appContext;

    public UriStreamLoader(Context context) {
        // Keeps the application context rather than the context passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri model) {
        return MediaUriChecks.isHandledUri(model);
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height,
                                               TransformOptions transformOptions) {

        if (MediaUriChecks.isHandledSize(width, height)) {
            return new LoadData<>(new SourceKey(model),
                    StreamFetchers.forUri(appContext, model));
        }

        // Returns null for sizes the check rejects, so no load is built.
        return null;
    }

    /**
     * {@link ModelLoaderFactory} implementation.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        private final Context appContext;

        public Factory(Context context) {
            // Stores the context as given; the loader constructor turns it into the application
            // context.
            this.appContext = context;
        }

        /**
         * The factory holds nothing that needs releasing.
         */
        @Override
        public void teardown() {
        }

        @Override
        public ModelLoader<Uri, InputStream> build(LoaderRegistry multiFactory) {
            return new UriStreamLoader(this.appContext);
        }
    }

}
