package com.talratia.tas;

/**
 * Stand-in for the vendor TAS SDK (not served by any registry; Java face of its native library):
 * the constants interface the wrappers implement.
 */
public interface TasDefs {
}
