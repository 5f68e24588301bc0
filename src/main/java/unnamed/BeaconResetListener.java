/*
 * Listens on the event dispatcher for shutdown and app-key-change events and acts on two beacon
 * stores. On shutdown it flushes both and then closes the output of each store's storage. On an
 * app key change it logs the change, empties both beacon lists and saves each store. Registration
 * happens in the constructor, so constructing the listener is enough to subscribe it to both event
 * types.
 */
package unnamed;

import com.appdynamics.eumagent.runtime.logging.ADLog;

public final class BeaconResetListener implements EventDispatcher.Listener {

    public final BeaconStore firstCache;

    public final BeaconStore secondCache;

    final SessionConfig sessionConfig;

    public BeaconResetListener(BeaconStore firstCache, BeaconStore secondCache, EventDispatcher eventBus, SessionConfig sessionConfig) {
        this.firstCache = firstCache;
        this.secondCache = secondCache;
        this.sessionConfig = sessionConfig;
        eventBus.registry.register(ShutdownEvent.class, this);
        eventBus.registry.register(AppKeyChangedEvent.class, this);
    }

    @Override
    public final void onEvent(Object eventMsg) {
        if (eventMsg instanceof ShutdownEvent) {
            this.firstCache.flush();
            this.secondCache.flush();
            // Both flushes run before either output is closed.
            this.firstCache.storage.output.close();
            this.secondCache.storage.output.close();
        } else if (eventMsg instanceof AppKeyChangedEvent) {
            ADLog.logInfo("App key has changed, dropping older beacons.");
            BeaconStore cache = this.firstCache;
            cache.beacons.clear();
            // Each store is cleared and then saved, in that order, so the save sees an empty
            // beacon list.
            cache.save();
            BeaconStore cache2 = this.secondCache;
            cache2.beacons.clear();
            cache2.save();
        }
    }
}
