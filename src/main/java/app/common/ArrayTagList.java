package app.common;

import app.shared.TagList;

/** Language tags held in an array: the first count entries. */
public final class ArrayTagList implements TagList {
    public static final ArrayTagList EMPTY = new ArrayTagList(new Object[0], 0);

    private final Object[] tags;
    private final int count;

    public ArrayTagList(Object[] tags, int count) {
        this.tags = tags;
        this.count = count;
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public String get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + count);
        }
        return (String) tags[index];
    }
}
