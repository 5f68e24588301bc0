/*
 * Builds a bug-report form step by step and turns it into mail parameters. The form lives in an
 * immutable ReportBugInformation that each setter replaces with a copy. initFormContext rebuilds
 * it from scratch, so it must run before the selection setters. Topics and subtopics are kept in a
 * map and returned sorted for display.
 */
package unnamed

import android.net.Uri
import android.os.Build

class SupportRequestViewModel(
    private val appName: String,
    private val informationProvider: DeviceInfoProvider,
    private val configuration: AppConfiguration,
    private val androidUserPreferencesWrapper: UserPreferencesStore,
    private val terminalIdProvider: Labelled
) {
    /**
     * The default instance here is replaced wholesale by initFormContext.
     */
    private var formState = ReportBugInformation()

    /**
     * Stays empty until initFormContext or setTopics supplies a map.
     */
    private var topics: Map<ReportBugTopic, List<ReportBugSubtopic>> = emptyMap()

    /**
     * Reads session, device and build data into a fresh technical configuration. Any topic,
     * schedule or description set earlier is lost.
     */
    fun initFormContext(defaultTopics: Map<ReportBugTopic, List<ReportBugSubtopic>>) {
        val technicalConfiguration = TechnicalConfiguration(
            authenticated = configuration.session().authenticated,
            appName = appName,
            appVersion = informationProvider.getAppVersion(),
            androidVersion = informationProvider.getAndroidVersion(),
            androidApiVersion = Build.VERSION.SDK_INT.toString(),
            terminalModel = Build.MODEL.orEmpty(),
            terminalBrand = Build.MANUFACTURER.orEmpty(),
            trackingId = configuration.session().trackingId.orEmpty(),
            bankCode = configuration.session().bankCode,
            serviceType = configuration.session().serviceType,
            // The terminal id is only reported in debug mode
            debug = androidUserPreferencesWrapper.getBoolean("IS_MODE_DEBUG")
                .takeIf { it }?.let {
                    // takeIf turns a false preference into null, so debug holds either the
                    // terminal label or null.
                    terminalIdProvider.label
                }
        )

        formState = ReportBugInformation(technicalConfiguration = technicalConfiguration)
        topics = defaultTopics
    }

    fun setSelectedTopic(topic: ReportBugTopic, subtopic: ReportBugSubtopic?) {
        formState = formState.copy(topic = topic, subtopic = subtopic)
    }

    fun setAgencyName(agencyName: String) {
        // The agency name sits inside the technical configuration, so that nested object is copied
        // first and then put back into the form.
        val technicalConfiguration = formState.technicalConfiguration.copy(agencyName = agencyName)
        formState = formState.copy(technicalConfiguration = technicalConfiguration)
    }

    fun setSchedule(
        date: String,
        time: String,
        issueFrequency: String,
        connectionTypes: List<String>,
        onWebsite: String,
    ) {
        formState = formState.copy(
            date = date,
            time = time,
            issueFrequency = issueFrequency,
            onWebsite = onWebsite,
            connectionTypes = connectionTypes
        )
    }

    fun setDescriptionAndPictures(description: String, pictures: List<Uri>) {
        formState = formState.copy(description = description, pictures = pictures)
    }

    /**
     * The cc address comes from the contact module's report-bug parameter, and the subject is the
     * topic label, or empty when no topic is chosen.
     */
    fun buildReportSummary(): MailParameters {
        val map = formState
        val ccAddress= configuration.findContactModule().formatParam(ParamKey.REPORT_BUG_MAIL_KEY)
        val subject= map.topic?.label.orEmpty()
        val description = map.description
        val bugReport= map.toReportRecord()
        val arrayList= bugReport
        return MailParameters(ccAddress, subject, arrayList, map.pictures)
    }

    fun setTopics(topics: Map<ReportBugTopic, List<ReportBugSubtopic>>) {
        this@SupportRequestViewModel.topics = topics
    }

    fun getSelectedItem(): ReportBugSubtopic? {
        return formState.subtopic
    }

    /**
     * Sorting by key makes the order independent of the map's iteration order.
     */
    fun getTopics(): List<ReportBugTopic> {
        return topics.keys
            .toList()
            .sortedWith(TopicKeyComparator())
    }

    fun getItemsForTopic(topic: ReportBugTopic): List<ReportBugSubtopic> {
        // An unknown topic yields an empty list instead of null.
        return topics[topic].orEmpty()
            .sortedWith(TopicItemComparator())
    }

    private class TopicItemComparator : Comparator<ReportBugSubtopic> {
        override fun compare(o1: ReportBugSubtopic, o2: ReportBugSubtopic): Int {
            // For example, subtopics with sort keys 3 and 1 come out as 1 then 3.
            return compareValues(o1.sortKey, o2.sortKey)
        }

    }

    private class TopicKeyComparator : Comparator<ReportBugTopic> {
        override fun compare(o1: ReportBugTopic, o2: ReportBugTopic): Int =
            compareValues(o1.key, o2.key)

    }

}
