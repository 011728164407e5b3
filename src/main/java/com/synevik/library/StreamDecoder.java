package com.synevik.library;

import java.io.IOException;

/**
 * Package-private and deprecated, so only this package can implement or call it.
 */
@Deprecated
/* package */ interface StreamDecoder {
  /**
   * Sets the consumer that receives the output.
   */
  void setConsumer(OutputConsumer consumer);

  /**
   * Reads data from the given input.
   *
   * @param input The {@link ExtractorInput} to read from.
   * @throws IOException Thrown if there is an error while reading from the input.
   */
  boolean advance(ExtractorInput input) throws IOException;

  void reset();
}
