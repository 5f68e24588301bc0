/*
 * Glide module that adds no builder options and leaves manifest module parsing enabled.
 */
package unnamed;

import android.content.Context;

public abstract class AppGlideConfig extends GlideModule {

    public void applyOptions(Context context, com.bumptech.glide.b builder) {
    }

    public boolean isManifestParsingEnabled() {
        return true;
    }
}
