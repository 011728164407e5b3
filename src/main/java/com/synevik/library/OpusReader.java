/*
 * Recognizes Opus header packets and turns them into a track format. The head packet supplies the
 * channel count and initialization data, the first tags packet adds parsed comment metadata, and
 * any other packet ends header reading. Audio packets are timed by converting each packet's
 * duration into granules. seenTags makes later tags packets a no-op until a reset with headerData
 * set.
 */
package com.synevik.library;

import com.google.android.exoplayer2.ParserException;

import java.util.Arrays;
import java.util.List;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

@Deprecated
final class OpusReader extends StreamReader {
  private static final byte[] OPUS_HEAD;
  
  private static final byte[] OPUS_TAGS;
  
  private boolean seenTags;
  
  static {
    OPUS_HEAD = new byte[] { 79, 112, 117, 115, 72, 101, 97, 100 };
    OPUS_TAGS = new byte[] { 79, 112, 117, 115, 84, 97, 103, 115 };
  }
  
  public static boolean isOpusHead(ByteReader data) {
    return startsWith(data, OPUS_HEAD);
  }
  
  // Compares the next bytes with the prefix without moving the read position.
  private static boolean startsWith(ByteReader data, byte[] prefix) {
    if (data.bytesLeft() < prefix.length)
      return false; 
    int position = data.getPosition();
    byte[] header = new byte[prefix.length];
    data.readBytes(header, 0, prefix.length);
    // Restoring the position lets readHeaders test a second signature and still parse the packet
    // from its start.
    data.setPosition(position);
    return Arrays.equals(header, prefix);
  }
  
  public OpusReader() {}
  
  @Override
  protected long preparePayload(ByteReader packet) {
    return convertTimeToGranule(OpusUtil.getPacketDurationUs(packet.getData()));
  }
  
  @Override
  protected void reset(boolean headerData) {
    super.reset(headerData);
    if (headerData)
      this.seenTags = false; 
  }
  
  @Override
  @EnsuresNonNullIf(expression = {"#3.format"}, result = false)
  protected boolean readHeaders(ByteReader packet, long position, StreamReader.SetupData setupData) throws ParserException {
    if (startsWith(packet, OPUS_HEAD)) {
      // The copy stops at limit, so bytes past the packet's valid data are not parsed.
      byte[] headerBytes = Arrays.copyOf(packet.getData(), packet.limit());
      int channelCount = OpusUtil.getChannelCount(headerBytes);
      List list = OpusUtil.buildInitializationData(headerBytes);
      // An existing format is kept, so a repeated head packet changes nothing.
      if (setupData.format == null) {
        setupData.format = (new com.google.android.exoplayer2.t0.b()).g0("audio/opus").J(channelCount).h0(48000).V(list).G();
        return true;
      } 
      return true;
    } 
    byte[] tagsSignature = OPUS_TAGS;
    if (startsWith(packet, tagsSignature)) {
      // A tags packet arriving before any head packet fails here, because there is no format to
      // merge metadata into.
      Preconditions.checkStateNotNull(setupData.format);
      if (this.seenTags)
        return true; 
      this.seenTags = true;
      packet.skipBytes(tagsSignature.length);
      ParsedMetadata metadata = VorbisUtil.parseComments(ImmutableLists.copyOf(VorbisUtil.readCommentHeader(packet, false, false).comments));
      if (metadata == null)
        return true; 
      setupData.format = setupData.format.c().Z(metadata.mergeWith(setupData.format.w)).G();
      return true;
    } 
    // Returning false signals a non-header packet; this check guarantees the format is set, as the
    // annotation promises.
    Preconditions.checkStateNotNull(setupData.format);
    return false;
  }
}
