package text;

/**
 * String helpers for typed key entry and labels.
 */
public final class KeyFormatter {

    private KeyFormatter() {
    }

    /**
     * Appends key to value in sb and returns the result.
     */
    public static String append(StringBuilder sb, String value, String key) {
        // Mutates sb: value and key stay appended after the call.
        return sb.append(value).append(key).toString();
    }

    /**
     * Drops count characters from the end of value, keeping it from index start.
     */
    public static String trimLast(String value, int count, int start) {
        // For example, "abcdef" with count 2 and start 1 gives "bcd". Throws if count exceeds the
        // length minus start.
        return value.substring(start, value.length() - count);
    }

    /** Joins a label and a number. */
    public static String join(String label, int value) {
        return label + value;
    }
}
