package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/**
 * Assigns the outColorSpace field of the given decode options.
 */
public final class BitmapColorSpaces {

    /**
     * A null opts throws NullPointerException; cs is stored as given, even null.
     */
    public static void setOutColorSpace(BitmapFactory.Options opts, ColorSpace cs) {
        opts.outColorSpace = cs;
    }
}
