/*
 * An empty model with no properties, built by Jackson through its no-argument creator.
 */
package fr.lantabex.pulsar.sdkblue.datasource.mapi.model.keepalive

import com.fasterxml.jackson.annotation.JsonCreator

import unnamed.RestStatusAware

class KeepAlive @JsonCreator constructor() : RestStatusAware
