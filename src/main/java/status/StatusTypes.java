package status;

// Status kinds of a scan, numbered as ScanRecord.getKind numbers them.
public final class StatusTypes {
    // Maps a wire number 0 to 3 to its kind 1 to 4; unknown numbers give 0.
    public static int fromNumber(int number) {
        // For example, 2 gives 3, while -1 and 4 give 0.
        return number >= 0 && number <= 3 ? number + 1 : 0;
    }
}
