package unnamed

import fr.lantabex.pulsar.comm.bapi.error.BAPIException

enum class ServiceErrorType(val text: String) {
    /**
     * Saisie erronée d'un code par SMS.
     */
    WRONG_SMS_INPUT("sms errone"),
    /**
     * Saisie erronée.
     */
    WRONG_INPUT("saisie erronee"),
    /**
     * Erreur HTTP 400.
     */
    ERROR_400("400"),
    /**
     * Erreur HTTP 404.
     */
    ERROR_404("404"),
    /**
     * Erreur HTTP 500.
     */
    ERROR_500("500"),
    /**
     * Service indisponible.
     */
    SERVICE_UNAVAILABLE("indisponible"),
    /**
     * Erreur technique.
     */
    TECHNICAL_ERROR("erreur technique"),
    /**
     * Erreur si les critères de saisie d'un PIN ne sont pas respectés.
     */
    PIN_INPUT_RULES("criteres non respectes"),
    /**
     * Erreur si les deux saisies d'un PIN ne sont pas identiques.
     */
    PIN_INPUT_NOT_IDENTICAL("code non identique"),
    /**
     * Erreur après plusieurs essais infructueux.
     */
    SEVERAL_INPUT("plusieurs essais infructueux");

    companion object {
        /**
         * Retourne un [ServiceErrorType] à partir d'un [Throwable]
         *
         * @param throwable le throwable à analyser
         * @return le [ServiceErrorType] correspondant au throwable
         */
        fun fromThrowable(throwable: Throwable): ServiceErrorType {

            // fromThrowable only ever returns ERROR_400, ERROR_404, ERROR_500 or TECHNICAL_ERROR.
            // Any throwable other than a BAPIException gives TECHNICAL_ERROR.
            return when (throwable) {
                is BAPIException -> {
                    // Other status codes, such as 401 or 503, fall back to TECHNICAL_ERROR and
                    // never to SERVICE_UNAVAILABLE.
                    when (throwable.statusCode) {
                        400 -> ERROR_400
                        404 -> ERROR_404
                        500 -> ERROR_500
                        else -> TECHNICAL_ERROR
                    }
                }
                else -> {
                    TECHNICAL_ERROR
                }
            }
        }
    }
}
