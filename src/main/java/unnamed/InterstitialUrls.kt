/*
 * Maps resource URL keys to relative paths; the not-my-number path has two %s placeholders that
 * formatting fills.
 */
package unnamed

val interstitialUrls: Map<TextSource, String> = mapOf(
    ResourceUrlParam.RESOURCES_NOT_MY_NUMBER to "/resources/interstitials/%s/%s/interstitial.json",
    ResourceUrlParam.DQE_EMAIL_LOOKUP to "/ria/dqm/DQEEMAILLOOKUP/",
    ResourceUrlParam.RESOURCES_STUDENT to "/resources/interstitials/personalinformation/student.json",
    ResourceUrlParam.RESOURCES_PUBLIC_FUNCTION to "/resources/interstitials/personalinformation/publicfunction.json"
)
