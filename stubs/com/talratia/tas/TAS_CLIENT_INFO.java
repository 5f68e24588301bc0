package com.talratia.tas;

/**
 * Stand-in for the vendor TAS SDK (not served by any registry; Java face of its native library):
 * the client identity handed to the engine at start.
 */
public class TAS_CLIENT_INFO extends TasHandle {
    public final String vendorId;
    public final String clientId;
    public final String clientKey;
    public final String comment;

    public TAS_CLIENT_INFO(String vendorId, String clientId, String clientKey, String comment) {
        this.vendorId = vendorId;
        this.clientId = clientId;
        this.clientKey = clientKey;
        this.comment = comment;
    }

    @Override
    public String toString() {
        return vendorId + "/" + clientId;
    }
}
