/*
 * Creates activity and broadcast PendingIntents after ensureMutableFlag adds FLAG_IMMUTABLE to any
 * flags that lack FLAG_MUTABLE.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class PendingIntentHelper {
	public static PendingIntent getActivityIntent(Context context, int requestCode, Intent intent, int flags) {
		return PendingIntent.getActivity(context, requestCode, intent, ensureMutableFlag(flags));
	}

	public static PendingIntent getBroadcastIntent(Context context, int requestCode, Intent intent, int flags) {
		return PendingIntent.getBroadcast(context, requestCode, intent, ensureMutableFlag(flags));
	}

	private static int ensureMutableFlag(int flags) {
		// Flags without FLAG_MUTABLE are marked FLAG_IMMUTABLE.
		int FLAG_MUTABLE = 1 << 25;
		// These equal PendingIntent.FLAG_MUTABLE and FLAG_IMMUTABLE. For example, flags of 1 << 27
		// come back as (1 << 27) | (1 << 26), while flags containing 1 << 25 pass through
		// unchanged.
		int FLAG_IMMUTABLE = 1 << 26;

		if ((flags & FLAG_MUTABLE) != 0) {
			return flags;
		}
		return flags | FLAG_IMMUTABLE;
	}
}
