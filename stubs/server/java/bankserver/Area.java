/* One back-end area of the stand-in server: it registers the routes it answers. */
package bankserver;

interface Area {
    void routes(Router router, State state);
}
