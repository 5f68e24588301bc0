/*
 * Shows a fetched drawable on the loader's view and reports the result through onLoadComplete,
 * doing nothing if the loader was cancelled first.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

class ApplyDrawableTask implements Runnable {

    final FetchTask task;
    final Drawable drawable;

    @Override
    public void run() {
        if (task.loader.cancelable.isCancelled()) {
            return;
        }
        task.loader.onLoadComplete(task.view, task.loader.showDrawable(drawable));
    }

    ApplyDrawableTask(@NonNull FetchTask task, @NonNull Drawable drawable) {
        super();
        this.task = task;
        this.drawable = drawable;
    }
}
