package com.talratia.otrf.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;

import com.talratia.otrf.strings.StringTable;
import com.talratia.otrf.xml.XmlStreamParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;

/**
 * Gives an XML parser for a package file, read either straight from the APK zip or through the
 * AssetManager. useApkFallback is static, shared by all callers and starts false.
 */
public final class XmlResourceLoader {


    /** Flag determining whether parsing will attempt APK loading */
    private static boolean useApkFallback;

    XmlResourceLoader(){
    }

    /**
     * Checks input parameters for the XML parser creation.
     * Validates that package manager, resources, package name and XML name are all valid.
     *
     * @param packageManager package manager instance
     * @param resources resources object
     * @param packageName target package name
     * @param xmlName name of XML file
     *
     * @return true if all parameters are valid, problems are logged
     */
    private static Boolean validateParams(
            PackageManager packageManager, Resources resources, String packageName, String xmlName) {
        if (packageManager == null) {
            logMessage(StringTable.cX.getText());
            return false;
        }

        if (resources == null) {
            logMessage(StringTable.cW.getText());
            return false;
        }

        // Both names must be non-null; only emptiness is checked here.
        if (packageName.isEmpty()) {
            logMessage(StringTable.cY.getText());
            return false;
        }

        if (xmlName.isEmpty()) {
            logMessage(StringTable.da.getText());
            return false;
        }

        return true;
    }

    /**
     * Logs a message with a prefix.
     *
     * @param message the message to log
     */
    private static void logMessage(String message) {
        Logger.log(StringTable.cR.getText() + " " + message);
    }

    /**
     * Updates the APK loading fallback flag value.
     *
     * @param useFallback value for the new APK loading fallback behavior
     * @return always true
     */
    private static boolean setUseApkFallback(boolean useFallback) {
        useApkFallback = useFallback;
        logMessage(StringTable.cT.getText() + useFallback);
        return true;
    }

    /**
     * Loads the given XML entry directly from the target package's APK.
     *
     * @param packageManager package manager instance
     * @param packageName target package name
     * @param xmlName name of XML file
     *
     * @return XmlPullParser object of the XML file contained in the target package, can be null
     */
    private static XmlPullParser parseFromApk(PackageManager packageManager, String packageName, String xmlName) {
        // attempt to retrieve package info
        PackageInfo packageInfo;
        try {
            //noinspection deprecation
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            logMessage(StringTable.bs.getText() + packageName);
            return null;
        }

        // get APK path
        String sourceDir = packageInfo.applicationInfo.sourceDir;
        // Only a source path ending in ".apk" is opened as a zip; any other path is logged and
        // yields null.
        if (!sourceDir.endsWith(".apk")) {
            logMessage(StringTable.da.getText() + sourceDir);
            return null;
        }
        logMessage(StringTable.cV.getText() + sourceDir);

        // load APK as a Zip file
        ZipFile zipFile;
        try {
            // zipFile is left open because closing it would also close inputStream, which the
            // returned parser still reads.
            zipFile = new ZipFile(sourceDir);
        } catch (IOException e) {
            logMessage(StringTable.db.getText() + e.getMessage());
            return null;
        }

        // locate XML entry in APK
        ZipEntry zipEntry = zipFile.getEntry(xmlName);
        InputStream inputStream;
        try {
            inputStream = zipFile.getInputStream(zipEntry);
        } catch (IOException e) {
            logMessage(StringTable.dc.getText() + e.getMessage());
            return null;
        }

        // convert to XML stream parser
        XmlStreamParser xmlStreamParser = new XmlStreamParser();
        xmlStreamParser.setInput(inputStream);

        return xmlStreamParser;
    }

    /**
     * Opens an XML resource from the package assets.
     *
     * @param resources resources object
     * @param xmlName name of XML file
     *
     * @return XmlPullParser object of the XML file if found, null if not found
     */
    private static XmlPullParser openAssetXml(Resources resources, String xmlName) {
        XmlResourceParser parser = null;
        try {
            // On IOException the error is logged and null is returned.
            parser = resources.getAssets().openXmlResourceParser(xmlName);
        } catch (IOException ex) {
            logMessage(StringTable.dd.getText() + ex.getMessage());
        }
        return parser;
    }

    /**
     * Returns an XmlPullParser for an XML file of the given package.
     * <br>When the APK fallback is enabled, the file is first read directly from the package's APK,
     * otherwise (or if that fails) it is opened through the assets of the given resources.
     *
     * @return XmlPullParser object that is used to parse the given file, can be null
     * @param packageManager     The package manager used to look up the package.
     * @param resources          The android.content.res.Resources instance for this package.
     * @param packageName        Target package name.
     * @param xmlName            The path to the requested XML file.
     */
    public static XmlPullParser getXmlParser(PackageManager packageManager, Resources resources, String packageName, String xmlName)
    {
        logMessage(String.format(StringTable.cU.getText(), packageName, xmlName));

        // validate input params
        if (!validateParams(packageManager, resources, packageName, xmlName)) {
            return null;
        }

        logMessage(String.format(StringTable.cS.getText(), useApkFallback, android.os.Build.VERSION.SDK_INT, android.os.Build.MANUFACTURER.toLowerCase(), android.os.Build.MODEL.toLowerCase()));

        // attempt parsing from APK, but only if fallback enabled
        if (useApkFallback) {
            XmlPullParser xmlParserFromApk = parseFromApk(packageManager, packageName, xmlName);
            if (xmlParserFromApk != null) {
                return xmlParserFromApk;
            }
            // parsing from APK failed - attempt to open asset directly
            useApkFallback = false;
            logMessage(StringTable.cZ.getText() + useApkFallback);
        }

        return openAssetXml(resources, xmlName);
    }
}
