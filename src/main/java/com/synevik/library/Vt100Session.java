/*
 * Terminal connection of type "VT100" that, once connected, exposes a buffered input stream and an
 * adapted output stream built on the base connection. Both streams are null until onConnect runs,
 * and disconnect closes them before the base class disconnects.
 */
package com.synevik.library;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Vt100Session extends TerminalConnection {

  /**
   * the input stream.
   */
  private InputStream inputStream = null;

  /**
   * the output stream.
   */
  private OutputStream outputStream = null;

  public Vt100Session() {
    super("VT100");
  }

  void closeStream() throws IOException {
    this.output.close();
  }

  void flushStream() throws IOException {
    this.output.flush();
  }

  /**
   * @return Returns the inputStream.
   */
  public InputStream getInputStream() {
    return inputStream;
  }

  /**
   * @return Returns the outputStream.
   */
  public OutputStream getOutputStream() {
    return outputStream;
  }

  @Override
  protected void onConnect() throws IOException {
    super.onConnect();

    // now create the terminal i/o
    InputStream is;
    // InputStreamWrapper.isEnabled() decides whether the raw input is wrapped before the terminal
    // reader sees it.
    if (InputStreamWrapper.isEnabled()) {
      is = new InputStreamWrapper(this.input);
    } else {
      is = this.input;
    }

    TerminalInputStream delegate = new TerminalInputStream(is, this);
    // The delegate is started before the buffered wrapper is put around it.
    delegate.start();

    this.inputStream = new BufferedInputStream(delegate);
    this.outputStream = new OutputStreamAdapter(new SessionOutputStream(this));

  }

  @Override
  public void disconnect() throws IOException {
    // If onConnect never ran, inputStream is null and this throws NullPointerException; an
    // IOException here skips the remaining closes and super.disconnect().
    this.inputStream.close();
    this.outputStream.close();
    // delegate the call to the base class
    super.disconnect();
  }
}
