package com.talratia.otrf.device;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Int and string preferences in a named file opened with mode 0 (private). A missing or wrongly
 * typed int reads as -1, a string as "". Writes use apply, so they reach disk asynchronously.
 */
public final class SharedPrefs
		extends BaseDeviceInfo {

	private static int readIntPref(Context context, String prefName, String prefFileName) {

		SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, 0);
		int value = -1;

		try {

			value = sharedPref.getInt(prefName, -1);

		} catch (ClassCastException e) {

			return -1;
		}

		return value;
	}

	private static void writeIntPref(Context context, String prefName, int prefValue, String prefFileName) {

		SharedPreferences.Editor prefs = context.getSharedPreferences(prefFileName, 0).edit();
		prefs.putInt(prefName, prefValue);
		prefs.apply();
		return;
	}

	private static void writeStringPref(Context context, String prefName, String prefValue, String prefFileName) {

		SharedPreferences.Editor prefs = context.getSharedPreferences(prefFileName, 0).edit();
		prefs.putString(prefName, prefValue);
		prefs.apply();
		return;
	}

	private static String readStringPref(Context context, String prefName, String prefFileName) {

		SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, 0);
		String value = "";

		try {
			value = sharedPref.getString(prefName, "");
		} catch (ClassCastException e) {
			return value;
		}
		return value;
	}
}
