package app.ads;

/** The model an event is about, as logged: its name. */
public final class ModelInfo {
    public final String name;

    public ModelInfo(String name) {
        this.name = name;
    }
}
