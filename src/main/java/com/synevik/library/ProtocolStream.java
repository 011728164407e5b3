/*
 * Tracks per-option negotiation state for a network client and answers the peer with short marker
 * sequences. Three 256-entry arrays, indexed by option code, hold two reply counters and a set of
 * bit flags. onReceive and onSendComplete work on sendCounts with bits 1 and 4, while
 * acknowledgeReceive and acknowledgeSend work on recvCounts with bits 2 and 8. Each of these may
 * write a marker and the option byte through a synchronized, flushing send method. connectAction
 * zeroes all this state on every connect and then buffers the streams.
 */
package com.synevik.library;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Handles telnet-style option negotiation over the client's streams.
 */
class ProtocolStream extends NetworkClient {


    /**
     * sendAck, sendNak and sendPing each write one of these markers followed by the option byte.
     * sendSetName frames the name bytes between setNameMarker plus nameHeader and endMarker.
     */
    static final byte[] startMarker = {(byte) 0xff, (byte) 0xfd};
    static final byte[] ackMarker = {(byte) 0xff, (byte) 0xfe};
    static final byte[] nackMarker = {(byte) 0xff, (byte) 0xfb};
    static final byte[] pingMarker = {(byte) 0xff, (byte) 0xfc};
    static final byte[] setNameMarker = {(byte) 0xff, (byte) 0xfa};
    static final byte[] endMarker = {(byte) 0xff, (byte) 0xf0};
    static final byte[] nameHeader = {(byte) 24, (byte) 0};
    static final byte[] resetMarker = {(byte) 0xff, (byte) 0xf6};

    /**
     * All three arrays are indexed by option code, so callers must pass 0 to 255; connectAction
     * resets every entry to zero.
     */
    int[] recvCounts;
    int[] sendCounts;
    int[] stateFlags;
    private OptionHandler[] handlers;
    /**
     * Sent by sendSetName. When non-empty, it also makes onReceive answer option 24 with sendNak
     * instead of sendPing.
     */
    private String name = null;
    private Object lock = new Object();
    private boolean idle = true;
    /**
     * A failed write in either debug writer sets this to null, which stops all further copies.
     */
    private OutputStream debugOutput = null;

    /**
     * Sets default port 23 and sizes each array at 256 so any byte value can index it.
     */
    ProtocolStream(String name) {
        super();
        setDefaultPort(23);
        recvCounts = new int[256];
        sendCounts = new int[256];
        stateFlags = new int[256];
        this.name = name;
        handlers = new OptionHandler[256];
    }

    void clearPrimaryFlag(int index) {
        stateFlags[index] &= ~4;
    }

    /**
     * Bit 1 is set at the end of onReceive and cleared by clearLocalFlag at the end of
     * onSendComplete.
     */
    void setLocalFlag(int index) {
        stateFlags[index] |= 1;
        if (isFlagFourSet(index)) {
            OptionHandler handler = handlers[index];
        }
    }

    void clearLocalFlag(int index) {
        stateFlags[index] &= ~1;
        OptionHandler handler = handlers[index];
    }

    /**
     * Drops '\r' and follows each '\n' with '\r', so "a\r\n" comes out as "a\n\r". Each byte is
     * flushed at once.
     */
    void writeDebugByte(int value) {
        if ((this.debugOutput != null) && (value != '\r')) {
            try {
                this.debugOutput.write(value);
                if (value == '\n') {
                    this.debugOutput.write('\r');
                }
                this.debugOutput.flush();
            } catch (Exception ex) {
                this.debugOutput = null;
            }
        }
    }

    /**
     * The copy is skipped only when the ECHO option has both bits 2 and 8 set; if either is clear,
     * the byte is copied.
     */
    void writeFilteredByte(int value) {
        if (!isFlagTwoSet(OptionCodes.ECHO) || !isFlagEightSet(OptionCodes.ECHO)) {
            if (this.debugOutput != null) {
                try {
                    this.debugOutput.write(value);
                    this.debugOutput.flush();
                } catch (Exception ex) {
                    this.debugOutput = null;
                }
            }
        }
    }

    boolean isFlagTwoSet(int index) {
        return ((stateFlags[index] & 2) != 0);
    }

    boolean isFlagTwoClear(int index) {
        return !isFlagTwoSet(index);
    }

    boolean isFlagOneSet(int index) {
        return ((stateFlags[index] & 1) != 0);
    }

    boolean isFlagOneClear(int index) {
        return !isFlagOneSet(index);
    }

    /**
     * State is cleared before the superclass connects, so a reconnect never reuses counts or flags
     * from an earlier session.
     */
    @Override
    protected void connectAction() throws IOException {
        int i;

        for (i = 0; i < 256; i++) {
            recvCounts[i] = 0;
            sendCounts[i] = 0;
            stateFlags[i] = 0;
            OptionHandler handler = handlers[i];
        }

        super.connectAction();

        // Wraps the streams the superclass connect left in input and output. From here on, writes
        // reach the peer only on flush.
        input = new BufferedInputStream(input);
        output = new BufferedOutputStream(output);

        for (i = 0; i < 256; i++) {
            OptionHandler handler = handlers[i];
        }
    }

    /**
     * Acts only when idle is false. It sets idle and wakes every thread waiting on lock, printing
     * any exception instead of throwing it.
     */
    final synchronized void wakeWaiters() {
        if (!idle) {
            synchronized (lock) {
                idle = true;
                try {
                    lock.notifyAll();
                } catch (Exception ex) {
                    System.err.println(new StringBuffer().append("Exception notifying:").append(ex.getMessage()).toString());
                }
            }
        }
    }

    /**
     * Trace: with sendCounts at 2 and bit 1 set, the count drops to 1 and then to 0; with bit 1
     * clear, it stays at 1. At zero with bit 4 clear, option 24 with a non-empty name sets bit 4
     * and sends a nak, leaving the count at 0. Any other option raises the count to 1 and sends a
     * ping. Bit 1 is set in every case.
     */
    void onReceive(int type) throws IOException {
        OptionHandler handler = handlers[type];
        boolean isNameRequest = (type == 24) && ((name != null) && (name.length() > 0));

        if ((this.sendCounts[type] > 0) && (--this.sendCounts[type] > 0)) {
            if (isFlagOneSet(type)) {
                --this.sendCounts[type];
            }
        }

        if ((this.sendCounts[type] == 0) && isFlagFourClear(type)) {
            if (isNameRequest) {
                setFlagFour(type);
                sendNak(type);
            } else {
                ++this.sendCounts[type];
                sendPing(type);
            }
        }
        setLocalFlag(type);
    }

    /**
     * Mirror of onReceive, except the second decrement happens when bit 1 is clear. When the count
     * reaches zero with bit 4 set, a ping is sent and bit 4 cleared. Bit 1 is cleared in every
     * case.
     */
    void onSendComplete(int type) throws IOException {
        if (this.sendCounts[type] > 0) {
            if ((--this.sendCounts[type] > 0)) {
                if (isFlagOneClear(type)) {
                    --this.sendCounts[type];
                }
            }
        }

        if ((this.sendCounts[type] == 0) && isFlagFourSet(type)) {
            if (isFlagOneSet(type) || isFlagFourSet(type)) {
                sendPing(type);
            }
            clearPrimaryFlag(type);
        }
        clearLocalFlag(type);
    }

    /**
     * Only a sequence of at least two ids starting 24, 1 gets an answer, through sendSetName;
     * empty and all other sequences are ignored.
     */
    void handleCommandSequence(int[] messageIds, int count) throws IOException {
        if (count > 0) {
            int type = messageIds[0];
            OptionHandler handler = handlers[type];
            if ((count > 1) && (type == 24) && (messageIds[1] == 1)) {
                sendSetName();
            }
        }
    }

    /**
     * Same pattern as onReceive, applied to recvCounts. The extra decrement happens when bit 2 is
     * set, and at zero with bit 8 clear the count goes to 1 and an ack is sent. Bit 2 is always
     * set afterwards.
     */
    void acknowledgeReceive(int type) throws IOException {
        OptionHandler handler = handlers[type];

        if ((this.recvCounts[type] > 0) && (--this.recvCounts[type] > 0)) {
            if (isFlagTwoSet(type)) {
                --this.recvCounts[type];
            }
        }

        if ((this.recvCounts[type] == 0) && isFlagEightClear(type)) {
            ++this.recvCounts[type];
            sendAck(type);
        }
        setFlagTwo(type);
    }

    /**
     * The extra decrement happens when bit 2 is clear. At zero with bit 8 set, an ack is sent and
     * bit 8 cleared. Bit 2 is always cleared afterwards.
     */
    void acknowledgeSend(int type) throws IOException {
        if ((this.recvCounts[type] > 0) && (--this.recvCounts[type] > 0)) {
            if (isFlagTwoClear(type)) {
                --this.recvCounts[type];
            }
        }

        if ((this.recvCounts[type] == 0) && isFlagEightSet(type)) {
            if (isFlagTwoSet(type) || isFlagEightSet(type)) {
                sendAck(type);
            }
            clearFlagEight(type);
        }
        clearFlagTwo(type);
    }

    boolean isFlagEightSet(int index) {
        return ((stateFlags[index] & 8) != 0);
    }

    boolean isFlagEightClear(int index) {
        return !isFlagEightSet(index);
    }

    boolean isFlagFourSet(int index) {
        return ((stateFlags[index] & 4) != 0);
    }

    boolean isFlagFourClear(int index) {
        return !isFlagFourSet(index);
    }

    /**
     * Unlike the marker senders, this does not flush, so the byte stays buffered until a later
     * flush. It is also copied through writeFilteredByte.
     */
    final synchronized void sendByte(int value) throws IOException {
        output.write(value);
        writeFilteredByte(value);

    }

    final synchronized void sendAck(int index) throws IOException {
        output.write(ackMarker);
        output.write(index);
        output.flush();
    }

    final synchronized void sendSetName() throws IOException {
        if (name != null) {
            output.write(setNameMarker);
            output.write(nameHeader);
            // getBytes uses the platform default charset; nothing at all is written when name is
            // null.
            output.write(name.getBytes());
            output.write(endMarker);
            output.flush();
        }
    }

    final synchronized void sendNak(int index) throws IOException {
        output.write(nackMarker);
        output.write(index);
        output.flush();
    }

    final synchronized void sendPing(int sid) throws IOException {
        output.write(pingMarker);
        output.write(sid);
        output.flush();
    }

    void setFlagTwo(int index) {
        stateFlags[index] |= 2;
        if (isFlagEightSet(index)) {
            OptionHandler handler = handlers[index];
        }
    }

    void clearFlagTwo(int index) {
        stateFlags[index] &= ~2;
        OptionHandler handler = handlers[index];
    }

    void clearFlagEight(int index) {
        stateFlags[index] &= ~8;
    }

    void setFlagFour(int index) {
        stateFlags[index] |= 4;
    }
}
