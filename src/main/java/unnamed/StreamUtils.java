package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Utility methods for working with {@link InputStream}.
 */
public final class StreamUtils {

  /**
   * Reads all bytes from an input stream into a byte array. Does not close the stream.
   *
   * @param in the input stream to read from
   * @return a byte array containing all the bytes from the stream
   * @throws IOException if an I/O error occurs
   */
  public static byte[] readAllBytes(InputStream in) throws IOException {
    ps6.j(in);
    return readChunks(in, new ArrayDeque<byte[]>(/* initialCapacity= */ 20), /* totalLength= */ 0);
  }

  /** Largest total length that is read into a single array. */
  private static final int artificialMaxArraySize = Integer.MAX_VALUE - 8;

  private static byte[] concatChunks(Deque<byte[]> chunks, int totalLength) {
    byte[] result = new byte[totalLength];
    int remaining = totalLength;

    // Chunks are used in order, and the last one may be only partly copied.
    while (remaining > 0) {
      byte[] chunk = chunks.removeFirst();
      int numBytesToCopy = Math.min(remaining, chunk.length);
      int resultIndex = totalLength - remaining;
      System.arraycopy(chunk, 0, result, resultIndex, numBytesToCopy);
      remaining -= numBytesToCopy;
    }
    return result;
  }

  private static byte[] readChunks(InputStream in, Deque<byte[]> chunks, int totalLength)
      throws IOException {
    int chunkSize = 8192;
    while (totalLength < artificialMaxArraySize) {
      // Shrinks the last chunk so the total never goes past artificialMaxArraySize.
      int bytesToRead = Math.min(chunkSize, artificialMaxArraySize - totalLength);
      byte[] chunk = new byte[bytesToRead];
      // The chunk is queued before it is filled, so a partly filled last chunk is still copied.
      chunks.add(chunk);
      int bytesRead = 0;
      while (bytesRead < chunk.length) {
        int result = in.read(chunk, bytesRead, chunk.length - bytesRead);
        // End of stream returns the bytes read so far; an empty stream gives a zero-length array.
        if (result == -1) {
          return concatChunks(chunks, totalLength);
        }
        bytesRead += result;
        totalLength += result;
      }
      chunkSize = ga4.a(chunkSize, 2);
    }
    // At the limit, one more read checks whether the stream ended exactly there. Any further byte
    // means the data cannot fit in one array.
    if (in.read() == -1) {
      return concatChunks(chunks, artificialMaxArraySize);
    } else {
      throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
  }

  /**
   * Output stream that discards all data written to it.
   */
  private static final OutputStream nullOutputStream =
      new OutputStream() {

        // Data is discarded; ps6.j(b) is the only work done.
        @Override
        public void write(byte[] b) {
          ps6.j(b);
        }

        @Override
        public void write(byte[] b, int off, int len) {
          ps6.j(b);
        }

        @Override
        public String toString() {
          return "ByteStreams.nullOutputStream()";
        }

        @Override
        public void write(int b) {}
      };

}
