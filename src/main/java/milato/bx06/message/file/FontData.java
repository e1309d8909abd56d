package milato.bx06.message.file;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

/**
 * Glyph table of a unit or area as WordBinary packs it (the body); getFull() gives it as it goes
 * into the program data file.
 */
public class FontData {

    private byte[] body = new byte[0];

    public int getBodyLen() {
        return body.length;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public byte[] getFull() {
        try {
            return DataExFactory.serialize("BXG6FAU", "file.FontData", this);
        } catch (BlockCodecException e) {
            throw new IllegalStateException(e);
        }
    }
}
