package app.shared;

/** A list of language tags. */
public interface TagList {
}
