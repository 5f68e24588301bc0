package com.talratia.taz.core;

import android.content.pm.ResolveInfo;

/**
 * Stand-in for the vendor device-risk SDK's receiver record (not served by any registry): one
 * broadcast receiver that matched a query.
 */
public final class ReceiverInfo {

    private final ResolveInfo info;

    public ReceiverInfo(ResolveInfo info) {
        this.info = info;
    }

    public String getPackageName() {
        return info.activityInfo != null ? info.activityInfo.packageName : null;
    }

    public String getReceiverName() {
        return info.activityInfo != null ? info.activityInfo.name : null;
    }
}
