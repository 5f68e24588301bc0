package com.talratia.otrf.device;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.fingerprint.FingerprintManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.Size;
import android.view.WindowManager;

import com.talratia.otrf.codec.HexCodec;
import com.talratia.otrf.strings.StringTable;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Collects device information from various Android APIs with permission and version gating.
 */
public final class DeviceInfo extends BaseDeviceInfo {

  private static int UNUSED_TAG_LIMIT   = 4;
  private static int MIN_LEVEL    = 2;
  private static int DRM_TAG      = 6;
  private static float INVALID_VALUE     = -1f;
  private static int MEGAPIXEL_DIVISOR = 1000000;
  private static long GIGABYTE       = 1024L * 1024L * 1024L;  // 1 << 30
  private static long MEGABYTE       = 1024L * 1024L;           // 1 << 20
  private static long KILOBYTE       = 1024L;                   // 1 << 10
  private static int DEFAULT_ONE  = 1;
  private static int DEFAULT_NETWORK_TYPE = 18;
  private static int UNSET_INDEX  = 0;
  /**
   * The tag bytes in getDeviceIdBytes show which source produced the identifier. They must stay
   * distinct and fit in one byte.
   */
  private static int SERIAL_TAG   = 4;
  private static int DEVICE_ID_TAG = 5;
  private static int MEID_TAG     = 3;
  private static int IMEI_TAG     = 2;
  private static int MAX_ID_PARTS = 3;

  /**
   * Known invalid IMEI values.
   */
  private static String[] INVALID_IMEIS = {
    "",
    "000000000000000",
  };

  /**
   * Known invalid serial values.
   */
  private static String[] INVALID_SERIALS = {
    "",
    "unknown",
    "0123456789ABCDEF",
  };

  private static int getBatteryCurrent(Context ctx) {
    BatteryManager bm = (BatteryManager) ctx.getSystemService(StringTable.BATTERY_SERVICE_NAME.value());
    if (bm != null) {
      int current = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
      // Integer division truncates toward zero, for example -1234567 µA gives -1234 mA. Without a
      // BatteryManager the result is 0, which cannot be told apart from a reading of 0.
      return current / 1000;  // convert microamps to milliamps
    }
    return 0;
  }

  private static int getBatteryStatus(Context ctx) {
    try {
      // A null receiver returns the current sticky broadcast without registering anything, so
      // nothing has to be unregistered.
      Intent battery = ctx.registerReceiver(null, new IntentFilter(StringTable.STICKY_BROADCAST_ACTION.value()));
      if (battery != null) {
        return battery.getIntExtra(StringTable.BATTERY_STATUS_EXTRA.value(), -1);
      }
    } catch (Exception e) {
      Logger.log(StringTable.LOG_BATTERY_READ_FAILED.value() + e.getMessage());
    }
    return -1;
  }

  private static int getBatteryHealth(Context ctx) {
    try {
      Intent battery = ctx.registerReceiver(null, new IntentFilter(StringTable.STICKY_BROADCAST_ACTION.value()));
      if (battery != null) {
        return battery.getIntExtra(StringTable.BATTERY_HEALTH_EXTRA.value(), -1);
      }
    } catch (Exception e) {
      Logger.log(StringTable.LOG_BATTERY_READ_FAILED.value() + e.getMessage());
    }
    return -1;
  }

  private static int getBatteryPlugType(Context ctx) {
    try {
      Intent battery = ctx.registerReceiver(null, new IntentFilter(StringTable.STICKY_BROADCAST_ACTION.value()));
      if (battery != null) {
        return battery.getIntExtra(StringTable.BATTERY_PLUG_EXTRA.value(), -1);
      }
    } catch (Exception e) {
      Logger.log(StringTable.LOG_BATTERY_READ_FAILED.value() + e.getMessage());
    }
    return -1;
  }

  private static long getUsedMemory(Context ctx) {
    ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
    am.getMemoryInfo(mi);
    // Used memory is total minus available, divided by 1000 rather than 1024. For example, total
    // 4000000000 with available 1500000000 gives 2500000.
    return (mi.totalMem - mi.availMem) / 1000;
  }

  private static boolean isPowerSaveEnabled(Context ctx) {
    PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
    if (pm != null) {
      return pm.isPowerSaveMode();
    }
    return false;
  }

  private static boolean isWifiEnabled(Context ctx) {
    WifiManager wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
    if (wm != null) {
      return wm.isWifiEnabled();
    }
    return false;
  }

  private static boolean isWifiHidden(Context ctx) {
    WifiManager wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
    if (wm != null && wm.getConnectionInfo() != null) {
      return wm.getConnectionInfo().getHiddenSSID();
    }
    return false;
  }

  private static int getWifiRssi(Context ctx) {
    WifiManager wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
    if (wm != null && wm.getConnectionInfo() != null) {
      return wm.getConnectionInfo().getRssi();
    }
    // 999 marks "no WifiManager or connection info" and differs from any real RSSI reading, which
    // is negative dBm.
    return 999;
  }

  private static boolean isNfcEnabled(Context ctx) {
    NfcManager nm = (NfcManager) ctx.getSystemService(Context.NFC_SERVICE);
    if (nm != null) {
      NfcAdapter adapter = nm.getDefaultAdapter();
      if (adapter != null) {
        return adapter.isEnabled();
      }
    }
    return false;
  }

  private static int getAccessibilityServiceCount(Context ctx) {
    try {
      String services = Settings.Secure.getString(ctx.getContentResolver(), "enabled_accessibility_services");
      if (services == null || services.isEmpty()) return 0;
      // The setting is a ':'-separated list, so "a/b:c/d" gives 2. Unset or empty gives 0, and a
      // failure gives -1.
      return services.split(":").length;
    } catch (Exception e) {
      return -1;
    }
  }
  // ── Reflection-based ID ─────────────────────────────────────────────────

  /**
   * Reads an identifier through a reflectively loaded client class.
   * Fails gracefully at runtime if the class is not available.
   */
  private static String getReflectiveId(Context ctx) {
    String val = "";
    try {
      Class<?> clientClass = Class.forName(StringTable.ID_CLIENT_CLASS.value());
      Method getInfoMethod = clientClass.getDeclaredMethod(StringTable.ID_INFO_METHOD.value(), Context.class);
      // The receiver argument is ignored for a static method. The result is "" on failure, but it
      // can be null if the getter returns null.
      Object info = getInfoMethod.invoke(clientClass, ctx);

      Method getIdMethod = info.getClass().getMethod(StringTable.ID_GETTER_METHOD.value());
      val = (String) getIdMethod.invoke(info);

      Logger.log(StringTable.LOG_REFLECTIVE_ID.value() + val);
    } catch (Exception e) {
      Logger.log(StringTable.LOG_REFLECTIVE_ID_FAILED.value() + e.getLocalizedMessage());
    }
    return val;
  }

  // ── App version info ────────────────────────────────────────────────────

  /**
   * Gets the version code of the host application.
   */
  private static int getAppVersionCode(Context ctx) {
    int vc = 0;
    try {
      PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
      // Returns 0 when the package lookup fails.
      vc = pi.versionCode;
      Logger.log(StringTable.LOG_APP_VERSION_CODE.value() + vc);
    } catch (Exception e) {
      Logger.log(e.getMessage());
    }
    return vc;
  }

  /**
   * Gets the version name of the host application.
   */
  private static String getAppVersionName(Context ctx) {
    String vn = "";
    try {
      PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
      vn = pi.versionName;
      Logger.log(StringTable.LOG_APP_VERSION_NAME.value() + vn);
    } catch (Exception e) {
      Logger.log(e.getMessage());
    }
    return vn;
  }

  // ── Profile owner state ─────────────────────────────────────────────────

  /**
   * Checks whether the host app is the profile owner and, if so, whether a system update is pending.
   */
  private static String getProfileOwnerState(Context ctx) {
    String pending = "";
    boolean isI = false;
    try {
      int v = Build.VERSION.SDK_INT;
      if (v < 26) {
        Logger.log(StringTable.LOG_PROFILE_OWNER_SDK.value() + v + StringTable.LOG_PROFILE_OWNER_SDK_SUFFIX.value());
      } else {
        DevicePolicyManager dpm = (DevicePolicyManager) ctx.getSystemService(Context.DEVICE_POLICY_SERVICE);
        isI = dpm.isProfileOwnerApp(ctx.getApplicationContext().getPackageName());
        if (isI) {
          // The result is "true" or "false" depending on whether the first active admin has a
          // pending system update. It is "" below API 26, when the app is not the profile owner,
          // or on any failure, including an empty admin list.
          pending = Boolean.toString(dpm.getPendingSystemUpdate(dpm.getActiveAdmins().get(0)) != null);
        }
        Logger.log(ctx.getApplicationContext().getPackageName() + " is " + (isI ? "" : "not ")
            + StringTable.LOG_PROFILE_OWNER_SUFFIX.value());
      }
    } catch (Exception e) {
      Logger.log(StringTable.LOG_PROFILE_OWNER_FAILED.value() + e.getMessage());
    }
    Logger.log(StringTable.LOG_PROFILE_OWNER_RESULT.value() + pending + "'");
    return pending;
  }

  // ── Memory info ─────────────────────────────────────────────────────────

  /**
   * Gets total system memory in GB.
   */
  private static String getTotalMemory(Context ctx) {
    ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
    am.getMemoryInfo(mi);
    return formatGigabytes(mi.totalMem);
  }

  /**
   * Gets available system memory in GB.
   */
  private static String getAvailableMemory(Context ctx) {
    ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
    am.getMemoryInfo(mi);
    return formatGigabytes(mi.availMem);
  }

  // ── Bluetooth ───────────────────────────────────────────────────────────

  /**
   * Gets the number of paired Bluetooth devices.
   */
  private static String getPairedBluetoothCount(Context ctx) {
    String count = "";
    try {
      BluetoothAdapter bta = null;
      // From API 31 the adapter is read only when BLUETOOTH_CONNECT is granted. Older levels
      // require BLUETOOTH.
      if (Build.VERSION.SDK_INT >= 31) {
        if (PermissionChecker.checkPermissionState(ctx, "android.permission.BLUETOOTH_CONNECT")) {
          BluetoothManager bm = (BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);
          if (bm != null) bta = bm.getAdapter();
        }
      } else {
        if (PermissionChecker.checkPermissionState(ctx, "android.permission.BLUETOOTH")) {
          bta = BluetoothAdapter.getDefaultAdapter();
        }
      }
      // Returns "" when the adapter is off, a permission is missing, or anything throws.
      if (bta != null && bta.getState() == BluetoothAdapter.STATE_ON) {
        Set<BluetoothDevice> paired = bta.getBondedDevices();
        if (paired != null) {
          count = Integer.toString(paired.size());
        }
      }
    } catch (Exception ignored) { }
    return count;
  }

  /**
   * Gets the Bluetooth adapter friendly name.
   */
  private static String getBluetoothName(Context ctx) {
    if (PermissionGate.isAllowed(ctx, StringTable.BLUETOOTH_NAME_PERMISSION.value())) {
      BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
      if (bta != null) {
        String name = bta.getName();
        if (name != null) {
          Logger.log(StringTable.LOG_BLUETOOTH_NAME.value() + name);
          return name;
        }
      }
    }
    return "";
  }

  // ── Battery level / keyguard ────────────────────────────────────────────

  /**
   * Gets battery level percentage (e.g., 85).
   */
  private static int getBatteryLevel(Context ctx) {
    try {
      Intent battery = ctx.registerReceiver(null, new IntentFilter(StringTable.STICKY_BROADCAST_ACTION.value()));
      if (battery != null) {
        int level = battery.getIntExtra(StringTable.BATTERY_LEVEL_EXTRA.value(), -1);
        int scale = battery.getIntExtra(StringTable.BATTERY_SCALE_EXTRA.value(), -1);
        if (level >= 0 && scale > 0) {
          // The level is scaled to a percentage and truncated, for example level 170 with scale
          // 200 gives 85. A missing level, a missing scale or a scale of 0 gives -1.
          return (int) ((level / (float) scale) * 100);
        }
      }
    } catch (Exception e) {
      Logger.log(StringTable.LOG_BATTERY_READ_FAILED.value() + e.getMessage());
    }
    return -1;
  }

  /**
   * Gets whether the keyguard currently restricts input.
   */
  private static String getKeyguardState(Context ctx) {
    KeyguardManager km = (KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE);
    if (km == null) {
      Logger.log(StringTable.LOG_NO_KEYGUARD_MANAGER.value());
      return "";
    }
    if (km.inKeyguardRestrictedInputMode()) {
      return StringTable.POSITIVE_VALUE.value();
    }
    return StringTable.NEGATIVE_VALUE.value();
  }

  // ── Audio ──────────────────────────────────────────────────────────────

  /**
   * Gets the ring stream volume (0–max).
   */
  private static int getRingVolume(Context ctx) {
    AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
    if (am != null) {
      return am.getStreamVolume(AudioManager.STREAM_RING);
    }
    return -1;
  }

  /**
   * Gets the ringer mode (SILENT=0, VIBRATE=1, NORMAL=2).
   */
  private static int getRingerMode(Context ctx) {
    AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
    if (am != null) {
      return am.getRingerMode();
    }
    return -1;
  }

  // ── CPU ABI ────────────────────────────────────────────────────────────

  /**
   * Gets the primary supported CPU ABI.
   */
  @SuppressLint("InlinedApi")
  private static String getCpuAbi() {
    String[] abis;

    // SUPPORTED_ABIS is ordered by preference, so index 0 is the primary ABI.
    abis = Build.SUPPORTED_ABIS;
    return abis[0];
  }

  // ── DRM crypto schemes ──────────────────────────────────────────────────

  /**
   * Gets the DRM crypto scheme UUIDs to query, each with its tag.
   */
  private static ArrayList<Pair<UUID, Integer>> getCryptoSchemes() {
    ArrayList<Pair<UUID, Integer>> uuidScheme = new ArrayList<Pair<UUID, Integer>>();
    // The order of this list is the priority used by getDrmDeviceIdBytes. The second value of each
    // pair is the tag written with that scheme's ID.
    uuidScheme.add(new Pair<UUID, Integer>(UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"), 1));
    uuidScheme.add(new Pair<UUID, Integer>(UUID.fromString("9a04f079-9840-4286-ab92-e65be0885f95"), 4));
    uuidScheme.add(new Pair<UUID, Integer>(UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e"), 2));
    uuidScheme.add(new Pair<UUID, Integer>(UUID.fromString("1077efec-c0b2-4d02-ace3-3c1e52e2fb4b"), 3));
    return uuidScheme;
  }

  // ── Audio active ───────────────────────────────────────────────────────

  /**
   * Checks whether music stream is currently active.
   */
  private static boolean isMusicActive(Context ctx) {
    AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
    if (am != null) {
      return am.isMusicActive();
    }
    return false;
  }

  // ── Camera megapixels ──────────────────────────────────────────────────

  /**
   * Returns the first camera's sensor megapixel count and logs it.
   */
  private static float getCameraMegapixels(Context ctx) {
    float mp = getRearCameraMegapixels(ctx);
    Logger.log(StringTable.LOG_CAMERA_MEGAPIXELS.value() + mp);
    return mp;
  }

  /**
   * Gets the first camera's sensor resolution in megapixels via Camera2 API.
   */
  private static float getRearCameraMegapixels(Context ctx) {
    Size mResolution = new Size(0, 0);
    float megaPixels = INVALID_VALUE;
    CameraManager cm = (CameraManager) ctx.getSystemService(Context.CAMERA_SERVICE);
    if (cm != null) {
      try {
        String[] cameraList = cm.getCameraIdList();
        if (cameraList.length > 0) {
          // Only the first ID in getCameraIdList is used. Its position, such as front or back, is
          // not checked.
          CameraCharacteristics characteristics = cm.getCameraCharacteristics(cameraList[0]);
          mResolution = characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
          float mpConvert = MEGAPIXEL_DIVISOR;
          // Rounds to the nearest whole megapixel using floor(x + 0.5). For example, 4032 x 3024 =
          // 12192768 gives 12.19, which becomes 12. The result stays -1 when there is no camera or
          // a camera exception is caught.
          megaPixels = (float) Math.floor((float) mResolution.getHeight() * mResolution.getWidth() / mpConvert + 0.5);
        }
      } catch (CameraAccessException e) {
        Logger.log(StringTable.LOG_CAMERA_ACCESS_FAILED.value() + e.getMessage());
      } catch (IllegalArgumentException e) {
        Logger.log(StringTable.LOG_CAMERA_BAD_ARGUMENT.value() + e.getMessage());
      }
    }
    Logger.log(StringTable.LOG_SENSOR_MEGAPIXELS.value() + megaPixels);
    return megaPixels;
  }

  /**
   * Gets the camera picture sensor megapixels when permission is granted.
   */
  private static float getCameraPictureMegapixels(Context ctx) {
    float mp = -1;
    if (!PermissionChecker.checkPermissionState(ctx, "android.permission.CAMERA")) {
      Logger.log("android.permission.CAMERA" + StringTable.LOG_CAMERA_PERMISSION_MISSING.value() + mp);
      return mp;
    }
    try {
      // Camera.open throws RuntimeException when the camera is unavailable. That is caught below,
      // and mp stays -1.
      Camera cam = Camera.open(0);
      if (cam != null) {
        try {
        Camera.Parameters params = cam.getParameters();
        List<Camera.Size> sizes = params.getSupportedPictureSizes();

        ArrayList<Integer> w = new ArrayList<Integer>();
        ArrayList<Integer> h = new ArrayList<Integer>();
        for (int i = UNSET_INDEX; i < sizes.size(); i++) {
          Camera.Size size = sizes.get(i);
          w.add(size.width);
          h.add(size.height);
        }

        if (w.size() != UNSET_INDEX && h.size() != UNSET_INDEX) {
          // Takes the largest width and the largest height independently, so they may come from
          // different sizes. For example, 4000x3000 and 4160x2340 give 4160*3000, which is 12.48
          // MP, rounded to 12.
          mp = (float) Math.floor((float) Collections.max(w) * Collections.max(h) / (float) MEGAPIXEL_DIVISOR + 0.5);
        }

        } finally {
          cam.release();
        }
      }
    } catch (RuntimeException e) {
      Logger.log(StringTable.LOG_CAMERA_OPEN_FAILED.value() + e.getMessage());
    }

    Logger.log(StringTable.LOG_PICTURE_MEGAPIXELS.value() + mp);
    return mp;
  }

  // ── Screen state ───────────────────────────────────────────────────────

  /**
   * Gets the PowerManager screen interactive state.
   */
  private static String getScreenState(Context ctx) {
    PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
    if (pm == null) {
      Logger.log(StringTable.LOG_NO_POWER_MANAGER.value());
      return "";
    }
    if (pm.isInteractive()) {
      return StringTable.POSITIVE_VALUE.value();
    }
    return StringTable.NEGATIVE_VALUE.value();
  }

  // ── Build incremental ──────────────────────────────────────────────────

  /**
   * Gets the build incremental version string.
   */
  private static String getBuildIncremental() {
    return Build.VERSION.INCREMENTAL;
  }

  // ── UUID ───────────────────────────────────────────────────────────────

  /**
   * Generates a random UUID.
   */
  private static String generateRandomUuid() {
    UUID uuid = UUID.randomUUID();
    return uuid.toString();
  }

  // ── DRM-based deviceUniqueId ────────────────────────────────────────────

  /**
   * Gets the first available DRM device unique ID as a tag byte followed by its hex form.
   */
  private static byte[] getDrmDeviceIdBytes() {
    // Returns the tag and hex-encoded ID of the first supported scheme, in getCryptoSchemes order.
    // If a scheme fails, the loop moves on to the next one. If none succeeds, the result is an
    // empty array. Output layout: {tag, hex chars...}.
    ArrayList<Pair<UUID, Integer>> uuidScheme = getCryptoSchemes();

    ByteArrayOutputStream res = new ByteArrayOutputStream();
    for (Pair<UUID, Integer> scheme : uuidScheme) {
      MediaDrm md = null;
      try {
        if (MediaDrm.isCryptoSchemeSupported(scheme.first)) {
          md = new MediaDrm(scheme.first);
          byte[] val = md.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);

          // write(int) keeps the low 8 bits. The scheme tags 1..4 fit.
          res.write(scheme.second.intValue());
          byte[] hexDevId = HexCodec.encode(val).getBytes(StringTable.CHARSET_NAME.value());
          res.write(hexDevId, UNSET_INDEX, hexDevId.length);
          // The break leaves the loop after the first success. The finally block still runs and
          // frees this MediaDrm.
          break;
        }
      } catch (Exception e) {
        Logger.log(StringTable.LOG_DRM_ID_FAILED.value() + e.getLocalizedMessage());
        // Clears a tag byte that was written before a later step failed, so the next scheme starts
        // from an empty buffer.
        res.reset();
      } finally {
        if (md != null) {
          // MediaDrm.close() exists only from API 28. Older levels use release().
          if (Build.VERSION.SDK_INT >= 28) {
            md.close();
          } else {
            md.release();
          }
        }
      }
    }
    return res.toByteArray();
  }

  // ── Lock type / system property ─────────────────────────────────────────

  private static String getSecureLockType(Context ctx) {
    // An empty string from getKeyguardSecureState, meaning there is no KeyguardManager, falls
    // through and returns "".
    if (getKeyguardSecureState(ctx).equals(StringTable.POSITIVE_VALUE.value()))   return StringTable.DEVICE_SECURE_VALUE.value();
    if (getKeyguardSecureState(ctx).equals(StringTable.NEGATIVE_VALUE.value())) return StringTable.DEVICE_NOT_SECURE_VALUE.value();
    return "";
  }

  private static String getSystemPropertyValue() {
    try { return System.getProperty(StringTable.SYSTEM_PROPERTY_KEY.value()); } catch (Exception e) { Logger.log(StringTable.LOG_SYSTEM_PROPERTY_FAILED.value() + e.getMessage()); return ""; }
  }

  // ── Utility: hex parsing ────────────────────────────────────────────────

  private static boolean isHexString(String s) {
    try { return HexCodec.isHex(s); } catch (Exception e) { return false; }
  }

  // ── Audio ──────────────────────────────────────────────────────────────

  private static int getMusicVolume(Context ctx) {
    AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
    if (am != null) return am.getStreamVolume(AudioManager.STREAM_MUSIC);
    return -1;
  }

  // ── Timezone ───────────────────────────────────────────────────────────

  private static int getTimezoneOffsetMinutes() {
    TimeZone tz = TimeZone.getDefault();
    // The offset includes daylight saving at the current instant and is converted from
    // milliseconds to minutes. For example, 19800000 ms gives 330. Zones west of UTC give negative
    // values.
    return tz.getOffset(new Date().getTime()) / 1000 / 60;
  }

  // ── Screen ─────────────────────────────────────────────────────────────

  private static int getScreenBrightness(Context ctx) {
    try { return Settings.System.getInt(ctx.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS); }
    catch (Settings.SettingNotFoundException e) { Logger.log(StringTable.LOG_BRIGHTNESS_MISSING.value()); return -1; }
  }

  // ── Battery extras ─────────────────────────────────────────────────────

  private static String getChargingState(Context ctx) {
    try {
      Intent b = ctx.registerReceiver(null, new IntentFilter(StringTable.STICKY_BROADCAST_ACTION.value()));
      if (b != null) {
        int p = b.getIntExtra(StringTable.CHARGING_STATE_EXTRA.value(), -1);
        if (p == -1) return "";
        // Only the values 2 and 5 map to POSITIVE_VALUE. Any other present value maps to
        // NEGATIVE_VALUE. A missing extra, or a failure, gives "".
        return (p == 2 || p == 5 ? StringTable.POSITIVE_VALUE : StringTable.NEGATIVE_VALUE).value();
      }
    } catch (Exception e) { Logger.log(StringTable.LOG_BATTERY_READ_FAILED.value() + e.getMessage()); }
    return "";
  }

  // ── Audio devices ──────────────────────────────────────────────────────

  private static boolean hasHeadsetPlugged(Context ctx) {
    AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
    if (am != null) {
      AudioDeviceInfo[] devices = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
      if (devices != null) {
        for (AudioDeviceInfo d : devices) {
          if (d.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
              || d.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
              || d.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) return true;
        }
      }
    }
    return false;
  }

  // ── Encoded integrity ──────────────────────────────────────────────────

  private static boolean isEncodedValid(String s) {
    try { return HexCodec.isValid(s); } catch (Exception e) { return false; }
  }

  // ── DRM (string variant) ───────────────────────────────────────────────

  private static String getDrmDeviceIds() {
    // Unlike getDrmDeviceIdBytes, this collects every supported scheme, not just the first. The
    // format is "tag:HEX;" per scheme, for example "1:0A1B;4:FF00;". A scheme that throws
    // contributes nothing, because its text is built completely before append runs. The result is
    // "" when no scheme yields an ID.
    ArrayList<Pair<UUID, Integer>> uuidScheme = getCryptoSchemes();
    StringBuilder sb = new StringBuilder();
    for (Pair<UUID, Integer> scheme : uuidScheme) {
      MediaDrm md = null;
      try {
        if (MediaDrm.isCryptoSchemeSupported(scheme.first)) {
          md = new MediaDrm(scheme.first);
          byte[] val = md.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
          sb.append(scheme.second + ":" + HexCodec.encode(val).toUpperCase() + ";");
        }
      } catch (Exception e) {
        Logger.log(StringTable.LOG_DRM_ID_FAILED.value() + e.getLocalizedMessage());
      } finally {
        if (md != null) { if (Build.VERSION.SDK_INT >= 28) md.close(); else md.release(); }
      }
    }
    return sb.toString();
  }

  // ── Developer settings ─────────────────────────────────────────────────

  private static boolean isDevelopmentSettingsEnabled(Context ctx) {
    return Settings.Secure.getInt(ctx.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
  }

  // ── Screen ─────────────────────────────────────────────────────────────

  private static double getScreenDiagonalInches(Context ctx) {
    float x = 0;
    float y = 0;
    double diagonal = 0;

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
      DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
      if (metrics.xdpi != 0 && metrics.ydpi != 0) {
        // The size in inches is pixels divided by dpi on each axis, combined by Pythagoras. For
        // example, 1080/420 = 2.571 and 2340/420 = 5.571 give a diagonal of about 6.14. On this
        // path a zero dpi leaves the result at 0.
        x = metrics.widthPixels / metrics.xdpi;
        y = metrics.heightPixels / metrics.ydpi;
        diagonal = Math.sqrt(x * x + y * y);
      }
    } else {
      // Below API R the metrics come from the WindowManager's default display.
      DisplayMetrics dm = new DisplayMetrics();
      WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
      wm.getDefaultDisplay().getMetrics(dm);
      int w = dm.widthPixels;
      int h = dm.heightPixels;
      x = w / dm.xdpi;
      y = h / dm.ydpi;
      diagonal = Math.sqrt(x * x + y * y);
    }
    return diagonal;
  }

  // ── Sensor ─────────────────────────────────────────────────────────────

  private static SensorManager getSensorManager(Context ctx) {
    return (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
  }

  // ── OS version ─────────────────────────────────────────────────────────

  private static String getOsVersion() {
    return Build.VERSION.RELEASE;
  }

  // ── SDK ────────────────────────────────────────────────────────────────

  private static int getSdkVersion() {
    return Build.VERSION.SDK_INT;
  }

  // ── SoC info ───────────────────────────────────────────────────────────

  private static String getSocManufacturer() {
    // Build.SOC_MANUFACTURER and Build.SOC_MODEL exist only from API 31. Lower levels get "".
    return Build.VERSION.SDK_INT >= 31 ? Build.SOC_MANUFACTURER : "";
  }

  private static String getSocModel() {
    return Build.VERSION.SDK_INT >= 31 ? Build.SOC_MODEL : "";
  }

  // ── Free storage ───────────────────────────────────────────────────────

  private static String getFreeStorageGb() {
    return formatGigabytes(getFreeStorageBytes());
  }

  // ── Fingerprint ────────────────────────────────────────────────────────

  private static String getFingerprintState(Context ctx) {
    if (!PermissionChecker.checkPermissionState(ctx, StringTable.FINGERPRINT_PERMISSION.value())) {
      return "";
    }

    FingerprintManager fm = (FingerprintManager) ctx.getSystemService(Context.FINGERPRINT_SERVICE);
    if (fm == null) { Logger.log(StringTable.LOG_NO_FINGERPRINT_MANAGER.value()); return ""; }
    if (!fm.isHardwareDetected()) return StringTable.NEGATIVE_VALUE.value();
    if (!fm.hasEnrolledFingerprints()) return StringTable.NEGATIVE_VALUE.value();
    return StringTable.POSITIVE_VALUE.value();
  }

  // ── Phone identifier (IMEI / MEID) ─────────────────────────────────────

  /**
   * Gets the IMEI, MEID or legacy device ID together with its tag.
   */
  private static Pair<String, Integer> getPhoneIdentifier(Context ctx) {
    int v = Build.VERSION.SDK_INT;
    // From API 29 this returns null without querying TelephonyManager. It also returns null when a
    // permission check fails or the phone type is neither GSM nor CDMA, so callers must handle
    // null.
    if (v >= 29) {
      return null;
    }
    // Both permission checks must pass.
    if (PermissionChecker.isPermissionGranted(ctx, "android.permission.READ_PHONE_STATE") &&
        PermissionGate.isAllowed(ctx, "android.permission.READ_PHONE_STATE")) {
      TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
      if (tm != null) {
        if (v >= 26) {
          int type = tm.getPhoneType();
          switch (type) {
            case TelephonyManager.PHONE_TYPE_GSM:
              return new Pair<String, Integer>(tm.getImei(), IMEI_TAG);
            case TelephonyManager.PHONE_TYPE_CDMA:
              return new Pair<String, Integer>(tm.getMeid(), MEID_TAG);
          }
        } else {
          return new Pair<String, Integer>(tm.getDeviceId(), DEVICE_ID_TAG);
        }
      }
    }
    return null;
  }

  // ── Serial number ──────────────────────────────────────────────────────

  /**
   * Gets the device serial number.
   */
  private static String getSerialNumber(Context ctx) {
    int v = Build.VERSION.SDK_INT;
    // From API 29 this always returns null. On older levels the serial may still be null or
    // "unknown", so callers should filter it.
    if (v >= 29) {
      return null;
    }
    String serial = null;
    if (v >= 26 && AppTargetSdk.getTargetSdk(ctx) >= 26 && Build.SERIAL == Build.UNKNOWN) {
      Logger.log(StringTable.LOG_SERIAL_RESTRICTED.value());
      if (PermissionChecker.checkPermissionState(ctx, "android.permission.READ_PHONE_STATE")) {
        serial = Build.getSerial();
      }
    } else {
      serial = Build.SERIAL;
    }
    return serial;
  }

  // ── CPU usage ──────────────────────────────────────────────────────────

  /**
   * Gets a CPU usage figure, read from a shell command on API 26+ and reflectively otherwise.
   */
  private static String getCpuUsage() {
    // On API 26+ the figure comes from the shell command. Below 26 it comes from the reflective
    // path.
    if (Build.VERSION.SDK_INT >= 26) {
      return getCpuUsageFromShell();
    }
    return getCpuLoadReflective();
  }

  /**
   * Reads a load value from a reflectively created instance.
   */
  private static String getCpuLoadReflective() {
    float load = 0;
    try {
      Class<?> cpuLoadClass = Class.forName(StringTable.CPU_LOAD_CLASS.value());
      // The instance is built with the (boolean) constructor, and the prepare method is invoked on
      // it before the value method. Any failure leaves the load at 0, which is returned as "0.0".
      Object instance1 = cpuLoadClass.getConstructor(boolean.class).newInstance(true);

      Method prepareMethod = cpuLoadClass.getMethod(StringTable.CPU_LOAD_PREPARE_METHOD.value());
      prepareMethod.invoke(instance1);

      Method valueMethod = cpuLoadClass.getMethod(StringTable.CPU_LOAD_VALUE_METHOD.value());
      Object result = valueMethod.invoke(instance1);

      load = ((Number) result).floatValue();
    } catch (Exception e) {
      Logger.log(StringTable.LOG_CPU_LOAD_FAILED.value());
    }
    return Float.toString(load);
  }

  // ── Internal helpers ────────────────────────────────────────────────────

  private static String getKeyguardSecureState(Context ctx) {
    KeyguardManager km = (KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE);
    if (km == null) {
      Logger.log(StringTable.LOG_NO_KEYGUARD_MANAGER.value());
      return "";
    }
    if (km.isDeviceSecure()) {
      return StringTable.POSITIVE_VALUE.value();
    }
    return StringTable.NEGATIVE_VALUE.value();
  }

  // ── Free storage ────────────────────────────────────────────────────────

  /**
   * Gets free bytes of the data directory, or -1 on error.
   */
  private static long getFreeStorageBytes() {
    long storage = -1;
    try {
      StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
      storage = statFs.getAvailableBytes();
    } catch (IllegalArgumentException e) {
      Logger.log(StringTable.LOG_FREE_STORAGE_FAILED.value() + e.getMessage());
    }
    return storage;
  }

  // ── Device model ────────────────────────────────────────────────────────

  /**
   * Gets the device model, prefixed with the manufacturer unless the model already starts with it.
   */
  private static String getDeviceModel() {
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    // The match is case-sensitive. For example, manufacturer "Acme" with model "X1" gives "Acme
    // X1", while model "Acme X1" is returned unchanged.
    if (model.startsWith(manufacturer)) {
      return model;
    }
    return manufacturer + " " + model;
  }

  /**
   * Runs a shell command and sums the numeric values of its ninth column.
   */
  private static String getCpuUsageFromShell() {
    BufferedReader reader = null;
    Process process = null;
    float totalCpu = 0.0f;

    try {
      // The command runs through the shell with "-c" so that the whole SHELL_COMMAND string is
      // interpreted by the shell.
      String[] cmd = {StringTable.SHELL_PATH.value(), "-c", StringTable.SHELL_COMMAND.value()};
      process = Runtime.getRuntime().exec(cmd);
      reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

      String line;
      while ((line = reader.readLine()) != null) {
        line = line.trim();
        String[] parts = line.split("\\s+");
        // Uses the ninth whitespace-separated column (index 8). Lines with fewer columns are
        // ignored, and non-numeric values are skipped by the inner catch. For example, "1 u0_a1 10
        // -10 1G 9M 5M S 3.5 1.2 0:01 app" adds 3.5. The value is the sum over all lines, or "0.0"
        // if the command cannot be run.
        if (parts.length > 8) {
          try {
            totalCpu += Float.parseFloat(parts[8]);
          } catch (NumberFormatException nfe) {
            // Skip header lines and non-numeric lines
          }
        }
      }
    } catch (IOException e) {
      Logger.log(StringTable.LOG_CPU_USAGE_FAILED.value() + e.getMessage());
    } catch (Exception e) {
      Logger.log(StringTable.LOG_CPU_USAGE_FAILED.value() + e.getMessage());
    } finally {
      if (process != null) {
        process.destroy();
      }
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          Logger.log(StringTable.LOG_READER_CLOSE_FAILED.value() + e.getMessage());
        }
      }
    }
    return String.valueOf(totalCpu);
  }

  // ── Network type ────────────────────────────────────────────────────────

  /**
   * Determines the active network transport type.
   * Requires ACCESS_NETWORK_STATE; returns 18 when it is missing or nothing matches.
   */
  private static int hasNetworkConnectionType(Context ctx) {
    if (!PermissionChecker.checkPermissionState(ctx, "android.permission.ACCESS_NETWORK_STATE")) {
      Logger.log("android.permission.ACCESS_NETWORK_STATE" + StringTable.LOG_NETWORK_PERMISSION_MISSING.value() + DEFAULT_NETWORK_TYPE);
      return DEFAULT_NETWORK_TYPE;
    }
    ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

    if (cm != null) {
      if (Build.VERSION.SDK_INT >= 29) {
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (capabilities != null) {
          // The first transport that matches, in this order, wins. For example, a network that has
          // both Wi-Fi and VPN transports reports TRANSPORT_WIFI.
          if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkCapabilities.TRANSPORT_WIFI;
          } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkCapabilities.TRANSPORT_CELLULAR;
          } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return NetworkCapabilities.TRANSPORT_VPN;
          } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkCapabilities.TRANSPORT_ETHERNET;
          } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return NetworkCapabilities.TRANSPORT_BLUETOOTH;
          } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) {
            return NetworkCapabilities.TRANSPORT_LOWPAN;
          } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            return NetworkCapabilities.TRANSPORT_WIFI_AWARE;
          }
        }
      } else {
        // Below API 29 the value is a legacy ConnectivityManager network type, which is numbered
        // differently from the NetworkCapabilities transport constants above.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
          return ni.getType();
        }
      }
    }
    // DEFAULT_NETWORK_TYPE is also returned when there is no active network or no transport in the
    // list matches.
    return DEFAULT_NETWORK_TYPE;
  }

  // ── Reflected map size ──────────────────────────────────────────────────

  /**
   * Gets the size of a map field read reflectively from an instance returned by a static getter.
   */
  private static int getReflectedMapSize() {
    try {
      String className = StringTable.PRIMARY_SERVICE_CLASS.value();
      Object instance = invokeStaticMethod(className, StringTable.PRIMARY_INSTANCE_GETTER.value());
      Class<?> clazz = Class.forName(className);
      Field mapField = clazz.getDeclaredField(StringTable.PRIMARY_MAP_FIELD.value());
      mapField.setAccessible(true);
      // Any failure, including a null instance or a null map, is caught and returns -1.
      Map<?, ?> map = (Map<?, ?>) mapField.get(instance);
      return map.size();
    } catch (Exception e) {
      Logger.log(StringTable.LOG_MAP_SIZE_FAILED.value() + e.getLocalizedMessage());
      return -1;
    }
  }

  // ── CPU count ───────────────────────────────────────────────────────────

  /**
   * Gets the number of available processors.
   */
  private static String getCpuCount() {
    return Integer.toString(Runtime.getRuntime().availableProcessors());
  }

  // ── Device ID bytes ─────────────────────────────────────────────────────

  private static byte[] getDeviceIdBytes(Context ctx, boolean isOrientation) {
    // Builds one identifier as a tag byte followed by the identifier's bytes. The sources are
    // tried in a fixed order: the DRM ID (only when isOrientation is true), then the phone
    // identifier, then the serial. Each later source is tried only while nothing has been written
    // yet. Any exception is logged, and whatever was already written is returned. If no source
    // yields a value, the result is an empty array.
    ByteArrayOutputStream res = new ByteArrayOutputStream();
    try {
      if (isOrientation) {
        byte[] drmBytes = getDrmDeviceIdBytes();
        // Requires at least one byte after the scheme tag. An empty result from
        // getDrmDeviceIdBytes has length 0 and is skipped.
        if (drmBytes != null && drmBytes.length > 1) {
          String propertyValue = new String(drmBytes, 1, drmBytes.length - 1);
          Logger.log(StringTable.LOG_DRM_ID.value() + propertyValue);
          // DRM_TAG replaces the per-scheme tag, so the scheme tag is dropped. For example,
          // {1,'a','b'} becomes {6,'a','b'}.
          res.write(DRM_TAG);
          res.write(drmBytes, 1, drmBytes.length - 1);
        }
      }
      if (res.size() == UNSET_INDEX) {
        Pair<String, Integer> phoneIdentifier = null;

        int v = Build.VERSION.SDK_INT;
        if (v < 29) {
          if (PermissionChecker.isPermissionGranted(ctx, "android.permission.READ_PHONE_STATE") &&
              PermissionGate.isAllowed(ctx, "android.permission.READ_PHONE_STATE")) {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
              if (v < 26) {
                phoneIdentifier = new Pair<String, Integer>(tm.getDeviceId(), DEVICE_ID_TAG);
              } else {
                int type = tm.getPhoneType();
                // Phone types other than GSM and CDMA leave phoneIdentifier null.
                switch (type) {
                  case TelephonyManager.PHONE_TYPE_GSM:
                    phoneIdentifier = new Pair<String, Integer>(tm.getImei(), IMEI_TAG);
                    break;
                  case TelephonyManager.PHONE_TYPE_CDMA:
                    phoneIdentifier = new Pair<String, Integer>(tm.getMeid(), MEID_TAG);
                    break;
                }
              }
            }
          }
        }

        // A null identifier, or one listed in INVALID_IMEIS, writes nothing, so the serial step
        // below still runs.
        if (phoneIdentifier != null && phoneIdentifier.first != null) {
          if (!isInvalidImei(phoneIdentifier.first)) {
            Logger.log(StringTable.LOG_PHONE_ID.value() + phoneIdentifier.first);
            // write(int) keeps only the low 8 bits, so every tag must stay within 0..255. The tags
            // written here are 2, 3 and 5.
            res.write(phoneIdentifier.second);
            res.write(phoneIdentifier.first.getBytes(StringTable.CHARSET_NAME.value()));
          }
        }
      }

      if (res.size() == UNSET_INDEX) {
        String serial = null;
        int v = Build.VERSION.SDK_INT;
        if (v >= 29) {
          serial = null;
        } else if (v >= 26 && AppTargetSdk.getTargetSdk(ctx) >= 26 && Build.SERIAL == Build.UNKNOWN) {
          Logger.log(StringTable.LOG_SERIAL_RESTRICTED.value());
          if (PermissionChecker.checkPermissionState(ctx, "android.permission.READ_PHONE_STATE")) {
            serial = Build.getSerial();
          }
        } else {
          serial = Build.SERIAL;
        }

        // The serial is written only if it is not null and not listed in INVALID_SERIALS.
        if (serial != null && !isInvalidSerial(serial)) {
          Logger.log(StringTable.LOG_SERIAL.value() + serial);
          res.write(SERIAL_TAG);
          res.write(serial.getBytes(StringTable.CHARSET_NAME.value()));
        }
      }
    } catch (Exception e) {
      Logger.log(StringTable.LOG_DEVICE_ID_FAILED.value());
    }
    return res.toByteArray();
  }

  // ── Binder proxy check ──────────────────────────────────────────────────

  /**
   * Returns 1 if the named service binder has been replaced by a dynamic proxy,
   * 0 if not, and -1 for an unknown name or on error.
   */
  private static int checkPermissionState(Context ctx, String cmpName) {
    // Returns 1 if the object found for cmpName is a java.lang.reflect.Proxy, 0 if it is not, and
    // -1 for an unrecognized cmpName. A null object or any reflection failure throws inside the
    // try and also yields -1.
    try {
      if (cmpName.equals(StringTable.PACKAGE_MANAGER_KEY.value())) {
        PackageManager pm = ctx.getPackageManager();
        // getDeclaredField finds non-public fields only on pm's runtime class itself, not on its
        // superclasses. setAccessible allows get() to read the field.
        Field mField = pm.getClass().getDeclaredField(StringTable.PACKAGE_MANAGER_BINDER_FIELD.value());
        mField.setAccessible(true);
        Object mObj = mField.get(pm);
        if (Proxy.isProxyClass(mObj.getClass())) return 1;
      } else if (cmpName.equals(StringTable.PRIMARY_SERVICE_CLASS.value())) {
        Object mObj = invokeStaticMethod(cmpName, StringTable.PRIMARY_SERVICE_GETTER.value());
        if (Proxy.isProxyClass(mObj.getClass())) return 1;
      } else if (cmpName.equals(StringTable.SECONDARY_SERVICE_CLASS.value())) {
        Object mObj = invokeStaticMethod(cmpName, StringTable.SECONDARY_SERVICE_GETTER.value());
        if (Proxy.isProxyClass(mObj.getClass())) return 1;
      } else {
        Logger.log(StringTable.LOG_UNKNOWN_SERVICE.value() + cmpName);
        return -1;
      }
    } catch (Exception e) {
      Logger.log(StringTable.LOG_PROXY_CHECK_FAILED.value() + e.getLocalizedMessage());
      return -1;
    }
    return 0;
  }

  private static String getTotalStorageGb() {
    return formatGigabytes(getTotalStorageBytes());
  }

  private static boolean isInvalidImei(String v) {
    // Only exact, case-sensitive matches count as invalid.
    for (int i = UNSET_INDEX; i < INVALID_IMEIS.length; i++) {
      if (v.equals(INVALID_IMEIS[i])) {
        return true;
      }
    }
    return false;
  }

  // ── Signing signatures ──────────────────────────────────────────────────

  /**
   * Gets signing certificate signatures for a package.
   */
  private static Signature[] getSigningSignatures(Context ctx,
                                                  String packageName) {
    try {
      PackageManager pm = ctx.getPackageManager();
      if (Build.VERSION.SDK_INT >= 28) {
        PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
        SigningInfo si = pi.signingInfo;
        // With multiple signers, the current APK signers are returned. Otherwise the signing
        // history is returned, which can hold more than one certificate after a key rotation.
        // Returns null on failure.
        if (si.hasMultipleSigners()) {
          return si.getApkContentsSigners();
        } else {
          return si.getSigningCertificateHistory();
        }
      } else {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
      }
    } catch (Exception e) {
      Logger.log(StringTable.LOG_SIGNATURES_FAILED.value() + e.getLocalizedMessage());
    }
    return null;
  }

  // ── Total storage ───────────────────────────────────────────────────────

  /**
   * Gets total bytes of the data directory, or -1 on error.
   */
  private static long getTotalStorageBytes() {
    long storage = -1;
    try {
      StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
      storage = statFs.getTotalBytes();
    } catch (IllegalArgumentException e) {
      Logger.log(StringTable.LOG_TOTAL_STORAGE_FAILED.value() + e.getMessage());
    }
    return storage;
  }

  // ── Package version ─────────────────────────────────────────────────────

  /**
   * Gets the version name of a fixed package, or null if it is not installed.
   */
  private static String getPackageVersionName(Context ctx) {
    PackageManager pm = ctx.getPackageManager();
    PackageInfo packageInfo = null;
    try {
      packageInfo = pm.getPackageInfo(StringTable.CHECKED_PACKAGE_NAME.value(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      Logger.log(StringTable.LOG_PACKAGE_NOT_FOUND.value());
    }

    if (packageInfo != null) {
      // The format receives versionCode first, then versionName. Returns null when the package is
      // not found.
      Logger.log(String.format(StringTable.PACKAGE_VERSION_FORMAT.value(), packageInfo.versionCode, packageInfo.versionName));
      return packageInfo.versionName;
    }
    return null;
  }

  // ── Network connection ──────────────────────────────────────────────────

  /**
   * Checks whether there is an active, validated network connection.
   * Requires ACCESS_NETWORK_STATE.
   */
  private static boolean hasNetworkConnection(Context ctx) {
    if (!PermissionChecker.checkPermissionState(ctx, "android.permission.ACCESS_NETWORK_STATE")) {
      Logger.log("android.permission.ACCESS_NETWORK_STATE" + StringTable.LOG_NETWORK_PERMISSION_MISSING.value() + false);
      return false;
    }
    ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm != null) {
      if (Build.VERSION.SDK_INT >= 29) {
        NetworkCapabilities capabilities =
            cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (capabilities != null) {
          // From API 29 only a validated network counts. Below 29 a connecting network also
          // counts, so results differ by API level.
          return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
      } else {
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
          return ni.isConnectedOrConnecting();
        }
      }
    }
    return false;
  }

  private static boolean isInvalidSerial(String v) {
    for (int i = UNSET_INDEX; i < INVALID_SERIALS.length; i++) {
      if (v.equals(INVALID_SERIALS[i])) {
        return true;
      }
    }
    return false;
  }


  // ── Property lookup ─────────────────────────────────────────────────────

  /**
   * Reads a value through the static get(String) method of a class loaded by name.
   * Returns null if the lookup fails.
   */
  public static String getSystemPropertyFromProvider(Context ctx, String cmpName) {
    String propertyValue = null;
    try {
      ClassLoader classLoader = ctx.getClassLoader();
      Class<?> c = classLoader.loadClass(StringTable.PROPERTY_CLASS.value());
      Method get = c.getMethod("get", String.class);
      // Returns null on the listed reflection failures. Other unchecked exceptions, such as a
      // ClassCastException from a non-String result, propagate to the caller.
      propertyValue = (String) get.invoke(c, cmpName);
    } catch (ClassNotFoundException e) {
    } catch (NoSuchMethodException e) {
    } catch (IllegalAccessException e) {
    } catch (InvocationTargetException e) {
    } catch (IllegalArgumentException e) {
    }
    return propertyValue;
  }

  // ── Reflection helpers ──────────────────────────────────────────────────

  /**
   * Invokes a static no-arg method via reflection.
   */
  private static Object invokeStaticMethod(String className, String methodName)
      throws ClassNotFoundException, NoSuchMethodException,
      InvocationTargetException, IllegalAccessException {
    Class<?> clazz = Class.forName(className);
    // getDeclaredMethod finds only methods declared on that class, not inherited ones. The null
    // receiver is valid only for static methods.
    Method method = clazz.getDeclaredMethod(methodName);
    return method.invoke(null);
  }

  // ── Network interface info ──────────────────────────────────────────────

  private static String[] getNetworkInterfaceInfo(int fRatio) {
    ArrayList<String> result = new ArrayList<String>();
    try {
      List<NetworkInterface> netIfList = Collections.list(NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface ifc : netIfList) {
        result.add(StringTable.IF_NAME_KEY.value() + "-" + ifc.getName());
        try {
          // Each SocketException on a single attribute skips just that attribute. Only a failure
          // while listing the interfaces themselves aborts the whole method.
          result.add(StringTable.IF_UP_KEY.value() + "-" + (ifc.isUp() ? 1 : 0));
        } catch (SocketException e) {
        }

        // With fRatio 1, each interface gets only its name and up flag, then ";".
        if (fRatio == DEFAULT_ONE) {
          result.add(";");
          continue;
        }
        result.add(StringTable.IF_DISPLAY_NAME_KEY.value() + "-" + ifc.getDisplayName());
        result.add(StringTable.IF_VIRTUAL_KEY.value() + "-" + (ifc.isVirtual() ? 1 : 0));

        try {
          result.add(StringTable.IF_MTU_KEY.value() + "-" + ifc.getMTU());
        } catch (SocketException e) {
        }

        try {
          result.add(StringTable.IF_POINT_TO_POINT_KEY.value() + "-" + (ifc.isPointToPoint() ? 1 : 0));
        } catch (SocketException e) {
        }

        try {
          byte[] mac = ifc.getHardwareAddress();
          if (mac != null) {
            StringBuilder macAddress = new StringBuilder(18);
            for (byte macPart : mac) {
              if (macAddress.length() > 0) {
                macAddress.append(':');
              }
              // Formatting a Byte with %x prints its unsigned two-digit form, for example
              // (byte)0xAB gives "ab". Six bytes give "aa:bb:cc:dd:ee:ff", which is 17 characters.
              macAddress.append(String.format("%02x", macPart));
            }
            result.add(StringTable.IF_HARDWARE_ADDRESS_KEY.value() + "-" + macAddress.toString());
          }
        } catch (SocketException e) {
        }

        result.add(StringTable.IF_INDEX_KEY.value() + "-" + ifc.getIndex());

        NetworkInterface parent = ifc.getParent();
        if (parent != null) {
          result.add(StringTable.IF_PARENT_INDEX_KEY.value() + "-" +
              parent.getIndex());
        }

        Enumeration<InetAddress> addrs = ifc.getInetAddresses();
        int addrIndex = UNSET_INDEX;
        for (InetAddress addr : Collections.list(addrs)) {
          // Addresses are keyed from index 0 upward and followed by their count. For example, two
          // addresses give key0, key1 and count 2.
          result.add(StringTable.IF_ADDRESS_KEY.value() + addrIndex + "-" + addr.toString());
          ++addrIndex;
        }
        result.add(StringTable.IF_ADDRESS_COUNT_KEY.value() + "-" + addrIndex);
        result.add(";");
      }
    } catch (SocketException e) {
      Logger.log(StringTable.LOG_INTERFACES_FAILED.value());
      // Any partial results collected so far are discarded, and an empty array is returned.
      return new String[UNSET_INDEX];
    }

    Logger.log(StringTable.LOG_INTERFACES_DONE.value());
    return result.toArray(new String[result.size()]);
  }

  // ── X.509 certificate parsing ───────────────────────────────────────────

  /**
   * Parses a Signature into an X509Certificate.
   */
  private static X509Certificate parseCertificate(Signature signature) {
    X509Certificate result = null;
    try {
      ByteArrayInputStream certKeyGenerator = new ByteArrayInputStream(
          signature.toByteArray());
      CertificateFactory cf = CertificateFactory.getInstance(StringTable.CERTIFICATE_TYPE.value());
      result = (X509Certificate) cf.generateCertificate(certKeyGenerator);
    } catch (Exception e) {
      Logger.log(StringTable.LOG_CERTIFICATE_PARSE_FAILED.value() + e.getLocalizedMessage());
    }
    return result;
  }

  // ── Certificate digest ──────────────────────────────────────────────────

  /**
   * Computes a hash digest of the DER-encoded certificate.
   */
  private static String getCertificateDigest(X509Certificate certificate,
                                             String algorithmicName) {
    String hashText = "";
    try {
      MessageDigest md = MessageDigest.getInstance(algorithmicName);
      md.update(certificate.getEncoded());
      byte[] digest = md.digest();
      hashText = HexCodec.encode(digest).toLowerCase();
    } catch (Exception e) {
      Logger.log(StringTable.LOG_DIGEST_FAILED.value() + e.getLocalizedMessage());
    }
    return hashText;
  }

  // ── Signature info ──────────────────────────────────────────────────────

  /**
   * Extracts certificate signature information.
   *
   * @param fRatio 1 for the first digest only, any other value for full output
   */
  private static String[] getSignatureInfo(Context ctx, String packageName,
                                           int fRatio) {
    ArrayList<String> result = new ArrayList<String>();
    try {
      Signature[] signs = getSigningSignatures(ctx, packageName);
      if (signs != null) {
        for (Signature signature : signs) {
          X509Certificate certificate = parseCertificate(signature);
          if (certificate != null) {
            StringTable.Entry primaryDigest = StringTable.PRIMARY_DIGEST_ALGORITHM;
            // The label is the algorithm name with hyphens removed, for example "SHA-256" gives
            // "SHA256-<hex>".
            String primaryName = primaryDigest.value().replace("-", "");
            result.add(primaryName + "-" +
                getCertificateDigest(certificate, primaryDigest.value()));

            // With fRatio 1, each certificate gets only the primary digest followed by ";".
            // Otherwise it also gets the secondary digest and the issuer and subject parts. In
            // both cases ";" separates certificates in the flat array.
            if (fRatio == DEFAULT_ONE) {
              result.add(";");
            } else {
              StringTable.Entry secondaryDigest = StringTable.SECONDARY_DIGEST_ALGORITHM;
              String secondaryName =
                  secondaryDigest.value().replace("-", "");
              result.add(secondaryName + "-" +
                  getCertificateDigest(certificate, secondaryDigest.value()));
              addDnParts(certificate.getIssuerDN().toString(), StringTable.ISSUER_PREFIX.value(), result);
              addDnParts(certificate.getSubjectDN().toString(), StringTable.SUBJECT_PREFIX.value(), result);
              result.add(";");
            }
          }
        }
      }
    } catch (Exception e) {
      Logger.log(StringTable.LOG_SIGNATURE_INFO_FAILED.value() + e.getLocalizedMessage());
    }
    return result.toArray(new String[result.size()]);
  }

  /**
   * Adds distinguished name parts to the result list.
   */
  private static void addDnParts(String dn, String prefix,
                                 ArrayList<String> result) {
    if (dn != null) {
      // Splits on every ',' and '=' with no handling of escapes. Parts that do not split into
      // exactly two pieces are dropped. For example, "CN=A, O=B" gives "<prefix>_CN-A" and
      // "<prefix>_O-B", while "O=A\, B" is lost.
      String[] dnParts = dn.split(",");
      if (dnParts != null) {
        for (String part : dnParts) {
          String[] pairs = part.trim().split("=");
          if (pairs != null && pairs.length == 2) {
            result.add(prefix + "_" +
                pairs[UNSET_INDEX] + "-" + pairs[DEFAULT_ONE]);
          }
        }
      }
    }
  }

  // ── Storage formatting ──────────────────────────────────────────────────

  /**
   * Formats a byte count as GB with three decimal places; "0" below 1 MB, "" when negative.
   */
  private static String formatGigabytes(long storageBytes) {
    // Converts bytes to binary gigabytes (1024^3) with three decimals, for example 1610612736
    // bytes gives "1.500". Anything below 1 MiB (1048576 bytes) gives "0". A negative value, such
    // as the -1 error result from the storage helpers, gives "".
    String size = "";
    if (storageBytes >= 0) {
      double m = KILOBYTE * KILOBYTE;
      double dBytes = storageBytes;
      double availToM = dBytes / m;
      if (availToM < DEFAULT_ONE) {
        size = "0";
      } else {
        double g = KILOBYTE * KILOBYTE * KILOBYTE;
        double availTo = dBytes / g;
        // Locale.US keeps '.' as the decimal separator regardless of the device locale.
        String availTos = String.format(Locale.US, "%.3f", availTo);
        size = availTos;
      }
    }
    return size;
  }

  // ── Screen orientation ──────────────────────────────────────────────────

  /**
   * Gets the current screen orientation from configuration.
   */
  private static int getScreenOrientation(Context ctx) {
    return ctx.getResources().getConfiguration().orientation;
  }

  private static String getSystemPropertyOrEmptyValue() {
    String val = System.getProperty(StringTable.OPTIONAL_SYSTEM_PROPERTY_KEY.value());
    return val == null ? "" : val;
  }

  private static String getEmptyString(Context ctx) {
    return "";
  }

}
