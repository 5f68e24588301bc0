/*
 * Stand-in for the font registry of the Urban Airship SDK notifications, under the name its
 * callers use (the Airship SDK is not served by any registry): fonts by family name.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import java.util.HashMap;
import java.util.Map;

public class NotificationFontExtender {
    private static NotificationFontExtender instance;
    private final Map<String, Typeface> fonts = new HashMap<>();

    public static synchronized NotificationFontExtender getInstance(Context context) {
        if (instance == null) instance = new NotificationFontExtender();
        return instance;
    }

    public void addFont(String family, Typeface typeface) { fonts.put(family, typeface); }

    public Typeface getFont(String family) { return fonts.get(family); }
}
