/*
 * Stand-in for the promo server (auto-promo): the seed's "promos", one list per widget type (native_ad_app,
 * nouveaute_app, page_de_news_app); an answer holds the lists of the widget types asked for (widget_type=['a', 'b']),
 * each of their promotions with its template data (where "{origin}" stands for this server).
 */
package bankserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

final class PromoArea implements Area {
    @Override
    public void routes(Router router, State state) {
        router.on("GET", "/promo//sample-autopromo/", call -> {
            ObjectNode answer = State.object();
            for (String type : call.query.getOrDefault("widget_type", "").replaceAll("[\\[\\]' ]", "").split(","))
                if (state.root.path("promos").has(type)) answer.set(type, call.withOrigin(state.root.path("promos").path(type)));
            call.send(answer);
        });
    }
}
