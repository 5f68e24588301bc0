/*
 * Contract for a comparable point in time that converts to a Joda Instant.
 */
package unnamed;

import org.joda.time.Instant;

public interface TimePoint extends Comparable<TimePoint>
{
	long getMillis();
	oa1 getChronology();
	boolean isBefore(TimePoint other);
	Instant toInstant();
}
