/*
 * A segment index backed by the arrays of a SegmentTable. Segment times are shifted by
 * startTimeUs, and segment data comes from the offset and size arrays. Lookups by time add the
 * start back before searching the table.
 */
package com.synevik.library;

@Deprecated
public final class TableSegmentIndex implements SegmentIndex {

    private final SegmentTable table;
    private final long startTimeUs;

    public TableSegmentIndex(SegmentTable table, long startTimeUs) {
        this.table = table;
        this.startTimeUs = startTimeUs;
    }

    @Override
    public long getTimeUs(long segmentIndex) {
        // Table times are absolute. For example, times[2] = 5000 with a start of 1000 gives 4000.
        return table.times[(int) segmentIndex] - startTimeUs;
    }

    @Override
    public long getSize(long segmentIndex, long timeUs) {
        return table.sizes[(int) segmentIndex];
    }

    @Override
    public long getRemainder(long timeUs, long durationUs) {
        return 0;
    }

    @Override
    public long getUnknownTimeUs(long timeUs, long durationUs) {
        // Always returns this fixed constant, whatever the arguments.
        return -9223372036854775807L;
    }

    @Override
    public en2 getSegmentAt(long segmentIndex) {
        int position = (int) segmentIndex;
        // Each segment is built from the table's byte offset and size at the same position.
        return new en2(null, table.offsets[position], table.sizes[position]);
    }

    @Override
    public long getIndexForTime(long timeUs, long durationUs) {
        // Shifts the time back into table time before the search.
        return table.indexOf(timeUs + startTimeUs);
    }

    @Override
    public long getIndexCount(long timeUs) {
        // Returns the table's count regardless of timeUs.
        return table.count;
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    @Override
    public long getFirstTimeUs() {
        return 0;
    }

    @Override
    public long getLastSegmentIndex(long startUs, long endUs) {
        // Returns the table's count regardless of the time range.
        return table.count;
    }

}
