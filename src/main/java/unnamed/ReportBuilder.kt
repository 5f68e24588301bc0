/*
 * Turns a bug report into its message text by filling the bug_report_message string resource with
 * the report's fields.
 */
package unnamed

/**
 * Arguments are positional, so their order must match the resource's placeholders; a null topic or
 * subtopic becomes empty, and connection types are joined with ", ".
 */
fun ReportBugInformation.toReportRecord() = stringResourceOf(
    R.string.bug_report_message,
    topic?.label.orEmpty(),
    subtopic?.label.orEmpty(),
    description,
    date,
    time,
    issueFrequency,
    connectionTypes.joinToString { it },
    onWebsite,
    technicalConfiguration.appVersion,
    technicalConfiguration.deviceManufacturer,
    technicalConfiguration.deviceModel,
    technicalConfiguration.osName,
    technicalConfiguration.osVersion,
    technicalConfiguration.language,
    technicalConfiguration.networkOperator,
    technicalConfiguration.screenResolution,
    technicalConfiguration.screenDensity,
    technicalConfiguration.timeZone,
    technicalConfiguration.country,
    technicalConfiguration.buildNumber,
)
