/*
 * Converts between playback time and byte position for an MP3 stream from its Xing header. create
 * reads the header fields from reader, and the resulting seeker answers questions about duration,
 * seek points and the time at a byte position. With only a frame count, the duration is known but
 * every seek goes to the first byte after the Xing frame. When the data size and a 100-entry table
 * of contents are also present, positions are interpolated linearly from the table. Each table
 * entry gives a byte offset in 256ths of the data size, one entry per whole percent of duration.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

@Deprecated
final class XingSeeker implements Seeker {
   /**
    * Start of the Xing frame; all byte offsets are measured from here.
    */
   private final long dataStartPosition;
   /**
    * Size of the Xing frame itself; seeks never land before dataStartPosition + headerSize.
    */
   private final int headerSize;
   private final long dataEndPosition;
   private final long durationUs;
   private final long dataSize;
   /**
    * Null when the header lacks the data size or table; isSeekable tests only this.
    */
   @Nullable
   private final long[] tableOfContents;

   @Nullable
   public static XingSeeker create(long inputLength, long inputPosition, MpegAudioUtil.Header header, ParsableByteArray reader) {
      int samplesPerFrame = header.samplesPerFrame;
      int sampleRate = header.sampleRate;
      int flags = reader.readInt();
      if ((flags & 1) == 1) {
         int frames = reader.readUnsignedIntToInt();
         if (frames != 0) {
            // Duration = frames × samplesPerFrame × 1,000,000 / sampleRate, e.g. 1000 frames ×
            // 1152 samples at 44100 Hz is about 26.12 s.
            long durationUs = Util.scaleLargeTimestamp(frames, 1000000L * samplesPerFrame, (long)sampleRate);
            // If either bit of 6 is missing, only the duration is known and the seeker is not
            // seekable.
            if ((flags & 6) != 6) {
               return new XingSeeker(inputPosition, header.frameSize, durationUs);
            } else {
               long dataSize = reader.readUnsignedInt();
               long[] tableOfContents = new long[100];

               for(int i = 0; i < 100; ++i) {
                  // Each entry is one unsigned byte, so it ranges from 0 to 255.
                  tableOfContents[i] = reader.readUnsignedByte();
               }

               // -1 means the stream length is unknown. A mismatch only logs a warning, and the
               // header's dataSize is still used.
               if (inputLength != -1L && inputLength != inputPosition + dataSize) {
                  Log.w("XingSeeker", "XING data size mismatch: " + inputLength + ", " + (inputPosition + dataSize));
               }

               return new XingSeeker(inputPosition, header.frameSize, durationUs, dataSize, tableOfContents);
            }
         }
      }
      return null;
   }

   private XingSeeker(long dataStartPosition, int headerSize, long durationUs) {
      // A data size of -1 and a null table mark the seeker as unseekable with no known end.
      this(dataStartPosition, headerSize, durationUs, -1L, null);
   }

   private XingSeeker(long dataStartPosition, int headerSize, long durationUs, long dataSize, @Nullable long[] tableOfContents) {
      this.dataStartPosition = dataStartPosition;
      this.headerSize = headerSize;
      this.durationUs = durationUs;
      this.tableOfContents = tableOfContents;
      this.dataSize = dataSize;
      this.dataEndPosition = dataSize != -1L ? dataStartPosition + dataSize : -1L;
   }

   @Override
   public long getDurationUs() {
      return this.durationUs;
   }

   @Override
   public boolean isSeekable() {
      return this.tableOfContents != null;
   }

   @Override
   public SeekMap.SeekPoints getSeekPoints(long timeUs) {
      if (!this.isSeekable()) {
         // Without a table, every seek lands just past the Xing frame at time 0.
         return new SeekMap.SeekPoints(new SeekPoint(0L, this.dataStartPosition + this.headerSize));
      } else {
         // Clamped to [0, duration] before being turned into a percentage of duration.
         long clampedTimeUs = Util.constrainValue(timeUs, 0L, this.durationUs);
         double percent = (double)clampedTimeUs * 100.0 / (double)this.durationUs;
         double offsetPercent;
         if (percent <= (double)0.0F) {
            offsetPercent = (double)0.0F;
         } else if (percent >= (double)100.0F) {
            // At or above 100% the offset is the full 256, the end of the data, before clamping
            // below.
            offsetPercent = (double)256.0F;
         } else {
            // Interpolate between the two neighbouring table of contents entries
            int a = (int)percent;
            long[] tableOfContents = Assertions.checkNotNull(this.tableOfContents);
            // Past entry 99 the right edge is 256, the end of the data.
            double rightF = a == 99 ? (double)256.0F : (double)tableOfContents[a + 1];
            double leftF = (double)tableOfContents[a];
            // e.g. percent 10.5 with entries 25 and 28 gives 25 + 0.5 × 3 = 26.5.
            offsetPercent = leftF + (percent - (double)a) * (rightF - leftF);
         }

         // offsetUs holds a byte offset, e.g. 26.5/256 of 1,000,000 bytes rounds to 103,516.
         long offsetUs = Math.round(offsetPercent / (double)256.0F * (double)this.dataSize);
         // Kept within [headerSize, dataSize - 1], so the target is past the Xing frame and inside
         // the data.
         offsetUs = Util.constrainValue(offsetUs, (long)this.headerSize, this.dataSize - 1L);
         return new SeekMap.SeekPoints(new SeekPoint(clampedTimeUs, this.dataStartPosition + offsetUs));
      }
   }

   @Override
   public long getTimeUs(long position) {
      long posInFile = position - this.dataStartPosition;
      // Positions inside the Xing frame, and every position when unseekable, map to time 0.
      if (this.isSeekable() && posInFile > (long)this.headerSize) {
         long[] tableOfContents = Assertions.checkNotNull(this.tableOfContents);
         // Expresses the byte offset in 256ths of the data size, the same units as the table
         // entries.
         double offsetPercent = 256.0F * (double)posInFile / (double)this.dataSize;
         // lowerIndex is the entry used as the left edge; its time is lowerIndex percent of
         // duration.
         int lowerIndex = Util.binarySearchFloor(tableOfContents, (long)offsetPercent, true, true);
         long leftTimeUs = this.timeForPercent(lowerIndex);
         long leftPosInFile = tableOfContents[lowerIndex];
         long rightTimeUs = this.timeForPercent(lowerIndex + 1);
         // Past entry 99 the right position is 256, matching getSeekPoints.
         long rightPosInFile = lowerIndex == 99 ? (long)256 : tableOfContents[lowerIndex + 1];
         // Equal neighbouring entries give ratio 0 instead of dividing by zero. Otherwise, e.g.
         // entries 25 and 28 with offset 26.5 give ratio 0.5, which at 100 s duration and index 10
         // yields 10.5 s.
         double ratio = leftPosInFile == rightPosInFile ? (double)0.0F : (offsetPercent - (double)leftPosInFile) / (double)(rightPosInFile - leftPosInFile);
         return leftTimeUs + Math.round(ratio * (double)(rightTimeUs - leftTimeUs));
      } else {
         return 0L;
      }
   }

   @Override
   public long getDataEndPosition() {
      return this.dataEndPosition;
   }

   private long timeForPercent(int percent) {
      // Multiplies before dividing to keep precision, e.g. 10% of 26,000,000 µs gives 2,600,000
      // µs.
      return this.durationUs * (long)percent / 100L;
   }
}
