/*
 * Collects a bug report's fields in a data class. Every property has a default, so
 * ReportBugInformation() is an empty report, and copy() can change fields individually.
 */
package unnamed

import android.net.Uri

data class ReportBugInformation(
    val topic: ReportBugTopic? = null,
    val subtopic: ReportBugSubtopic? = null,
    val description: String = "",
    val date: String = "",
    val time: String = "",
    val issueFrequency: String = "",
    val connectionTypes: List<String> = emptyList(),
    val onWebsite: String = "",
    val pictures: List<Uri> = emptyList(),
    val technicalConfiguration: TechnicalConfiguration = TechnicalConfiguration()
)
