/*
 * Parses a codec profile and level from two bytes of a ParsableByteArray and formats them into a
 * codec string such as "dvhe.05.38". parse returns null when the profile is not 4, 5, 7, 8 or 9.
 */
package com.synevik.library;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.ParsableByteArray;

@Deprecated
public final class CodecProfile {
    public final String codecString;
    public final int level;
    public final int profile;

    private CodecProfile(int profile2, int level2, String codecString2) {
        this.profile = profile2;
        this.level = level2;
        this.codecString = codecString2;
    }

    @Nullable
    public static CodecProfile parse(ParsableByteArray data) {
        String profileString;
        // The two bytes before the profile byte are skipped; the read position moves four bytes in
        // total.
        data.skipBytes(2);
        int nalAvc = data.readUnsignedByte();
        // The upper seven bits give the profile; the low bit becomes the top bit of the level.
        int profile2 = nalAvc >> 1;
        // Profile 8 maps to "hev1", 9 to "avc3" and every other value to "dvhe"; the prefix is
        // built before the profile is checked.
        String str = profile2 == 8 ? "hev1" : profile2 == 9 ? "avc3" : "dvhe";
        String profileCompatible = new StringBuilder(str).append(".0").append(profile2).toString();
        int tierFlag = nalAvc & 1;
        int constraintBits = data.readUnsignedByte();
        // level: low bit of the first byte followed by the top five bits of the second
        int level2 = (tierFlag << 5) | ((constraintBits >> 3) & 0x1f);
        if (profile2 != 4 && profile2 != 5 && profile2 != 7) {
            switch (profile2) {
                case 8:
                case 9:
                    break;
                default:
                    return null;
            }
        }
        StringBuilder profileCompatible2 = new StringBuilder(profileCompatible);
        // Levels below 10 are padded to two digits: level 6 gives ".06", while level 38 gives
        // ".38".
        if (level2 >= 10) {
            profileString = ".";
        } else {
            profileString = ".0";
        }
        // Example: bytes 0x0B and 0x30 give profile 11>>1 = 5 and tier bit 1, then 0x30>>3 = 6 and
        // level 32|6 = 38, so the string is "dvhe.05.38".
        return new CodecProfile(profile2, level2, profileCompatible2.append(profileString).append(level2).toString());
    }
}
