/*
 * Provides read access to date-time fields of an instant by asking its chronology for each field's
 * value at getMillis(), and converts the instant to a GregorianCalendar.
 */
package unnamed;

import java.util.GregorianCalendar;

import org.joda.convert.ToString;
import org.joda.time.DateTimeZone;

public abstract class AbstractDateTime extends BaseInstant implements DateTimeReadable {

    protected AbstractDateTime() {
        super();
    }

    public int getYearValue() {
        return getChronology().year().get(getMillis());
    }

    @Override
    @ToString
    public String toString() {
        return super.toString();
    }

    public int getDayValue() {
        return getChronology().day().get(getMillis());
    }

    /**
     * Creates the calendar in this instant's own zone before setting the moment, so the calendar's
     * fields read in that zone.
     */
    public GregorianCalendar toGregorianCalendar() {
        DateTimeZone zone = getZone();
        GregorianCalendar calendar = new GregorianCalendar(zone.toTimeZone());
        calendar.setTime(toDate());
        return calendar;
    }
}
