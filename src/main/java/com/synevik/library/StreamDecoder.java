package com.synevik.library;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;

/**
 * Package-private and deprecated, so only this package can implement or call it.
 */
@Deprecated
/* package */ interface StreamDecoder {
  /**
   * Sets the consumer that receives the output.
   */
  void setConsumer(EbmlProcessor consumer);

  /**
   * Reads data from the given input.
   *
   * @param input The {@link ExtractorInput} to read from.
   * @throws IOException Thrown if there is an error while reading from the input.
   */
  boolean advance(ExtractorInput input) throws IOException;

  void reset();
}
