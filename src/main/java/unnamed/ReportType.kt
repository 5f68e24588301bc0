/*
 * Declares a single report kind, USER_REPORT, as a TextSource.
 */
package unnamed

enum class ReportType : TextSource {
    USER_REPORT
}
