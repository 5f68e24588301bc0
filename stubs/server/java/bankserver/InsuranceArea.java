/*
 * Stand-in for the insurance sales services: the subscriber's insurance simulations (wapi advanced sales search, from
 * the seed user's "insuranceSimulations"), the eligibility of a client to an insurance offer (wapi offres-eligibles,
 * from the seed user's "insuranceOffers") and the bapi contexts service, which keeps each context the app opens
 * before the insurer's pages (the user's "insuranceContexts") and gives it an id.
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.HashSet;
import java.util.Set;

final class InsuranceArea implements Area {
    private static final String WAPI = "/api-bp/wapi/2.0";

    @Override
    public void routes(Router router, State state) {
        router.on("POST", WAPI + "/ventes/recherche-avancee", call -> {
            ObjectNode user = call.user(state);
            JsonNode request = call.json();
            boolean ours = false;
            for (JsonNode client : request.path("listeIdentifiantClients"))
                ours |= client.path("identifiantClient").path("identifiant").asText().equals(user.path("personId").asText());
            if (!ours) throw call.error(403, "clientInconnu", "the search names no client of this subscriber");
            Set<String> states = codes(request.path("listeTypeEtatElementContrats"), "typeEtatElementContrat");
            Set<String> scenarios = codes(request.path("listeTypeEtatScenarios"), "typeEtatScenario");
            ArrayNode found = State.JSON.createArrayNode();
            for (JsonNode simulation : State.list(user, "insuranceSimulations")) {
                if (!states.contains(simulation.path("state").asText()) || !scenarios.contains(simulation.path("scenarioState").asText())) continue;
                ObjectNode item = found.addObject();
                item.put("identifiantDossierPartenaire", simulation.path("id").asText());
                item.put("libelleDossierVente", simulation.path("label").asText());
                item.put("libelleScenario", simulation.path("scenario").asText());
                item.put("dateCreation", simulation.path("created").asText());
                item.putObject("codeProduit").put("codeEnsembleInformatique", simulation.path("productSet").asText())
                        .put("codeProduitInformatique", simulation.path("product").asText());
                item.putObject("typeEtatElementContrat").put("code", simulation.path("state").asText()).put("type", "typeEtatElementContrat");
                item.putObject("typeEtatScenario").put("code", simulation.path("scenarioState").asText()).put("type", "typeEtatScenario");
            }
            ObjectNode answer = State.object();
            answer.set("listeElementContrats", found);
            call.send(answer);
        });
        router.on("POST", WAPI + "/clients/{client}/offres-eligibles", call -> {
            ObjectNode user = call.user(state);
            String client = call.segment(0);
            if (!client.substring(client.indexOf('-') + 1).equals(user.path("personId").asText()))
                throw call.error(404, "clientInconnu", "no client " + client);
            String offer = String.valueOf(call.query("idOffreDistri"));
            ArrayNode content = State.JSON.createArrayNode();
            for (JsonNode known : State.list(user, "insuranceOffers")) {
                if (!offer.endsWith("-" + known.path("offer").asText()) || !known.path("product").asText().equals(call.query("idProduitDistri"))) continue;
                ObjectNode item = content.addObject();
                item.putObject("identifiantOffre").put("identifiant", known.path("offer").asText());
                item.putObject("identifiantProduit").put("identifiant", known.path("product").asText());
                item.put("libelleProduit", known.path("label").asText());
                item.putObject("statutEligibiliteGlobal").put("code", known.path("eligibility").asText());
            }
            ObjectNode answer = State.object();
            answer.putObject("_embedded").set("content", content);
            call.send(answer);
        });
        router.on("POST", "/bapi/context/v1/contexts", call -> {
            ObjectNode user = call.user(state);
            JsonNode context = call.json().path("context");
            if (!context.path("identity").path("bankId").asText().equals(user.path("bankCode").asText()))
                throw call.error(400, "badBank", "the context names another bank");
            String id = "CTX" + state.newId();
            ObjectNode kept = State.list(user, "insuranceContexts").addObject().put("id", id);
            kept.set("context", context);
            ObjectNode answer = State.object();
            answer.putObject("context").putObject("identification").set("contextId", State.entityId(user.path("bankCode").asText(), id));
            call.send(answer);
        });
    }

    /** The codes of the typologies named field in a list of the search's criteria. */
    private static Set<String> codes(JsonNode criteria, String field) {
        Set<String> codes = new HashSet<>();
        for (JsonNode criterion : criteria) codes.add(criterion.path(field).path("code").asText());
        return codes;
    }
}
