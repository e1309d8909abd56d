/*
 * Tests 6-series messages built with the "BXG6" layouts: Bx6GMessageMgrUdp framing and unframing,
 * the header fields that BxDataFrame checks, and ACK/NACK bodies read through Bx6GResponseCmd.
 * message() builds the one kind of message all three tests use, with a 16-byte zero barcode and a
 * chosen option, destination and body.
 */
package milato.bx06;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ralmezo.ledapp.util.BxDataFrame;

import milato.bx06.message.Bx06Message;
import milato.bx06.message.CRC;
import milato.bx06.message.common.ErrorType;
import milato.bx06.message.global.ACK;
import milato.bx06.message.global.NACK;

import uia.message.DataExFactory;

/**
 * 6-series message core: layouts, framing, header checks, ACK/NACK.
 */
public class Bx06MessageTest {

    @BeforeClass
    public static void loadLayouts() throws Exception {
        // Loads the layouts once, before any test uses them.
        Bx6GEnv.initial();
    }

    /** A Bx06Message whose body holds every byte the framer has to escape. */
    private static byte[] message(int option, byte[] dst, byte[] body) throws Exception {
        Bx06Message msg = new Bx06Message();
        msg.getHeader().setOption(option);
        msg.getHeader().setBarcode(new byte[16]);
        msg.getHeader().setDstAddr(dst);
        msg.setBody(body);
        return DataExFactory.serialize("BXG6", "Bx06Message", msg);
    }

    /**
     * Holds 0xa5 and 0x5a, which the framer must escape, plus neighbouring values that must pass
     * through unchanged.
     */
    private static final byte[] ESCAPED = { 0x01, (byte) 0xa5, (byte) 0xa6, 0x5a, 0x5b, (byte) 0xa5, 0x7f };

    @Test
    public void frameRoundTripKeepsEscapedBytes() throws Exception {
        byte[] msg = message(0, new byte[] { 1, 2 }, ESCAPED);
        byte[] framed = new Bx6GMessageMgrUdp().encode(msg);

        int i = 0;
        // Counts the leading 0xa5 bytes, of which there must be exactly 8.
        while (framed[i] == (byte) 0xa5) {
            i++;
        }
        assertEquals(8, i);
        // Between those 8 bytes and the last two, no raw 0xa5 or 0x5a may appear, so every
        // occurrence in the message was escaped.
        for (int j = i; j < framed.length - 2; j++) {
            assertTrue(framed[j] != (byte) 0xa5 && framed[j] != 0x5a);
        }
        // Unframing must undo the escaping exactly.
        assertArrayEquals(msg, new Bx6GMessageMgrUdp().decode(framed));
    }

    @Test
    public void headerLengthCrcAndCheckByteAreRight() throws Exception {
        for (int option : new int[] { 0, 3 }) {
            byte[] framed = new Bx6GMessageMgrUdp().encode(message(option, new byte[] { 1, 2 }, ESCAPED));
            // The unframed message is a 28-byte header with option 0, or a 44-byte one with option
            // 3, plus the 7 body bytes.
            assertEquals(option == 0 ? 28 + 7 : 44 + 7, new Bx6GMessageMgrUdp().decode(framed).length);

            BxDataFrame frame = new BxDataFrame();
            // BxDataFrame parses the still-escaped frame and must find no header error.
            assertEquals(BxDataFrame.HEADER_PARSE_ERR_NONE, frame.parse(framed, framed.length));
            assertEquals(ESCAPED.length, frame.dataFieldLen);
            byte[] crc = CRC.crc16(ESCAPED);
            // The checksum is the body's CRC16 read low byte first, cast to short because
            // dataChksum is signed.
            assertEquals((short) ((crc[0] & 0xff) | (crc[1] & 0xff) << 8), frame.dataChksum);

            framed[8 + 4] ^= 0x01; // protocol version, inside the header
            // One flipped header bit must show up as a header CRC error, not a successful parse.
            assertEquals(BxDataFrame.HEADER_PARSE_ERR_CRC, new BxDataFrame().parse(framed, framed.length));
        }
    }

    @Test
    public void ackAndNackGoThroughDataExFactory() throws Exception {
        NACK nack = new NACK();
        nack.setError(ErrorType.FILE_NAME);
        byte[] nackBody = DataExFactory.serialize("BXG6", "global.NACK", nack);
        // Both the NACK and the ACK bodies are 7 bytes long.
        assertEquals(7, nackBody.length);
        NACK back = DataExFactory.deserialize("BXG6", "global.NACK", nackBody);
        assertEquals(ErrorType.FILE_NAME, back.getError());

        // A NACK body where an ACK is expected is reported as a NACK, carrying its error type.
        Bx6GResponseCmd<ACK> refused = Bx6GResponseCmd.create("global.ACK", message(0, new byte[] { 1, 2 }, nackBody));
        assertTrue(refused.isNack());
        assertEquals(ErrorType.FILE_NAME, refused.getErrorType());

        byte[] ackBody = DataExFactory.serialize("BXG6", "global.ACK", new ACK());
        assertEquals(7, ackBody.length);
        Bx6GResponseCmd<ACK> accepted = Bx6GResponseCmd.create("global.ACK", message(0, new byte[] { 1, 2 }, ackBody));
        assertTrue(accepted.isOK());
        assertTrue(accepted.reply instanceof ACK);
    }
}
