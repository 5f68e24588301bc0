/*
 * Adapts the platform CameraManager to the CameraManagerCompat implementation interface, turning
 * CameraAccessException into CameraAccessExceptionCompat and handing the manager executor wrappers
 * instead of the caller's callbacks. create builds a CallbackRegistry, which holds an optional
 * Handler and a map from each availability callback to its wrapper, and the constructor keeps that
 * registry in mLock. Register and unregister share that map under the map's own lock, so one
 * callback keeps one wrapper that can later be found, disabled and removed. Each manager call that
 * takes a handler gets the registry's handler, which may be null.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

class CameraManagerWrapper implements CameraManagerCompat.CameraManagerCompatImpl {

    /**
     * Holds the CallbackRegistry given by create; each method that uses it casts it back, so any
     * other object passed to the constructor makes those methods throw ClassCastException.
     */
    final Object mLock;
    @NonNull final CameraManager manager;

    CameraManagerWrapper(@NonNull Context context, @NonNull Object compatCameraManagerImpl) {
        // Fetched once from the context's camera system service; every call below goes through
        // this instance.
        manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        mLock = compatCameraManagerImpl;
    }

    @Override
    public void unregisterAvailabilityCallback(@NonNull CameraManager.AvailabilityCallback callback) {
        CameraManagerCompat.AvailabilityCallbackExecutorWrapper onAvailabilityCallbackExecutorWrapper = null;
        if (callback != null) {
            // Removal runs under the same lock as the lookup-and-insert in
            // registerAvailabilityCallback, so the two never interleave on the map.
            CallbackRegistry impl = (CallbackRegistry) mLock;
            synchronized (impl.callbacks) {
                onAvailabilityCallbackExecutorWrapper = impl.callbacks.remove(callback);
            }
        }
        if (onAvailabilityCallbackExecutorWrapper != null) {
            // The removed wrapper is disabled first; then that same wrapper object, or null when
            // the callback was not in the map, is handed to the manager.
            onAvailabilityCallbackExecutorWrapper.setDisabled();
        }
        manager.unregisterAvailabilityCallback(onAvailabilityCallbackExecutorWrapper);
    }

    @Override
    public void registerAvailabilityCallback(@NonNull Executor executor, @NonNull CameraManager.AvailabilityCallback callback) {
        // Rejects a null executor before the map is touched; a null callback is not rejected here.
        if (executor == null) {
            throw new IllegalArgumentException("executor was null");
        }
        CameraManagerCompat.AvailabilityCallbackExecutorWrapper onAvailabilityCallbackExecutorWrapper = null;
        CallbackRegistry impl = (CallbackRegistry)mLock;
        if (callback != null) {
            synchronized (impl.callbacks) {
                 // An already registered callback reuses its first wrapper, so the executor of a
                 // later call is not used for it: registering callback c with executor A and then
                 // with B leaves c on A.
                 onAvailabilityCallbackExecutorWrapper =
                        impl.callbacks.get(callback);
                // Not currently registered - create new wrapper object and register the callback
                if ((onAvailabilityCallbackExecutorWrapper == null)) {
                    onAvailabilityCallbackExecutorWrapper = new CameraManagerCompat.AvailabilityCallbackExecutorWrapper(
                            executor, callback);
                    impl.callbacks.put(callback,
                            onAvailabilityCallbackExecutorWrapper);
                }
            }
        }
        // The manager only ever sees the wrapper, which is why unregister has to look the wrapper
        // up in the map.
        manager.registerAvailabilityCallback(onAvailabilityCallbackExecutorWrapper,
                impl.handler);
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(@NonNull String cameraId)
            throws CameraAccessExceptionCompat {
        try {
            return manager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            // Converts the platform exception to the compat type; openCamera and getCameraIdList
            // use the same conversion.
            throw CameraAccessExceptionCompat.e(e);
        }
    }

    @Override
    public void openCamera(@NonNull String cameraId, @NonNull Executor executor,
            @NonNull CameraDevice.StateCallback callback)
            throws CameraAccessExceptionCompat {
        // Fails fast on a null executor or callback, before any wrapper is built or the camera is
        // opened.
        Preconditions.checkNotNull(executor);
        Preconditions.checkNotNull(callback);

        // A new wrapper is made for each open call and is not stored in the registry.
        CameraDeviceCompat.StateCallbackExecutorWrapper callbackExecutorWrapper = new CameraDeviceCompat.StateCallbackExecutorWrapper(executor,
                callback);

        CallbackRegistry callbackDispatcherImpl = (CallbackRegistry) mLock;
        try {
            manager.openCamera(cameraId, callbackExecutorWrapper, callbackDispatcherImpl.handler);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.e(e);
        }
    }

    @Override
    public String[] getCameraIdList() throws CameraAccessExceptionCompat {
        try {
            return manager.getCameraIdList();
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.e(e);
        }
    }

    /**
     * Pairs the wrapper with a new CallbackRegistry; a null handler is kept and then passed as
     * null to the manager calls.
     */
    @NonNull
    static CameraManagerWrapper create(@NonNull Context context, @Nullable Handler handler) {
        return new CameraManagerWrapper(context, new CallbackRegistry(handler));
    }

    /**
     * Shared state for the wrapper: the handler for manager calls, and a plain HashMap from
     * callback to wrapper that this class only reads or writes inside blocks synchronized on the
     * map itself.
     */
    static final class CallbackRegistry {

        final Handler handler;

        final Map<CameraManager.AvailabilityCallback, CameraManagerCompat.AvailabilityCallbackExecutorWrapper>
                callbacks = new HashMap<>();

        CallbackRegistry(@Nullable Handler handler) {
            this.handler = handler;
        }
    }
}
