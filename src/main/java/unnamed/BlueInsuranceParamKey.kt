/*
 * Maps each blue insurance parameter to a slash-separated lookup path, which getText returns for
 * any TextProvider consumer.
 */
package unnamed

enum class BlueInsuranceParamKey(private val paramKey: String?) : TextProvider {

    BLUE_INSURANCE_PEGA_URL_KEY("urlKeys/blueInsurancePegaUrlKey"),
    BLUE_INSURANCE_PEGA_DISPATCHER_URL_KEY("urlKeys/blueInsurancePegaDispatcherUrlKey"),
    BLUE_INSURANCE_ETNA_URL_KEY("urlKeys/blueInsuranceEtnaUrlKey"),
    BLUE_INSURANCE_RUN_ENV("attributesKeys/blueInsuranceRunEnvKey");

    override fun getText() = paramKey

}
