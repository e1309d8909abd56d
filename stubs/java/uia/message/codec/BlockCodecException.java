/*
 * Stands in for uia.message.codec.BlockCodecException of the outside "uia" library (no registry
 * serves it): thrown when a message cannot be serialized or deserialized.
 */
package uia.message.codec;

public class BlockCodecException extends Exception {

    private static final long serialVersionUID = 1L;

    public BlockCodecException(String message) {
        super(message);
    }

    public BlockCodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
