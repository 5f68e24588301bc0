package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.profile

import unnamed.CacheKey

/**
 * A singleton, so every lookup through ProfileKey addresses the same cache entry.
 */
object ProfileKey : CacheKey
