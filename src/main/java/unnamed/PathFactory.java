/*
 * Base type for objects that build an android Path between two given points; subclasses supply
 * getPath.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

public abstract class PathFactory {
    public PathFactory() {
    }

    public PathFactory(Context context, AttributeSet attrs) {
    }

    public abstract Path getPath(float x0, float y0, float x1, float y1);
}
