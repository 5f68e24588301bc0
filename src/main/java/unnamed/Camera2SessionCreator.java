/*
 * Opens a capture session on the inherited camera device from a wrapped session configuration, and
 * rethrows the platform access failure as its compat exception.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

class Camera2SessionCreator extends CameraDeviceSessionOpener {
    @Override
    public void createCaptureSession(SessionConfigHolder config)
            throws CameraAccessExceptionCompat {
        // createCaptureSession must not be given a null SessionConfiguration.
        SessionConfiguration sessionConfig =
                (SessionConfiguration) Checks.checkNotNull(config.unwrap());
        try {
            cameraDevice.createCaptureSession(sessionConfig);
        } catch (CameraAccessException e) {
            // Converted so callers only need to handle the compat exception type that the method
            // declares.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }

    Camera2SessionCreator(CameraDevice cameraDevice) {
        // The device is null-checked here, before it reaches the superclass, which gets null as
        // its second argument.
        super(Checks.checkNotNull(cameraDevice), null);
    }
}
