package com.talratia.otrf.resources;

public final class ResourceId {

    public final int packageId;
    private int value;

    /**
     * The package id is the top byte, so 0x7f010000 gives 0x7f. The shift keeps the sign, so a top
     * byte of 0x80 or more gives a negative id.
     */
    public ResourceId(int value) {
        this(value >> 24, value);
    }

    private ResourceId(int packageId, int value) {
        // A zero top byte is stored as package 2.
        if (packageId == 0)
            packageId = 2;
        this.packageId = packageId;
        this.value = value;
    }

    /**
     * Hash and equality use only value, never packageId.
     */
    public final int hashCode() {
        return value + 0x20f;
    }

    public final boolean equals(Object object) {
        if (object == null)
            return false;
        Class<? extends Object> class1 = object.getClass();
        if (ResourceId.class != class1)
            return false;
        ResourceId resid = (ResourceId) object;
        return value == resid.value;
    }

    public final String toString() {
        // The value is always printed as eight hex digits, e.g. 0x7f010000.
        return String.format("0x%08x", new Object[] {value});
    }
}
