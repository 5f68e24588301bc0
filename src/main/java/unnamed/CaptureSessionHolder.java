/*
 * Keeps the capture session that was passed to the constructor.
 */
package unnamed;

import androidx.camera.camera2.internal.CaptureSession;

public final class CaptureSessionHolder {
    private final CaptureSession session;

    public CaptureSessionHolder(CaptureSession newSession) {
        this.session = newSession;
    }
}
