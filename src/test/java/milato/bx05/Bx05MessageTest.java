/*
 * Serializes a message through the `BXG5` schema to a 27-byte header plus body, frames it and
 * unframes it, and expects the same bytes back. It then parses the frame with `BxDataFrame`,
 * checking the body length, and flips one header bit to get a CRC error.
 */
package milato.bx05;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.ralmezo.ledapp.util.BxDataFrame;

import milato.bx05.message.Bx05Message;

import uia.message.DataExFactory;

/**
 * 5-series framing: the 27-byte header's fields and the escaping.
 */
public class Bx05MessageTest {

    @Test
    public void frameRoundTripWithRightHeader() throws Exception {
        Bx5GEnv.initial();
        byte[] body = { 0x00, (byte) 0xa0, 0x00, (byte) 0xa5, (byte) 0xa6, 0x5a, 0x5b, 0x00 };
        Bx05Message msg = new Bx05Message();
        msg.setBody(body);
        byte[] raw = DataExFactory.serialize("BXG5", "Bx05Message", msg);
        assertEquals(27 + body.length, raw.length);

        // The decoded bytes must equal the serialized ones exactly, whichever body bytes the
        // framing has to escape.
        byte[] framed = new Bx5GMessageMgr().encode(raw);
        assertArrayEquals(raw, new Bx5GMessageMgr().decode(framed));

        BxDataFrame frame = new BxDataFrame();
        // The frame is parsed from the framed bytes, and the length read from the header must
        // equal the body length.
        assertEquals(BxDataFrame.HEADER_PARSE_ERR_NONE, frame.parse(framed, framed.length));
        assertEquals(body.length, frame.dataFieldLen);

        framed[8 + 10] ^= 0x01; // message sequence, inside the header
        assertEquals(BxDataFrame.HEADER_PARSE_ERR_CRC, new BxDataFrame().parse(framed, framed.length));
    }
}
