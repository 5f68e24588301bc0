/*
 * Runs shell commands through Runtime.exec and reaches process-wide objects through reflection on
 * a class named in the string table. startProcess, hasNoOutput and isStillRunning each start a
 * command, and on IOException they rethrow with the command text appended to the message.
 * findActivity and getApplication each call a static method of that class reflectively. Both log
 * and return null on any exception instead of throwing. ProcessStreams carries a started process's
 * output and error streams back to the caller.
 */
package com.talratia.taz.core;

import android.app.Activity;
import android.app.Application;

import com.talratia.device.StackLogger;
import com.talratia.taz.strings.StringTable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

public final class ProcessUtils {

    /**
     * Returns true when the first read from stderr hits end of stream, meaning the command wrote
     * nothing to stderr; the read blocks until a byte arrives or the stream closes.
     */
    private static boolean hasNoOutput(String command) throws IOException {
        boolean result = true;
        try {
            Process process = Runtime.getRuntime().exec(command);
            ProcessStreams streams = new ProcessStreams(process);
            result = streams.stderr.read() == -1;
        } catch (IOException exception) {
            throw new IOException(exception.getMessage() + StringTable.literal35.getValue() + command);
        }
        return result;
    }

    /**
     * exitValue throws IllegalThreadStateException while the process has not exited, so the result
     * is true when the command is still running at the instant of the check and false when it has
     * already finished.
     */
    private static boolean isStillRunning(String command) throws IOException {
        boolean result = true;
        try {
            Runtime.getRuntime().exec(command).exitValue();
            result = false;
        } catch (IllegalThreadStateException exception) {
            result = true;
        } catch (IOException exception) {
            throw new IOException(exception.getMessage() + StringTable.literal35.getValue() + command);
        }
        return result;
    }

    /**
     * Reads chunks of up to 500 bytes until read reports end of stream, then closes the input; the
     * caller gets the whole content in memory.
     */
    private static ByteArrayOutputStream readStream(final InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[500];
        int length = 0;

        length = inputStream.read(buffer);

        while (length > 0) {
            outputStream.write(buffer, 0, length);
            length = inputStream.read(buffer);
        }

        inputStream.close();
        return outputStream;
    }

    /**
     * The streams belong to the started process; reading and closing them is left to the caller.
     */
    public final static class ProcessStreams {
        public InputStream stdout;
        public InputStream stderr;

        public ProcessStreams(final Process process) {
            this.stdout = process.getInputStream();
            this.stderr = process.getErrorStream();
        }
    }

    /**
     * Gets the static instance, reads a private map field from it, and takes whichever value the
     * map's iteration yields first. It then reads a field of that record as the Activity. An empty
     * map throws ArrayIndexOutOfBoundsException, which is caught and turned into null.
     */
    public static Activity findActivity() {
        try {
            Class<?> activityThreadClass = Class.forName(StringTable.literal36.getValue());
            Object activityThread = activityThreadClass.getMethod(StringTable.literal45.getValue()).invoke(null);

            Field allActivitiesField = activityThreadClass.getDeclaredField(StringTable.literal58.getValue());
            allActivitiesField.setAccessible(true);

            Map<?, ?> activities = (Map<?, ?>)allActivitiesField.get(activityThread);
            Object activityRecord = activities.values().toArray()[0];
            Field activityField = activityRecord.getClass().getDeclaredField(StringTable.literal60.getValue());
            activityField.setAccessible(true);

            return (Activity)activityField.get(activityRecord);
        } catch (Exception exception) {
            StackLogger.logVerbose(StringTable.literal230.getValue() + exception.getMessage());
            return null;
        }
    }

    public static ProcessStreams startProcess(String command) throws IOException {
        try {
            Process process = Runtime.getRuntime().exec(command);
            return new ProcessStreams(process);
        } catch (IOException exception) {
            throw new IOException(exception.getMessage() + StringTable.literal35.getValue() + command);
        }
    }

    /**
     * Any failure, including a result that is not an Application and fails the cast, is logged and
     * returns null.
     */
    public static Application getApplication() {
        try {
            Class<?> activityThreadClass = Class.forName(StringTable.literal36.getValue());
            return (Application) activityThreadClass.getMethod(StringTable.applicationMethodName.getValue()).invoke(null, new Object[0]);
        } catch (Exception exception) {
            StackLogger.logDebug(StringTable.literal32.getValue() + exception.getMessage());
            return null;
        }
    }

    ProcessUtils() {
    }

}
