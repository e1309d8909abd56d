/*
 * Stands in for uia.comm.protocol.ProtocolEventArgs of the outside "uia" library (no registry
 * serves it): one message (or broken data) a monitor found.
 */
package uia.comm.protocol;

public class ProtocolEventArgs {

    public enum ErrorCode {
        OK,
        /** A new frame began before the current one ended. */
        ERR_HEAD_REPEAT,
    }

    private final byte[] data;

    private final ErrorCode errorCode;

    public ProtocolEventArgs(byte[] data) {
        this(data, ErrorCode.OK);
    }

    public ProtocolEventArgs(byte[] data, ErrorCode errorCode) {
        this.data = data;
        this.errorCode = errorCode;
    }

    public byte[] getData() {
        return data;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
