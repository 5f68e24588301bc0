/*
 * Turns a Throwable, often a nullable one, into what an error screen shows: an icon category, a
 * title, a description, an analytics label key and parameters, along with helpers for status
 * codes. Each mapper is a chain of type checks in which the first matching branch wins. Null and
 * unlisted types fall back to the technical-error variant.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.errors.HTMLErrorPageException
import fr.lantabex.pulsar.comm.errors.HttpException
import fr.lantabex.pulsar.comm.errors.NoConnectivityException
import fr.lantabex.pulsar.comm.errors.WaitingRoomException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.EIPartBlockedException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.HabilitationException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.NoPluginException
import java.io.IOException
import java.net.HttpURLConnection
import javax.net.ssl.SSLHandshakeException

/**
 * HabilitationException, EIPartBlockedException, unlisted types and null all give technicalError.
 * Only HTML error pages, lost connectivity and the waiting room get their own icon.
 */
val Throwable?.errorCategory: Int
    get() = when {
        this is HabilitationException -> IconResource.technicalError
        this is HTMLErrorPageException -> IconResource.serviceError
        this is NoConnectivityException -> IconResource.noConnectivity
        this is WaitingRoomException -> IconResource.waitingRoom
        this is EIPartBlockedException -> IconResource.technicalError
        else -> IconResource.technicalError
    }

/**
 * Habilitation, BAPI and authentication errors show the exception's own message when it is
 * non-blank. A message of "  " falls back to the static key instead. A null receiver matches no
 * type and reaches the else branch.
 */
val Throwable?.errorDescription: Message
    get() = when (this) {
        is HTMLErrorPageException -> StringResources.of(StaticStringsKey.htmlErrorPageMessage)

        is NoConnectivityException -> StringResources.of(StaticStringsKey.noConnectivityMessage)

        is HabilitationException -> (this.message?.takeIf { it.isNotBlank() }?.let { StringResources.ofString(it) }
            ?: StringResources.of(StaticStringsKey.habilitationErrorMessage))

        is NoPluginException -> StringResources.of(StaticStringsKey.noPluginMessage)

        is BAPIException,
        is AuthenticationException,
            -> (this?.message?.takeIf { it.isNotBlank() }
                ?.let { StringResources.ofString(it) }
                ?: StringResources.of(StaticStringsKey.technicalErrorMessage))

        is WaitingRoomException -> StringResources.of(StaticStringsKey.waitingRoomMessage)

        is SSLHandshakeException -> StringResources.of(StaticStringsKey.sslHandshakeMessage)

        is EIPartBlockedException -> when {
            // Saved users get the saved-user key, with the generic blocked key passed as a second
            // argument. Other users get only the generic key.
            this.isSavedUser ->
                StringResources.of(
                    StaticStringsKey.eiPartBlockedSavedUserMessage,
                    StaticStringsKey.eiPartBlockedMessage,
                )

            else ->
                StringResources.of(
                    StaticStringsKey.eiPartBlockedMessage,
                )
        }

        else -> StringResources.of(StaticStringsKey.technicalErrorMessage)
    }

/**
 * Branches are checked in order, so HTMLErrorPageException is matched before the IOException
 * branch. Any other IOException subtype, including SSLHandshakeException, gets the network key.
 */
val Throwable.errorLabelKey: String
    get() = when (this) {
        is HTMLErrorPageException -> "application_probleme_service"
        is IOException -> "application_probleme_reseau"
        is HabilitationException -> "application_probleme_habilitation"
        is EIPartBlockedException -> "connexion_erreur__affichageblocageei"
        else -> "application_probleme_technique"
    }

/**
 * Only the first BAPI error's code is used. A non-BAPI throwable, or a null or empty error list,
 * gives null.
 */
fun Throwable.getBapiErrorCode(): String? =
    (this as? BAPIException)?.errors?.firstOrNull()?.code

fun Throwable.getHttpStatusCode(): Int? =
    (this as? HttpException)?.getHttpStatus()

/**
 * True when 400 is carried either as an HTTP status or as a BAPI status. A type that does not
 * match yields null, which never equals 400.
 */
fun Throwable.isBadRequest(): Boolean =
    this.getHttpStatusCode() == HttpURLConnection.HTTP_BAD_REQUEST
            || this.getBapiStatusCode() == HttpURLConnection.HTTP_BAD_REQUEST

fun Throwable.isForbidden(): Boolean =
    this.getHttpStatusCode() == HttpURLConnection.HTTP_FORBIDDEN
            || this.getBapiStatusCode() == HttpURLConnection.HTTP_FORBIDDEN

fun Throwable.getBapiStatusCode(): Int? =
    (this as? BAPIException)?.statusCode

/**
 * Returns a title message rather than an icon. Each listed type has its own title key, and
 * everything else, null included, gets the technical-error title.
 */
fun Throwable?.toErrorIcon() = when {
    this is HTMLErrorPageException -> StringResources.of(StaticStringsKey.htmlErrorPageTitle)
    this is NoConnectivityException -> StringResources.of(StaticStringsKey.noConnectivityTitle)
    this is HabilitationException -> StringResources.of(StaticStringsKey.habilitationErrorTitle)
    this is WaitingRoomException -> StringResources.of(StaticStringsKey.waitingRoomTitle)
    this is NoPluginException -> StringResources.of(StaticStringsKey.noPluginTitle)
    this is EIPartBlockedException -> StringResources.of(StaticStringsKey.eiPartBlockedTitle)
    else -> StringResources.of(StaticStringsKey.technicalErrorTitle)
}

/**
 * Only EIPartBlockedException adds an analytics parameter; every other type gives an empty array.
 */
val Throwable.errorParams: Array<Pair<String, String>>
    get() = when (this) {
        is EIPartBlockedException -> arrayOf("typeErreur" to "ei id part bloque sur dpa")
        else -> emptyArray()
    }
