/*
 * Stand-in for the wapi rerouting token of the loyalty and referral web pages (POST jetons-reroutage/horsgroupe): a new
 * token for the signed-in user and the product asked for (idProduit), kept under the user's "reroutingTokens".
 */
package bankserver;

import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.UUID;

final class LoyaltyArea implements Area {
    @Override
    public void routes(Router router, State state) {
        router.on("POST", "/api-bp/wapi/2.0/jetons-reroutage/horsgroupe", call -> {
            ObjectNode user = call.user(state);
            String token = UUID.randomUUID().toString();
            user.withArray("reroutingTokens").addObject().put("product", call.json().path("idProduit").asText()).put("token", token);
            call.send(State.object().put("jeton", token));
        });
    }
}
