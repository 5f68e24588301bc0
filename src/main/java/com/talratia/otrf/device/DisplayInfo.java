package com.talratia.otrf.device;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.talratia.otrf.strings.StringTable;

/**
 * Metrics of the default display. Each getter returns -1 (or -1.0F) when the window service is
 * unavailable, so callers must treat negative values as missing.
 */
public final class DisplayInfo {

	private static float getXdpi(Context context) {

		WindowManager localWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		if (localWindowManager == null) {
			Logger.log(StringTable.bC.getText());
			return -1.0F;
		}

		// A fresh DisplayMetrics is filled on each call, so width and height follow the current
		// rotation.
		DisplayMetrics dm = new DisplayMetrics();
		localWindowManager.getDefaultDisplay().getMetrics(dm);

		return dm.xdpi;
	}

	private static float getYdpi(Context context)	{

		WindowManager localWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		if (localWindowManager == null) {
			Logger.log(StringTable.bC.getText());
			return -1.0F;
		}

		DisplayMetrics dm = new DisplayMetrics();
		localWindowManager.getDefaultDisplay().getMetrics(dm);

		return dm.ydpi;
	}

	private static int getWidthPixels(Context context) {

		WindowManager localWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		if (localWindowManager == null) {
			Logger.log(StringTable.bC.getText());
			return -1;
		}

		DisplayMetrics dm = new DisplayMetrics();
		localWindowManager.getDefaultDisplay().getMetrics(dm);

		return dm.widthPixels;
	}

	private static int getHeightPixels(Context context) {

		WindowManager localWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		if (localWindowManager == null) {
			Logger.log(StringTable.bC.getText());
			return -1;
		}

		DisplayMetrics dm = new DisplayMetrics();
		localWindowManager.getDefaultDisplay().getMetrics(dm);

		return dm.heightPixels;
	}

	/**
	 * Starts the activity for action StringTable.W with the event under "eventText". NEW_TASK is
	 * required because the context may not be an Activity.
	 */
	private static void startActivityWithEvent(Context context, String event) {

		Intent intent = new Intent(StringTable.W.getText());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("eventText", event);
		context.startActivity(intent);

		return;
	}
}
