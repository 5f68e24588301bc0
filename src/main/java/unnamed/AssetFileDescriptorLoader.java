/*
 * Plugs asset file descriptors into the generic asset loader: the base class holds the manager and
 * path, while this subclass opens the descriptor with openFd, closes it when done and reports its
 * data type.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;

public class AssetFileDescriptorLoader extends AssetLoader<AssetFileDescriptor> {
    public AssetFileDescriptorLoader(AssetManager assets, String path) {
        super(assets, path);
    }

    @Override
    protected AssetFileDescriptor openFile(AssetManager assets, String path) throws IOException {
        return assets.openFd(path);
    }

    @Override
    protected void close(AssetFileDescriptor data) throws IOException {
        data.close();
    }

    @Override
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
}
