package com.talratia.tas;

/**
 * Stand-in for the vendor TAS SDK (not served by any registry; Java face of its native library):
 * activity data attached to a risk-analysis notification.
 */
public class TAS_RA_ACTIVITY_DATA extends TasHandle {
}
