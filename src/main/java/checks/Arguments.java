package checks;

/** Argument checks. */
public final class Arguments {
    // A name must not be blank.
    public static String verify(String name) {
        if (name.trim().isEmpty()) {
            throw new IllegalArgumentException("blank name");
        }
        return name;
    }
}
