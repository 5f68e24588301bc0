/*
 * Builds one string key by joining entityCode and id with a hyphen, so "A" and "7" give "A-7"; if
 * either is null or empty, it falls back to id, or to "" when id is null.
 */
package fr.lantabex.pulsar.comm.bapi.model

interface CoreId {
    val id: String?
    val entityCode: String?

    val coreId: String
        get() =
            if (entityCode?.isNotEmpty() == true && !id.isNullOrEmpty()) "$entityCode-$id" else id
                ?: ""
}
