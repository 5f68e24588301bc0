/*
 * Copies a URL's body into a local file and reports success plus a response code. download checks
 * the HTTP status before it opens the file and streams the body in 1024-byte chunks. Its finally
 * block passes every stream and the connection to closeQuietly, so cleanup runs on each return
 * path. deleteRecursively is a separate helper that removes a file or a directory tree.
 */
package unnamed;

import com.urbanairship.UAirship;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public abstract class FileDownloader2 {

    public static DownloadResult download(URL url, File file) throws IOException {
        // Stays 0 for non-HTTP connections, so their successful downloads report a code of 0.
        int statusCode = 0;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        URLConnection connection = null;
        com.urbanairship.f.k("Downloading file from: %s to: %s", url, file.getAbsolutePath());

        try {
            connection = UrlConnections.openConnection(UAirship.getApplicationContext(), url);
            connection.setConnectTimeout(2000);
            connection.setUseCaches(true);

            if (connection instanceof HttpURLConnection) {
                HttpURLConnection httpConnection = (HttpURLConnection) connection;
                // AppDynamics instrumentation around the request
                com.appdynamics.eumagent.runtime.b.z(httpConnection);
                try {
                    statusCode = httpConnection.getResponseCode();
                    com.appdynamics.eumagent.runtime.b.A(httpConnection);
                } catch (IOException e) {
                    com.appdynamics.eumagent.runtime.b.e(httpConnection, e);
                    throw e;
                }
                // This return comes before the FileOutputStream is created, so an existing file at
                // the target is left unchanged.
                if (!HttpStatus.isSuccessful(statusCode)) {
                    return new DownloadResult(false, statusCode);
                }
            }

            inputStream = com.appdynamics.eumagent.runtime.b.c(connection);

            if (inputStream == null) {
                return new DownloadResult(false, statusCode);
            }

            outputStream = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }

            // Closing inside the try lets an IOException from close reach the catch below, which
            // deletes the file and reports failure; closeQuietly would swallow it.
            outputStream.close();
            inputStream.close();
            return new DownloadResult(true, statusCode);

        } catch (IOException | IllegalStateException e) {
            // Discards partial output; if the error came before the file was opened, delete just
            // returns false. The code is -1 even when a status was read first.
            file.delete();

            com.urbanairship.f.e(e, "Failed to download file from: %s", url);
            return new DownloadResult(false, -1);
        } finally {
            closeQuietly(connection, inputStream, outputStream);
        }
    }

    /**
     * Closes each non-null stream and swallows any error after passing it to f.d, then disconnects
     * an HTTP connection last.
     */
    private static void closeQuietly(URLConnection connection, Closeable... closeable) {
        for (Closeable close : closeable) {
            if (close != null) {
                try {
                    close.close();
                } catch (Exception e) {
                    com.urbanairship.f.d(e);
                }
            }
        }
        if (connection != null && connection instanceof HttpURLConnection) {
            if (com.appdynamics.eumagent.runtime.b.b((HttpURLConnection) connection) != null) {
                try {
                    com.appdynamics.eumagent.runtime.b.b((HttpURLConnection) connection).close();
                } catch (Exception e) {
                    com.urbanairship.f.d(e);
                }
            }
            ((HttpURLConnection) connection).disconnect();
        }
    }

    /**
     * Deletes children depth first and stops at the first failure: if child a cannot be removed,
     * child b is never tried and the directory stays. A null listing counts as empty.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return false;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (!deleteRecursively(child)) {
                        return false;
                    }
                }
            }
        } else {
            return file.delete();
        }

        return file.delete();
    }

    public static class DownloadResult {

        public final boolean success;
        public final int responseCode;

        DownloadResult(boolean success, int responseCode) {
            this.success = success;
            this.responseCode = responseCode;
        }
    }
}
