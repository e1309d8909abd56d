/*
 * Runs the 5-series client jobs against a Device started on loopback, reached by TCP on port 5005
 * and by UDP on 5007. Each test opens its own Bx5GScreenClient through connect(), does one job,
 * checks the replies and often the state the device keeps (clock, timing, files, ip), and
 * disconnects. The device is created once and shared by every test in the class. Tests that change
 * screen state undo it before they end: they turn the screen back on, unlock it, delete the
 * program they wrote and cancel the timing.
 */
package milato.bx05;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ralmezo.ledapp.entity.BxPingResult;
import com.ralmezo.ledapp.helper.BxPingHelper;
import com.ralmezo.ledapp.protocol.BxDeviceType;

import device.Device;
import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.area.page.TextBxPage;
import milato.bx05.cmd.led.ScreenTimingOnOffCmd;
import milato.bx05.file.ControllerConfigBxFile;
import milato.bx05.file.ProgramBxFile;
import milato.bx05.message.common.ErrorType;
import milato.bx05.message.common.FileType;
import milato.bx05.message.file.ControllerConfigFile;
import milato.bx05.message.led.ReturnControllerStatus;
import milato.bx05.message.led.SystemClockCorrect;
import milato.bx05.message.udp.EthernetSetIP;
import milato.bx05.series.Bx5G;

/**
 * The 5-series jobs against the stand-in controller on loopback, through Bx5GScreenClient as
 * helper.BxScreenHelperG5 calls it (connect, one job, disconnect).
 */
@RunWith(RobolectricTestRunner.class)
public class Bx5GControllerTest {

    /**
     * Shared by all tests; its public fields (clock, timing, files, ip) expose what the client's
     * commands changed.
     */
    private static Device device;

    @BeforeClass
    public static void startDevice() throws Exception {
        // One device for the whole class, a BX5A that is 96 pixels wide and 32 high; the client
        // learns this size on connect.
        device = new Device(BxDeviceType.BX5A, 96, 32, 1).start();
    }

    @AfterClass
    public static void stopDevice() {
        // Stopped after the last test so its ports are released.
        device.stop();
    }

    /**
     * Loads the layouts, sets a 512 output buffer and connects over TCP on 5005; the assert fails
     * the calling test if no connection is made.
     */
    private static Bx5GScreenClient connect() throws Exception {
        Bx5GEnv.initial();
        Bx5GScreenClient screen = new Bx5GScreenClient("screen", new Bx5G());
        screen.changeOutputBuffer(512);
        assertTrue(screen.connect("127.0.0.1", 5005));
        return screen;
    }

    private static ReturnControllerStatus status(Bx5GScreenClient screen) {
        // Only the parsed status reply is returned, and callers read fields from it straight away.
        return screen.checkControllerStatus().reply;
    }

    @Test
    public void searchAndConnectFindTheModelAndItsSize() throws Exception {
        // The model is found two ways, by a direct TCP ping and by a broadcast ping, and the
        // broadcast answer also gives the device's address.
        BxPingHelper tcp = new BxPingHelper("127.0.0.1", 5005);
        assertTrue(tcp.connect());
        BxPingResult byTcp = tcp.ping();
        tcp.disconnect();
        BxPingResult byBroadcast = BxPingHelper.pingBroadcast();
        assertEquals(BxDeviceType.BX5A, byTcp.type);
        assertEquals(BxDeviceType.BX5A, byBroadcast.type);
        assertEquals("127.0.0.1", byBroadcast.ip);

        Bx5GScreenClient screen = connect();
        // The profile size comes from the device and matches the 96x32 it was started with.
        assertEquals(Arrays.asList(96, 32), Arrays.asList(screen.getProfile().getWidth(), screen.getProfile().getHeight()));
        assertEquals("BX5A-0001", new String(screen.readControllerId().reply.getId()));
        screen.disconnect();

        // A UDP client gets the same profile through port 5007.
        Bx5GScreenUdpClient udp = new Bx5GScreenUdpClient("udp");
        assertTrue(udp.connect("127.0.0.1", 5007));
        assertEquals(96, udp.getProfile().getWidth());
        udp.disconnect();
    }

    @Test
    public void remoteControlShowsInTheStatus() throws Exception {
        Bx5GScreenClient screen = connect();
        assertTrue(screen.manualBrightness((byte) 9).isOK());
        assertTrue(screen.turnOff().isOK());
        assertTrue(screen.lock().isOK());
        // Brightness 9, screen off (0) and locked (1) all show in one status reply.
        ReturnControllerStatus s = status(screen);
        assertEquals(Arrays.asList(9, 0, 1), Arrays.asList(s.getBrightness(), s.getScreenOnOff(), s.getScreenLocked()));
        assertTrue(screen.turnOn().isOK());
        assertTrue(screen.unlock().isOK());
        s = status(screen);
        // Turning on and unlocking reads back as 1 and 0, which leaves the shared device usable
        // for the next test.
        assertEquals(Arrays.asList(1, 0), Arrays.asList(s.getScreenOnOff(), s.getScreenLocked()));
        screen.disconnect();
    }

    @Test
    public void programIsWrittenListedLockedReadAndDeleted() throws Exception {
        Bx5GScreenClient screen = connect();
        ProgramBxFile program = new ProgramBxFile(1, screen.getProfile());
        TextCaptionBxArea text = new TextCaptionBxArea(0, 0, 96, 32, screen.getProfile());
        text.addPage(new TextBxPage("LED"));
        program.addArea(text);
        // Returns 0 here, with the one program written.
        assertEquals(0, screen.writeProgramsQuickly(Collections.singletonList(program)));
        assertEquals(Collections.singletonList("P001"), screen.readProgramList());
        assertEquals("P001", screen.readProgram(1).getFileName());

        assertTrue(screen.lockProgram(1, 0).isOK());
        assertEquals(1, status(screen).getProgramLocked());
        // Locking a program that does not exist comes back as a NACK with FILE_NOT_EXIST.
        Bx5GScreen.Result<?> missing = screen.lockProgram(9, 0);
        assertTrue(missing.isNACK());
        assertEquals(ErrorType.FILE_NOT_EXIST, missing.getError());

        assertTrue(screen.deleteProgram(1).isOK());
        assertEquals(Collections.emptyList(), screen.readProgramList());
        // Deleting the locked program also clears the lock in the status.
        assertEquals(0, status(screen).getProgramLocked());
        screen.disconnect();
    }

    @Test
    public void configIsWrittenAndReadBack() throws Exception {
        Bx5GScreenClient screen = connect();
        ControllerConfigBxFile config = new ControllerConfigBxFile();
        config.setAddress(new byte[] { 1, 0 });
        config.setScreenWidth(96);
        config.setScreenHeight(32);
        config.setColor(1);
        config.setBackup(new byte[5]);
        assertTrue(screen.writeConfig(config));
        ControllerConfigFile back = screen.readConfig();
        assertEquals(Arrays.asList(96, 32, 1), Arrays.asList(back.getScreenWidth(), back.getScreenHeight(), back.getColor()));
        screen.disconnect();
    }

    @Test
    public void clockAndTimingOnOffAreKept() throws Exception {
        Bx5GScreenClient screen = connect();
        Date now = new Date();
        assertTrue(screen.syncTime(now).isOK());
        // The device keeps exactly the time bytes that a SystemClockCorrect built from the same
        // Date carries.
        assertArrayEquals(new SystemClockCorrect(now).getTime(), device.clock);
        ScreenTimingOnOffCmd timing = screen.createTimingOnOff();
        timing.addTime(8, 0, 22, 30);
        assertTrue(screen.setupTimingOnOff(timing).isOK());
        // One on/off span, 8:00 to 22:30, is kept as four bytes.
        assertArrayEquals(new byte[] { 8, 0, 22, 30 }, device.timing);
        assertTrue(screen.cancelTimingOnOff().isOK());
        assertEquals(0, device.timing.length);
        screen.disconnect();
    }

    @Test
    public void firmwareIsWrittenAndActivated() throws Exception {
        Bx5GScreenClient screen = connect();
        // 1500 bytes of one value, more than the 512-byte output buffer set in connect(); the last
        // argument is the file's final four bytes.
        byte[] bin = new byte[1500];
        Arrays.fill(bin, (byte) 0x5a);
        assertTrue(screen.writeFile("F001", FileType.FIRMWARE, bin, Arrays.copyOfRange(bin, 1496, 1500)));
        // The device must hold the whole file byte for byte.
        assertArrayEquals(bin, device.files.get("F001").data);
        assertTrue(screen.activateFirmware("F001").isOK());
        assertEquals("F001", screen.checkFirmware().reply.getFirmwareName());
        // Activating a file that was never written fails with FILE_NOT_EXIST.
        assertEquals(ErrorType.FILE_NOT_EXIST, screen.activateFirmware("F009").getError());
        screen.disconnect();
    }

    @Test
    public void ipIsSetByUdp() throws Exception {
        Bx5GEnv.initial();
        Bx5GMessageFactoryEx udp = new Bx5GMessageFactoryEx("127.0.0.1");
        // Started with ports 9999 and 5007; 5007 is the port the UDP client reaches the device on
        // in the search test.
        udp.start(9999, 5007);
        EthernetSetIP.StaticSetting setting = new EthernetSetIP.StaticSetting();
        setting.setIp(new byte[] { 127, 0, 0, 2 });
        setting.setGateway(new byte[] { 127, 0, 0, 1 });
        setting.setSubnetMask(new byte[] { -1, 0, 0, 0 });
        EthernetSetIP ip = new EthernetSetIP();
        ip.setConnnectMode(2);
        ip.setStaticSetting(setting);
        // The callback ignores the reply; the test polls the device instead.
        udp.setIpAddress(ip, response -> {
        });
        // Waits at most 50 x 20 ms = 1 s for the address to change, since sending the command does
        // not wait for it to take effect.
        for (int i = 0; i < 50 && !"127.0.0.2".equals(device.ip); i++) {
            Thread.sleep(20);
        }
        // Stopped before the assert, so the factory is shut down whether or not the address
        // changed.
        udp.Stop();
        assertEquals("127.0.0.2", device.ip);
    }

    @Test
    public void refusedConnectionFailsTheConnect() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing it at once leaves nothing listening there.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Bx5GEnv.initial();
        // connect reports the refused connection as false instead of throwing.
        assertFalse(new Bx5GScreenClient("screen", new Bx5G()).connect("127.0.0.1", port));
    }
}
