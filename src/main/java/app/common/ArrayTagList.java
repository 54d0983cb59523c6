package app.common;

import app.shared.TagList;

/** Language tags held in an array: the first count entries. */
public final class ArrayTagList implements TagList {
    public static final ArrayTagList EMPTY = new ArrayTagList(new Object[0], 0);

    public final Object[] tags;
    public final int count;

    public ArrayTagList(Object[] tags, int count) {
        this.tags = tags;
        this.count = count;
    }
}
