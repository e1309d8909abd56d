/*
 * Stands in for uia.comm.protocol.htx.HTxProtocol of the outside "uia" library (no registry
 * serves it): frames made of head bytes, the content and a tail byte. The content never holds the
 * head or tail byte (the SDK's framers escape them), so a frame is a run of head bytes followed
 * by everything up to the first tail byte; it is handed on whole, head and tail included.
 */
package uia.comm.protocol.htx;

import java.io.ByteArrayOutputStream;

import uia.comm.protocol.Protocol;
import uia.comm.protocol.ProtocolEventArgs;
import uia.comm.protocol.ProtocolMonitor;

public class HTxProtocol<C> extends Protocol<C> {

    private final byte head;

    private final byte tail;

    /**
     * @param head the head byte.
     * @param headCount how many head bytes the framers write; one is enough to find a frame.
     * @param tail the tail byte.
     */
    public HTxProtocol(byte head, int headCount, byte tail) {
        this.head = head;
        this.tail = tail;
    }

    @Override
    public ProtocolMonitor<C> createMonitor(String name) {
        return new HTxMonitor(name);
    }

    @Override
    public boolean startsAt(byte[] data, int offset, int length) {
        return length > 0 && data[offset] == head;
    }

    private final class HTxMonitor extends ProtocolMonitor<C> {

        private final ByteArrayOutputStream frame = new ByteArrayOutputStream();

        /** 0: waiting for a head byte, 1: in the head bytes, 2: in the content. */
        private int state;

        HTxMonitor(String name) {
            super(name, HTxProtocol.this);
        }

        @Override
        public int read(byte[] data, int offset, int length) {
            for (int i = 0; i < length; i++) {
                byte b = data[offset + i];
                if (state == 0) {
                    if (b == head) {
                        frame.reset();
                        frame.write(b);
                        state = 1;
                    }
                    continue;
                }
                if (b == head && state == 2) {
                    addMessageError(frame.toByteArray(), ProtocolEventArgs.ErrorCode.ERR_HEAD_REPEAT);
                    frame.reset();
                    frame.write(b);
                    state = 1;
                    continue;
                }
                frame.write(b);
                if (b == tail) {
                    state = 0;
                    addMessage(frame.toByteArray());
                    return i + 1;
                }
                if (b != head) {
                    state = 2;
                }
            }
            return length;
        }

        @Override
        public boolean isIdle() {
            return state == 0;
        }

        @Override
        public void reset() {
            state = 0;
            frame.reset();
        }
    }
}
