/*
 * Maps the initiate endpoint key to its signature-book path.
 */
package unnamed

val routes: Map<TextSource, String> = mapOf(
    InitiateEndpoint.INITIATE to "/signatureBook/v1/signatureBooks/initiate"
)
