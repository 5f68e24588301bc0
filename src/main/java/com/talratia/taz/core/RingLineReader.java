/*
 * Feeds lines from a BufferedReader through a five-slot ring buffer and passes lines to the
 * subclass's matchLine once a marker is seen. A line starts a match only when it contains marker
 * past its first character. From that line on, each line goes to matchLine with an index counting
 * from 0 until matchLine returns false, and then the search for the marker resumes. Subclasses
 * must set marker before readAll.
 */
package com.talratia.taz.core;

import com.talratia.device.StackLogger;

import java.io.BufferedReader;
import java.io.IOException;

public abstract class RingLineReader {

    private final int capacity = 5;

    protected String[] lines = new String[5];
    protected int head = -1;

    private Boolean matched = false;
    private int matchIndex = -1;
    protected String marker;

    public RingLineReader() {
    }

    /**
     * head wraps from 4 back to 0. matchIndex is reset to -1 while searching, so the marker line
     * itself is passed as index 0 and the next line as index 1.
     */
    private void pushLine(String line) {
        head++;

        if (head == capacity) {
            head = 0;
        }

        lines[head] = line;

        if (!matched) {
            matchIndex = -1;
            if (lines[head].indexOf(marker) > 0) {
                matched = true;
            }
        }

        if (matched) {
            matchIndex++;
            matched = matchLine(matchIndex, lines[head]);
        }
    }

    /**
     * Advances the ring like pushLine but runs no matching.
     */
    private void storeLine(String line) {
        head++;

        if (head == capacity) {
            head = 0;
        }

        lines[head] = line;
    }

    private String currentLine() {
        return lines[head];
    }

    /**
     * Splits on runs of '=', ',', ' ' or '/' and counts fields from 1, e.g. "pid=42, name" with
     * index 2 gives "42"; an index outside 1..fields.length gives "".
     */
    public static String fieldAt(String line, int index) {
        String trimmed = line.trim();
        String[] fields = trimmed.split("[=, /]+");

        if (index > 0 && index <= fields.length) {
            return fields[index - 1];
        }

        return "";
    }

    /**
     * Stepping back four slots in a five-slot ring reaches the oldest stored line, four before the
     * current one: head 1 steps 0, 4, 3, 2. The result is null until five lines have been read.
     */
    protected final String previousLine() {
        int steps = 4;
        int result = head;

        while (steps > 0) {
            result--;
            if (result == -1) {
                result = capacity - 1;
            }
            steps--;
        }

        return lines[result];
    }

    /**
     * Runs the same marker and match step as pushLine on the line already in the current slot.
     */
    private void scanCurrent() {
        if (!matched) {
            matchIndex = -1;
            if (lines[head].indexOf(marker) > 0) {
                matched = true;
            }
        }

        if (matched) {
            matchIndex++;
            matched = matchLine(matchIndex, lines[head]);
        }
    }

    /**
     * Returns the second field as an int, or 0 when it is not numeric; the parse error is logged,
     * not thrown.
     */
    public static int parseIntField(String line) throws NumberFormatException {
        int value = 0;

        try {
            value = Integer.parseInt(fieldAt(line, 2));
        } catch (NumberFormatException exception) {
            StackLogger.logInfo(exception.getMessage());
        }

        return value;
    }

    public final void readAll(final BufferedReader input) throws IOException {
        try {
            String line;
            while ((line = input.readLine()) != null) {
                pushLine(line);
            }
        } catch (IOException exception) {
            throw new IOException(exception.getMessage());
        }
    }

    protected abstract boolean matchLine(int index, String line);

}
