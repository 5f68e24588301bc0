/*
 * Stand-in for the bank's servers (bapi, auth/websso, wapi/mapi, Meniga, file resources, waiting room, promo):
 * one small HTTP server on this machine. Its whole state comes from a seed file (JSON) and lives in memory; every
 * answer is computed from that state by the area classes, one per back-end area, each registering its routes.
 * Run: see the README's "The stand-in back end (stubs/server)".
 */
package bankserver;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.Executors;

public final class Server {
    /** The back-end areas; each adds its routes. */
    static List<Area> areas() {
        return List.of(new StartArea(), new AuthArea(), new UserArea(), new AccountsArea(), new ContactArea(), new RequestsArea(), new SubscriptionArea(), new CredentialsArea(), new SettingsArea(), new NotificationsArea(), new PromoArea(), new MandatesArea(), new OperationTraysArea(), new WithdrawalArea(), new ProfileArea(), new InterstitialArea(), new DocumentsArea(), new CardsArea(), new TransferArea(), new LifeInsuranceArea(), new InsuranceArea(), new PaylibArea(), new PfmArea(), new AccountDetailsArea(), new IntradayArea(), new AggregationArea(), new CoachArea(), new SecurPassArea(), new CcmidArea(), new EasyBalanceArea(), new TrustedDeviceArea(), new LoyaltyArea(), new WebArea());
    }

    private final HttpServer http;
    public final State state;

    private Server(HttpServer http, State state) {
        this.http = http;
        this.state = state;
    }

    /** Starts the server on host:port with the state read from the seed file. */
    public static Server start(File seed, String host, int port) throws IOException {
        State state = State.load(seed);
        Router router = new Router();
        for (Area area : areas()) area.routes(router, state);
        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", router);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return new Server(http, state);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: Server <seed.json> [port] [host]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        String host = args.length > 2 ? args[2] : "127.0.0.1";
        start(new File(args[0]), host, port);
        System.out.println("stand-in server on http://" + host + ":" + port + " with " + args[0]);
    }
}
