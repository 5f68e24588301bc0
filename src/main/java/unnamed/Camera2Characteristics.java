/*
 * Wraps a platform CameraCharacteristics by passing it unchanged to the compat superclass.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

class Camera2Characteristics extends Camera2CharacteristicsCompat {

    Camera2Characteristics(CameraCharacteristics cameraCharacteristics) {
        super(cameraCharacteristics);
    }
}
