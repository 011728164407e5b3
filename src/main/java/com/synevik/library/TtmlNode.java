/*
 * Represents one node of a parsed timed-text tree, either an element with a tag, timing, style and
 * region, or a text leaf. The tree is turned into positioned Cue objects for a given presentation
 * time. getCues runs three passes: collectImages gathers active image divs, buildSpannedText
 * appends active text to one SpannableStringBuilder per region while each node records per-region
 * start and end offsets, and applyStyleDeltas styles those recorded ranges. The offset maps are
 * shared state between the last two passes, so applyStyleDeltas must follow buildSpannedText for
 * the same time. getEventTimesUs collects the distinct times at which the output can change.
 */
package com.synevik.library;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

@Deprecated
final class TtmlNode {

    @Nullable
    public final String tag;

    @Nullable
    public final String text;

    @Nullable
    public final String embeddedImage;

    /**
     * Set from text being non-null, and createNode always passes null text, so element nodes never
     * count as text.
     */
    public final boolean hasText;

    @Nullable
    public final Style style;

    @Nullable
    public final TtmlNode parent;

    @Nullable
    private final String[] styleIds;

    public final long startTimeUs;

    /**
     * An empty string means this node inherits the region id passed down from its ancestors during
     * traversal.
     */
    public final String regionId;
    public final long endTimeUs;
    /**
     * Created lazily by addChild. Null means no children, which getChildCount reports as 0 and
     * getChild rejects.
     */
    private List<TtmlNode> children;
    /**
     * For each region id, the length of that region's text before and after this node's content.
     * buildSpannedText fills these maps and clears them at the start of each call, and
     * applyStyleDeltas reads them.
     */
    private final HashMap<String, Integer> startOffsets;
    private final HashMap<String, Integer> endOffsets;

    private TtmlNode(
            @Nullable String tag,
            @Nullable String text,
            long startTimeUs,
            long endTimeUs,
            @Nullable Style style,
            @Nullable String[] styleIds,
            String regionId,
            @Nullable String embeddedImage,
            @Nullable TtmlNode parent
    )
    {
        this.tag = tag;
        this.text = text;
        this.embeddedImage = embeddedImage;
        this.style = style;
        this.styleIds = styleIds;
        this.hasText = text != null;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.regionId = Preconditions.checkNotNull(regionId);
        this.parent = parent;
        startOffsets = new HashMap();
        endOffsets = new HashMap();
    }

    /**
     * Resolves the effective style from the inline style, the style ids and the global styles,
     * makes sure the cue builder has a SpannableStringBuilder, and applies the style from
     * startOffset to endOffset. For p elements it also copies shear, text alignment and multi-row
     * alignment onto the cue.
     */
    private void applyStyleChanges(
            Map<String, Style> globalStyles,
            Cue.CueBuilder targetCueBuilder,
            int startOffset,
            int endOffset,
            int rubyPosition)
    {
        Style effectiveStyle = StyleParser.resolveStyle(style, styleIds, globalStyles);

        SpannableStringBuilder existingSpans = (SpannableStringBuilder) targetCueBuilder.getText();

        if (existingSpans == null) {

            existingSpans = new SpannableStringBuilder();
            targetCueBuilder.setText(existingSpans);
        }

        if (effectiveStyle != null) {
            StyleParser.applyStylesToSpan(
                    existingSpans,
                    startOffset,
                    endOffset,
                    effectiveStyle,
                    parent,
                    globalStyles,
                    rubyPosition
            );
            if ("p".equals(tag)) {

                // Float.MAX_VALUE means no shear; a shear of 50 percent becomes 50 * -90 / 100 =
                // -45 degrees.
                if (effectiveStyle.getShearPercentage() != Float.MAX_VALUE) {
                    float xChangesFromPercentToFrac = effectiveStyle.getShearPercentage() * -90.0F / 100.0F;
                    targetCueBuilder.setShearDegrees(xChangesFromPercentToFrac);
                }

                if (effectiveStyle.getTextAlign() != null) {
                    targetCueBuilder.setTextAlignment(effectiveStyle.getTextAlign());
                }
                if (effectiveStyle.getMultiRowAlign() != null) {
                    targetCueBuilder.setMultiRowAlignment(effectiveStyle.getMultiRowAlign());
                }
            }
        }
    }

    /**
     * Factory for element nodes; the text is always null.
     */
    public static TtmlNode createNode(
            @Nullable String tag,
            long startTimeUs,
            long endTimeUs,
            @Nullable Style style,
            @Nullable String[] styleIds,
            String regionId,
            @Nullable String embeddedImage,
            @Nullable TtmlNode parent
    )
    {
        return new TtmlNode(
                tag,
                null,
                startTimeUs,
                endTimeUs,
                style,
                styleIds,
                regionId,
                embeddedImage,
                parent
        );
    }

    /**
     * Factory for text leaves. Both times are -9223372036854775807, which isActive treats as open
     * on both sides, so the leaf is active at every time. The region id is empty, so the leaf
     * inherits its parent's region.
     */
    public static TtmlNode createTextNode(String text) {
        return new TtmlNode(
                null,
                StyleParser.normalizeText(text),
                -9223372036854775807L,
                -9223372036854775807L,
                null,
                null,
                "",
                null,
                null
        );
    }

    /**
     * Cleans a region's finished text in place. It removes every range covered by a MarkupSpan and
     * collapses each run of spaces to one. It then trims a leading space, spaces after newlines, a
     * trailing space, spaces before newlines and a final newline. For example, "  a   b \n c "
     * becomes "a b\nc".
     */
    private static void normalizeWhitespace(SpannableStringBuilder spannableStringBuilder) {
        int i = 0;
        for (MarkupSpan markupSpan : (MarkupSpan[]) spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), MarkupSpan.class)) {
            spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(markupSpan), spannableStringBuilder.getSpanEnd(markupSpan), "");
        }
        int i2 = 0;
        // Only the spaces after the first one in a run are deleted, and i2 then moves past the
        // space that is kept.
        while (i2 < spannableStringBuilder.length()) {
            if (spannableStringBuilder.charAt(i2) == ' ') {
                int i3 = i2 + 1;
                int i4 = i3;
                while (i4 < spannableStringBuilder.length() && spannableStringBuilder.charAt(i4) == ' ') {
                    i4++;
                }
                int i5 = i4 - i3;
                if (i5 > 0) {
                    spannableStringBuilder.delete(i2, i5 + i2);
                }
            }
            i2 = 1 + i2;
        }
        if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
            spannableStringBuilder.delete(0, 1);
        }
        // Each deletion shifts the later text left, but because the runs were already collapsed,
        // at most one space can follow a newline.
        for (int i6 = 0; i6 < spannableStringBuilder.length() - 1; i6++) {
            if (spannableStringBuilder.charAt(i6) == '\n') {
                int i7 = i6 + 1;
                if (spannableStringBuilder.charAt(i7) == ' ') {
                    spannableStringBuilder.delete(i7, i6 + 2);
                }
            }
        }
        if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
            spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
        }
        while (i < spannableStringBuilder.length() - 1) {
            if (spannableStringBuilder.charAt(i) == ' ') {
                int i8 = i + 1;
                if (spannableStringBuilder.charAt(i8) == '\n') {
                    spannableStringBuilder.delete(i, i8);
                }
            }
            i++;
        }
        if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
            spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
        }
    }

    /**
     * Adds this node's start and end times when it is a p, a div with an embedded image, or any
     * node below a p. The flag passed to children turns true once a p is reached, so every
     * descendant of a paragraph contributes its times. Times equal to -9223372036854775807 are
     * skipped.
     */
    private void addTimestamps(TreeSet<Long> treeSet, boolean z) {
        boolean equals = "p".equals(this.tag);
        boolean zEquals = "div".equals(this.tag);
        if (z || equals || (zEquals && this.embeddedImage != null)) {
            long j = this.startTimeUs;
            if (j != -9223372036854775807L) {
                treeSet.add(Long.valueOf(j));
            }
            long j2 = this.endTimeUs;
            if (j2 != -9223372036854775807L) {
                treeSet.add(Long.valueOf(j2));
            }
        }
        if (this.children == null) {
            return;
        }
        for (int i = 0; i < this.children.size(); i++) {
            this.children.get(i).addTimestamps(treeSet, z || equals);
        }
    }

    /**
     * Creates a cue builder with an empty SpannableStringBuilder the first time a region id is
     * seen, so every key in the map has non-null text.
     */
    private static SpannableStringBuilder getOrCreateBuilder(String regionId, Map<String, Cue.CueBuilder> regionOutputs)
    {
        if (!regionOutputs.containsKey(regionId)) {
            Cue.CueBuilder cueBuilder = new Cue.CueBuilder();
            cueBuilder.setText(new SpannableStringBuilder());
            regionOutputs.put(regionId, cueBuilder);
        }
        return (SpannableStringBuilder) Preconditions.checkNotNull(regionOutputs.get(regionId).getText());
    }

    /**
     * Walks the tree carrying the nearest non-empty region id. An active div with an embedded
     * image is recorded as a pair of region and image id, and its subtree is not searched further.
     * Inactive nodes are still descended into, so an active image div below an inactive parent is
     * still collected.
     */
    private void collectImages(
            long presentationTimeUs,
            String regionId,
            List<Pair<String, String>> images)
    {
        if (!"".equals(this.regionId)) {
            regionId = this.regionId;
        }

        if (isActive(presentationTimeUs) && "div".equals(this.tag) && this.embeddedImage != null) {
            images.add(new Pair<>(regionId, this.embeddedImage));
            return;
        }
        for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
            getChild(childIndex).collectImages(presentationTimeUs, regionId, images);
        }
    }

    /**
     * Skips inactive subtrees entirely. For each region with a recorded end offset, a range whose
     * start equals its end added no text and is not styled. The vertical type of the node's
     * resolved region is passed on as the ruby position.
     */
    private void applyStyleDeltas(
            long presentationTimeUs,
            Map<String, Style> globalStyles,
            Map<String, StyleSpec> regions,
            String resolvedRegionId,
            Map<String, Cue.CueBuilder> regionCueBuilders)
    {
        if (!isActive(presentationTimeUs)) {
            return;
        }

        String currentRegionName = !"".equals(this.regionId) ? this.regionId : resolvedRegionId;

        for (Map.Entry<String, Integer> entry : endOffsets.entrySet()) {
            String regionKey = entry.getKey();
            // A region first created during this node's traversal has no start entry, so its range
            // begins at 0; for example, no start and an end of 12 styles characters 0 to 12.
            int startOffset = startOffsets.containsKey(regionKey) ?
                    (int) startOffsets.get(regionKey) : 0;
            int endOffset = (int) entry.getValue();
            if (startOffset != endOffset) {
                applyStyleChanges(
                        globalStyles,
                        Preconditions.checkNotNull(regionCueBuilders.get(regionKey)),
                        startOffset, endOffset,
                        Preconditions.checkNotNull(regions.get(currentRegionName)).verticalType);
            }
        }

        for (int k = 0; k < getChildCount(); ++k) {
            getChild(k).applyStyleDeltas(presentationTimeUs, globalStyles, regions,
                    currentRegionName, regionCueBuilders);
        }
    }

    /**
     * Appends this subtree's active content to the per-region builders. Text and br produce output
     * only when needsNewline is set, which happens once an ancestor is a p, so text outside any
     * paragraph adds nothing. For active elements it records each existing region's length before
     * and after the children, and a p closes with StyleParser.endParagraph.
     */
    private void buildSpannedText(
            long presentationTimeUs,
            boolean needsNewline,
            String resolvedRegionId,
            Map<String, Cue.CueBuilder> regionCueBuilders)
    {
        // Clearing first keeps offsets from an earlier time from being reused. Metadata and
        // inactive nodes keep empty maps, so applyStyleDeltas styles nothing for them.
        startOffsets.clear();
        endOffsets.clear();
        if ("metadata".equals(tag)) {
            return; // Ignore metadata
        }

        String currentRegionId = !"".equals(this.regionId) ? this.regionId : resolvedRegionId;
        if (hasText && needsNewline) {
            SpannableStringBuilder builder = getOrCreateBuilder(currentRegionId, regionCueBuilders);
            builder.append(Preconditions.checkNotNull(text));
        }
        else if ("br".equals(tag) && needsNewline) {
            getOrCreateBuilder(currentRegionId, regionCueBuilders).append('\n');
        }
        else if (isActive(presentationTimeUs)) {
            // Only regions that already exist get a start offset here, so a region first created
            // by a child gets only an end offset.
            for (Map.Entry<String, Cue.CueBuilder> entry : regionCueBuilders.entrySet()) {
                startOffsets.put(entry.getKey(), Preconditions.checkNotNull(entry.getValue().getText()).length());
            }

            boolean isStrictMode = "p".equals(tag);
            for (int k = 0; k < getChildCount(); ++k) {
                getChild(k).buildSpannedText(presentationTimeUs,
                        needsNewline || isStrictMode,
                        currentRegionId,
                        regionCueBuilders);
            }

            if (isStrictMode) {
                StyleParser.endParagraph(getOrCreateBuilder(currentRegionId, regionCueBuilders));
            }

            for (Map.Entry<String, Cue.CueBuilder> entry : regionCueBuilders.entrySet()) {
                endOffsets.put(entry.getKey(), Preconditions.checkNotNull(entry.getValue().getText()).length());
            }
        }
    }

    public void addChild(TtmlNode child) {
        if (children == null) children = new ArrayList<>();
        children.add(child);
    }

    /**
     * With no children, every index throws IndexOutOfBoundsException; otherwise the list's own
     * bounds check applies.
     */
    public TtmlNode getChild(int childIndex) {
        if (children == null) throw new IndexOutOfBoundsException();
        return children.get(childIndex);
    }

    public int getChildCount() {
        return (children == null ? 0 : children.size());
    }

    /**
     * Builds the cues visible at presentationTimeUs. Image cues come first, one for each collected
     * image whose id is found in imageMap, decoded from base64 and placed by its region. Then
     * comes one text cue per region in key order, with whitespace normalized and position taken
     * from regions. Every region id used must be present in regions, or the null check fails.
     */
    public List<Cue> getCues(
            long presentationTimeUs,
            Map<String, Style> globalStyles,
            Map<String, StyleSpec> regions,
            Map<String, String> imageMap)
    {
        List<Cue> result = new ArrayList<>();
        List<Pair<String, String>> imagesList = new ArrayList<>();
        collectImages(presentationTimeUs, regionId, imagesList);

        // TreeMap keeps the text cues ordered by region id, so the output order is the same on
        // every call.
        TreeMap<String, Cue.CueBuilder> regionCueBuilders = new TreeMap<>();
        buildSpannedText(presentationTimeUs, false, regionId, regionCueBuilders);

        applyStyleDeltas(presentationTimeUs, globalStyles, regions, regionId, regionCueBuilders);

        for (Pair<String, String> item : imagesList) {
            String base64Data = imageMap.get(item.second);
            // Images whose id has no base64 entry in imageMap are skipped without an error.
            if (base64Data == null) continue;

            byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            StyleSpec region = regions.get((String) item.first);
            Preconditions.checkNotNull(region);
            result.add(
                    new Cue.CueBuilder()
                            .setBitmap(bitmap)
                            .setPosition(region.position)
                            .setPositionAnchor(0)
                            .setLine(region.line, 0)
                            .setLineAnchor(region.lineAnchor)
                            .setSize(region.width)
                            .setBitmapHeight(region.height)
                            .setVerticalType(region.verticalType)
                            .build()
            );
        }

        for (Map.Entry<String, Cue.CueBuilder> entry : regionCueBuilders.entrySet()) {
            StyleSpec region = regions.get(entry.getKey());
            Preconditions.checkNotNull(region);
            Cue.CueBuilder cueBuilder = entry.getValue();
            SpannableStringBuilder cueBuilderText = (SpannableStringBuilder) Preconditions.checkNotNull(entry.getValue().getText());
            normalizeWhitespace(cueBuilderText);
            cueBuilder.setLine(region.line, region.lineType);
            cueBuilder.setLineAnchor(region.lineAnchor);
            cueBuilder.setPosition(region.position);
            cueBuilder.setSize(region.width);
            cueBuilder.setTextSize(region.textSize, region.textSizeType);
            cueBuilder.setVerticalType(region.verticalType);
            result.add(cueBuilder.build());
        }

        return result;
    }

    /**
     * The TreeSet yields sorted times without duplicates; for example, called on a p from 1000 to
     * 3000 with a child span from 2000 to 3000, it returns [1000, 2000, 3000].
     */
    public long[] getEventTimesUs() {
        TreeSet<Long> timesSet = new TreeSet<>();
        addTimestamps(timesSet, false);
        long[] eventTimesUs = new long[timesSet.size()];
        int idx = 0;
        for (long value : timesSet) {
            eventTimesUs[idx++] = value;
        }
        return eventTimesUs;
    }

    @Nullable
    public String[] getStyleIds() {
        return styleIds;
    }

    /**
     * Active means start <= time < end, and -9223372036854775807 on either side leaves that side
     * open; for example, start 1000 and end 2000 is active at 1000 and 1999 but not at 2000.
     */
    public boolean isActive(long presentationTimeUs) {
        long startTimeUsLocal = this.startTimeUs;
        long endTimeUsLocal = this.endTimeUs;
        return ((startTimeUsLocal == -9223372036854775807L && endTimeUsLocal == -9223372036854775807L)
                || (startTimeUsLocal <= presentationTimeUs && endTimeUsLocal == -9223372036854775807L)
                || ((startTimeUsLocal == -9223372036854775807L && presentationTimeUs < endTimeUsLocal)
                || (startTimeUsLocal <= presentationTimeUs && presentationTimeUs < endTimeUsLocal)));
    }
}
