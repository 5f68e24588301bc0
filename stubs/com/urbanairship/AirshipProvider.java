/*
 * Stand-in for Urban Airship's start-up provider (the Airship SDK is not served by any registry): as the library's
 * own manifest declares it, the app's manifest declares it, and at the application's start it takes off with the
 * autopilot class that the app's manifest names in the meta-data "com.urbanairship.autopilot".
 */
package com.urbanairship;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

public class AirshipProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Application application = (Application) getContext().getApplicationContext();
        try {
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            String autopilot = info.metaData == null ? null : info.metaData.getString("com.urbanairship.autopilot");
            if (autopilot != null) UAirship.takeOff(application, (Autopilot) Class.forName(autopilot).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Airship autopilot", e);
        }
        return true;
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) { return null; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
