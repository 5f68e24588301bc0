/*
 * Maps camera ids to camera handles: addCameras fills the map from a provider and getCameras
 * returns an ordered copy of its values, with both done while holding one lock object.
 */
package unnamed;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Keeps track of the cameras by id. */
public final class CameraRegistry {
    /**
     * Held by both methods while they touch the camera map.
     */
    private final Object lock = new Object();

    // Guarded by lock
    private final Map<String, CameraHandle> cameras = new LinkedHashMap<>();
    private final Set<CameraHandle> availableCameras = new HashSet<>();

    public CameraRegistry() {
    }

    /**
     * Returns a LinkedHashSet of the added cameras.
     */
    public LinkedHashSet<CameraHandle> getCameras() {
        synchronized (lock) {
            // Returns a copy, so callers can iterate without the lock, in the order each id was
            // first added.
            return new LinkedHashSet<>(cameras.values());
        }
    }

    /**
     * Adds every camera reported by the provider.
     */
    public void addCameras(CamerasProvider camerasProvider)
            throws InitializationException {
        synchronized (lock) {
            try {
                for (String cameraId : camerasProvider.getCameraIds()) {
                    DebugLog.log("CameraRepository",
                            "Added camera: " + cameraId);
                    // If an id repeats, the later handle replaces the earlier one but keeps the
                    // earlier position in the order.
                    cameras.put(cameraId, camerasProvider.getCamera(cameraId));
                }
            } catch (CameraUnavailableException e) {
                // Cameras added before the failing id stay in the map.
                throw new InitializationException(e);
            }
        }
    }
}
