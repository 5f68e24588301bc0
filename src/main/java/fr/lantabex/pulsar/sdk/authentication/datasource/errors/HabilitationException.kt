package fr.lantabex.pulsar.sdk.authentication.datasource.errors

/**
 * Fields are not passed to Exception, so message stays null.
 */
class HabilitationException(private val errorCode: String, private val errorMessage: String) :
    Exception() {
}
