/*
 * Lists, in the order PackageManager returns them, the broadcast receivers that resolve for an
 * intent with the given action, wrapping each ResolveInfo in a ReceiverInfo.
 */
package com.talratia.taz.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public final class ReceiverLister {

    public static ArrayList<ReceiverInfo> queryReceivers(Context context, String intentName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(intentName);

        // Asks PackageManager to fill in each receiver's intent filters and the filter that
        // matched; no match gives an empty list.
        int flags = PackageManager.GET_INTENT_FILTERS | PackageManager.GET_RESOLVED_FILTER;
        List<ResolveInfo> infos = packageManager.queryBroadcastReceivers(intent, flags);

        int size = infos.size();
        ArrayList<ReceiverInfo> result = new ArrayList<ReceiverInfo>(size);

        for (int index = 0; index < size; index++) {
            result.add(new ReceiverInfo(infos.get(index)));
        }

        return result;
    }

}
