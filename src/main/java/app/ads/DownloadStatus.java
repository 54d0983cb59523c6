package app.ads;

/** A model download's outcome as logged. */
public final class DownloadStatus {
    public String modelName;
    public ModelType modelType = ModelType.UNKNOWN;
    public Object status;
    public long sizeInBytes;
    public int elapsedMs;
    public boolean firstUse;
    public boolean success;

    /** The model types in the order the log maps them (2 translate, 4 custom, 5 digital ink). */
    public enum ModelType {
        UNKNOWN, BASE, TRANSLATE, ENTITY_EXTRACTION, CUSTOM, DIGITAL_INK
    }
}
