package encoding;

// Encoding kinds of a scan, in the form of StatusTypes; the wire numbers are 0 to 2.
public final class EncodingTypes {
    // Maps a wire number 0 to 2 to its kind 1 to 3; unknown numbers give 0.
    public static int fromNumber(int number) {
        // Example: 0 gives 1 and 2 gives 3; -1 and 3 give 0.
        return number >= 0 && number <= 2 ? number + 1 : 0;
    }
}
