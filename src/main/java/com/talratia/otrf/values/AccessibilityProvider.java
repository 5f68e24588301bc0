package com.talratia.otrf.values;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.talratia.otrf.device.Logger;
import com.talratia.otrf.strings.StringTable;

import java.util.List;

/**
 * The name is a decimal index into the list of enabled accessibility services.
 */
final class AccessibilityProvider extends ValueProvider {

    private static ThreadLocal<String> lastName = new ThreadLocal<String>();
    private static ThreadLocal<Object> lastValue = new ThreadLocal<Object>();

    public AccessibilityProvider(Context ctx) {
		super(ctx);
	}

	/**
     * Retrieves an enabled accessibility service by its index
     */
    @Override
    public final synchronized Object lookup(String name) {
        // if we have something cached - we will use that instead
        if (name.equals(AccessibilityProvider.lastName.get()))
        {
            return AccessibilityProvider.lastValue.get();
        }

        Object obj = null;
        Object accMgr = this.context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Without an accessibility manager the result is null and nothing is cached.
        if (accMgr != null)
        {
            try
            {
                // -1 sets every feedback-type bit, so services of all feedback types are listed.
                List<AccessibilityServiceInfo> list = ((AccessibilityManager) accMgr).getEnabledAccessibilityServiceList(-1);
                // An index out of range is caught, logged, and gives null. A non-numeric name
                // throws NumberFormatException, which is not caught here.
                obj = list.get(Integer.parseInt(name));

                AccessibilityProvider.lastName.set(name);
                AccessibilityProvider.lastValue.set(obj);
            }
            catch (IndexOutOfBoundsException ex)
            {
                Object[] params = new Object[] { name, ex.getMessage() };
                Logger.log(String.format(StringTable.accessibilityErrorFormat.get(), params));
                AccessibilityProvider.lastName.set("");
            }
        }
        return obj;
    }

}
