/*
 * Applies a Bitmap transformation to a Drawable resource by converting the drawable to a bitmap,
 * transforming that bitmap, and wrapping a new result back into a drawable resource. Drawables
 * that cannot be converted pass through unchanged, or raise IllegalArgumentException when
 * bitmapOnly is set. Equality, hash code and the disk cache key come only from the wrapped
 * transformation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class DrawableTransformation implements Transformation<Drawable> {
    private final Transformation<Bitmap> transformation;
    private final boolean bitmapOnly;

    public DrawableTransformation(Transformation<Bitmap> transformation, boolean bitmapOnly) {
        this.transformation = transformation;
        this.bitmapOnly = bitmapOnly;
    }

    @Override
    @NonNull
    public CacheValue<Drawable> transform(@NonNull Context context, @NonNull CacheValue<Drawable> resource, int width, int height) {
        BitmapPool bitmapPool = com.bumptech.glide.a.c(context).f();
        Drawable drawable = resource.get();
        CacheValue<Bitmap> bitmapResource = DrawableToBitmapConverter.convert(bitmapPool, drawable, width, height);
        if (bitmapResource != null) {
            CacheValue<Bitmap> transformed = this.transformation.transform(context, bitmapResource, width, height);
            // When the result equals the converted bitmap resource, that resource is recycled and
            // the caller's original resource is returned rather than a rewrapped copy.
            if (!transformed.equals(bitmapResource)) {
                return this.toDrawableResource(context, transformed);
            } else {
                transformed.recycle();
                return resource;
            }
        } else if (this.bitmapOnly) {
            throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
        } else {
            return resource;
        }
    }

    @Override
    public boolean equals(Object other) {
        // bitmapOnly is not compared, so two instances differing only in that flag are equal and
        // hash alike.
        if (other instanceof DrawableTransformation) {
            DrawableTransformation that = (DrawableTransformation) other;
            return this.transformation.equals(that.transformation);
        } else {
            return false;
        }
    }

    private CacheValue<Drawable> toDrawableResource(Context context, CacheValue<Bitmap> bitmapResource) {
        // Wraps the transformed bitmap through BitmapDrawableResource.obtain using the context's
        // resources.
        return (CacheValue) BitmapDrawableResource.obtain(context.getResources(), bitmapResource);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        this.transformation.updateDiskCacheKey(digest);
    }

    public Transformation<BitmapDrawable> asBitmapDrawable() {
        // Unchecked cast of this same instance; no conversion takes place.
        return (Transformation<BitmapDrawable>) (Transformation) this;
    }

    @Override
    public int hashCode() {
        return this.transformation.hashCode();
    }
}
