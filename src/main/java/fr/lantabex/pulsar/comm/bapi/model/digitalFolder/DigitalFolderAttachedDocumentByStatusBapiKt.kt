/*
 * Adds an isValid status-code check to DigitalFolderAttachedDocumentByStatusBapi.
 */
@file:JvmName("DigitalFolderAttachedDocumentByStatusBapiKt")

package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

/**
 * A null status or code gives false; for example, code "3" gives true and "1" gives false.
 */
fun DigitalFolderAttachedDocumentByStatusBapi.isValid() = attachedDocumentStatus?.code == "0" ||
        attachedDocumentStatus?.code == "3"
