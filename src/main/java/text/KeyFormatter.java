package text;

/** Joins a label and a number. */
public final class KeyFormatter {
    public static String join(String label, int value) {
        return label + value;
    }
}
