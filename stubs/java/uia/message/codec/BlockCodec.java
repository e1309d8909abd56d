/*
 * Stands in for uia.message.codec.BlockCodec of the outside "uia" library (no registry serves
 * it): the interface the SDK's codecs (milato.*.message.codec) implement. DataExFactory uses a
 * codec for a layout field of type "codec".
 */
package uia.message.codec;

public interface BlockCodec<T> {

    /**
     * The value encoded when the object's property is null.
     */
    T zeroValue();

    /**
     * Decodes the field's bytes (data holds exactly the field); index is the element's index in a
     * list field, 0 otherwise.
     */
    T decode(byte[] data, int index) throws BlockCodecException;

    /**
     * Encodes one value; index as in decode.
     */
    byte[] encode(T data, int index) throws BlockCodecException;

    /**
     * The class name of the values this codec handles.
     */
    String getValueType();

    /**
     * Called before each use; codecs that keep no state do nothing.
     */
    void reset();
}
