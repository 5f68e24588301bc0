/*
 * Background step of an image load: fetches the drawable through the loader and hands it to
 * ApplyDrawableTask unless the loader was cancelled.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.IOException;

class FetchTask implements Runnable {

    final ImageView view;
    final AbstractImageLoader loader;
    @Override
    public void run() {
        if (this.loader.cancelable.isCancelled()) {
            return;
        }
        try {
            Drawable bitmapDrawable = this.loader.fetchBitmap();
            if (bitmapDrawable != null) {
                // Queued on the loader's cancelable and run through it, the same object that
                // cancel() cancels.
                this.loader.cancelable.addRunnable(new ApplyDrawableTask(this, bitmapDrawable));
                this.loader.cancelable.run();
            }
        } catch (IOException e) {
            // A failed fetch is only logged; the placeholder stays and onLoadComplete is not
            // called.
            com.urbanairship.f.b(e, "Unable to fetch bitmap");
        }
    }

    FetchTask(@NonNull AbstractImageLoader abstractImageLoader, @NonNull ImageView imageView) {
        this.loader = abstractImageLoader;
        this.view = imageView;
    }
}
