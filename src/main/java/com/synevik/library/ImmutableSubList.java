/*
 * Presents a window of length elements, starting at offset, over a parent ImmutableList without
 * copying. Reads and the backing-array bounds are shifted by offset into the parent, and a nested
 * subList is re-based onto the parent rather than wrapping this view again.
 */
package com.synevik.library;

import javax.annotation.CheckForNull;

final class ImmutableSubList extends ImmutableList {
    final transient int offset;
    final transient int length;
    final ImmutableList parentList;

    ImmutableSubList(ImmutableList parentList, int offset, int length) {
        this.parentList = parentList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    final int internalArrayEnd() {
        // With a parent starting at 0, offset 2 and length 3, start is 2 and end is 5, so the view
        // spans backing slots 2, 3 and 4.
        return this.parentList.internalArrayStart() + this.offset + this.length;
    }

    @Override
    final int internalArrayStart() {
        return this.parentList.internalArrayStart() + this.offset;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against this view's length, not the parent's size, so index 3 fails
        // here even when the parent has more elements.
        IndexChecks.checkElementIndex(index, this.length, "index");
        return this.parentList.get(index + this.offset);
    }

    @Override
    final boolean isPartialView() {
        return true;
    }

    @Override
    @CheckForNull
    final Object[] internalArray() {
        return this.parentList.internalArray();
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        // E.g. offset 2 and subList(1, 3) asks the parent for 3 to 5, so views never nest more
        // than one level.
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        ImmutableList parent = this.parentList;
        int start = this.offset;
        return parent.subList(fromIndex + start, toIndex + start);
    }
}
