package unnamed;

import android.graphics.Bitmap;

// Keeps no bitmaps: released ones are recycled at once and every request creates a new one.
public class RecyclingBitmapPool implements BitmapStore
{

    public RecyclingBitmapPool()
    {
    }

    @Override
    public void put(Bitmap bitmap)
    {
        bitmap.recycle();
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config)
    {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config)
    {
        return get(width, height, config);
    }

    @Override
    public void clearMemory()
    {
    }

    @Override
    public void trimMemory(int i)
    {
    }
}
