package com.talratia.otrf.device;

/**
 * Declares no fields or methods.
 */
public final class EmptyHolder {
}
