package unnamed;

import android.graphics.Bitmap;

/**
 * A {@link or7} that turns the {@link Bitmap} taken from an {@link lm3} into a resource; it
 * accepts every source.
 */
public final class BitmapResourceDecoder implements or7<lm3, Bitmap> {
  private final ae0 bitmapPool;

  public BitmapResourceDecoder(ae0 bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  /**
   * Width, height and options are ignored, and the bitmap is wrapped as taken from the source.
   */
  @Override
  public kr7<Bitmap> b(lm3 source, int width, int height,
      eb6 options) {
    return ce0.e(source.a(), bitmapPool);
  }

  @Override
  public boolean a(lm3 source, eb6 options) {
    return true;
  }
}
