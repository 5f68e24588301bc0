/*
 * Jackson type token for reading tag id to property-map JSON.
 */
package fr.lantabex.pulsar.sdk.utils.analytics.tealium

import com.fasterxml.jackson.core.type.TypeReference

internal class TagMapTypeReference : TypeReference<HashMap<String, HashMap<String, String>>>()
