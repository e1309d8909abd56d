/*
 * Checks the byte layout of 5-series request bodies and the parsing of reply bodies through the
 * "BXG5" layouts. The request test runs a table of commands, each with its two code bytes,
 * expected payload in hex and the reply id it waits for. It also parses every body back and
 * reserializes it to the same bytes. The reply test builds bodies from a code and a hex payload,
 * wraps them in a default Bx05Message with frame(), and lets Bx5GResponseCmd.create decode them.
 * The last two tests cover a NACK reply and a reply too short to decode.
 */
package milato.bx05;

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

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.cmd.dyn7.DeleteDynamicAreaCmd;
import milato.bx05.cmd.dyn7.DynamicBxAreaRule;
import milato.bx05.cmd.led.*;
import milato.bx05.cmd.ofs.FileDeleteCmd;
import milato.bx05.cmd.ofs.GetMemVolumeCmd;
import milato.bx05.cmd.scan.SetDisplayParamCmd;
import milato.bx05.cmd.tcp.CheckHealthCmd;
import milato.bx05.message.Bx05Message;
import milato.bx05.message.Response;
import milato.bx05.message.common.ErrorType;
import milato.bx05.message.dyn7.UpdateDynamicArea;
import milato.bx05.message.global.ACK;
import milato.bx05.message.global.NACK;
import milato.bx05.message.led.*;
import milato.bx05.message.ofs.ReturnDirBlock;
import milato.bx05.message.ofs.ReturnMemVolume;
import milato.bx05.message.tcp.EthernetSetIP;
import milato.bx05.message.tcp.ReturnHealth;
import milato.bx05.message.wifi.CheckFirmware;
import milato.bx05.message.wifi.CheckWiFiParameter;

import uia.message.DataExFactory;

/**
 * 5-series commands: each request's body (codes, length, fields) and the replies the screen reads.
 */
public class Bx5GCommandsTest {

    @BeforeClass
    public static void loadLayouts() throws Exception {
        // Runs once, before DataExFactory uses any layout name in this class.
        Bx5GEnv.initial();
    }

    /**
     * Spaces are stripped first so the tables can group bytes. Each pair of hex digits becomes one
     * byte, an odd trailing digit is dropped, and a non-hex pair throws NumberFormatException.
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
     * Writes lowercase, two-digit hex per byte, so a negative byte prints as e.g. "ff" and
     * compares equal with the table strings.
     */
    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /**
     * new char[n] holds n NUL characters, each replaced by the hex text, so times("00", 3) is
     * "000000" and n = 0 gives an empty string.
     */
    static String times(String hex, int n) {
        return new String(new char[n]).replace("\0", hex);
    }

    /** A whole reply message (default header) around a body. */
    static byte[] frame(byte[] body) throws Exception {
        // Only the body is set and every header field keeps its default, which is enough for the
        // decode path tested here.
        Bx05Message msg = new Bx05Message();
        msg.setBody(body);
        return DataExFactory.serialize("BXG5", "Bx05Message", msg);
    }

    @Test
    public void requestsCarryTheirCodesAndFields() throws Exception {
        // Clock-mode brightness takes its values from this env; setup(0, 7) shows up as the byte
        // 07 after the mode byte 01 in the table.
        Bx5GBrightnessClockEnv clock = new Bx5GBrightnessClockEnv();
        clock.setup(0, 7);
        ModifyBrightnessCmd manual = new ModifyBrightnessCmd(ModifyBrightnessCmd.ModeType.MANUAL);
        manual.setupManualBrightness((byte) 5);
        ModifyBrightnessCmd byClock = new ModifyBrightnessCmd(ModifyBrightnessCmd.ModeType.CLOCK);
        byClock.setupClockBrightnessEnv(clock);
        ModifyBrightnessCmd sensor = new ModifyBrightnessCmd(ModifyBrightnessCmd.ModeType.SENSOR_WITH_ENV);
        sensor.setupSensorBrightnessEnv(new Bx5GBrightnessSensorEnv());
        ScreenTimingOnOffCmd timing = new ScreenTimingOnOffCmd();
        timing.addTime(8, 0, 22, 30);
        FileDeleteCmd delete = new FileDeleteCmd();
        delete.getFileNames().add("P001");
        delete.getFileNames().add("P002");
        SetDisplayParamCmd display = new SetDisplayParamCmd();
        display.setConfigMode((byte) 1);
        display.setFcMode((byte) 1);
        display.setRcMode((byte) 5);
        display.setFreq(12);
        display.setOeLen(1);
        display.setOoLen(100);
        display.setStbLen(7);
        display.setRedCorrect(1000);
        display.setGreenCorrect(1000);
        display.setBlueCorrect(1000);
        display.setRedGamma(20);
        display.setGreenGamma(20);
        display.setBlueGamma(20);
        EthernetSetIP.StaticSetting ip = new EthernetSetIP.StaticSetting();
        ip.setIp(new byte[] { 10, 0, 0, 5 });
        ip.setSubnetMask(new byte[] { -1, -1, -1, 0 });
        ip.setGateway(new byte[] { 10, 0, 0, 1 });
        EthernetSetIP.ServerSetting server = new EthernetSetIP.ServerSetting();
        server.setIp(new byte[] { 10, 0, 0, 9 });
        server.setPort(8120);
        server.setNetId("NET01");
        milato.bx05.cmd.tcp.SetupAddressCmd tcp = new milato.bx05.cmd.tcp.SetupAddressCmd();
        tcp.setMode(3);
        tcp.setStaticSetting(ip);
        server.setMode(1);
        tcp.setServerSetting(server);
        milato.bx05.cmd.udp.SetupAddressCmd udp = new milato.bx05.cmd.udp.SetupAddressCmd();
        udp.setMode(2);
        udp.setStaticSetting(ip);
        udp.getServerSetting().setMode(0);
        DeleteDynamicAreaCmd deleteSome = new DeleteDynamicAreaCmd();
        deleteSome.getAreas().add(1);
        deleteSome.getAreas().add(3);
        UpdateDynamicArea dynamic = new UpdateDynamicArea();
        dynamic.setRule(new DynamicBxAreaRule(2, 1, true));
        dynamic.setAreaData(new byte[] { 9, 9 });
        // Address block shared by both address commands: IP, subnet mask and gateway, four bytes
        // each in dotted order.
        String ipHex = "0a000005 ffffff00 0a000001";

        // Each row holds the command, its two code bytes, the payload after the 5-byte request
        // head, and the reply id. Multi-byte numbers go low byte first: 3000 becomes b80b0000,
        // 8120 becomes b81f, and the year 2024 becomes e807. Calendar month 2 is written 03, so
        // months are one-based in the body, and 08 00 16 1e in the timing row is 8:00 to 22:30.
        Object[][] table = {
            { new CancelScreenTimingOnOffCmd(), "a20c", "", ACK.ID },
            { new CheckControllerStatusCmd(), "a201", "", ReturnControllerStatus.ID },
            { new ReadControllerIDCmd(), "a202", "", ReturnControllerID.ID },
            { new CheckCurrentFirmwareCmd(), "a203", "", ReturnCurrentFirmwareStatus.ID },
            { new SystemResetCmd(), "a205", "", ACK.ID },
            { new GetMemVolumeCmd(), "a112", "", ReturnMemVolume.ID },
            { new CheckHealthCmd(), "a402", "", ReturnHealth.ID },
            { new FirmwareActivateCmd("F001"), "a204", "46303031", ACK.ID },
            { manual, "a20a", "00" + times("05", 48) + "0000", ACK.ID },
            { byClock, "a20a", "01" + "07" + times("00", 47) + "0000", ACK.ID },
            { sensor, "a20a", "03" + times("00", 48) + "0110", ACK.ID },
            { new ProgramLockCmd("P003", true, 3000, (byte) 2), "a209", "50303033 01 b80b0000 02", ACK.ID },
            { new ScreenLockCmd(true), "a208", "01", ACK.ID },
            { timing, "a20b", "01 0800161e", ACK.ID },
            { new SetDstAddressCmd(new byte[] { 1, 2 }), "a20d", "0102", ACK.ID },
            { new SwitchOnOffScreenCmd(false), "a207", "00", ACK.ID },
            { new SystemClockCorrectCmd(new GregorianCalendar(2024, 2, 5, 14, 7, 9).getTime()), "a206",
                "e807 03 05 0e 07 09 02", ACK.ID },
            { delete, "a101", "0200 50303031 50303032", ACK.ID },
            { display, "b001", "01 01 05 0c00 0100 6400 0700 e803 e803 e803 14 14 14", ACK.ID },
            { tcp, "a401", "03" + ipHex + "01 0a000009 b81f 4e45543031" + times("00", 11), ACK.ID },
            { udp, "a400", "02" + ipHex + "00 00000000 0000" + times("00", 16), ACK.ID },
            { deleteSome, "a302", "00 02 0103", ACK.ID },
            { new DeleteDynamicAreaCmd(true), "a302", "01 00", ACK.ID },
            { new Bx5GCmd<UpdateDynamicArea, ACK>(dynamic, UpdateDynamicArea.ID, ACK.ID) { }, "a301", "02 01 01 0909", ACK.ID },
        };
        for (Object[] row : table) {
            Bx5GCmd<?, ?> cmd = (Bx5GCmd<?, ?>) row[0];
            String name = cmd.getClass().getSimpleName();
            byte[] body = cmd.encode();
            // Body bytes 1 and 2 carry the command code; byte 0 is not checked.
            assertEquals(name, row[1], hex(Arrays.copyOfRange(body, 1, 3)));
            // Bytes 3 and 4 hold the payload length, low byte first. It must count every byte
            // after the 5-byte head, so an empty-payload command has 0000 there.
            assertEquals(name, body.length - 5, (body[3] & 0xff) | (body[4] & 0xff) << 8);
            // Both sides pass through hex, so the spaced table string ends up in the same plain
            // lowercase form as the body.
            assertEquals(name, hex(hex((String) row[2])), hex(Arrays.copyOfRange(body, 5, body.length)));
            assertEquals(name, row[3], cmd.getReplyId());
            // a controller reads the same request back
            Object back = DataExFactory.deserialize("BXG5", cmd.getRequestId(), body);
            assertArrayEquals(name, body, DataExFactory.serialize("BXG5", cmd.getRequestId(), back));
        }
    }

    @Test
    public void repliesReadFromTheirBodies() throws Exception {
        // Each row holds the reply id, code bytes, payload hex, a function picking fields from the
        // parsed reply, and the expected value. Numbers again read low byte first: 4000 2000 is a
        // 64x32 screen, and 00000100 00800000 are 65536 and 32768, which toString prints as
        // 32768/65536.
        Object[][] table = {
            { ReturnControllerStatus.ID, "a281", "01 0a 00 01 0300 50303033",
                (Function<Object, Object>) r -> ((ReturnControllerStatus) r).getScreenOnOff() + ","
                    + ((ReturnControllerStatus) r).getBrightness() + "," + ((ReturnControllerStatus) r).getProgramLocked()
                    + "," + ((ReturnControllerStatus) r).getProgramNum() + "," + ((ReturnControllerStatus) r).getCurrentProgram(),
                "1,10,1,3,P003" },
            { ReturnControllerID.ID, "a282", "42583031", (Function<Object, Object>) r -> new String(((ReturnControllerID) r).getId()), "BX01" },
            { ReturnCurrentFirmwareStatus.ID, "a283", "46303031 5631382e30310000",
                (Function<Object, Object>) r -> ((ReturnCurrentFirmwareStatus) r).getFirmwareVersion(), "V18.01" },
            { ReturnPingStatus.ID, "a280", "5304 5631382e30310000 feff 4000 2000 01 0a 01",
                (Function<Object, Object>) r -> ((ReturnPingStatus) r).getFirmwareVersion() + " "
                    + ((ReturnPingStatus) r).getScreenWidth() + "x" + ((ReturnPingStatus) r).getScreenHeight(), "V18.01 64x32" },
            { ReturnMemVolume.ID, "a192", "00000100 00800000", (Function<Object, Object>) Object::toString, "Volume: 32768/65536" },
            { ReturnDirBlock.ID, "a186", "0200 50303031 10000000 50303032 20000000",
                (Function<Object, Object>) r -> ((ReturnDirBlock) r).getFiles().get(1).getFileName(), "P002" },
            { ReturnHealth.ID, "a482", "4e45543031", (Function<Object, Object>) r -> new String(((ReturnHealth) r).getNetId()), "NET01" },
            { CheckFirmware.ID, "a000", "56312e32", (Function<Object, Object>) r -> ((CheckFirmware) r).getWifiFirmwareVer(), "V1.2" },
            { CheckWiFiParameter.ID, "a004", "", (Function<Object, Object>) r -> r.getClass(), CheckWiFiParameter.class },
            { ACK.ID, "a000", "", (Function<Object, Object>) r -> r.getClass(), ACK.class },
        };
        for (Object[] row : table) {
            byte[] data = hex((String) row[2]);
            // A reply body is a zero byte, the two code bytes, two zero bytes, then the payload
            // length as two bytes. The format writes the high byte as 00, which holds only for
            // payloads under 256 bytes, as all of these are.
            byte[] body = hex("00" + row[1] + "0000" + String.format("%02x00", data.length) + hex(data));
            // create decodes the framed message against the expected reply id, and isOK must hold
            // before any fields are read.
            Bx5GResponseCmd<Response> rc = Bx5GResponseCmd.create((String) row[0], frame(body));
            assertTrue((String) row[0], rc.isOK());
            @SuppressWarnings("unchecked")
            Function<Object, Object> field = (Function<Object, Object>) row[3];
            assertEquals((String) row[0], row[4], field.apply(rc.reply));
            // and the controller's side writes the same body
            assertArrayEquals((String) row[0], body, DataExFactory.serialize("BXG5", (String) row[0], rc.reply));
        }
    }

    @Test
    public void nackBecomesTheCommandsError() throws Exception {
        NACK refusal = new NACK();
        refusal.setError(ErrorType.FILE_NOT_EXIST);
        // A NACK body is sent back where the status command waits for its status reply.
        byte[] body = DataExFactory.serialize("BXG5", NACK.ID, refusal);
        // decode turns the NACK into the command's error: there is no reply object, and the NACK's
        // error type is reported.
        Bx5GResponseCmd<ReturnControllerStatus> rc = new CheckControllerStatusCmd().decode(frame(body));
        assertTrue(rc.isNack());
        assertFalse(rc.isOK());
        assertNull(rc.reply);
        assertEquals(ErrorType.FILE_NOT_EXIST, rc.getErrorType());
    }

    @Test
    public void undecodableReplyIsAnError() throws Exception {
        // a status reply cut short after its first bytes
        Bx5GResponseCmd<ReturnControllerStatus> rc = new CheckControllerStatusCmd().decode(frame(hex("00a1")));
        // A body that fails to decode is not OK and is also flagged as a NACK, so callers handle a
        // single failure path.
        assertFalse(rc.isOK());
        assertTrue(rc.isNack());
    }
}
