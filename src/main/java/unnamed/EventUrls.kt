/*
 * Maps report types to the relative endpoint path for posting events.
 */
package unnamed

internal val eventUrls: Map<TextSource, String> = mapOf(
    ReportType.USER_REPORT to "event/v1/events/userReport"
)
