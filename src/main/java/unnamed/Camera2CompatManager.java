package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.concurrent.Executor;

/**
 * Both methods rethrow CameraAccessException as CameraAccessExceptionCompat, so callers catch the
 * compat type only.
 */
class Camera2CompatManager extends sn0 {

  @Override
  public CameraCharacteristics b(@NonNull String cameraId)
      throws CameraAccessExceptionCompat {
    try {
      return a.getCameraCharacteristics(cameraId);
    } catch (CameraAccessException e) {
      throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
    }
  }

  @Override
  public void c(@NonNull String cameraId, @NonNull Executor executor,
      @NonNull CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat {
    try {
      // The executor receives the state callbacks for the opened camera.
      a.openCamera(cameraId, executor, callback);
    } catch (CameraAccessException e) {
      throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
    }
  }

  Camera2CompatManager(@NonNull Context context) {
    super(context);
  }
}
