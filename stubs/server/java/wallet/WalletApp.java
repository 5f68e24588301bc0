/*
 * Stand-in for the wallet app's side of the app-to-app card enrolment (the wallet is another app on the device, not
 * here): the request it sends the bank app (its ".a2a" action, the payload naming the card by its last four digits
 * and the token it asks for, Base64 JSON in the text extra) and the answer it reads back (the step-up response).
 */
package wallet;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class WalletApp {
    /** The action the wallet starts the bank app with; the bank app reacts to any action holding ".a2a". */
    public static final String ACTION = "fr.lantabex.pulsar.appblueb2b.a2a";
    /** Where the bank app's answer says whether the card may be enrolled. */
    public static final String RESPONSE = "STEP_UP_RESPONSE";

    private WalletApp() {
    }

    /** The payload for the card ending in last4, for the wallet's token (its requestor and reference ids). */
    public static String payload(String last4, String tokenRequestorId, long tokenReferenceId) {
        String json = "{\"panReferenceID\":\"V-PR-" + tokenReferenceId + "\",\"panLast4\":\"" + last4 + "\",\"tokenRequestorID\":\""
                + tokenRequestorId + "\",\"tokenReferenceID\":\"" + tokenReferenceId + "\"}";
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** True when the bank app approved the enrolment. */
    public static boolean approved(String response) {
        return "approved".equals(response);
    }
}
