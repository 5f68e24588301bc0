package com.talratia.tas;

public class tas implements TasDefs {

    /**
     * Fills in version information.
     * 
     * @param aTasVersionInfo Used for filling version information.
     * @return 0 on success or error code on failure.
     */
    public static int TasGetVersionInfo(TAS_VERSION_INFO aTasVersionInfo) {
        // Every method in this class returns -7 without calling native code while the SDK is not
        // started.
        if (!atasImpl.isStarted()) {
            return -7;
        }

        return TasNative.f(
            TAS_VERSION_INFO.handleOf(aTasVersionInfo),
            aTasVersionInfo
        );
    }

    /**
     * Copies a string to a string ref.
     * 
     * @param aContent String ref to be filled (null to get the string length only).
     * @param aContentLength Content length.
     * @return 0 on success or error code on failure.
     */
    public static int TasCopyString(TAS_STRING_REF aContent, TAS_LONG_REF aContentLength) {
        if (!atasImpl.isStarted()) {
            return -7;
        }

        // The length ref is required even when aContent is null and only the length is wanted.
        if (aContentLength == null) {
            return -3;
        }

        int retVal;

        // A one-element array lets native code write the length back.
        long[] contentSize = {aContentLength.get_value()};
        if (aContent == null) {
            retVal = TasNative.k(null, contentSize);
        }
        else {
            // The buffer is one byte longer than the given length. The String and the stored
            // length both drop that byte again, so a returned size of 11 yields 10 characters.
            byte[] content = new byte[(int)(contentSize[0] = (contentSize[0] + 1))];
            // copy the string into the buffer
            retVal = TasNative.k(content, contentSize);
            if (retVal == 0) {
                aContent.set_value(new String(content, 0, (int)contentSize[0] - 1));
            }
        }

        // The same minus one applies when aContent is null.
        if (retVal == 0) {
            // store length in output parameter
            aContentLength.set_value(contentSize[0] - 1);
        }

        return retVal;
    }
    /**
     * Sets a string in the referenced object.
     *
     * @param aTasObjectRef Object ref to be filled.
     * @param aString String to set.
     * @return 0 on success or error code on failure.
     */
    public static int TasSetObjectString(TAS_OBJECT_REF aTasObjectRef, String aString) {
        if (!atasImpl.isStarted()) {
            return -7;
        }
        // A null object ref returns -3. A null aString is handed to native code as is.
        if (aTasObjectRef == null) {
            return -3;
        }
        long tasObject_p = aTasObjectRef.getHandle();
        return TasNative.k(tasObject_p, aString);

    }
    /**
     * Releases a native object.
     *
     * @return 0 on success or error code on failure.
     */
    public static int TasReleaseObject(TAS_OBJECT aTasObject) {
        if (!atasImpl.isStarted()) {
            return -7;
        }
        // A null object is passed to native code as handle 0.
        long p_obj = (aTasObject == null) ? 0 :
                     aTasObject.getHandle();
        return TasNative.m(p_obj);
    }
    /**
     * Submits an evaluation request.
     *
     * @param evalName Name of the evaluation.
     * @return 0 on success or error code on failure.
     */
    public static int TasRaSubmit(TAS_OBJECT obj, String evalName, TAS_RA_ACTIVITY_DATA context, int minRaStatus) {
        if (!atasImpl.isStarted()) {
            return -7;
        }

        // A null obj or context is sent as handle 0.
        long obj_p = (obj == null) ? 0 :
                     obj.getHandle();
        long context_p = (context == null) ? 0 :
                         context.getHandle();

        return TasNative.p(obj_p, evalName, context_p, minRaStatus);
    }
}
