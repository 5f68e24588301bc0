package morpho.ccmid.android.sdk.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Stand-in for the vendor SDK's settings lookup (not served by any registry): an app resource
 * found by name, so that the app can override an SDK setting by defining it.
 */
public final class AppSettingsResources {

    private AppSettingsResources() {
    }

    public static String getString(Context context, String name) throws Resources.NotFoundException {
        return context.getResources().getString(id(context, name, "string"));
    }

    public static int getInteger(Context context, String name) throws Resources.NotFoundException {
        return context.getResources().getInteger(id(context, name, "integer"));
    }

    private static int id(Context context, String name, String type) {
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        if (id == 0) {
            throw new Resources.NotFoundException(type + "/" + name);
        }
        return id;
    }
}
