/*
 * Runs the one-time work for an SDK version change. It compares the version saved in private
 * shared preferences with the current SDK version string. If legacy data exists and the old
 * version is missing or below a fixed code, it saves the terminal data again. It then records the
 * new version and reloads account settings. parseVersionCode turns a dotted version into an
 * integer for that comparison.
 */
package morpho.ccmid.android.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.CcmidTerminalPrefs;
import morpho.ccmid.android.sdk.storage.TidTkHolder;

import unnamed.AppResources;

public class UpgradeManager {
	private static final String TAG = UpgradeManager.class.getSimpleName();

	public static void checkUpgrade(Context context) {
		String version = getStoredVersion(context);
		boolean migrateData = TidTkHolder.doesDataExist(context);
		// A first install, with no stored version, also enters here. An unchanged version skips
		// all the work.
		if (version == null || !version.equals(context.getString(AppResources.sdkVersion))) {
			// Existing data with no stored version is treated as legacy and migrated.
			if (migrateData && (version == null || parseVersionCode(version) < 798976)) {
                migrateLegacyData(context);
			}
			storeVersion(context);
			AccountSettingsDAO.getInstance().reload(context, true);
		}

	}

	private static String getStoredVersion(Context context) {
		return context.getSharedPreferences("ccmid_version_prefs", Context.MODE_PRIVATE).getString("app_version_pref", null);
	}

	private static void storeVersion(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("ccmid_version_prefs", Context.MODE_PRIVATE).edit();
		editor.putString("app_version_pref", context.getString(AppResources.sdkVersion));
		// commit writes synchronously, so the version is saved before settings reload.
		editor.commit();
	}

	private static void migrateLegacyData(Context context) {
        // Reads the terminal data and saves it back through the same prefs object.
        CcmidTerminalPrefs.getInstance(context).saveTerminalData(context, CcmidTerminalPrefs.getInstance(context).getTerminalData(), true);
	}

	/**
	 * Example: "1.2.3-beta" loses its suffix, becomes 01 02 03, and is padded to 01020300, which
	 * returns 1020300. Each element gives exactly two digits, so "1.123" gives 0112 and then
	 * 01120000.
	 */
	private static int parseVersionCode(String version) {
		// strip off any suffix
		int i = version.indexOf("-");
		if (i != -1) {
			version = version.substring(0,i);
		}

		String[] versionElements = version.split("\\.");
		String versionCode = "";
		for (int j = 0; j < versionElements.length; j++) {
			String element = versionElements[j];
			// Remove all non digit characters
			element = element.replaceAll("[^0-9]", "");
			if (element.length() == 0) {
				//empty element
				element = "00";
			} else if (element.length() == 1) {
				// Make all elements 2-digit long
				element = "0" + element;
			} else if (element.length() > 2){
				//too long -- truncate beyond 2 characters
				element = element.substring(0,2);
			}
			//append that element to the code
			versionCode += element;
		}
		// Pad to make it 8-digit long
		while (versionCode.length() < 8) {
			versionCode += "0";
		}
		try {
			// More than four elements give more than eight digits, which can exceed int.
			// "30.0.0.0.0" gives 3000000000 and falls through to Integer.MAX_VALUE, so no
			// migration happens.
			return Integer.valueOf(versionCode);
		} catch (NumberFormatException e) {
			// Logs the version after its suffix has been removed.
			LogUtil.log(Log.WARN, TAG, "Unparsable version: " + version, null);
		}
		// Couldn't parse the string
		return Integer.MAX_VALUE;
	}

}
