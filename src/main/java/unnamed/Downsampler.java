package unnamed;

/**
 * Strategies that choose the scale factor and the sample mode used to decode an image of a
 * source size for a requested size.
 */
public abstract class Downsampler {

  /**
   * Scales down by the largest power of two not above the smaller integer ratio of source to
   * requested size; no scaling when that ratio is zero.
   */
  public static final Downsampler SMALLEST_SIDE = new SmallestSideStrategy();

  /**
   * Scales down by the smallest power of two at or above the larger ratio of source to requested
   * size.
   */
  public static final Downsampler CEILING = new CeilingStrategy();

  /**
   * Like {@link #ADAPTIVE}, but never scales up.
   */
  public static final Downsampler AT_MOST = new AtMostStrategy();

  /**
   * Scales so that the image covers the requested size.
   */
  public static final Downsampler LARGEST_SIDE = new LargestSideStrategy();

  /**
   * Scales so that the image fits within the requested size.
   */
  public static final Downsampler ADAPTIVE = new AdaptiveStrategy();

  /**
   * Keeps the original size.
   */
  public static final Downsampler UNSCALED = new UnscaledStrategy();

  /**
   * The default value of {@link #STRATEGY_OPTION}.
   */
  public static final Downsampler DEFAULT_STRATEGY = LARGEST_SIDE;

  /**
   * This is constant true, so ADAPTIVE always returns QUALITY with a float factor, and AT_MOST's
   * sample mode is always QUALITY.
   */
  static final boolean USE_FLOAT_SAMPLING = true;

  public static final va6<Downsampler> STRATEGY_OPTION =
      va6.f("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy",
          DEFAULT_STRATEGY);

  /**
   * Returns the sample mode for the given source and requested sizes.
   */
  public abstract SampleMode getSampleMode(
      int sourceWidth,
      int sourceHeight,
      int requestedWidth,
      int requestedHeight);

  /**
   * Returns the scale factor for the given source and requested sizes.
   */
  public abstract float getScaleFactor(
      int sourceWidth,
      int sourceHeight,
      int requestedWidth,
      int requestedHeight);

  public enum SampleMode {
    MEMORY,
    QUALITY,
  }

  private static class SmallestSideStrategy extends Downsampler {

    @Override
    public SampleMode getSampleMode(
        int sourceWidth,
        int sourceHeight,
        int requestedWidth,
        int requestedHeight) {
      return SampleMode.QUALITY;
    }

    @Override
    public float getScaleFactor(
        int sourceWidth,
        int sourceHeight,
        int requestedWidth,
        int requestedHeight) {
      // These are integer ratios, so requested sizes must be non-zero. Example: 1000x800 to
      // 300x300 gives min(2, 3) = 2, a factor of 1/2.
      int minIntScaleFactor =
          Math.min(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
      // A requested size above the source gives a ratio of 0. That is mapped to 1 rather than
      // dividing by highestOneBit(0) = 0.
      return minIntScaleFactor == 0 ? 1f : 1f / Integer.highestOneBit(minIntScaleFactor);
    }
  }

  private static class CeilingStrategy extends Downsampler {

    @Override
    public SampleMode getSampleMode(
        int sourceWidth,
        int sourceHeight,
        int requestedWidth,
        int requestedHeight) {
      return SampleMode.MEMORY;
    }

    @Override
    public float getScaleFactor(
        int sourceWidth,
        int sourceHeight,
        int requestedWidth,
        int requestedHeight) {
      // Example: 1000x800 to 300x300 gives max(2.67, 3.33), rounded up to 4, a factor of 1/4. An
      // exact size of 3 becomes 2 and then doubles to 4.
      int exactSampleSize =
          (int) Math.ceil(Math.max(sourceHeight / (float) requestedHeight,
              sourceWidth / (float) requestedWidth));
      // round down to a power of two, avoid zero
      int powerOfTwoSampleSize = Math.max(1, Integer.highestOneBit(exactSampleSize));
      // double it when it fell below the exact sample size
      return 1 / (float) (powerOfTwoSampleSize
          << (powerOfTwoSampleSize >= exactSampleSize ? 0 : 1));
    }
  }

  private static class AtMostStrategy extends Downsampler {

    @Override
    public SampleMode getSampleMode(
        int sourceWidth,
        int sourceHeight,
        int requestedWidth,
        int requestedHeight) {
      // This compares to exactly 1f, which AT_MOST returns whenever ADAPTIVE's factor is 1 or
      // more.
      return getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) == 1f
          ? SampleMode.QUALITY
          : ADAPTIVE.getSampleMode(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }

    @Override
    public float getScaleFactor(
        int sourceWidth,
        int sourceHeight,
        int requestedWidth,
        int requestedHeight) {
      // Example: 1000x800 to 2000x2000 gives ADAPTIVE min(2, 2.5) = 2, capped here to 1.
      return Math.min(
          1f,
          ADAPTIVE.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
    }
  }

  private static class LargestSideStrategy extends Downsampler {

    @Override
    public SampleMode getSampleMode(
        int sourceWidth,
        int sourceHeight,
        int requestedWidth,
        int requestedHeight) {
      return SampleMode.QUALITY;
    }

    @Override
    public float getScaleFactor(
        int sourceWidth,
        int sourceHeight,
        int requestedWidth,
        int requestedHeight) {
      // Example: 1000x800 to 300x300 gives max(0.3, 0.375) = 0.375, i.e. 375x300, which covers
      // both requested sides.
      return Math.max(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
    }
  }

  private static class AdaptiveStrategy extends Downsampler {
    @Override
    public SampleMode getSampleMode(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      if (USE_FLOAT_SAMPLING) {
        return SampleMode.QUALITY;
      } else {
        return SampleMode.MEMORY;
      }
    }

    @Override
    public float getScaleFactor(
        int sourceWidth,
        int sourceHeight,
        int requestedWidth,
        int requestedHeight) {
      if (USE_FLOAT_SAMPLING) {
        // Example: 1000x800 to 300x300 gives min(0.3, 0.375) = 0.3, i.e. 300x240, which fits
        // inside both requested sides.
        return Math.min(requestedWidth / (float) sourceWidth,
            requestedHeight / (float) sourceHeight);
      } else {
        // round down, avoid zero
        int powerOfTwoSampleSize =
            Math.max(
                1,
                Integer.highestOneBit(
                    Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth)));
        return 1 / (float) powerOfTwoSampleSize;
      }
    }
  }

  private static class UnscaledStrategy extends Downsampler {
    @Override
    public SampleMode getSampleMode(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      return SampleMode.QUALITY;
    }

    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
        int requestedHeight) {
      return 1f;
    }
  }
}
