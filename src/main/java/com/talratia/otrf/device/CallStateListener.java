package com.talratia.otrf.device;

import android.telephony.PhoneStateListener;

import com.talratia.otrf.strings.StringTable;

/**
 * Logs every call state. Only idle (0) and off-hook (2) are passed to TelephonyInfo.s; ringing (1)
 * is only logged.
 */
final class CallStateListener
		extends PhoneStateListener {

	CallStateListener(){
	}
	
	@Override
	public final void onCallStateChanged(int callState, String incomingNumber) {

		switch (callState) {

			case 0:
				Logger.log(StringTable.A.getText());
				TelephonyInfo.s(callState);
				break;
				
			case 1:
				Logger.log(StringTable.B.getText());
				break;
				
			case 2:
				Logger.log(StringTable.C.getText());
				TelephonyInfo.s(callState);
				break;

			default:
				Logger.log(StringTable.D.getText() + callState);
		}

		return;
	}
}
