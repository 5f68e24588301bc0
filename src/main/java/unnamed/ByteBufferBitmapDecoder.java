/*
 * Adapts a Downsampler to the ResourceDecoder contract for ByteBuffer sources. Both the handles
 * check and the decode call go to it unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * An {@link ResourceDecoder} that decodes {@link Bitmap}s from {@link ByteBuffer}s using
 * {@link Downsampler}.
 */
public class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    private final Downsampler downsampler;

    public ByteBufferBitmapDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public boolean handles(ByteBuffer source, Options options) {
        // The decision rests on the buffer alone; the options are not consulted.
        return downsampler.handles(source);
    }

    @Override
    public Resource<Bitmap> decode(ByteBuffer source, int width, int height, Options options)
            throws IOException {
        return downsampler.decode(source, width, height, options);
    }
}
