/*
 * Chooses an ImageView target from the requested transcode class: exactly Bitmap gives a bitmap
 * target, any Drawable subtype gives a drawable target, and anything else is rejected.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ViewTargetFactory {
  /**
   * Returns a new {@link ViewTarget} for the given {@link android.widget.ImageView}, chosen by the
   * requested transcode type.
   */
  @SuppressWarnings("unchecked")
  public <Z> ViewTarget<ImageView, Z> createViewTarget(ImageView imageView,
      Class<Z> bitmapTranscodeType) {
    // Bitmap must match exactly through equals, while Drawable also accepts subclasses through
    // isAssignableFrom, so a BitmapDrawable request gets the drawable target.
    if (Bitmap.class.equals(bitmapTranscodeType)) {
      return (ViewTarget<ImageView, Z>) new BitmapImageViewTarget(imageView);
    } else if (Drawable.class.isAssignableFrom(bitmapTranscodeType)) {
      return (ViewTarget<ImageView, Z>) new DrawableImageViewTarget(imageView);
    } else {
      // Any other class, such as String, ends here with an IllegalArgumentException that names it.
      throw new IllegalArgumentException("Unhandled class: " + bitmapTranscodeType
          + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
  }
}
