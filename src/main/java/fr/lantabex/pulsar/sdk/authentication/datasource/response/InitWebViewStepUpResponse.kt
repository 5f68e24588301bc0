/*
 * Jackson builds this URL and post-parameter string pair through the annotated constructor.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator

internal data class InitWebViewStepUpResponse @JsonCreator constructor(
    val url: String,
    val postParams: String
)
