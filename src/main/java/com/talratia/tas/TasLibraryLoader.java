package com.talratia.tas;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import com.talratia.taz.strings.StringTable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Loads native libraries by name. When that fails, it falls back to copies extracted from the
 * app's own APK into a private directory.
 */
public class TasLibraryLoader {
    private static final String TAG = StringTable.logTag.getValue();
    private static final String libDirName = StringTable.libraryDirName.getValue();
    /** Loaded */
    public static boolean loaded = false;
    /** List of all library names to be searched and extracted */
    private static List<String> libNames = null;
    /** Indicate extracting in progress */
    private static boolean extracting = false;

    static {
        // one library name per line
        String[] names = {
            StringTable.mainLibrary.getValue(),
            StringTable.firstDependency.getValue()+"1.1.0g",
            StringTable.secondDependency.getValue()+"1.1.0g",
            StringTable.thirdDependency.getValue()+"1.13.0",
            StringTable.fourthDependency.getValue()+"5.6.0.36",
            StringTable.fifthDependency.getValue()+"5.6.0.36"
        };
        // The names are copied into an ArrayList so addLibraryNames can append. The list from
        // Arrays.asList alone has a fixed size.
        libNames = new ArrayList<String>();
        libNames.addAll(Arrays.asList(names));
    }

    /** Load a single library */
    private static boolean loadBundledLibrary(Context context, String libName) {
        // The assert runs only when assertions are enabled. Otherwise a null context fails later
        // inside getDir.
        assert context!=null;

        File libFile = getLibraryFile(context, libName);
        // Extraction runs only when this file is missing, and it rewrites every listed library,
        // not just this one.
        if (!libFile.exists()) {
            if (!extractLibraries(context)) return false;
        }

        try {
            System.load(libFile.getAbsolutePath());
            // Only this fallback path sets loaded. A successful System.loadLibrary leaves it
            // false.
            loaded = true;
        } catch (java.lang.UnsatisfiedLinkError failure) {
            return false;
        }
        return true;
    }

    /** Returns the library file with the correctly formatted name for a given library. */
    private static File getLibraryFile(Context context, String libName) {
        return new File(getLibraryDir(context), System.mapLibraryName(libName));
    }

    /** Add library names. */
    private static void addLibraryNames(String[] names)
    {
        libNames.addAll(Arrays.asList(names));
    }

    /** Extract all the libraries included in the library list. */
    private static boolean extractLibraries(Context context) {
        File libFile = null;
        ZipEntry libEntry = null;
        // Check if extracting in progress
        if (extracting) return false;

        extracting = true;

        File libDir = getLibraryDir(context);
        // The directory is emptied first so no library left from an earlier extraction sits beside
        // the new ones.
        if (libDir.exists()) {
            assert libDir.isDirectory();
            deleteRecursive(libDir);
        }

        ZipFile zipFile;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // sourceDir is the path of the installed APK.
            zipFile = new ZipFile(new File(info.sourceDir), ZipFile.OPEN_READ);

            // Extract each library.
            for (String libName : libNames) {
                // Find the corresponding entry in the ZIP file.
                libEntry = findLibraryEntry(zipFile, libName);
                // A library missing from the APK is skipped without error.
                if (null != libEntry) {
                    // Create the file in the data directory
                    libFile = getLibraryFile(context, libName);
                    try {
                        // An existing file is deleted and created once more. A second failure
                        // aborts the whole extraction.
                        if (!libFile.createNewFile()) {
                            libFile.delete();
                            if (!libFile.createNewFile()) {
                                throw new IOException();
                            }
                        }

                        // Extract the library file
                        InputStream in = null;
                        FileOutputStream out = null;
                        try {
                            in = zipFile.getInputStream(libEntry);
                            out = new FileOutputStream(libFile);
                            byte[] buffer = new byte[16384];
                            int count = 0;
                            // read returns -1 at end of stream, which ends the loop.
                            while ((count = in.read(buffer)) > 0) {
                                out.write(buffer, 0, count);
                            }
                        } finally {
                            // The nested finally still closes out when closing in throws.
                            try { if (in != null) in.close(); }
                            finally { if (out != null) out.close(); }
                        }
                        // Readable and executable by everyone, writable by the owner only.
                        libFile.setReadable(true, false);
                        libFile.setExecutable(true, false);
                        libFile.setWritable(true);
                    } catch (IOException failure) {
                        // Remove the partial file and abort the whole extraction.
                        if (libFile.exists() && !libFile.delete()) {
                            Log.e(TAG, StringTable.fileDeleteFailed.getValue() + libFile.getAbsolutePath());
                        }
                        // The rethrow skips the close further down, so the zip is closed here. The
                        // outer catch then removes the whole directory.
                        zipFile.close();
                        throw failure;
                    }
                } // end null != libEntry
            } // end extraction

            zipFile.close();
        } // end try for all files
        catch (IOException failure) {
            // Any IOException leaves no libraries behind. The directory is deleted and false
            // returned.
            Log.e(TAG, StringTable.extractFailed.getValue() + failure.getMessage());
            deleteRecursive(libDir);
            extracting = false;
            return false;
        }
        extracting = false;
        return true;
    }

    /** Load the specified library for tas. */
    public static void loadLibrary(Context context, String libName) throws UnsatisfiedLinkError {
        try {
            // The system search path is tried first. The APK copy is used only if that fails and a
            // context is given, and on a second failure the original error is rethrown.
            System.loadLibrary(libName);
        } catch (java.lang.UnsatisfiedLinkError failure) {
            // Fall back to the libraries extracted from the APK.
            if (null != context)
            {
                if (!loadBundledLibrary(context, libName)) throw failure;
            }
            else throw failure;
        }
    }

    /** Find a library in the ZIP file matching a library name with any ABI. */
    private static ZipEntry findLibraryEntry(ZipFile zipFile, String libName) {
        ZipEntry chosen = null;
        String libNameT = System.mapLibraryName(libName);

        // ABIs are tried in the device's preference order, then the two fixed extras. The first
        // matching entry wins.
        List<String> abis = new ArrayList<String>(Arrays.asList(Build.SUPPORTED_ABIS));
        abis.add(StringTable.extraAbi.getValue());
        abis.add(StringTable.fallbackAbi.getValue());
        String prefix = StringTable.libEntryPrefix.getValue();
        for (String abi : abis) {
            // The entry path is prefix + ABI + "/" + the platform file name, e.g. "x" becomes
            // "libx.so" on Android.
            chosen = zipFile.getEntry(prefix + abi + "/" + libNameT);
            if (null != chosen) break;
        }
        return chosen;
    }

    /** Returns the staging directory used when loading libraries from the ZIP. */
    private static File getLibraryDir(Context context) {
        // getDir creates the directory when it does not exist.
        return context.getDir(libDirName, Context.MODE_PRIVATE);
    }

    /** Deletes a folder and the files directly inside it. */
    private static void deleteRecursive(File f) {
        try {
            File[] files = f.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (!child.delete()) {
                        Log.e(TAG, StringTable.deleteFailed.getValue() + child.getAbsolutePath());
                    }
                }
            }
            if (!f.delete()) {
                Log.w(TAG, StringTable.deleteFailed.getValue() + f.getAbsolutePath());
            }
        } catch (Exception failure) {
            Log.e(TAG, StringTable.deleteFailed.getValue() + failure.getMessage());
        }
    }

    /** Deletes the staging library directory and its contents on a worker thread. */
    public static void deleteLibraryDirAsync(final Context context) {
        final File libFileDir = getLibraryDir(context);

        // No thread is started when the directory does not exist.
        if (!libFileDir.exists()) return;
        assert libFileDir.isDirectory();

        // The caller does not wait and receives no result.
        new Thread() {
            @Override
            public final void run() {
                deleteRecursive(libFileDir);
            }
        }.start();
    }

    /** Check if an entry exists in zip file matching a library name with any ABI. */
    public static boolean hasLibraryEntry(String libName, Context context) {
        boolean ret = false;

        // The APK is opened on each call. A read failure is logged and yields false.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            ZipFile fdx = new ZipFile(new File(info.sourceDir), ZipFile.OPEN_READ);
            if (null != findLibraryEntry(fdx, libName)) ret = true;
            fdx.close();
        } catch (IOException failure) {
            Log.e(TAG, StringTable.zipReadFailed.getValue() + failure.getMessage());
        }

        return ret;
    }


}
