/*
 * Extension helpers that read bank settings from digital parameters. Topics are matched by
 * case-insensitive code and subtopic parameters by case-insensitive key, and toBankModel turns a
 * subtopic into a Bank only when its "viewable" parameter is ON. findBankByCode returns the first
 * configured bank whose entity code equals the user's bank code, or null if none matches.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.DigitalParameterBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.SubTopic
import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.TopicsBapi

fun AppConfiguration.findBankByCode(): Bank? = banks.firstOrNull { user.bankCode == it.entityCode }

fun DigitalParameterBapi.findTopic(topicCode: String): TopicsBapi? {
    return parameters?.topics?.firstOrNull { topicCode.equals(it.topicCode, true) }
}

fun SubTopic.getSubTopicParameterValue(key: String): String? {
    return subTopicParameters?.firstOrNull { it.code.equals(key, true) }?.value
}

/**
 * The comparison is case-sensitive, so a value of "on" or a missing key both give false.
 */
fun SubTopic.isSubTopicParameterOn(key: String) = getSubTopicParameterValue(key) == "ON"

fun SubTopic.toBankModel(): Bank? {
    // The Bank is built before the viewable check, so a missing name, subtopic code or
    // shortEntityCode throws IllegalStateException even for a bank that would be hidden.
    val bank = Bank(
        name = getSubTopicParameterValue("name") ?: error("Bank name is mandatory"),
        shortName = getSubTopicParameterValue("shortName"),
        entityCode = subTopicCode ?: error("Bank code is mandatory"),
        shortEntityCode = getSubTopicParameterValue("shortEntityCode") ?: error("Bank short code is mandatory"),
        anonymousBaseUrl = getSubTopicParameterValue("anonymousBaseUrl"),
        authBaseUrl = getSubTopicParameterValue("authBaseUrl"),
        siteCode = getSubTopicParameterValue("sitecode"),
        fqdn = getSubTopicParameterValue("fqdn"),
        isRedirectToBrowser = isSubTopicParameterOn("isRedirectToBrowser"),
        backgroundUrl = getSubTopicParameterValue("bankPictureUrl"),
        darkBackgroundUrl = getSubTopicParameterValue("bankDarkPictureUrl"),
        bankLogoUrl = getSubTopicParameterValue("bankLogoPictureUrl")
    )

    return if (isSubTopicParameterOn("viewable")) bank else null
}
