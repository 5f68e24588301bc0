package unnamed

import fr.lantabex.pulsar.comm.bapi.model.customersynthesisview.CustomerSynthesisViewInformations

/**
 * The satisfaction survey address: the configured survey URL, its %s filled with the subscriber's
 * id then marketing market code (a template that uses fewer ignores the rest).
 */
fun buildSatisfactionSurvey(configuration: AppConfiguration, subscriber: CustomerSynthesisViewInformations): String =
    configuration.findGeneralSettings().formatParam(
        RemoteConfigKey.SATISFACTION_SURVEY_URL_KEY,
        subscriber.subscriberId?.id.orEmpty(),
        subscriber.marketingMarket?.code.orEmpty()
    )
