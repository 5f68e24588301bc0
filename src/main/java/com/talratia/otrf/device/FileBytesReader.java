/*
 * Reads all the bytes of a stream or a file through StreamReader.readAll, and returns null instead
 * of throwing an IOException.
 */
package com.talratia.otrf.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.talratia.otrf.io.StreamReader;

public final class FileBytesReader extends BaseDeviceInfo {

	private static byte[] readStreamBytes(InputStream inputStream) {
		try {
			return StreamReader.readAll(inputStream);
		} catch (IOException e) {
			return null;
		}
	}

	private static byte[] readFileBytes(String filePath) {
		byte[] bytes = null;
		try {
			InputStream fileInputStream = new FileInputStream(new File(filePath));
			try {
				bytes = StreamReader.readAll(fileInputStream);
			} finally {
				// The finally block closes the file even when reading throws; if only the close
				// throws, bytes is already set and is still returned.
				fileInputStream.close();
			}
		} catch (IOException e) {
		}
		return bytes;
	}
}
