/*
 * Peeks at the start of an input to decide whether it opens with an EBML header. It scans up to
 * 1024 bytes for the header id, reads the header size, then walks the child elements and accepts
 * only if they end exactly at the header's end. Every read is a peek, and bytesRead tracks how far
 * the peek position has moved.
 */
package com.synevik.library;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

@Deprecated
final class EbmlReader {
  private int bytesRead;
  
  private final ParsableByteArray scratch = new ParsableByteArray(8);
  
  // Reads a variable-length integer; returns Long.MIN_VALUE when the first byte is zero.
  private long readVint(ExtractorInput input) throws IOException {
    input.peekFully(this.scratch.getData(), 0, 1);
    int value = this.scratch.getData()[0] & 0xFF;
    if (value == 0)
      return Long.MIN_VALUE; 
    // The highest set bit of the first byte marks the length, and each zero bit above it adds one
    // byte. For bytes 0x40 0x05, bit 128 is clear and bit 64 is set, so extraBytes is 1, masking
    // 0x40 leaves 0, and the loop then yields 5.
    int i = 128;
    int extraBytes;
    for (extraBytes = 0; (value & i) == 0; extraBytes++)
      i >>= 1; 
    value &= i ^ 0xFFFFFFFF;
    input.peekFully(this.scratch.getData(), 1, extraBytes);
    for (i = 0; i < extraBytes; i++)
      value = (this.scratch.getData()[i + 1] & 0xFF) + (value << 8); 
    this.bytesRead += extraBytes + 1;
    return value;
  }
  
  public boolean sniffEbmlHeader(ExtractorInput input) throws IOException {
    boolean result = false;
    long length = input.getLength();
    int searchLimit;
    // With an unknown length (-1) or one above 1024, the scan stops after 1024 bytes; shorter
    // inputs stop at their own length.
    if (length != -1L && length <= 1024L) {
      searchLimit = (int)length;
    } else {
      searchLimit = 1024;
    } 
    input.peekFully(this.scratch.getData(), 0, 4);
    long firstTag = this.scratch.readUnsignedInt();
    this.bytesRead = 4;
    // scan forward one byte at a time until the header id is found
    for (long tag = firstTag; tag != 440786851L; tag = tag << 8L & 0xFFFFFFFFFFFFFF00L | (this.scratch.getData()[0] & 0xFF)) {
      int position = this.bytesRead + 1;
      this.bytesRead = position;
      if (position == searchLimit)
        return false; 
      input.peekFully(this.scratch.getData(), 0, 1);
    } 
    long headerSize = readVint(input);
    long headerStart = this.bytesRead;
    if (headerSize == Long.MIN_VALUE || (length != -1L && headerStart + headerSize >= length))
      return false; 
    while (true) {
      int position = this.bytesRead;
      if (position < headerStart + headerSize) {
        if (readVint(input) == Long.MIN_VALUE)
          return false; 
        long size = readVint(input);
        if (size < 0L || size > 2147483647L)
          return false; 
        if (size != 0L) {
          int skip = (int)size;
          input.advancePeekPosition(skip);
          this.bytesRead += skip;
        } 
        continue;
      } 
      // Overshooting the header end means a child size was inconsistent, so only an exact landing
      // returns true.
      if (position == headerStart + headerSize)
        result = true; 
      return result;
    } 
  }
  
  public EbmlReader() {}
}
