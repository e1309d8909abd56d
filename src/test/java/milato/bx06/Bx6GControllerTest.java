/*
 * Runs the 6-series client jobs against the loopback Device, a BX6Q2 with a 128x64 full-colour
 * (255) screen, started once for the class and stopped after. Each job test connects a
 * Bx6GScreenClient, drives one part of the controller, checks the result through the client's
 * replies and the Device's public fields, then disconnects. Because the Device is shared, files or
 * flags one test leaves stay for the next, so each test sets what it asserts. Search, UDP address
 * setting and the Wi-Fi module's AT commands go through the helpers and the UDP factory instead.
 */
package milato.bx06;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ralmezo.ledapp.entity.BxPingResult;
import com.ralmezo.ledapp.helper.BxPingHelper;
import com.ralmezo.ledapp.helper.BxWifiHelper;
import com.ralmezo.ledapp.protocol.BxDeviceType;

import device.Device;
import milato.bx06.area.TextCaptionBxArea;
import milato.bx06.area.page.TextBxPage;
import milato.bx06.cmd.led.ScreenTimingOnOffCmd;
import milato.bx06.file.ControllerConfigBxFile;
import milato.bx06.file.ProgramBxFile;
import milato.bx06.message.common.ErrorType;
import milato.bx06.message.common.FileType;
import milato.bx06.message.file.ControllerConfigFile;
import milato.bx06.message.led.ReturnControllerStatus;
import milato.bx06.message.udp.EthernetSetIP;
import milato.bx06.series.Bx6M;
import milato.bx06.series.Bx6Q;

/**
 * The 6-series jobs against the stand-in controller on loopback, through Bx6GScreenClient as
 * helper.BxScreenHelperG6 calls it (connect, one job, disconnect), and the Wi-Fi module's AT
 * commands as BxWifiHelper sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class Bx6GControllerTest {

    /**
     * One Device serves every test; its public fields are read directly to see what the controller
     * was told.
     */
    private static Device device;

    @BeforeClass
    public static void startDevice() throws Exception {
        // start() loads the layouts, puts the config and scan files in place and binds TCP 5005,
        // UDP 5007 and UDP 13769; it throws if TCP 5005 is taken.
        device = new Device(BxDeviceType.BX6Q2, 128, 64, 255).start();
    }

    @AfterClass
    public static void stopDevice() {
        device.stop();
    }

    private static Bx6GScreenClient connect() throws Exception {
        Bx6GEnv.initial();
        Bx6GScreenClient screen = new Bx6GScreenClient("screen", new Bx6Q(), "127.0.0.1", 5005);
        screen.changeOutputBuffer(10 * 1024);
        // The connect result is asserted, so a test stops here when nothing answers on 5005.
        assertTrue(screen.connect("127.0.0.1", 5005));
        return screen;
    }

    private static ReturnControllerStatus status(Bx6GScreenClient screen) {
        return screen.checkControllerStatus().reply;
    }

    @Test
    public void searchAndConnectFindTheModelAndItsSize() throws Exception {
        BxPingHelper tcp = new BxPingHelper("127.0.0.1", 5005);
        assertTrue(tcp.connect());
        // A ping over TCP and a broadcast over UDP must both name the model; the broadcast reply
        // comes from the loopback address the Device binds.
        BxPingResult byTcp = tcp.ping();
        tcp.disconnect();
        BxPingResult byBroadcast = BxPingHelper.pingBroadcast();
        assertEquals(BxDeviceType.BX6Q2, byTcp.type);
        assertEquals(BxDeviceType.BX6Q2, byBroadcast.type);
        assertEquals("127.0.0.1", byBroadcast.ip);

        Bx6GScreenClient screen = connect();
        // Width, height and full colour come from the profile the client builds on connect,
        // matching the Device's 128, 64 and colour 255.
        assertEquals(Arrays.asList(128, 64, true), Arrays.asList(screen.getProfile().getWidth(),
                screen.getProfile().getHeight(), screen.getProfile().isFullColor()));
        // The Device's id is the model's enum name plus "-0001".
        assertEquals("BX6Q2-0001", new String(screen.readControllerId().reply.getId()));
        screen.disconnect();
    }

    @Test
    public void remoteControlShowsInTheStatus() throws Exception {
        Bx6GScreenClient screen = connect();
        assertTrue(screen.manualBrightness((byte) 12).isOK());
        assertTrue(screen.turnOff().isOK());
        assertTrue(screen.lock().isOK());
        ReturnControllerStatus s = status(screen);
        // Status shows brightness, on/off (0 for off) and screen lock (1 for locked) as the three
        // calls above left them.
        assertEquals(Arrays.asList(12, 0, 1), Arrays.asList(s.getBrightness(), s.getScreenOnOff(), s.getScreenLocked()));
        assertTrue(screen.turnOn().isOK());
        assertTrue(screen.unlock().isOK());
        s = status(screen);
        assertEquals(Arrays.asList(1, 0), Arrays.asList(s.getScreenOnOff(), s.getScreenLocked()));
        assertTrue(screen.setVolume(0, 7).isOK());
        // setVolume's second argument is the level the Device keeps.
        assertEquals(7, device.volume);
        screen.disconnect();
    }

    @Test
    public void programIsWrittenListedLockedReadAndDeleted() throws Exception {
        Bx6GScreenClient screen = connect();
        ProgramBxFile program = new ProgramBxFile(1, screen.getProfile());
        TextCaptionBxArea text = new TextCaptionBxArea(0, 0, 128, 64, screen.getProfile());
        text.addPage(new TextBxPage("LED"));
        program.addArea(text);
        // Writing one program with one text page stores P001 and its data file D001.
        assertTrue(screen.writeProgramsQuickly(Collections.singletonList(program)));
        assertTrue(device.files.keySet().containsAll(Arrays.asList("P001", "D001")));
        // The Device lists only four-character names starting with P and a digit, so D001 is left
        // out.
        assertEquals(Collections.singletonList("P001"), screen.readProgramList());
        assertNotNull(screen.readProgram(1));

        assertTrue(screen.lockProgram(1, 0).isOK());
        assertEquals(1, status(screen).getProgramLocked());
        // Program 9 was never written, so the Device refuses the lock with FILE_NOT_EXIST.
        Bx6GScreen.Result<?> missing = screen.lockProgram(9, 0);
        assertTrue(missing.isNACK());
        assertEquals(ErrorType.FILE_NOT_EXIST, missing.getError());

        // Deleting removes both files and, because the locked file is gone, clears the lock, so
        // status reports 0.
        assertTrue(screen.deleteProgram(1).isOK());
        assertFalse(device.files.containsKey("P001") || device.files.containsKey("D001"));
        assertEquals(0, status(screen).getProgramLocked());
        screen.disconnect();
    }

    @Test
    public void configIsWrittenAndReadBack() throws Exception {
        Bx6GScreenClient screen = connect();
        ControllerConfigBxFile config = new ControllerConfigBxFile();
        config.setAddress(new byte[] { 1, 0 });
        config.setScreenWidth(128);
        config.setScreenHeight(64);
        config.setColor(255);
        // Only the first backup byte is non-zero; it must survive the write and the read.
        config.setBackup(new byte[] { 3, 0, 0, 0, 0 });
        assertTrue(screen.writeConfig(config));
        ControllerConfigFile back = screen.readConfig();
        assertEquals(Arrays.asList(128, 64, 255, 3), Arrays.asList(back.getScreenWidth(), back.getScreenHeight(),
                back.getColor(), (int) back.getBackup()[0]));
        screen.disconnect();
    }

    @Test
    public void clockTimingAndFirmwareAreKept() throws Exception {
        Bx6GScreenClient screen = connect();
        assertTrue(screen.syncTime().isOK());
        // The clock correction body is 8 bytes, as the a206 row of the commands test shows, and
        // the Device keeps all of it.
        assertEquals(8, device.clock.length);
        ScreenTimingOnOffCmd timing = screen.createTimingOnOff();
        timing.addTime(7, 30, 23, 0);
        assertTrue(screen.setupTimingOnOff(timing).isOK());
        // The four window bytes are stored exactly as sent.
        assertArrayEquals(new byte[] { 7, 30, 23, 0 }, device.timing);
        assertTrue(screen.cancelTimingOnOff().isOK());
        assertEquals(0, device.timing.length);

        // The image is 30000 bytes of 0xa5, and the CRC argument is its last four bytes, which the
        // Device stores without checking.
        byte[] bin = new byte[30000];
        Arrays.fill(bin, (byte) 0xa5);
        assertTrue(screen.writeFile("F001", FileType.FIRMWARE, bin, Arrays.copyOfRange(bin, 29996, 30000)));
        // The Device stores a file only when its last block arrives, so equal bytes show that
        // every block landed at its offset.
        assertArrayEquals(bin, device.files.get("F001").data);
        assertTrue(screen.activateFirmware("F001").isOK());
        assertEquals("F001", screen.checkFirmware().reply.getFirmwareName());
        // F009 was never written, so activation is refused with FILE_NOT_EXIST.
        assertEquals(ErrorType.FILE_NOT_EXIST, screen.activateFirmware("F009").getError());
        screen.disconnect();
    }

    @Test
    public void wifiParametersReachControllerAndModule() throws Exception {
        Bx6GScreenClient screen = connect();
        assertTrue(screen.setWiFiParameter(0, "LED-1", "12345678", 0, "127.0.0.1", 5005, true, "255.255.255.0",
                "127.0.0.1").isOK());
        // These parameters went to the controller over TCP, which keeps the SSID and password.
        assertEquals(Arrays.asList("LED-1", "12345678"), Arrays.asList(device.wifiSsid, device.wifiPassword));
        screen.disconnect();

        // After disconnecting, the helper talks to the Wi-Fi module on UDP 13769 by AT text
        // commands.
        assertEquals("127.0.0.1", BxWifiHelper.query());
        assertTrue(BxWifiHelper.setWifiPwd("LED-2", "abcd1234"));
        // setWifiPwd changes the module's access point name and password, which are read back
        // through the helper and the Device's apPassword.
        assertEquals(Arrays.asList("LED-2", "abcd1234"), Arrays.asList(BxWifiHelper.queryInfo().ssid, device.apPassword));
    }

    @Test
    public void ipIsSetByUdp() throws Exception {
        Bx6GEnv.initial();
        Bx6GMessageFactoryEx udp = new Bx6GMessageFactoryEx("127.0.0.1", new Bx6M());
        // The second port is the Device's UDP port 5007, where the address request is sent.
        udp.start(9957, 5007);
        EthernetSetIP.StaticSetting setting = new EthernetSetIP.StaticSetting();
        setting.setIp(new byte[] { 127, 0, 0, 3 });
        setting.setGateway(new byte[] { 127, 0, 0, 1 });
        setting.setSubnetMask(new byte[] { -1, 0, 0, 0 });
        EthernetSetIP ip = new EthernetSetIP();
        ip.setConnnectMode(2);
        ip.setStaticSetting(setting);
        java.util.concurrent.CompletableFuture<Boolean> ack = new java.util.concurrent.CompletableFuture<>();
        // The callback completes the future with the reply's OK flag; get waits up to 3 seconds,
        // and a timeout fails the test.
        udp.setIpAddress(ip, response -> ack.complete(response.isOK()));
        assertTrue(ack.get(3, java.util.concurrent.TimeUnit.SECONDS));
        udp.Stop();
        // The Device takes the four static address bytes as its new ip.
        assertEquals("127.0.0.3", device.ip);
    }

    @Test
    public void refusedConnectionFailsTheConnect() throws Exception {
        int port;
        // Port 0 yields a free port, which try-with-resources closes again, so nothing is
        // listening when connect tries it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Bx6GEnv.initial();
        // A refused connection makes connect return false rather than throw.
        assertFalse(new Bx6GScreenClient("screen", new Bx6Q()).connect("127.0.0.1", port));
    }
}
