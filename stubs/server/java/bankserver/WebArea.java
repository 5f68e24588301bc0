/*
 * Stand-in for the bank's web site, a server this project can't have: every page that the app opens in its web views
 * under /web/ (legal notice, personal data, the life-insurance payment, simulators, subscriptions, the insurer's page,
 * agencies, appointment, cookies, ...) is one plain page written from the request: the page asked for and the
 * parameters it was given (its query, or the form a web view posts). Also the bank's contact resource for a customer
 * whose details the app can't update (the "not my number" interstitial): its advisor's phone and legal mention, from
 * the seed bank's "advisor".
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import java.util.LinkedHashMap;
import java.util.Map;

final class WebArea implements Area {
    @Override
    public void routes(Router router, State state) {
        router.on("GET", "/web/**", WebArea::page);
        router.on("POST", "/web/**", WebArea::page);
        router.on("GET", "/resources/interstitials/{brand}/{bank}/interstitial.json", call -> {
            for (JsonNode bank : state.root.path("banks"))
                if (bank.path("code").asText().equals(call.segment(1)) && bank.has("advisor")) {
                    call.send(bank.path("advisor"));
                    return;
                }
            throw call.error(404, "notFound", "no advisor contact for bank " + call.segment(1));
        });
    }

    /** The page asked for: its path as title, then each parameter of its query and of a posted form. */
    private static void page(Call call) throws Exception {
        Map<String, String> parameters = new LinkedHashMap<>(call.query);
        if (call.method.equals("POST")) parameters.putAll(call.form());
        String path = escape(call.exchange.getRequestURI().getPath());
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(path).append("</title></head><body><h1>").append(path).append("</h1><ul>");
        parameters.forEach((name, value) -> page.append("<li>").append(escape(name)).append(" : ").append(escape(value)).append("</li>"));
        call.sendText(200, "text/html; charset=utf-8", page.append("</ul></body></html>").toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
