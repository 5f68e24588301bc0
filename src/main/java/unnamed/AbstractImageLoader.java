/*
 * Loads an image for an ImageView from the URL key in RequestOptions, caching results by key plus
 * view size. load() waits for layout if the view has no size yet, serves cache hits directly, and
 * otherwise shows a placeholder and hands a FetchTask to a background executor. FetchTask calls
 * fetchBitmap(), then routes the drawable through the shared cancelable to ApplyDrawableTask,
 * which calls showDrawable() and reports via onLoadComplete(). The width and height that load()
 * records feed both the cache key and the fetch, so load() must run before fetchBitmap().
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.concurrent.Executor;

abstract class AbstractImageLoader {

    private final Executor executor;
    private final Context context;
    private final ImageCache imageCache;
    @NonNull
    private final RequestOptions options;
    /**
     * Weak so a pending load does not keep the view alive; each step rechecks it and stops once it
     * has been cleared.
     */
    @NonNull
    private final WeakReference<ImageView> viewRef;
    /**
     * Shared with FetchTask and ApplyDrawableTask, which both return early once it is cancelled.
     */
    @NonNull
    final CancelableRunnable cancelable;

    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    /**
     * View size captured by load(); it is the fetch's minimum size and part of the cache key.
     */
    private int width;
    private int height;

    AbstractImageLoader(Context context, @NonNull ImageCache imageCache, @NonNull ImageView imageView, @NonNull RequestOptions options) {
        this.executor = BackgroundExecutors.get();
        this.cancelable = new CancelableRunnable();
        this.context = context;
        this.imageCache = imageCache;
        this.options = options;
        this.viewRef = new WeakReference<>(imageView);
    }

    /**
     * Returns false without changes when the drawable is null or the view is gone; otherwise fades
     * from a transparent layer to the drawable over 200 ms.
     */
    final boolean showDrawable(@Nullable Drawable drawable) {
        ImageView view = (ImageView) this.viewRef.get();
        if (drawable == null || view == null) {
            return false;
        }
        Drawable transparent = new ColorDrawable(ContextCompat.getColor(this.context, android.R.color.transparent));
        TransitionDrawable drawables = new TransitionDrawable(new Drawable[]{transparent, drawable});
        view.setImageDrawable(drawables);
        drawables.startTransition(200);
        // Animated images only play once started, and this drawable type exists from API 28.
        if (Build.VERSION.SDK_INT >= 28 && (drawable instanceof AnimatedImageDrawable)) {
            ((AnimatedImageDrawable) drawable).start();
        }
        return true;
    }

    @Nullable
    final Drawable fetchBitmap() throws IOException {
        // The cache is prepared first, even when the request then ends with null.
        this.imageCache.prepare();
        if (this.viewRef.get() == null) {
            return null;
        }
        if (this.options.getKey() == null) {
            return null;
        }
        int maxWidth = this.options.getWidth();
        int maxHeight = this.options.getHeight();
        // A key that is not a valid URL throws MalformedURLException, an IOException that
        // FetchTask logs.
        URL url = new URL(this.options.getKey());
        int minWidth = this.width;
        int minHeight = this.height;
        Context context = this.context;

        BitmapFetcher.Result buffer = BitmapFetcher.fetch(context, url, minWidth, minHeight, maxWidth, maxHeight);
        if (buffer == null) {
            return null;
        }
        // Stored under the same key load() checks, so the next load of this URL at this size is a
        // cache hit.
        this.imageCache.put(getCacheKey(), buffer.drawable, buffer.size);
        return buffer.drawable;
    }

    void cancel() {
        View view = (View) this.viewRef.get();
        // Listener removal and clearing the reference happen only when a pre-draw listener was
        // registered; the cancel flag is set in every case.
        if (!(view == null || this.preDrawListener == null)) {
            view.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
            this.viewRef.clear();
        }
        cancelable.cancel();
    }

    void load() {
        if (!this.cancelable.isCancelled()) {
            final ImageView imageView = (ImageView) this.viewRef.get();
            if (imageView == null) {
                onLoadComplete((ImageView) null, false);
                return;
            }
            int width = imageView.getWidth();
            this.width = width;

            int height = imageView.getHeight();
            this.height = height;

            // Not laid out yet: wait for the first pre-draw pass to know the size
            if (width == 0 && height == 0) {
                preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        View view = (View) AbstractImageLoader.this.viewRef.get();
                        if (view != null) {
                            // Removes itself so it fires once, then retries load() with the
                            // now-known size, or reports failure if the view still measures zero
                            // in both dimensions.
                            view.getViewTreeObserver().removeOnPreDrawListener(this);
                            if (view.getViewTreeObserver().isAlive()) {
                                if (view.getHeight() == 0 && view.getWidth() == 0) {
                                    AbstractImageLoader.this.onLoadComplete((ImageView) view, false);
                                } else {
                                    AbstractImageLoader.this.load();
                                }
                            }
                        }
                        return true;
                    }
                };
                imageView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
                return;
            }
            Drawable drawable = this.imageCache.get(getCacheKey());
            if (drawable != null) {
                // Cache hits are set directly, without the fade, and reported as success.
                imageView.setImageDrawable(drawable);
                onLoadComplete(imageView, true);
                return;
            }
            // A nonzero flags value is used as a placeholder resource ID; otherwise the view is
            // cleared so an old image is not shown while fetching.
            if (this.options.getFlags() != 0) {
                imageView.setImageResource(this.options.getFlags());
            } else {
                imageView.setImageDrawable(null);
            }
            this.executor.execute(new FetchTask(this, imageView));
        }
    }

    private String getCacheKey() {
        if (this.options.getKey() == null) {
            return "";
        }
        // E.g. key img with a 300x200 view gives img,size(300x200), so different sizes of one URL
        // are cached apart.
        return this.options.getKey() + ",size(" + this.width + "x" + this.height + ")";
    }

    /**
     * Called with the view, possibly null, and whether an image was shown.
     */
    abstract void onLoadComplete(@Nullable ImageView view, boolean z);
}
