/*
 * Writes the given color space into a BitmapFactory options object's inPreferredColorSpace field.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class ColorSpaceOptions {
  public static void setPreferredColorSpace(BitmapFactory.Options opt, ColorSpace colorSpace) {
    opt.inPreferredColorSpace = colorSpace;
  }
}
