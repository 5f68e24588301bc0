/*
 * Classifies a BAPIException by finding the enum entry whose code equals codeError. A code with no
 * matching entry, including the "null" text, gives false or a null message.
 */
@file:JvmName("ExceptionCodeEnumKt")

package fr.lantabex.pulsar.comm.bapi.error

fun BAPIException.errorRequiresAction(): Boolean =
    ExceptionCodeEnum.values().find {
        it.code == codeError
    }?.let {
        !it.displayErrorOnly && it.displayAndCatchError
    } ?: false

/**
 * Gives the message only for a BAPIException whose code matches an entry, and null for any other
 * throwable.
 */
fun Throwable.getMessageToDisplay(): String? =
    (this as? BAPIException)?.let {
        if (it.isGlobalBapiExceptionAndHasToBeDisplayed())
            (this as? BAPIException)?.message
        else
            null
    }

fun BAPIException.hasToBeDisplayedOnly(): Boolean =
    ExceptionCodeEnum.values().find {
        it.code == codeError
    }?.let {
        it.displayErrorOnly && !it.displayAndCatchError
    } ?: false

fun BAPIException.isGlobalBapiExceptionAndHasToBeDisplayed(): Boolean =
    ExceptionCodeEnum.values().find {
        it.code == codeError
    }?.let {
        it.displayErrorOnly || it.displayAndCatchError
    } ?: false
