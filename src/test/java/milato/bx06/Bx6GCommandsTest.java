/*
 * Checks that each 6-series request encodes to its expected body and that each reply body decodes
 * to the expected field values, both through the BXG6 layouts. Requests sit in a table of command,
 * two-byte code, expected data as hex and reply id. Replies sit in a table of reply id, code,
 * data, field extractor and expected value. In both tables every body must also survive a
 * deserialize-then-serialize round trip byte for byte, and a last test feeds a NACK to a command
 * to see it turn into that command's error.
 */
package milato.bx06;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.function.Function;

import org.junit.BeforeClass;
import org.junit.Test;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.cmd.dyn.DeleteDynamicAreaCmd;
import milato.bx06.cmd.dyn.DynamicBxAreaRule;
import milato.bx06.cmd.led.*;
import milato.bx06.cmd.ofs.FileDeleteCmd;
import milato.bx06.cmd.ofs.GetMemVolumeCmd;
import milato.bx06.cmd.tcp.CheckHealthCmd;
import milato.bx06.cmd.tcp.SearchNetworkCmd;
import milato.bx06.cmd.wifi.RestartWiFiCmd;
import milato.bx06.cmd.wifi.RestoreWiFiCmd;
import milato.bx06.cmd.wifi.SetWiFiParameterCmd;
import milato.bx06.message.Bx06Message;
import milato.bx06.message.Response;
import milato.bx06.message.common.ErrorType;
import milato.bx06.message.dyn.UpdateDynamicArea;
import milato.bx06.message.global.ACK;
import milato.bx06.message.global.NACK;
import milato.bx06.message.led.*;
import milato.bx06.message.ofs.ReturnDirBlock;
import milato.bx06.message.ofs.ReturnMemVolume;
import milato.bx06.message.tcp.EthernetSetIP;
import milato.bx06.message.tcp.ReturnHealth;
import milato.bx06.message.tcp.ReturnNetwork;

import uia.message.DataExFactory;

/**
 * 6-series commands: each request's body (codes, length, fields) and the replies the screen reads.
 */
public class Bx6GCommandsTest {

    @BeforeClass
    public static void loadLayouts() throws Exception {
        // Runs once before the class's tests, so every serialize and deserialize below finds its
        // layout.
        Bx6GEnv.initial();
    }

    /**
     * Drops spaces, then reads two hex digits per byte; since the length is halved down, a
     * trailing odd digit is ignored.
     */
    static byte[] hex(String s) {
        s = s.replace(" ", "");
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /**
     * Writes each byte as two lowercase hex digits, so hex(hex(s)) turns expected text into the
     * same spacing-free lowercase form.
     */
    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /**
     * n zero bytes as hex text: n NUL chars each become "00", so zeros(3) is "000000" and zeros(0)
     * is empty.
     */
    static String zeros(int n) {
        return new String(new char[n]).replace("\0", "00");
    }

    /** A whole reply message (default header) around a body. */
    static byte[] frame(byte[] body) throws Exception {
        // The body goes into a Bx06Message with a default header, so the response classes receive
        // a whole framed message rather than a bare body.
        Bx06Message msg = new Bx06Message();
        msg.setBody(body);
        return DataExFactory.serialize("BXG6", "Bx06Message", msg);
    }

    @Test
    public void requestsCarryTheirCodesAndFields() throws Exception {
        Bx6GBrightnessClockEnv clock = new Bx6GBrightnessClockEnv();
        // Half-hour slot 47 gets 9 and the other slots stay 0, which the body shows as mode 01,
        // then 47 zero bytes, then 09.
        clock.setup(47, 9);
        ModifyBrightnessCmd byClock = new ModifyBrightnessCmd(ModifyBrightnessCmd.ModeType.CLOCK);
        byClock.setupClockBrightnessEnv(clock);
        ModifyBrightnessCmd manual = new ModifyBrightnessCmd(ModifyBrightnessCmd.ModeType.MANUAL);
        // Manual mode writes mode 00, then the level 16 (0x10) in all 48 slots, which is why the
        // expected text swaps every "00" of zeros(48) for "10".
        manual.setupManualBrightness((byte) 16);
        ScreenTimingOnOffCmd timing = new ScreenTimingOnOffCmd();
        // One window from 6:30 to 23:00 appears as count 01, then 06 1e 17 00 (0x1e = 30, 0x17 =
        // 23).
        timing.addTime(6, 30, 23, 0);
        FileDeleteCmd delete = new FileDeleteCmd();
        // Two names give a little-endian count of 0200, then four bytes for each name in the order
        // added.
        delete.getFileNames().add("P001");
        delete.getFileNames().add("D001");
        EthernetSetIP.StaticSetting ip = new EthernetSetIP.StaticSetting();
        ip.setIp(new byte[] { 10, 0, 0, 5 });
        ip.setSubnetMask(new byte[] { -1, -1, -1, 0 });
        ip.setGateway(new byte[] { 10, 0, 0, 1 });
        milato.bx06.cmd.tcp.SetupAddressCmd tcp = new milato.bx06.cmd.tcp.SetupAddressCmd();
        // The same static setting feeds both the TCP and the UDP address commands, so both bodies
        // are mode 02 followed by the same ipHex.
        tcp.setMode(2);
        tcp.setStaticSetting(ip);
        tcp.getServerSetting().setMode(0);
        milato.bx06.cmd.udp.SetupAddressCmd udp = new milato.bx06.cmd.udp.SetupAddressCmd();
        udp.setMode(2);
        udp.setStaticSetting(ip);
        UpdateDynamicArea dynamic = new UpdateDynamicArea();
        // The rule and three data bytes appear as 01 010001, then the length 3 as four
        // little-endian bytes (03000000), then 070707.
        dynamic.getItems().add(new UpdateDynamicArea.Item(new DynamicBxAreaRule(1, 0, true), new byte[] { 7, 7, 7 }));
        // The address, mask and gateway in the order the setting serialises them, then 23 zero
        // bytes.
        String ipHex = "0a000005 ffffff00 0a000001" + zeros(23);

        // Each row holds the command, its request code as hex, its expected data as hex (spaces
        // ignored), and the reply id the command waits for.
        Object[][] table = {
            { new CancelScreenTimingOnOffCmd(), "a20c", "", ACK.ID },
            { new CheckControllerStatusCmd(), "a201", "", ReturnControllerStatus.ID },
            { new ReadControllerIdCmd(), "a202", "", ReturnControllerId.ID },
            { new CheckCurrentFirmwareCmd(), "a203", "", ReturnCurrentFirmwareStatus.ID },
            { new SystemResetCmd(), "a205", "", ACK.ID },
            { new CheckFPGAStatusCmd(), "a20e", "", ReturnFPGAStatus.ID },
            { new ReadBarcodeCmd(), "a20f", "", ReturnBarcode.ID },
            { new ReadControllerWorkingCmd(), "a210", "", ReturnControllerWorking.ID },
            { new ReadCopyrightInfoCmd(), "a211", "", ReturnCopyrightInfo.ID },
            { new EnableInfraredRemoteCmd(), "a214", "", ACK.ID },
            { new GetModbusCmd(), "a228", "", ReturnModbus.ID },
            { new GetMemVolumeCmd(), "a112", "", ReturnMemVolume.ID },
            { new CheckHealthCmd(), "a402", "", ReturnHealth.ID },
            { new SearchNetworkCmd(), "a403", "", ReturnNetwork.ID },
            { new FirmwareActivateCmd("F001"), "a204", "46303031", ACK.ID },
            { byClock, "a20a", "01" + zeros(47) + "09 0000", ACK.ID },
            { manual, "a20a", "00" + zeros(48).replace("00", "10") + "0000", ACK.ID },
            { new ProgramLockCmd("P003", true, 500), "a209", "50303033 01 f4010000 00", ACK.ID },
            { new QuicklySetAddrCmd(new byte[] { 1, 2 }), "a20d", "0102", ACK.ID },
            { new ScreenCaptureCmd(true, 0, 0, 64, 32), "a22d", "01 0000 0000 4000 2000", ReturnScreenCapture.ID },
            { new ScreenLockCmd(false), "a208", "00", ACK.ID },
            { timing, "a20b", "01 061e1700", ACK.ID },
            { new SetCleanScreenCmd(true), "a229", "01", ACK.ID },
            { new SetControllerVolumeCmd((byte) 1, (byte) 80), "a235", "01 50" + zeros(10), ACK.ID },
            { new SetIOPinStateCmd((byte) 3, (byte) 1), "a24e", "03 01 0000", ACK.ID },
            { new SetSaveProgramSchCmd(true), "a213", "01", ACK.ID },
            { new SwitchOnOffScreenCmd(true), "a207", "01", ACK.ID },
            { new SystemClockCorrectCmd(new GregorianCalendar(2024, 2, 10, 8, 0, 0).getTime()), "a206",
                "e807 03 0a 08 00 00 07", ACK.ID },
            { delete, "a101", "0200 50303031 44303031", ACK.ID },
            { tcp, "a401", "02" + ipHex, ACK.ID },
            { udp, "a400", "02" + ipHex, ACK.ID },
            { new RestartWiFiCmd(), "f303", "", ACK.ID },
            { new RestoreWiFiCmd(), "f304", "", ACK.ID },
            { new SetWiFiParameterCmd(1, "ledwifi", "secret88", 20, "tk", 10, true, "10.0.0.5", "10.0.0.1"), "f301",
                "01 6c656477696669" + zeros(25) + "7365637265743838" + zeros(56) + "14 746b" + zeros(30) + "0a 01"
                    + "31302e302e302e35" + zeros(8) + "31302e302e302e31" + zeros(8), ACK.ID },
            { new DeleteDynamicAreaCmd(true), "a302", "01 00", ACK.ID },
            { new Bx6GCmd<UpdateDynamicArea, ACK>(dynamic, UpdateDynamicArea.ID, ACK.ID) { }, "a301",
                "01 010001 03000000 070707", ACK.ID },
        };
        for (Object[] row : table) {
            Bx6GCmd<?, ?> cmd = (Bx6GCmd<?, ?>) row[0];
            String name = cmd.getClass().getSimpleName();
            // The body is one leading byte, the code in bytes 1-2, the data length little-endian
            // in bytes 3-4, then the data from byte 5.
            byte[] body = cmd.encode();
            assertEquals(name, row[1], hex(Arrays.copyOfRange(body, 1, 3)));
            // The length counts only the data; for example, ProgramLockCmd's 10 data bytes give 0a
            // 00, and its 500 shows as f4010000 inside the data.
            assertEquals(name, body.length - 5, (body[3] & 0xff) | (body[4] & 0xff) << 8);
            assertEquals(name, hex(hex((String) row[2])), hex(Arrays.copyOfRange(body, 5, body.length)));
            // The reply id decides which reply layout the command reads, so it must match the row.
            assertEquals(name, row[3], cmd.getReplyId());
            // a controller reads the same request back
            Object back = DataExFactory.deserialize("BXG6", cmd.getRequestId(), body);
            // Serializing what was read must give back the identical body, so no field is lost,
            // reordered or padded differently.
            assertArrayEquals(name, body, DataExFactory.serialize("BXG6", cmd.getRequestId(), back));
        }
        // the Wi-Fi module's header: short name and password zero-padded, the checksum byte last
        byte[] wifi = new Bx6GWiFiControllerClient("wifi", new milato.bx06.series.Bx6Q()).buildHeader("01", "LED-1",
                "12345678");
        // Both sides are compared as hex strings, so a mismatch prints readable bytes.
        assertEquals(hex(hex("0401000000000000 3031 4c45442d31000000 3132333435363738" + zeros(11) + "00 3c")),
                hex(wifi));
    }

    @Test
    public void repliesReadFromTheirBodies() throws Exception {
        // Each row holds the reply id, the reply code, the data as hex, a function picking the
        // fields to check, and the expected value; for example, 10270000 reads little-endian as
        // 0x2710 = 10000, and 4000 2000 as 64 and 32.
        Object[][] table = {
            { ReturnControllerStatus.ID, "a281", "01 0a 01 00 0200 50303031",
                (Function<Object, Object>) r -> ((ReturnControllerStatus) r).getScreenLocked() + ","
                    + ((ReturnControllerStatus) r).getProgramNum() + "," + ((ReturnControllerStatus) r).getCurrentProgram(),
                "1,2,P001" },
            { ReturnControllerId.ID, "a282", "42583031", (Function<Object, Object>) r -> new String(((ReturnControllerId) r).getId()), "BX01" },
            { ReturnCurrentFirmwareStatus.ID, "a283", "46303031 5631382e30310000",
                (Function<Object, Object>) r -> ((ReturnCurrentFirmwareStatus) r).getFirmwareName(), "F001" },
            { ReturnFPGAStatus.ID, "a28e", "00 4650312e30000000", (Function<Object, Object>) r -> ((ReturnFPGAStatus) r).getFpgaVersion(), "FP1.0" },
            { ReturnBarcode.ID, "a28f", "4258363031" + zeros(11), (Function<Object, Object>) Object::toString, "BX601" },
            { ReturnControllerWorking.ID, "a290", "01 10270000", (Function<Object, Object>) r -> ((ReturnControllerWorking) r).getRunTime(), 10000L },
            { ReturnCopyrightInfo.ID, "a291", "28632920e4baae", (Function<Object, Object>) r -> ((ReturnCopyrightInfo) r).getCopyright(), "(c) \u4eae" },
            { ReturnModbus.ID, "a2a8", "01 02 01 01 aabb", (Function<Object, Object>) r -> hex(((ReturnModbus) r).getSlaveDevices()), "aabb" },
            { ReturnPingStatus.ID, "a280", "5304 5631382e30310000 00 feff 01 4000 2000" + zeros(289),
                (Function<Object, Object>) r -> ((ReturnPingStatus) r).getFirmwareVersion() + " "
                    + ((ReturnPingStatus) r).getScreenWidth() + "x" + ((ReturnPingStatus) r).getScreenHeight(), "V18.01 64x32" },
            { ReturnScreenCapture.ID, "a22e", "00 4000 2000 01 00 00", (Function<Object, Object>) r -> ((ReturnScreenCapture) r).getScreenHeight(), 32 },
            { ReturnMemVolume.ID, "a192", "00000100 00800000", (Function<Object, Object>) Object::toString, "Volume: 32768/65536" },
            { ReturnDirBlock.ID, "a186", "0100 50303031 10000000",
                (Function<Object, Object>) r -> ((ReturnDirBlock) r).getFiles().get(0).getFileName(), "P001" },
            { ReturnHealth.ID, "a482", "4e45543031", (Function<Object, Object>) r -> new String(((ReturnHealth) r).getNetId()), "NET01" },
            { ReturnNetwork.ID, "a483", "02 0a000005 ffffff00 0a000001" + zeros(23),
                (Function<Object, Object>) r -> ((ReturnNetwork) r).getConnnectMode() + " " + hex(((ReturnNetwork) r).getStaticSetting().getIp()), "2 0a000005" },
            { ACK.ID, "a000", "", (Function<Object, Object>) r -> r.getClass(), ACK.class },
        };
        for (Object[] row : table) {
            byte[] data = hex((String) row[2]);
            // A reply body is a 00 byte, the code, two zero bytes, then the data length low byte
            // first, then the data; 5 data bytes give 0500.
            byte[] body = hex("00" + row[1] + "0000" + hex(new byte[] { (byte) data.length, (byte) (data.length >> 8) }) + hex(data));
            // create parses the framed bytes as the named reply; the failure text carries the
            // response's message.
            Bx6GResponseCmd<Response> rc = Bx6GResponseCmd.create((String) row[0], frame(body));
            assertTrue(row[0] + " " + rc.getMessage(), rc.isOK());
            @SuppressWarnings("unchecked")
            Function<Object, Object> field = (Function<Object, Object>) row[3];
            // For ReturnMemVolume, toString prints the second field (00800000 = 32768) before the
            // first (00000100 = 65536).
            assertEquals((String) row[0], row[4], field.apply(rc.reply));
            // and the controller's side writes the same body
            assertArrayEquals((String) row[0], body, DataExFactory.serialize("BXG6", (String) row[0], rc.reply));
        }
    }

    @Test
    public void nackBecomesTheCommandsError() throws Exception {
        NACK refusal = new NACK();
        // A NACK carrying FILE_NAME, serialized alone and then framed like any reply.
        refusal.setError(ErrorType.FILE_NAME);
        byte[] body = DataExFactory.serialize("BXG6", NACK.ID, refusal);
        // ReadBarcodeCmd waits for a ReturnBarcode, yet decoding a NACK still succeeds: it reports
        // isNack, leaves reply null and carries the NACK's error over.
        Bx6GResponseCmd<ReturnBarcode> rc = new ReadBarcodeCmd().decode(frame(body));
        assertTrue(rc.isNack());
        assertFalse(rc.isOK());
        assertNull(rc.reply);
        assertEquals(ErrorType.FILE_NAME, rc.getErrorType());
    }
}
