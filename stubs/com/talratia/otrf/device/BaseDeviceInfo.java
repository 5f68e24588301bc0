package com.talratia.otrf.device;

/**
 * Stand-in for the vendor device-risk SDK's collector base class (not served by any registry).
 */
public abstract class BaseDeviceInfo {
}
