/*
 * A size-bounded cache whose entries weigh what each value reports; it notifies an optional
 * listener of removed values and shrinks under memory pressure.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

public class TrimmingCache extends BaseCache<CacheKey, CacheValue<?>> implements CacheListenerHost {

    @Nullable
    private CacheListenerHost.Listener listener;

    @Override
    protected int sizeOf(@Nullable CacheValue<?> value) {
        // Entry weight is the value's own size, so maxSize is in those units; null values use the
        // base weight.
        return (value == null) ? super.sizeOf(null) : value.getSize();
    }

    @Override
    protected void onEvict(CacheKey key, @Nullable CacheValue<?> value) {
        // Null values are not reported, and nothing happens without a listener.
        CacheListenerHost.Listener listener = this.listener;
        if (listener != null && value != null) {
            listener.onRemoved(value);
        }
    }

    public TrimmingCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public void setListener(@Nullable CacheListenerHost.Listener listener) {
        this.listener = listener;
    }

    // Empties the cache on severe memory pressure and halves it on moderate pressure
    @Override
    @SuppressLint("InlinedApi")
    public void trimMemory(int level) {
        if (level >= 40) {
            evictAll();
        } else if (level >= 20 || level == 15) {
            // E.g. a max size of 1000 is trimmed to 500.
            trimToSize(getMaxSize() / 2);
        }
    }
}
