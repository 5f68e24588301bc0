/*
 * Wraps one page of items and a next-page key, and exposes the items as a mutable collection by
 * delegating to the list.
 */
package fr.lantabex.pulsar.sdkblue.datasource.mapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore

import unnamed.RestStatusAware

data class Page<R> @JsonCreator constructor(
        @JsonIgnore
        var nextPageKey: String? = null,
        @JsonIgnore
        val items: MutableList<R> = mutableListOf()) : RestStatusAware, MutableCollection<R> by items
