/*
 * Declares the callbacks that a receiver of a loaded resource of type R gets during one load, plus
 * the size query and the request it holds.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget<R> extends LifecycleListener {
    void getSize(SizeCallback sizeCallback);
    Request3 getRequest();
    void setRequest(Request3 request);
    void onLoadStarted(Drawable placeholder);
    void onLoadFailed(Drawable errorDrawable);
    void onResourceReady(R resource, Transition2<? super R> transition2);
    void onLoadCleared(Drawable placeholder);
    void removeSizeCallback(SizeCallback sizeCallback);
}
