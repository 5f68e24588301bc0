/*
 * Keeps string files encrypted under the app's data directory, in a fixed subdirectory. Content is
 * encrypted with a random per-install key, and that key is stored in its own file encrypted with a
 * master key from the string table. save writes the key file on first use, then decrypts the key,
 * encrypts the content and writes it as Base64. load reads the content file, decrypts the key,
 * then decrypts the content. Each operation reports one of the STATUS_ codes, and StorageResult
 * pairs that code with a string value.
 */
package com.talratia.taz.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.talratia.device.StackLogger;
import com.talratia.taz.strings.StringTable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class SecureStorage {
	
    public static final int STATUS_OK           = 0;    // OK
    public static final int STATUS_NOT_FOUND    = 1;    // file not found
    public static final int STATUS_IO_ERROR     = 2;    // internal I/O error
    public static final int STATUS_CRYPTO_ERROR = 3;    // error in security scheme
    public static final int STATUS_NO_KEY       = 4;    // could not generate a new key

    private static final String masterKey   = StringTable.literal113.getValue();
    private static final String keyFileName = StringTable.literal114.getValue();

    private static final String algorithm  = StringTable.literal115.getValue();
    private static final String storageDir = StringTable.literal116.getValue();

    public final static class StorageResult {

        private String value;
        private int status;

        public StorageResult(String value, int status) {
            this.value = value;
            this.status = status;
        }

        public final String getValue() {
            return this.value;
        }

        private void setValue(String newValue) {
            this.value = newValue;
        }

        public final int getStatus() {
            return this.status;
        }

    }

    /**
     * Returns a 256-bit key, or null when the algorithm is unavailable, which save reports as
     * STATUS_NO_KEY.
     */
    private static SecretKey generateKey() {
        SecretKey result = null;

        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(algorithm);
            SecureRandom random = new SecureRandom();
            keyGenerator.init(256, random);
            result = keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException exception) {
        }

        return result;
    }

    /**
     * File.delete also returns false for a file that does not exist, so a missing file reports
     * STATUS_IO_ERROR.
     */
    public static int deleteFile(Context context, String fileName) {
        String filePath = getDataDir(context) + storageDir + fileName;
        File file = new File(filePath);

        if (file.delete()) {
            return SecureStorage.STATUS_OK;
        } else {
            return SecureStorage.STATUS_IO_ERROR;
        }
    }

    /**
     * On failure returns "", which leaves paths starting at the storage subdirectory alone.
     */
    private static String getDataDir(Context context) {
        PackageManager packageManager = context.getPackageManager();

        try {
            String packageName = context.getPackageName();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.dataDir;
        } catch (Exception exception) {
            StackLogger.logDebug(exception.getMessage());
            return "";
        }
    }

    /**
     * The plaintext comes back Base64-encoded. For the key file that is exactly the form encrypt
     * and decrypt take as a key; load decodes it for content. Any failure gives "" with
     * STATUS_CRYPTO_ERROR.
     */
    private static StorageResult decrypt(String keyBase64, String input) {
        StorageResult result = null;

        try {
            byte[] keyBytes = Base64.decode(keyBase64, Base64.DEFAULT);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);

            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] decoded = Base64.decode(input, Base64.DEFAULT);
            byte[] decrypted = cipher.doFinal(decoded);
            String decryptedBase64 = Base64.encodeToString(decrypted, Base64.DEFAULT);

            result = new StorageResult(decryptedBase64, STATUS_OK);
        } catch (Exception exception) {
            result = new StorageResult("", STATUS_CRYPTO_ERROR);
        }

        return result;
    }

    private static int storeEncryptedKey(Context context, String keyBase64) {
        StorageResult result = encrypt(masterKey, keyBase64, true);

        if (result.getStatus() != STATUS_OK) {
            return result.getStatus();
        }

        return writeFile(context, keyFileName, result.getValue());
    }

    /**
     * With base64Input the input is decoded to raw bytes first, as for the generated key.
     * Otherwise the text's default-charset bytes are encrypted.
     */
    private static StorageResult encrypt(String keyBase64, String input, boolean base64Input) {
        StorageResult result = null;

        try {
            byte[] keyBytes = Base64.decode(keyBase64, Base64.DEFAULT);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);

            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);

            byte[] data;
            if (base64Input) {
                byte[] decoded = Base64.decode(input, Base64.DEFAULT);
                data = cipher.doFinal(decoded);
            } else {
                data = cipher.doFinal(input.getBytes());
            }

            String encrypted = Base64.encodeToString(data, Base64.DEFAULT);
            result = new StorageResult(encrypted, STATUS_OK);
        } catch (Exception exception) {
            result = new StorageResult("", STATUS_CRYPTO_ERROR);
        }

        return result;
    }

    /**
     * Builds the text one byte at a time, each byte becoming the char of the same value; this
     * keeps Base64 content intact. A missing file gives STATUS_NOT_FOUND.
     */
    private static StorageResult readFile(Context context, String fileName) {
        StorageResult result = null;

        try {
            String dataDir = getDataDir(context) + storageDir;
            FileInputStream inputStream = new FileInputStream(dataDir + fileName);

            String content = "";
            int value;

            try {
                while ((value = inputStream.read()) != -1) {
                    content += Character.toString((char)value);
                }
            } finally {
                inputStream.close();
            }
            result = new StorageResult(content, STATUS_OK);
        } catch (FileNotFoundException exception) {
            result = new StorageResult("", STATUS_NOT_FOUND);
        } catch (IOException exception) {
            result = new StorageResult("", STATUS_IO_ERROR);
        }

        return result;
    }

    /**
     * mkdir creates only the last directory level. The file is overwritten, not appended, and
     * written as UTF-8.
     */
    private static int writeFile(Context context, String fileName, String content) {
        try {
            String dataDir = getDataDir(context) + storageDir;
            File directory = new File(dataDir);

            if (!directory.exists()) {
                directory.mkdir();
            }

            FileOutputStream outputStream = new FileOutputStream(dataDir + fileName, false);
            try {
                String text = content;
                byte[] bytes = text.getBytes("utf-8");
                outputStream.write(bytes);
            } finally {
                outputStream.close();
            }

            return STATUS_OK;
        } catch (FileNotFoundException exception) {
            return STATUS_NOT_FOUND;
        } catch (IOException exception) {
            return STATUS_IO_ERROR;
        }
    }

    /**
     * A read failure of the key file is returned with its own status; otherwise the result is the
     * key in Base64.
     */
    private static StorageResult loadKey(Context context) {
        StorageResult result = readFile(context, keyFileName);

        if (result.getStatus() != STATUS_OK) {
            return result;
        }

        return decrypt(masterKey, result.getValue());
    }

    /**
     * A decrypt failure leaves value as "", which decodes to "" again, so the caller sees
     * STATUS_CRYPTO_ERROR with an empty value.
     */
    public static StorageResult load(Context context, String fileName) {
        StorageResult fileResult = readFile(context, fileName);

        if (fileResult.getStatus() != STATUS_OK) {
            return fileResult;
        }

        StorageResult keyResult = loadKey(context);

        if (keyResult.getStatus() != STATUS_OK) {
            return keyResult;
        }

        StorageResult decrypted = decrypt(keyResult.getValue(), fileResult.getValue());
        decrypted.value = new String(Base64.decode(decrypted.getValue(), Base64.DEFAULT));

        return decrypted;
    }

    /**
     * Only the key file's existence is checked here; an existing but unreadable key file surfaces
     * as the status from loadKey.
     */
    public static int save(Context context, String fileName, String content) {
        String dataDir = getDataDir(context) + storageDir + keyFileName;
        File file = new File(dataDir);

        if (!file.exists()) {
            SecretKey secretKey = generateKey();

            if (secretKey == null) {
                return STATUS_NO_KEY;
            }

            byte[] keyBytes = secretKey.getEncoded();
            String keyBase64 = Base64.encodeToString(keyBytes, Base64.DEFAULT);
            StorageResult encrypted = encrypt(masterKey, keyBase64, true);

            int status;

            if (encrypted.getStatus() != STATUS_OK) {
                status = encrypted.getStatus();
            } else {
                status = writeFile(context, keyFileName, encrypted.getValue());
            }

            if (status != STATUS_OK) {
                return status;
            }
        }

        StorageResult keyResult = loadKey(context);

        if (keyResult.getStatus() != STATUS_OK) {
            return keyResult.getStatus();
        }

        StorageResult encrypted = encrypt(keyResult.getValue(), content, false);

        if (encrypted.getStatus() != STATUS_OK) {
            return encrypted.getStatus();
        }

        return writeFile(context, fileName, encrypted.getValue());
    }

}
