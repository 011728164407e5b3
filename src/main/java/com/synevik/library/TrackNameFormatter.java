/*
 * Builds a readable label for an ExoPlayer track Format. formatLabel classifies the format with
 * getTrackType, then joins role, resolution and bitrate for video; language-or-raw label, channel
 * layout and bitrate for audio; and only the language-or-raw label otherwise. Each part returns an
 * empty string when its data is missing, joinNonEmpty drops those, and an all-empty result becomes
 * the unknown-track string.
 */
package com.synevik.library;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;

import java.util.Locale;

@Deprecated
public class TrackNameFormatter implements LabelFormatter {
    private final Resources resources;

    @SuppressWarnings("deprecation")
    public TrackNameFormatter(Resources resources) {
        this.resources = a9.e(resources);
    }

    @SuppressWarnings("deprecation")
    @Override
    public String formatLabel(Format format) {
        String trackName;
        int trackType = getTrackType(format);
        if (trackType == 2) { // Video
            trackName = joinNonEmpty(
                    getRoleLabel(format),
                    getResolutionLabel(format),
                    getBitrateLabel(format));
        } else if (trackType == 1) { // Audio
            trackName = joinNonEmpty(
                    buildLabel(format),
                    getChannelLabel(format),
                    getBitrateLabel(format));
        } else { // Other track types
            trackName = buildLabel(format);
        }
        // For example, a video track with no role flags, width -1 and bitrate -1 yields an empty
        // string here.
        if (trackName.length() == 0) {
            return resources.getString(StringRes2.exo_track_unknown);
        }
        return trackName;
    }

    private String buildLabel(Format format) {
        // Language and role labels come first; the format's own label is used only when both are
        // empty.
        String result = joinNonEmpty(getLanguageLabel(format), getRoleLabel(format));
        return TextUtils.isEmpty(result) ? getRawLabel(format) : result;
    }

    private String getResolutionLabel(Format format) {
        int width = format.width;
        int height = format.height;
        // Either dimension set to -1 drops the whole resolution part.
        return width == -1 || height == -1
                ? ""
                : resources.getString(StringRes2.exo_track_resolution, width, height);
    }

    private String getRoleLabel(Format format) {
        String roles = "";
        // Each flag present appends its role name, so alternate plus commentary yields both joined
        // by the list string; either bit of 0x440 adds the closed-captions label.
        if ((format.roleFlags & 2) != 0) {
            roles = resources.getString(StringRes2.exo_track_role_alternate);
        }
        if ((format.roleFlags & 4) != 0) {
            roles = joinNonEmpty(roles, resources.getString(StringRes2.exo_track_role_supplementary));
        }
        if ((format.roleFlags & 8) != 0) {
            roles = joinNonEmpty(roles, resources.getString(StringRes2.exo_track_role_commentary));
        }
        if ((format.roleFlags & 0x440) != 0) {
            roles = joinNonEmpty(roles, resources.getString(StringRes2.exo_track_role_closed_captions));
        }
        return roles;
    }

    private String getLanguageLabel(Format format) {
        String language = format.language;
        // An empty tag or "und" gives no language label.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            return "";
        }
        // From API level 21 the language is parsed as a language tag; earlier it becomes a plain
        // Locale language.
        Locale languageLocale = AndroidUtil.SDK_INT >= 21
          ? Locale.forLanguageTag(language)
          : new Locale(language);
        Locale displayLocale = AndroidUtil.getDefaultDisplayLocale();
        String result = languageLocale.getDisplayName(displayLocale);
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        try {
            // Upper-cases the first code point in the display locale, so a display name like
            // "français" becomes "Français"; a surrogate pair counts as one code point.
            int firstCodePointLen = result.offsetByCodePoints(0, 1);
            result =
                    result.substring(0, firstCodePointLen).toUpperCase(displayLocale)
                            + result.substring(firstCodePointLen);
        } catch (IndexOutOfBoundsException e) {
            // Keep the display name unchanged.
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    private String getChannelLabel(Format format) {
        int channelCount = format.channelCount;
        // Counts below 1 give no label; counts with no case of their own, such as 3 or 4, fall to
        // the generic surround label.
        if (channelCount == -1 || channelCount < 1) {
            return "";
        }
        switch (channelCount) {
            case 1:
                return resources.getString(StringRes2.exo_track_mono);
            case 2:
                return resources.getString(StringRes2.exo_track_stereo);
            case 6:
            case 7:
                return resources.getString(StringRes2.exo_track_surround_5_point_1);
            case 8:
                return resources.getString(StringRes2.exo_track_surround_7_point_1);
            default:
                return resources.getString(StringRes2.exo_track_surround);
        }
    }

    private String getBitrateLabel(Format format) {
        int bitrate = format.bitrate;
        // The bitrate is passed in millions, e.g. 2500000 reaches the bitrate string as 2.5f.
        return bitrate == -1
                ? ""
                : resources.getString(StringRes2.exo_track_bitrate, bitrate / 1000000f);
    }

    private String getRawLabel(Format format) {
        return TextUtils.isEmpty(format.label) ? "" : format.label;
    }

    @SuppressWarnings("deprecation")
    private static int getTrackType(Format format) {
        // The sample MIME type decides first; otherwise the codecs string, then width or height
        // (video) or channel count or sample rate (audio); -1 when nothing matches.
        int trackType = MediaTypes.getTrackType(format.sampleMimeType);
        if (trackType != -1) {
            return trackType;
        }
        if (MediaTypes.getVideoMediaMimeType(format.codecs) != null) {
            return 2;
        }
        if (MediaTypes.getAudioMediaMimeType(format.codecs) != null) {
            return 1;
        }
        if (format.width != -1 || format.height != -1) {
            return 2;
        }
        if (format.channelCount != -1 || format.sampleRate != -1) {
            return 1;
        }
        return -1;
    }

    private String joinNonEmpty(String... items) {
        String result = "";
        for (String item : items) {
            // Empty items are skipped; the first non-empty item is taken as is, and each later one
            // is combined with the running result through the exo_item_list string, so "A", "",
            // "B" gives exo_item_list applied to "A" and "B".
            if (item.length() > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = item;
                } else {
                    result = this.resources.getString(StringRes2.exo_item_list, result, item);
                }
            }
        }
        return result;
    }
}
