/*
 * Stand-in for the wapi trusted-device service (/api-bp/wapi/2.0/abonnes/current): the nonce that the app has the
 * device attest after log in, a new one each time, kept on the user as the last one given.
 */
package bankserver;

import com.fasterxml.jackson.databind.node.ObjectNode;
import java.security.SecureRandom;
import java.util.Base64;

final class TrustedDeviceArea implements Area {
    private final SecureRandom random = new SecureRandom();

    @Override
    public void routes(Router router, State state) {
        router.on("GET", "/api-bp/wapi/2.0/abonnes/current/device-nonces", call -> {
            ObjectNode user = call.user(state);
            byte[] nonce = new byte[24];
            random.nextBytes(nonce);
            user.put("deviceNonce", Base64.getUrlEncoder().withoutPadding().encodeToString(nonce));
            call.send(State.object().put("nonce", user.path("deviceNonce").asText()));
        });
    }
}
