/*
 * Runs one of two native calls on a fresh thread, chosen by a mode number, so the caller does not
 * block on native code.
 */
package com.talratia.device;

import com.talratia.taz.strings.StringTable;

public final class NativeCalls extends StatusBase {


	static final String tag = StringTable.literal93.getValue();

	private static void startWorker(int mode, long arg) {
			CallThread t = new CallThread(mode, arg);
			t.start();
	}

	private static native int k();

	private static native int k(long prevAge);
	
	
	
	static final class CallThread extends Thread {
		private int mMode;
		private long mArg;

		CallThread(int mode, long arg) {
			this.mMode = mode;
			this.mArg = arg;
		}

		@Override
		public final void run() {
			// Mode 1 calls the no-argument variant and mode 2 passes the stored long; any other
			// mode is only logged.
			switch (mMode) {
			case 1:
				NativeCalls.k();
				break;
			case 2:
				NativeCalls.k(this.mArg);
				break;
			default:
				StackLogger.logDebug(StringTable.literal94.getValue() + mMode);
				break;
			}
		}
	}
}
