package app.shared;

/** A list of language tags. */
public interface TagList {
    int size();

    String get(int index);
}
