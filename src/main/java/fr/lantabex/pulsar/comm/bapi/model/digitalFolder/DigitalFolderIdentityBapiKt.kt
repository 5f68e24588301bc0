/*
 * An empty list yields false; otherwise true only when no entry's isValid() returns true.
 */
@file:JvmName("DigitalFolderIdentityBapiKt")

package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

fun List<DigitalFolderAttachedDocumentByStatusBapi>.areAllDocumentSent(): Boolean{
    return this.isNotEmpty() && this.none { it.isValid() }
}
