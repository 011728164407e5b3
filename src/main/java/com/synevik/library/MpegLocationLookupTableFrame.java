/*
 * Value holder for an ID3 "MLLT" frame: three reference spacings plus per-reference byte and
 * millisecond deviation arrays. equals and hashCode compare all five fields, the arrays by
 * content. writeToParcel and the Parcel constructor carry the fields in one fixed order, which
 * CREATOR relies on to rebuild the frame.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.util.Util;

/** MPEG location lookup table frame. */
@Deprecated
public final class MpegLocationLookupTableFrame extends Id3Frame {

  public final int mpegFramesBetweenReference;
  public final int bytesBetweenReference;
  public final int millisecondsBetweenReference;
  /**
   * Both arrays are stored exactly as passed to the constructor; final fixes the reference, not
   * the contents.
   */
  public final int[] bytesDeviations;
  public final int[] millisecondsDeviations;

  public MpegLocationLookupTableFrame(
      int mpegFramesBetweenReference,
      int bytesBetweenReference,
      int millisecondsBetweenReference,
      int[] bytesDeviations,
      int[] millisecondsDeviations) {
    // MLLT is the frame id handed to Id3Frame; both constructors use it.
    super("MLLT");
    this.mpegFramesBetweenReference = mpegFramesBetweenReference;
    this.bytesBetweenReference = bytesBetweenReference;
    this.millisecondsBetweenReference = millisecondsBetweenReference;
    this.bytesDeviations = bytesDeviations;
    this.millisecondsDeviations = millisecondsDeviations;
  }

  /* package */ MpegLocationLookupTableFrame(Parcel in) {
    super("MLLT");
    // Reads must follow the write order in writeToParcel: three ints, then the byte deviations,
    // then the millisecond deviations.
    mpegFramesBetweenReference = in.readInt();
    bytesBetweenReference = in.readInt();
    millisecondsBetweenReference = in.readInt();
    bytesDeviations = Util.castNonNull(in.createIntArray());
    millisecondsDeviations = Util.castNonNull(in.createIntArray());
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    // Exact class comparison; any other type or null is unequal.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    MpegLocationLookupTableFrame other = (MpegLocationLookupTableFrame) obj;
    // Arrays.equals compares contents, so two frames built from separate but identical arrays are
    // equal.
    return mpegFramesBetweenReference == other.mpegFramesBetweenReference
        && bytesBetweenReference == other.bytesBetweenReference
        && millisecondsBetweenReference == other.millisecondsBetweenReference
        && Arrays.equals(bytesDeviations, other.bytesDeviations)
        && Arrays.equals(millisecondsDeviations, other.millisecondsDeviations);
  }

  @Override
  public int hashCode() {
    // Combines the same fields as equals, arrays by content, so equal frames hash alike.
    int result = 17;
    result = 31 * result + mpegFramesBetweenReference;
    result = 31 * result + bytesBetweenReference;
    result = 31 * result + millisecondsBetweenReference;
    result = 31 * result + Arrays.hashCode(bytesDeviations);
    result = 31 * result + Arrays.hashCode(millisecondsDeviations);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(mpegFramesBetweenReference);
    dest.writeInt(bytesBetweenReference);
    dest.writeInt(millisecondsBetweenReference);
    dest.writeIntArray(bytesDeviations);
    dest.writeIntArray(millisecondsDeviations);
  }

  /**
   * Android uses this to rebuild frames from a Parcel and to allocate typed arrays of them.
   */
  public static final Parcelable.Creator<MpegLocationLookupTableFrame> CREATOR =
      new Parcelable.Creator<MpegLocationLookupTableFrame>() {

        @Override
        public MpegLocationLookupTableFrame createFromParcel(Parcel in) {
          return new MpegLocationLookupTableFrame(in);
        }

        @Override
        public MpegLocationLookupTableFrame[] newArray(int size) {
          return new MpegLocationLookupTableFrame[size];
        }
      };
}
