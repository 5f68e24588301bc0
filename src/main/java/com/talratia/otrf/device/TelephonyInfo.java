package com.talratia.otrf.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.talratia.otrf.codec.HexCodec;
import com.talratia.otrf.strings.StringTable;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

/**
 * Static readers for telephony and SIM details. On a missing service or permission they log and
 * return "" or an ErrorCode2 value instead of throwing.
 */
public final class TelephonyInfo {

	/**
	 * Text values that getCallState returns, resolved once from StringTable when this class
	 * initializes.
	 */
	public static final class CallState {

		private static String cache = "";

		public static final String OFFHOOK;
		public static final String IDLE;
		public static final String RINGING;

		/**
		 * Empty; any call to it triggers class initialization, which fills the three constants.
		 */
		private static void init() {
		}

		static {
			OFFHOOK = StringTable.ar.getText();

			IDLE = StringTable.as.getText();

			RINGING = StringTable.at.getText();
		}
	}

	/**
	 * Accepted slot indices are 0 to 2. getSlotCount reports this fixed value, not the device's
	 * real slot count.
	 */
	private final static int MAX_SIM_SLOTS = 3;
	private final static int FIRST_SLOT_INDEX = 0;

	/**
	 * Each code is a single bit, 1<<16 to 1<<19, far above the small SIM_STATE_* values, so
	 * callers can tell an error from a real state. String readers return the code as decimal text,
	 * e.g. "524288" for NO_PERMISSION.
	 */
	private static enum ErrorCode2 {
		GENERAL_ERROR(65536),
		UNSUPPORTED_API(131072),
		WRONG_SLOT_INDEX(262144),
		NO_PERMISSION(524288);

		private final int code;

		private ErrorCode2(int c){
			code = c;
		}

		public final int getCode(){
			return code;
		}
	}

	/**
	 * Reads the first property and falls back to the second when it is null or empty. Each
	 * comma-separated name is cut to 4 characters and the names are joined with ';'; "Alpha,Be"
	 * gives "Alph;Be". Returns "" when neither property has a value.
	 */
	private static String getTruncatedCarrierNames(Context context) {

		String carrierNames = DeviceInfo.getSystemPropertyFromProvider(context, StringTable.aW.getText());

		if (carrierNames == null || carrierNames.isEmpty()){
			carrierNames = DeviceInfo.getSystemPropertyFromProvider(context, StringTable.aX.getText());
		}

		String ret = "";

		if (carrierNames != null && !carrierNames.isEmpty()){
			String[] arr = carrierNames.split(",");
			for (int i = 0; i < arr.length; i++) {
				if (arr[i].length() > 4) {
					arr[i] = arr[i].substring(0, 4);
				}
				ret += arr[i] + ";";
			}
			// Removes the ';' appended after the last name.
			ret = ret.substring(0, ret.length() - 1);
		}

		return ret;
	}

	/**
	 * Looks the service up directly, so unlike getTelephonyManager it does not check
	 * READ_PHONE_STATE first. Returns "" unless the SIM state is READY.
	 */
	private static String getSimOperatorName(Context context) {

		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm == null) {

			Logger.log(StringTable.d.getText());
			return "";

		} else if(tm.getSimState() != TelephonyManager.SIM_STATE_READY) {

			return "";
		}
		return tm.getSimOperatorName();
	}

	/**
	 * getTelephonyManager returns null without READ_PHONE_STATE. From Q on the serial is not read
	 * and "" is returned.
	 */
	private static String getSimSerialNumber(Context context) {

		TelephonyManager tm = getTelephonyManager(context);

		if (tm == null) {

			Logger.log(StringTable.d.getText());
			return "";
		}

		String sim_serial = "";

		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q)
			sim_serial = tm.getSimSerialNumber();

		return sim_serial;
	}

	/**
	 * When both device and target SDK are R or above, only READ_PHONE_NUMBERS counts. Otherwise
	 * READ_PHONE_STATE or READ_SMS is enough.
	 */
	private static String getPhoneNumber(Context context) {

		boolean isReady = false;

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R &&
				AppTargetSdk.getTargetSdk(context) >= android.os.Build.VERSION_CODES.R) {
			isReady = (PermissionChecker.checkPermission(context, Manifest.permission.READ_PHONE_NUMBERS));
		} else {
			isReady = (PermissionChecker.checkPermission(context, Manifest.permission.READ_PHONE_STATE)
					|| PermissionChecker.checkPermission(context, Manifest.permission.READ_SMS));
		}

		if (!isReady)
			return "";

		TelephonyManager mTelephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

		if (mTelephonyMgr == null) {
			Logger.log(StringTable.d.getText());
			return "";
		}

		String phone = mTelephonyMgr.getLine1Number();
		// An unknown number gives "" rather than null.
		if (phone == null)
			return "";
		try {
			// The number is returned as HexCodec output over its bytes in the charset named by
			// StringTable.ao; an unsupported charset name gives "".
			phone = HexCodec.encode(new ByteArrayInputStream(phone.getBytes(StringTable.ao.getText())), StringTable.an.getText());
		} catch (UnsupportedEncodingException e) {
			return "";
		}

		return phone;
	}

	/**
	 * Same gating as getSimSerialNumber: no manager or Q and above gives "".
	 */
	private static String getSubscriberId(Context context) {

		TelephonyManager tm = getTelephonyManager(context);
		if (tm == null) {
			Logger.log(StringTable.d.getText());
			return "";
		}

		String subscriberid = "";

		if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q)
			subscriberid = tm.getSubscriberId();

		return subscriberid;
	}

	private static void startCallStateMonitoring(final Context context) {

		PhoneStateMonitor.start2(context);
	}

	/**
	 * Maps the current call state to a CallState constant. An unrecognized state is logged with
	 * its raw value and yields "".
	 */
	private static String getCallState(Context context) {

		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

		if (tm == null) {

			Logger.log(StringTable.t.getText());
			return "";
		}

		int callState = tm.getCallState();
		String state = "";

		switch (callState) {

			case TelephonyManager.CALL_STATE_OFFHOOK:
				Logger.log(StringTable.C.getText());
				state = CallState.OFFHOOK;
				break;
			
			case TelephonyManager.CALL_STATE_RINGING:
				Logger.log(StringTable.B.getText());
				state = CallState.RINGING;
				break;
			
			case TelephonyManager.CALL_STATE_IDLE:
				Logger.log(StringTable.A.getText());
				state = CallState.IDLE;
				break;
			
			default:
				Logger.log(StringTable.D.getText() + callState);
		}

		Logger.log(StringTable.v.getText() + state);

		return state;
	}

	static native void s(long id);
		
	/**
	 * Runs CallStateListener on its own HandlerThread. start2 and stop are synchronized; started
	 * makes start2 a no-op until stop is called.
	 */
	static final class PhoneStateMonitor {

		private static HandlerThread handlerThread;

		private static volatile boolean started;

		private static volatile TelephonyManager monitoredManager;

		private static volatile CallStateListener activeListener;

		static synchronized void start2(final Context context) {
			if (started){
				return;
			}

			// Returns without setting started, so a later call tries again once permission is
			// granted.
			final TelephonyManager telephonyManager = getTelephonyManager(context);
			if (telephonyManager == null) {
				Logger.log(StringTable.d.getText());
				return;
			}

			monitoredManager = telephonyManager;
			handlerThread = new HandlerThread(StringTable.F.getText());
			handlerThread.start();

			Handler handler = new Handler(handlerThread.getLooper());
			handler.post(new Runnable() {
				@Override
				public final void run() {
					// The listener is constructed on the handler thread, so its callbacks are
					// delivered through that thread's looper.
					CallStateListener listener = new CallStateListener();
					activeListener = listener;
					telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
					Looper.myLooper();
					// Blocks this runnable until the looper quits in stop, then logs.
					Looper.loop();
					Logger.log(StringTable.E.getText());
				}
			});
			// Set as soon as the runnable is queued, before the listener is registered.
			started = true;

			return;
		}
		
		/**
		 * Quits the thread and clears both fields so that start2 can create a new thread. Does
		 * nothing if never started.
		 */
		public static synchronized void stop() {

			if (handlerThread != null) {

				if (monitoredManager != null && activeListener != null) {
					monitoredManager.listen(activeListener, PhoneStateListener.LISTEN_NONE);
				}
				activeListener = null;
				monitoredManager = null;
				handlerThread.quit();
				started = false;
				handlerThread = null;
			}

			return;
		}
	}
	
	/**
	 * On Q and above with target Q and above, a missing StringTable.I permission is only logged.
	 * The result depends solely on G or H being granted.
	 */
	private static boolean hasPhonePermission(final Context context) {

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && AppTargetSdk.getTargetSdk(context) >= android.os.Build.VERSION_CODES.Q) {
			if (context.checkCallingOrSelfPermission(StringTable.I.getText()) !=
					PackageManager.PERMISSION_GRANTED) {
				Logger.log(StringTable.bU.getText());
			}
		}

		if (context.checkCallingOrSelfPermission(StringTable.G.getText()) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}

		if (context.checkCallingOrSelfPermission(StringTable.H.getText()) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}

		return false;
	}

	/**
	 * Returns either a TelephonyManager SIM state or an ErrorCode2 code. Per-slot getSimState
	 * needs API 26 (O). The slot range is checked before the API level.
	 */
	private static int getSimStateForSlot(Context context, int slotIndex) {

		int error = ErrorCode2.GENERAL_ERROR.getCode();

		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		if (tm == null) {
			Logger.log(StringTable.d.getText());
			return error;
		}
		if(slotIndex >= FIRST_SLOT_INDEX && slotIndex < MAX_SIM_SLOTS){

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
				return tm.getSimState(slotIndex);
			} else {
				return ErrorCode2.UNSUPPORTED_API.getCode();
			}
		} else {
			return ErrorCode2.WRONG_SLOT_INDEX.getCode();
		}
	}

	private static void stopCallStateMonitoring() {

		PhoneStateMonitor.stop();
	}

	/**
	 * Returns null unless both PermissionChecker and PermissionGate allow READ_PHONE_STATE.
	 * Callers treat null as no data.
	 */
	static TelephonyManager getTelephonyManager(Context context) {

		if (!PermissionChecker.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
			return null;
		}
		if (!PermissionGate.isGranted(context, Manifest.permission.READ_PHONE_STATE)) {
			return null;
		}

		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * Permission failure returns NO_PERMISSION as text. A missing service or an empty slot gives
	 * "".
	 */
	private static String getMccForSlot(Context context, int slotIndex) {

		if (!PermissionChecker.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
			return Integer.toString(ErrorCode2.NO_PERMISSION.getCode());
		}
		if (!PermissionGate.isGranted(context, Manifest.permission.READ_PHONE_STATE)) {
			return Integer.toString(ErrorCode2.NO_PERMISSION.getCode());
		}

		String mcc = "";
		int sdk = Build.VERSION.SDK_INT;

		SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
		if (subscriptionManager == null) {
			Logger.log(StringTable.R.getText());
			return "";
		}

		// The range check comes after the service lookup, so with no service an out-of-range slot
		// gives "", not WRONG_SLOT_INDEX.
		if(slotIndex >= FIRST_SLOT_INDEX && slotIndex < MAX_SIM_SLOTS){

			final SubscriptionInfo si = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slotIndex);

			if (si != null){

				// From Q the string form is used, which keeps leading zeros; before Q the int form
				// is used.
				if (sdk >= Build.VERSION_CODES.Q) {
					String s = si.getMccString();
					if (s != null) mcc = s;
				} else
					mcc = String.valueOf(si.getMcc());
			}
		} else {
			mcc = Integer.toString(ErrorCode2.WRONG_SLOT_INDEX.getCode());
		}

		return mcc;
	}

	private static String getMncForSlot(Context context, int slotIndex) {

		if (!PermissionChecker.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
			return Integer.toString(ErrorCode2.NO_PERMISSION.getCode());
		}
		if (!PermissionGate.isGranted(context, Manifest.permission.READ_PHONE_STATE)) {
			return Integer.toString(ErrorCode2.NO_PERMISSION.getCode());
		}

		String mnc = "";
		int sdk = Build.VERSION.SDK_INT;

		SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
		if (subscriptionManager == null) {
			Logger.log(StringTable.R.getText());
			return "";
		}

		if(slotIndex >= FIRST_SLOT_INDEX && slotIndex < MAX_SIM_SLOTS){

			final SubscriptionInfo si = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slotIndex);

			if (si != null){

				// The int form drops leading zeros: an MNC of "05" becomes "5" before Q.
				if (sdk >= Build.VERSION_CODES.Q) {
					String s = si.getMncString();
					if (s != null) mnc = s;
				} else
					mnc = String.valueOf(si.getMnc());
			}
		} else {
			mnc = Integer.toString(ErrorCode2.WRONG_SLOT_INDEX.getCode());
		}

		return mnc;
	}

	/**
	 * Returns the SIM operator followed by the LAC digits with no separator; operator "310260" and
	 * LAC 1234 give "3102601234". The LAC is added only below O, on GSM phones, with
	 * canReadPhoneState and the G or H permission.
	 */
	private static String getSimOperatorWithLac(Context context, boolean canReadPhoneState) {

		final TelephonyManager tm = getTelephonyManager(context);
		if (tm == null) {
			Logger.log(StringTable.d.getText());
			return "";
		}

		final String operator = tm.getSimOperator();

		int lac = 0;
		final GsmCellLocation gsmCellLocation;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
			boolean hasPerm = false;

			if (canReadPhoneState) {
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && AppTargetSdk.getTargetSdk(context) >= android.os.Build.VERSION_CODES.Q) {
					if (context.checkCallingOrSelfPermission(StringTable.I.getText()) !=
							PackageManager.PERMISSION_GRANTED) {
						Logger.log(StringTable.bU.getText());
					}
				}

				hasPerm = context.checkCallingOrSelfPermission(StringTable.G.getText()) == PackageManager.PERMISSION_GRANTED;

				if (!hasPerm){

					hasPerm = context.checkCallingOrSelfPermission(StringTable.H.getText()) == PackageManager.PERMISSION_GRANTED;
				}

				if (!hasPerm) {
					Logger.log(StringTable.bD.getText());

				} else {
					gsmCellLocation = (GsmCellLocation) tm.getCellLocation();

					if (gsmCellLocation != null){
						lac = gsmCellLocation.getLac();
					}
				}
			} else {
				Logger.log(StringTable.bD.getText());
			}
		}

		String returnedValue = "";
		if (operator != null && !operator.equals(""))
			returnedValue += operator;
		// A LAC of zero or less is left out.
		if (lac > 0)
			returnedValue += Integer.toString(lac);

		Logger.log(StringTable.bV.getText() + returnedValue);

		return returnedValue;
	}

	/**
	 * Same gating and slot rules as getMccForSlot. An empty slot gives "".
	 */
	private static String getIccIdForSlot(Context context, int slotIndex)
	{
		if (!PermissionChecker.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
			return Integer.toString(ErrorCode2.NO_PERMISSION.getCode());
		}
		if (!PermissionGate.isGranted(context, Manifest.permission.READ_PHONE_STATE)) {
			return Integer.toString(ErrorCode2.NO_PERMISSION.getCode());
		}

		String iccid = "";

		SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
		if (subscriptionManager == null) {
			Logger.log(StringTable.R.getText());
			return "";
		}

		if(slotIndex >= FIRST_SLOT_INDEX && slotIndex < MAX_SIM_SLOTS){

			final SubscriptionInfo si = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slotIndex);
			if (si != null) {
				iccid = si.getIccId();
			}
		} else {
			iccid = Integer.toString(ErrorCode2.WRONG_SLOT_INDEX.getCode());
		}

		return iccid;
	}


	private static int getSlotCount()
	{
		return MAX_SIM_SLOTS;
	}
}
