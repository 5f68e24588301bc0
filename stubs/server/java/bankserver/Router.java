/* The stand-in server's dispatcher: method + path pattern -> handler; an unknown route answers 404 in the bapi error shape. */
package bankserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Router implements HttpHandler {
    interface Handler {
        void handle(Call call) throws Exception;
    }

    private record Route(String method, Pattern path, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();

    /**
     * path: the request path, where {name} stands for one path segment (given to the handler in order) and a final **
     * for the rest of the path; a route registered first wins.
     */
    void on(String method, String path, Handler handler) {
        String regex = Pattern.quote(path).replaceAll("\\{[a-zA-Z]+}", "\\\\E([^/]+)\\\\Q").replace("**", "\\E(.+)\\Q");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange);
        try {
            String path = exchange.getRequestURI().getRawPath();
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (route.method.equals(call.method) && m.matches()) {
                    for (int i = 1; i <= m.groupCount(); i++) call.segments.add(Call.decode(m.group(i)));
                    route.handler.handle(call);
                    log(call, path);
                    return;
                }
            }
            call.error(404, "notFound", "no route for " + call.method + " " + path);
            log(call, path);
        } catch (Call.Refused refused) {
            log(call, exchange.getRequestURI().getRawPath());
        } catch (Exception e) {
            e.printStackTrace();
            try {
                call.error(500, "internalError", String.valueOf(e));
            } catch (Exception ignored) {
                // the answer was already sent
            }
        } finally {
            exchange.close();
        }
    }

    private static void log(Call call, String path) {
        System.out.println(call.status + " " + call.method + " " + path);
    }
}
