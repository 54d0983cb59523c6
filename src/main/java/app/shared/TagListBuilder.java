/*
 * Appends tags into a growing array and wraps the filled part in an ArrayTagList.
 */
package app.shared;

import java.util.Arrays;

import app.common.ArrayTagList;

/** Collects language tags into a TagList. */
public final class TagListBuilder {
    private Object[] tags;
    private int count;

    public TagListBuilder(int capacity) {
        // At least one slot, so the doubling in add never stays at zero capacity.
        tags = new Object[Math.max(1, capacity)];
    }

    public TagListBuilder add(String tag) {
        if (count == tags.length) {
            tags = Arrays.copyOf(tags, count * 2);
        }
        tags[count++] = tag;
        return this;
    }

    public TagList build() {
        // With no tags, the shared EMPTY list is returned.
        return count == 0 ? ArrayTagList.EMPTY : new ArrayTagList(tags, count);
    }
}
