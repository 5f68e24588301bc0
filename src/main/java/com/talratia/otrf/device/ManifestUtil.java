/*
 * Asks the PackageManager about this app and about other installed packages: whether two named
 * component classes are declared, SDK levels, labels, installers, requested permissions, and the
 * hex form of a named archive entry. Package lists can be filtered by a case-insensitive wildcard
 * on the package name, combined with an "and"/"or" test over requested permissions. Several
 * lookups catch their own failures and return 0, an empty string or an empty array instead of
 * throwing, and log through Logger along the way.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import com.talratia.otrf.codec.HexCodec;
import com.talratia.otrf.strings.StringTable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ManifestUtil extends BaseDeviceInfo {

	private static String serviceClassName = "com.talratia.taz.service.TasService";
	private static String receiverClassName = "com.talratia.taz.service.TasIntentReceiver";

	// Bit 1: the service is declared, bit 2: the receiver is declared.
	private static int getManifestComponentFlags(Context context) {
		int flags;
		try {
			PackageInfo packageInfo =
					context.getPackageManager().getPackageInfo(context.getPackageName(),
							PackageManager.GET_RECEIVERS |
							PackageManager.GET_SERVICES);
			// Reset after a successful lookup, so a missing package gives 0 through the catch;
			// with both classes declared the result is 1 and then 1 | 2 = 3, and with only the
			// receiver it is 2.
			flags = 0;
			// These arrays are null when the manifest declares no component of that kind, so each
			// scan is guarded.
			if (packageInfo.services != null) {
				for (ServiceInfo serviceInfo : packageInfo.services) {
					if (serviceInfo.name.equals(serviceClassName)) {
						flags = 1;
						Logger.log("Contoso service is defined in the android manifest");
						break;
					}
				}
			}
			if (packageInfo.receivers != null) {
				for (ActivityInfo activityInfo : packageInfo.receivers) {
					if (activityInfo.name.equals(receiverClassName)) {
						flags |= 2;
						Logger.log("Contoso receiver is defined in the android manifest");
						break;
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			flags = 0;
			Logger.log("An exception occurred while trying to read android receiver or service data");
		}
		return flags;
	}

	private static String getSdkVersions(Context context) {
		String versions = "";
		try {
			PackageInfo packageInfo =
					context.getPackageManager().getPackageInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// Produces text such as "minSdkVersion 21 targetSdkVersion 33"; because the catch
			// takes any Exception, a failure here leaves the empty string.
			versions = "minSdkVersion " + packageInfo.applicationInfo.minSdkVersion + " targetSdkVersion " + packageInfo.applicationInfo.targetSdkVersion;
		} catch (Exception e) {
			Logger.log("An exception occurred while trying to read android meta data");
		}
		return versions;
	}

	// Opens the package's archive and processes the first entry with the given name.
	private static String readZipEntry(Context context, String packageName, String entryName, String format) {
		String result = "";
		InputStream inputStream = null;
		ZipFile zipFile = null;
		try {
			// An IOException from resolving or opening the archive, or from encoding the entry,
			// skips to the outer catch.
			String apkPath = AppTargetSdk.getApkPath(context, packageName);
			zipFile = new ZipFile(apkPath);
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			boolean found = false;
			// The found flag ends the scan at the first entry with a matching name, so at most one
			// stream is opened and later duplicates are ignored.
			while (!found && entries.hasMoreElements()) {
				ZipEntry nextElement = entries.nextElement();
				if (nextElement.getName().equals(entryName)) {
					inputStream = zipFile.getInputStream(nextElement);
					// format goes unchanged to HexCodec.encode, whose output becomes the returned
					// text.
					result = HexCodec.encode(inputStream, format);
					found = true;
				}
			}

			// The stream is closed before the archive that produced it; close errors are swallowed
			// so the encoded result is still returned.
			try {
				if (inputStream != null)
					inputStream.close();
				if (zipFile != null)
					zipFile.close();
			} catch (IOException ignored) {
			}
		} catch (IOException ignored) {
			// This path is reached only before result is assigned, so after the same cleanup the
			// method returns the empty string.
			try {
				if (inputStream != null)
					inputStream.close();
				if (zipFile != null)
					zipFile.close();
			} catch (IOException ignored2) {
			}
		}
		return result;
	}

	// Case-insensitive match where '?' stands for one character and '*' for any run of characters.
	private static boolean matchWildcard(String text, String pattern) {
		// Null or empty text never matches, so even the pattern "*" fails on "".
		if (text == null || text.length() == 0 || pattern == null || pattern.length() == 0) {
			return false;
		}
		String lowerText = text.toLowerCase();
		String lowerPattern = pattern.toLowerCase();
		int textIndex = 0;
		int patternIndex = 0;
		// Matches the literal prefix before the first '*' one character at a time; a mismatch here
		// fails at once, because there is no star to back off to.
		while (textIndex < lowerText.length() && patternIndex < lowerPattern.length() && lowerPattern.charAt(patternIndex) != '*') {
			if (lowerText.charAt(textIndex) != lowerPattern.charAt(patternIndex) && lowerPattern.charAt(patternIndex) != '?') {
				return false;
			}
			patternIndex++;
			textIndex++;
		}
		// afterStar is where the pattern resumes after the latest '*', and retryIndex is the text
		// position the next retry starts from.
		int afterStar = patternIndex;
		int retryIndex = textIndex;
		boolean starSeen = false;
		while (textIndex < lowerText.length()) {
			// A '*' sets a new backtrack point, and a '*' that ends the pattern accepts whatever
			// text remains, so the method returns true right away.
			if (patternIndex < lowerPattern.length() && lowerPattern.charAt(patternIndex) == '*') {
				afterStar = patternIndex + 1;
				if (afterStar == lowerPattern.length()) {
					return true;
				}
				starSeen = true;
				// The star first matches nothing: textIndex stays where it is, and the first retry
				// starts one character further on.
				retryIndex = textIndex + 1;
				patternIndex = afterStar;
				continue;
			}
			if (patternIndex < lowerPattern.length() && (lowerPattern.charAt(patternIndex) == '?' || lowerText.charAt(textIndex) == lowerPattern.charAt(patternIndex))) {
				patternIndex++;
				textIndex++;
				continue;
			}
			// Without an earlier '*' there is nothing to back off to, so the mismatch is final.
			if (!starSeen) {
				return false;
			}
			// let the last '*' take one more character and try again
			patternIndex = afterStar;
			// The post-increment resumes at the current retry point and moves the next one a
			// further character on.
			textIndex = retryIndex++;
		}
		// Stars left over once the text is used up match nothing, so "ab*" accepts "ab".
		while (patternIndex < lowerPattern.length() && lowerPattern.charAt(patternIndex) == '*') {
			patternIndex++;
		}
		// Trace of "abcd" against "a*d": the prefix matches 'a', the star is recorded, 'b' and 'c'
		// fail and are swallowed by retries, 'd' matches, and both indexes end at their lengths,
		// so the result is true.
		return textIndex == lowerText.length() && patternIndex >= lowerPattern.length();
	}

	private static String getAppLabel(Context context, String packageName) {
		String label;
		PackageManager packageManager = context.getPackageManager();
		try {
			// getApplicationLabel returns a CharSequence, which is cast here to String; an unknown
			// package name gives the empty string.
			label = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
		} catch (PackageManager.NameNotFoundException e) {
			label = "";
		}
		return label;
	}

	private static boolean hasPermissions(PackageInfo packageInfo, String[] permissions, boolean matchAny) {
		String[] requestedPermissions = packageInfo.requestedPermissions;
		// A package that requests nothing matches no list, not even an empty one.
		if (requestedPermissions == null) {
			return false;
		}
		if (matchAny) {
			// With matchAny, sharing a single name with the given list is enough.
			return !Collections.disjoint(Arrays.asList(requestedPermissions), Arrays.asList(permissions));
		}
		// Otherwise every given permission must be requested; an empty list passes and repeated
		// names change nothing.
		return Arrays.asList(requestedPermissions).containsAll(Arrays.asList(permissions));
	}

	private static String[] getRequestedPermissions(Context context) {
		try {
			// requestedPermissions is null when the manifest requests none, so callers can get
			// null as well as the empty array.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.log("An exception occurred while trying to read android permissions");
			return new String[0];
		}
	}

	// Permissions are separated by ';' and combined with "and" or "or".
	private static String[] getInstalledPackagesWithPermissions(Context context, String packagePattern, String permissionList, String operator) {
		boolean anyMatch;
		// MATCH_UNINSTALLED_PACKAGES also includes packages that were uninstalled but had their
		// data kept.
		List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.MATCH_UNINSTALLED_PACKAGES);
		ArrayList arrayList = new ArrayList(installedPackages.size());
		// The operator match is case-sensitive; any value other than "and" or "or" returns an
		// empty array before any package is examined.
		boolean equals = operator.equals("and");
		if (!equals && !operator.equals("or")) {
			return (String[]) arrayList.toArray(new String[arrayList.size()]);
		}
		String[] split = permissionList.split(";");
		// Needed because "".split(";") yields [""], which would never match a real permission;
		// with an empty list only the name pattern decides.
		boolean noPermissionFilter = permissionList.length() == 0;
		for (PackageInfo packageInfo : installedPackages) {
			boolean hasPermissions = false;
			// A null or empty pattern rejects every package, whatever the permissions.
			boolean matchWildcard = matchWildcard(packageInfo.packageName, packagePattern);
			if (noPermissionFilter) {
				hasPermissions = true;
			} else {
				String[] requestedPermissions = packageInfo.requestedPermissions;
				// A package that requests no permissions fails any non-empty filter.
				if (requestedPermissions != null) {
					List asList = Arrays.asList(requestedPermissions);
					List asList2 = Arrays.asList(split);
					// With filter "A;B" and requested permissions [B], the package passes under
					// "or" but fails under "and".
					if (equals) {
						hasPermissions = asList.containsAll(asList2);
					} else {
						if (!Collections.disjoint(asList, asList2)) {
							anyMatch = true;
						} else {
							anyMatch = false;
						}
						hasPermissions = anyMatch;
					}
				}
			}
			if (matchWildcard && hasPermissions) {
				arrayList.add(packageInfo.packageName);
			}
		}
		// Names keep the order in which getInstalledPackages returned them.
		return (String[]) arrayList.toArray(new String[arrayList.size()]);
	}

	private static String getInstallerPackage(Context context, String packageName) {
		String installerPackageName;
		// API 30 and later use getInstallSourceInfo; older releases use getInstallerPackageName,
		// which throws IllegalArgumentException for an unknown package.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			try {
				installerPackageName = context.getPackageManager().getInstallSourceInfo(packageName).getInstallingPackageName();
			} catch (PackageManager.NameNotFoundException e) {
				// The StringTable text serves as a prefix for the exception message.
				Logger.log(StringTable.INSTALLER_PACKAGE_NOT_FOUND.get() + e.getMessage());
				installerPackageName = "";
			} catch (Exception e2) {
				Logger.log(StringTable.INSTALLER_LOOKUP_ERROR.get() + e2.getMessage());
				installerPackageName = "";
			}
		} else {
			try {
				installerPackageName = context.getPackageManager().getInstallerPackageName(packageName);
			} catch (IllegalArgumentException e3) {
				Logger.log(StringTable.INSTALLER_PACKAGE_NOT_FOUND.get() + e3.getMessage());
				installerPackageName = "";
			} catch (Exception e4) {
				Logger.log(StringTable.INSTALLER_LOOKUP_ERROR.get() + e4.getMessage());
				installerPackageName = "";
			}
		}
		// The installer name can be null when none is recorded, so the caller always gets a
		// non-null string.
		return installerPackageName != null ? installerPackageName : "";
	}

	private static String getPackageName(Context context) {
		return context.getPackageName();
	}

	ManifestUtil() {
	}
}
