/*
 * Adds entries to the user-info map of a CcmidException. The static helpers return the same
 * exception, and the wrapper's methods return the wrapper so calls can be chained before
 * getException. The static helpers do nothing for a null exception and return null; the wrapper
 * passes its stored exception to them.
 */
package morpho.ccmid.android.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import morpho.ccmid.api.error.exceptions.CcmidException;

public class ExceptionUtil {

	private final CcmidException exception;

	public ExceptionUtil(CcmidException exception) {
		this.exception = exception;
	}

	public ExceptionUtil addUserInfo(String key, String value){
		addUserInfo(exception, key, value);
		return this;
	}
	public ExceptionUtil addAllUserInfo(Map<String, String> userInfo){
		addAllUserInfo(exception, userInfo);
		return this;
	}

	public ExceptionUtil applyTimestamp(){
		withTimestamp(exception);
		return this;
	}

	public CcmidException getException() {
		return exception;
	}

	public static CcmidException withTimestamp(CcmidException e){
         // The timestamp is local time to the millisecond plus a numeric zone offset such as
         // +0100.
         return addUserInfo(e, "exceptionTimestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z").format(new Date()));
	}

	public static CcmidException addUserInfo(CcmidException e, String key, String value){
		if (e == null) {
			return null;
		}
		Map<String, String> userInfo = e.getUserInfo();
		// Writes into the map returned by getUserInfo, so an existing value under the same key is
		// replaced.
		userInfo.put(key, value);
		return e;
	}

	public static CcmidException addAllUserInfo(CcmidException e, Map<String, String> userInfo){
		if (e == null) {
			return null;
		}
		Map<String, String> eUserInfo = e.getUserInfo();
		eUserInfo.putAll(userInfo);
		return e;
	}
}
