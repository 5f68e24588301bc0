/*
 * Records the current process's launch either through the native routine p or by merging it into
 * an encrypted JSON record kept by SecureStorage. start3 builds a LaunchTask whose foreground flag
 * comes from atasImpl.isStarted(). The task runs on the shared cached pool when that flag is true
 * and on a new thread otherwise. The task takes the launch time, the start time (the last-modified
 * time of a path ending in the pid) and the process name from ProcessIdentity. recordWithFallback
 * then calls the native routine for a foreground launch, and stores the record locally for a
 * background launch or when the native library is not linked. One static lock serialises loads,
 * deletes and saves of the stored record.
 */
package com.talratia.taz.core;

import android.content.Context;
import android.util.Log;

import com.talratia.tas.atasImpl;
import com.talratia.taz.strings.StringTable;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundRecorder {

    private static final String logTag = StringTable.literal1.getValue();

    /**
     * Keys of the per-process child object; sizeKey holds the process start time, not a size.
     */
    private static final String nameKey = StringTable.literal95.getValue();
    private static final String timeKey = StringTable.literal96.getValue();
    private static final String sizeKey = StringTable.literal97.getValue();

    /**
     * Held around every load, delete and save of the record file; being reentrant lets saveRecord
     * take it again while already holding it.
     */
    private static final Lock lock = new ReentrantLock();

    /**
     * Not final because stopExecutor swaps in a new pool after shutting this one down, since a
     * shut-down pool rejects every later task.
     */
    private static ThreadPoolExecutor executor = (ThreadPoolExecutor)Executors.newCachedThreadPool();

    /**
     * Runs the same steps as recordLaunch on whatever thread executes it; foreground stays mutable
     * so start3 can clear it before retrying on a plain thread.
     */
    private final static class LaunchTask implements Runnable {

        @Override
        public final void run() {

            long launchTime = System.currentTimeMillis();
            int processId = android.os.Process.myPid();
            // File.lastModified returns 0 when the path does not exist, so a missing entry records
            // a start time of 0 rather than failing.
            long startTime = new File(StringTable.literal99.getValue() + processId).lastModified();
            String processName = ProcessIdentity.find(context);

            // An empty process name means the process could not be identified, and nothing is
            // recorded.
            if (!processName.equals("")) {
                recordWithFallback(context, processName, launchTime, startTime, foreground);
                return;
            }

            StringTable.literal135.getValue();
        }

        public boolean foreground;
        private Context context;

        LaunchTask(boolean isForeground, Context ctx) {
            foreground = isForeground;
            context = ctx;
        }

    }

    private static void recordLaunch(Context context, boolean foreground) {

        long launchTime = System.currentTimeMillis();
        int processId = android.os.Process.myPid();
        long startTime = new File(StringTable.literal99.getValue() + processId).lastModified();
        String processName = ProcessIdentity.find(context);

        if (!processName.equals("")) {
            recordWithFallback(context, processName, launchTime, startTime, foreground);
            return;
        }

        StringTable.literal135.getValue();
    }

    // Implemented in the native library.
    private static native int p(String processName, long launchTime, long startTime);

    /**
     * Returns the native result for a foreground launch and -7 whenever the record went to storage
     * instead. UnsatisfiedLinkError is thrown when p has no native binding, so a foreground launch
     * still ends in saveRecord in that case.
     */
    private static int recordWithFallback(Context context, String processName, long launchTime, long startTime, boolean foreground) {
        try {
            if (foreground) {
                return p(processName, launchTime, startTime);
            }
            StringTable.literal134.getValue();
            saveRecord(context, processName, launchTime, startTime);
            return -7;
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            saveRecord(context, processName, launchTime, startTime);
            StringTable.literal134.getValue();
            return -7;
        }
    }

    /**
     * Any status other than STATUS_OK (missing file, I/O, crypto or key failure) yields an empty
     * string.
     */
    private static String loadRecord(Context context) {
        lock.lock();

        SecureStorage.StorageResult storageResult = SecureStorage.load(context, StringTable.literal98.getValue());
        String result = "";

        if (storageResult.getStatus() == 0) {
            result = storageResult.getValue();
        }

        lock.unlock();
        return result;
    }

    private static void deleteRecord(Context context) {
        lock.lock();
        SecureStorage.deleteFile(context, StringTable.literal98.getValue());
        lock.unlock();
    }

    /**
     * Read-modify-write: the stored object is keyed by process name, so saving "b" over a stored
     * {"a":{...}} keeps both entries, while saving "a" again replaces a's entry. A missing or
     * unparsable record makes new JSONObject throw, and the method starts from an empty object.
     */
    private static void saveRecord(Context context, String processName, long launchTime, long startTime) {
        lock.lock();
        String.format(StringTable.literal133.getValue(), processName, launchTime, startTime);

        JSONObject jsonObject = null;

        try {
            lock.lock();
            SecureStorage.StorageResult storageResult = SecureStorage.load(context, StringTable.literal98.getValue());
            String record = "";

            if (storageResult.getStatus() == 0) {
                record = storageResult.getValue();
            }

            lock.unlock();
            jsonObject = new JSONObject(record);
        } catch (JSONException jsonException) {
            jsonObject = new JSONObject();
        }

        try {
            JSONObject child = new JSONObject();
            child.put(nameKey, processName);
            child.put(timeKey, launchTime);
            child.put(sizeKey, startTime);

            jsonObject.put(processName, child);
            SecureStorage.save(context, StringTable.literal98.getValue(), jsonObject.toString());
        } catch (JSONException jsonException) {
            Log.e(logTag, jsonException.getMessage());
        } finally {
            lock.unlock();
        }
    }

    /**
     * A launch recorded before atasImpl has started always goes to storage on its own thread. When
     * the pool rejects the task, foreground is cleared first, so the retry on a plain thread also
     * stores locally.
     */
    public static void start3(Context context) {
        StringTable.literal136.getValue();
        boolean initialized = atasImpl.isStarted();

        LaunchTask task = new LaunchTask(initialized, context);

        if (!initialized) {
            new Thread(task).start();
            return;
        }

        try {
            executor.execute(task);
        } catch (RejectedExecutionException exception) {
            StringTable.literal137.getValue();
            task.foreground = false;
            new Thread(task).start();
        }
    }

    /**
     * Waits at most timeoutSeconds for running tasks, then installs a fresh pool so later start3
     * calls are accepted again.
     */
    private static void stopExecutor(int timeoutSeconds) {
        StringTable.literal138.getValue();
        executor.shutdown();

        try {
            executor.awaitTermination(timeoutSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException exception) {
            Log.e(logTag, exception.getMessage());
        }

        executor = (ThreadPoolExecutor)Executors.newCachedThreadPool();
        StringTable.literal139.getValue();
    }

}
