/*
 * Converts between Date or Calendar and ISO 8601 text using Joda-Time.
 */
package morpho.ccmid.android.sdk.util;

import android.net.ParseException;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class ISO8601Util
{

  public static String formatDate(Date date)
  {
    return ISODateTimeFormat.dateTime().print(new DateTime(date));
  }

  public static Calendar parseCalendar(String value)
    throws ParseException
  {
    return parseDateTime(value).toGregorianCalendar();
  }

  private static DateTime parseDateTime(String value)
  {
    // The parser also accepts partial forms such as a date with no time. Malformed text raises
    // Joda's IllegalArgumentException.
    return ISODateTimeFormat.dateTimeParser().parseDateTime(value);
  }
}
