// Stands in for the Bmob cloud SDK's BmobException (cn.bmob.v3, served by no registry): the error a call of the local stand-in backend reports, with a code and a message.
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    private final int errorCode;

    public BmobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
