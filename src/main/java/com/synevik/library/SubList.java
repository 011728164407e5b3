/*
 * A read-only window of size elements over a parent ChatTheme, starting at offset. For example, a
 * parent starting at 2 with offset 3 and size 4 gives start 5 and end 9.
 */
package com.synevik.library;

import javax.annotation.CheckForNull;

final class SubList extends ChatTheme {
    final transient int offset;
    final transient int size;

    SubList(ChatTheme parent, int offset, int size) {
        this.parent = parent;
        this.offset = offset;
        this.size = size;
    }

    final ChatTheme parent;

    @Override
    final int endOffset() {
        return parent.startOffset() + offset + size;
    }

    @Override
    final int startOffset() {
        return parent.startOffset() + offset;
    }

    @Override
    public final Object get(int index) {
        Checks.checkIndex(index, size, "index");
        // The index is checked against this window's size, then shifted by offset into the parent.
        return parent.get(index + offset);
    }

    @Override
    @CheckForNull
    final Object[] internalArray() {
        return parent.internalArray();
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final ChatTheme subList(int fromIndex, int toIndex) {
        Checks.checkRange(fromIndex, toIndex, size);
        // Asks the parent directly with shifted bounds, so views never chain. For example,
        // subList(1, 3) on offset 3 becomes parent.subList(4, 6).
        return parent.subList(fromIndex + offset, toIndex + offset);
    }
}
