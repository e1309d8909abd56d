/*
 * Stand-in for an LED controller (a 5- or 6-series device of a model the app knows) on loopback:
 * TCP 5005 (the controller protocol), UDP 5007 (search ping, network setting) and UDP 13769 (the
 * Wi-Fi module's AT text commands and firmware packets). Messages are decoded and encoded with the SDK's own framers
 * and layouts (Series5, Series6); the controller holds its config and scan file (C000, S000 for
 * its size and colour) from the start and keeps what it is told (files in memory,
 * brightness, on/off, locks, schedule, clock, volume, network and Wi-Fi settings) and answers
 * from that. Started by its main or, in-process, by tests.
 */
package device;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ralmezo.ledapp.protocol.BxDeviceType;

import uia.comm.MessageCallIn;
import uia.comm.MessageManager;
import uia.comm.SocketDataController;
import uia.comm.SocketServer;
import uia.comm.protocol.htx.HTxProtocol;

public final class Device {

    /** What a series adds: its framer and the answer to one decoded message. */
    interface Series {
        /** The whole reply message to a decoded request message, null for none. */
        byte[] answer(byte[] message) throws Exception;

        /** The files a controller holds from the factory: its config C000 and scan file S000. */
        void factoryFiles() throws Exception;
    }

    /** A file the controller keeps. */
    public static final class StoredFile {
        public final int type;
        public final byte[] crc;
        public final byte[] data;

        public StoredFile(int type, byte[] crc, byte[] data) {
            this.type = type;
            this.crc = crc;
            this.data = data;
        }
    }

    static final String HOST = "127.0.0.1";
    public static final int TCP_PORT = 5005;
    public static final int UDP_PORT = 5007;
    public static final int WIFI_PORT = 13769;

    /** Error codes shared by both series' ErrorType. */
    static final int NO = 0, NOCMD = 2, FILE_NOT_EXIST = 6, FILE_NAME = 9, FILE_BLOCK_SUM = 16;

    public final BxDeviceType model;
    public final int width;
    public final int height;
    public final int color;

    // what the controller was told
    public volatile byte[] address = { (byte) 0xfe, (byte) 0xff };
    public volatile byte[] brightness = filled(16);
    public volatile int brightnessMode;
    public volatile boolean screenOn = true;
    public volatile boolean screenLocked;
    public volatile String lockedProgram;
    public volatile byte[] timing = new byte[0];
    public volatile byte[] clock;
    public volatile int volume;
    public volatile String ip = HOST;
    public volatile String wifiSsid;
    public volatile String wifiPassword;
    public volatile String apSsid = "BX-WIFI";
    public volatile String apPassword = "";
    public volatile byte[] wifiFirmware = new byte[0];
    public volatile String wifiVersion = "V1.0";
    /** How long the Wi-Fi module takes over a firmware packet before it answers, in ms. */
    public volatile int wifiPacketTime;
    public volatile String activeFirmware = "F000";
    public final Map<String, StoredFile> files = new LinkedHashMap<>();

    private String writing;
    private StoredFile pending;

    private final boolean six;
    private final Series series;
    private final MessageManager framer;
    private SocketServer tcp;
    private DatagramSocket udp;
    private DatagramSocket wifi;

    public Device(BxDeviceType model, int width, int height, int color) throws Exception {
        this.model = model;
        this.width = width;
        this.height = height;
        this.color = color;
        this.six = model.getSerial() >= 16 && model.getSerial() <= 20;
        this.framer = sdkFramer(six ? "milato.bx06.Bx6GMessageMgrSvr" : "milato.bx05.Bx5GMessageMgrSvr");
        this.series = six ? new Series6(this) : new Series5(this);
    }

    /**
     * Arguments: model name (as the app shows it, e.g. BX-5A or BX-6Q2), width, height, colour
     * code (1 single, 3 double, 7 triple, 255 full colour).
     */
    public static void main(String[] args) throws Exception {
        BxDeviceType model = BxDeviceType.BX6Q2;
        for (BxDeviceType t : BxDeviceType.values()) {
            if (args.length > 0 && (t.getName().equalsIgnoreCase(args[0]) || t.name().equalsIgnoreCase(args[0]))) {
                model = t;
            }
        }
        Device d = new Device(model, args.length > 1 ? Integer.parseInt(args[1]) : 128,
                args.length > 2 ? Integer.parseInt(args[2]) : 64, args.length > 3 ? Integer.parseInt(args[3]) : 1);
        d.start();
        System.out.println("controller " + model.getName() + " " + d.width + "x" + d.height + " colour " + d.color
                + " on " + HOST + ": TCP " + TCP_PORT + ", UDP " + UDP_PORT + ", UDP " + WIFI_PORT);
        Thread.currentThread().join();
    }

    public Device start() throws Exception {
        if (six) {
            milato.bx06.Bx6GEnv.initial();
        } else {
            milato.bx05.Bx5GEnv.initial();
        }
        series.factoryFiles();
        tcp = new SocketServer(new HTxProtocol<>((byte) 0xa5, 8, (byte) 0x5a), TCP_PORT, wholeFrames(), HOST,
                SocketServer.ConnectionStyle.NORMAL);
        tcp.registerCallin(new MessageCallIn<SocketDataController>() {
            @Override
            public String getCmdName() {
                return "frame";
            }

            @Override
            public void execute(byte[] message, SocketDataController c) {
                byte[] reply = answer(message);
                if (reply != null) {
                    c.send(reply, 1);
                }
            }
        });
        if (!tcp.start()) {
            throw new IOException("TCP " + TCP_PORT + " is taken");
        }
        udp = bind(UDP_PORT);
        wifi = bind(WIFI_PORT);
        serve(udp, data -> {
            byte[] reply = answer(framer.decode(data));
            return reply == null ? null : framer.encode(reply);
        });
        serve(wifi, this::atCommand);
        return this;
    }

    public void stop() {
        if (tcp != null) {
            tcp.stop();
        }
        for (DatagramSocket s : new DatagramSocket[] { udp, wifi }) {
            if (s != null) {
                s.close();
            }
        }
    }

    private byte[] answer(byte[] message) {
        try {
            return series.answer(message);
        } catch (Exception e) {
            System.err.println("device> message dropped: " + e);
            return null;
        }
    }

    /** Every framed message is one call-in, decoded and encoded by the SDK's framer. */
    private MessageManager wholeFrames() {
        return new MessageManager() {
            public boolean isCallIn(String cmd) {
                return true;
            }

            public String findCmd(byte[] data) {
                return "frame";
            }

            public String findTx(byte[] data) {
                return "frame";
            }

            public byte[] decode(byte[] data) {
                return framer.decode(data);
            }

            public byte[] encode(byte[] data) {
                return framer.encode(data);
            }

            public boolean validate(byte[] data) {
                return true;
            }
        };
    }

    private static MessageManager sdkFramer(String name) throws Exception {
        Constructor<?> c = Class.forName(name).getDeclaredConstructor();
        c.setAccessible(true);
        return (MessageManager) c.newInstance();
    }

    private static DatagramSocket bind(int port) throws IOException {
        DatagramSocket s = new DatagramSocket(null);
        s.setReuseAddress(true);
        s.bind(new InetSocketAddress(InetAddress.getByName(HOST), port));
        return s;
    }

    interface Handler {
        byte[] reply(byte[] data) throws Exception;
    }

    /** Answers each datagram to its sender. */
    private static void serve(DatagramSocket s, Handler handler) {
        Thread t = new Thread(() -> {
            byte[] buf = new byte[65536];
            while (!s.isClosed()) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    s.receive(p);
                    byte[] reply = handler.reply(Arrays.copyOf(p.getData(), p.getLength()));
                    if (reply != null) {
                        s.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
                    }
                } catch (Exception e) {
                    if (!s.isClosed()) {
                        System.err.println("device> datagram dropped: " + e);
                    }
                }
            }
        }, "device-udp-" + s.getLocalPort());
        t.setDaemon(true);
        t.start();
    }

    /**
     * The Wi-Fi module: "OK" (or the data asked for) to each AT command; a firmware packet
     * (13-byte head: last flag, length, offset(4), 4 reserved, index(2), then the data) is kept
     * and answered "UPDATE OK" with its index. "AT+CHECKVER" gives the version ("V" and digits) the
     * last whole image names in its text, "V1.0" before any.
     */
    private synchronized byte[] atCommand(byte[] data) throws InterruptedException {
        String cmd = new String(data, StandardCharsets.US_ASCII).trim();
        String reply = "OK";
        if (!cmd.startsWith("AT") && data.length > 13) {
            int offset = (data[3] & 0xff) | (data[4] & 0xff) << 8 | (data[5] & 0xff) << 16 | (data[6] & 0xff) << 24;
            int len = Math.min(data.length - 13, wifiFirmware.length - offset);
            System.arraycopy(data, 13, wifiFirmware, offset, Math.max(0, len));
            Matcher version = Pattern.compile("V\\d+").matcher(new String(wifiFirmware, StandardCharsets.US_ASCII));
            if (data[0] == 1 && version.find()) {
                wifiVersion = version.group();
            }
            Thread.sleep(wifiPacketTime);
            byte[] r = Arrays.copyOf("UPDATE OK".getBytes(StandardCharsets.US_ASCII), 11);
            r[9] = data[11];
            r[10] = data[12];
            return r;
        } else if (cmd.equals("AT+INQUIRY")) {
            reply = apSsid + "," + apPassword + ",11,4\n" + "00:11:22:33:44:55\n";
        } else if (cmd.equals("AT+CHECKPAR")) {
            reply = "2," + apSsid + "," + apPassword + "," + (apPassword.isEmpty() ? 0 : 4) + ",11," + ip + "," + TCP_PORT;
        } else if (cmd.equals("AT+CHECKVER")) {
            reply = wifiVersion;
        } else if (cmd.startsWith("AT+UPGRADE=")) {
            wifiFirmware = new byte[Integer.parseInt(cmd.substring(11))];
        } else if (cmd.startsWith("AT+AP=")) {
            String[] p = cmd.substring(6).split(",", -1);
            apSsid = p[0];
            apPassword = p.length > 2 && !"0".equals(p[1]) ? p[2] : "";
        } else if (!cmd.startsWith("AT")) {
            reply = "ERROR";
        }
        return reply.getBytes(StandardCharsets.US_ASCII);
    }

    // ---- the controller's state, the same for both series ----

    private static byte[] filled(int value) {
        byte[] b = new byte[48];
        Arrays.fill(b, (byte) value);
        return b;
    }

    /** The brightness of the current half hour. */
    int currentBrightness() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return brightness[c.get(java.util.Calendar.HOUR_OF_DAY) * 2 + c.get(java.util.Calendar.MINUTE) / 30] & 0xff;
    }

    synchronized List<String> programs() {
        List<String> names = new ArrayList<>();
        for (String n : files.keySet()) {
            if (n.startsWith("P") && n.length() == 4 && Character.isDigit(n.charAt(1))) {
                names.add(n);
            }
        }
        return names;
    }

    /** The program shown: the locked one, else the first. */
    String currentProgram() {
        List<String> p = programs();
        return lockedProgram != null ? lockedProgram : p.isEmpty() ? "P000" : p.get(0);
    }

    synchronized int startWrite(String name, int type, int len, byte[] crc) {
        if (name == null || name.trim().length() != 4) {
            return FILE_NAME;
        }
        writing = name;
        pending = new StoredFile(type, crc, new byte[len]);
        return NO;
    }

    /** A block of the file being written; the last one stores it. */
    synchronized int writeBlock(String name, int addr, byte[] data, boolean last) {
        if (pending == null || !name.equals(writing) || addr < 0 || addr + data.length > pending.data.length) {
            return FILE_BLOCK_SUM;
        }
        System.arraycopy(data, 0, pending.data, addr, data.length);
        if (last) {
            files.put(writing, pending);
            pending = null;
            writing = null;
        }
        return NO;
    }

    /** A file as it is read back: a customer JSON file (type 0x0A) with its 4 CRC bytes after it. */
    synchronized byte[] file(String name) {
        StoredFile f = files.get(name);
        if (f == null || f.type != 0x0A) {
            return f == null ? null : f.data;
        }
        byte[] data = Arrays.copyOf(f.data, f.data.length + 4);
        System.arraycopy(f.crc, 0, data, f.data.length, Math.min(4, f.crc.length));
        return data;
    }

    /** Deletes the named files; no names: every program (and its data file). */
    synchronized void delete(List<String> names) {
        if (names.isEmpty()) {
            files.keySet().removeIf(n -> n.startsWith("P") || n.startsWith("D"));
        } else {
            files.keySet().removeAll(names);
        }
        if (lockedProgram != null && !files.containsKey(lockedProgram)) {
            lockedProgram = null;
        }
    }

    synchronized int activate(String firmware) {
        if (!files.containsKey(firmware)) {
            return FILE_NOT_EXIST;
        }
        activeFirmware = firmware;
        return NO;
    }

    synchronized int lockProgram(String name, boolean lock) {
        if (lock && !files.containsKey(name)) {
            return FILE_NOT_EXIST;
        }
        lockedProgram = lock ? name : null;
        return NO;
    }

    /** Factory settings: files, locks and schedule go, the screen is on at full brightness. */
    synchronized void reset() {
        files.clear();
        lockedProgram = null;
        screenLocked = false;
        screenOn = true;
        timing = new byte[0];
        brightness = filled(16);
        brightnessMode = 0;
        activeFirmware = "F000";
    }

    /** The controller id (its barcode text). */
    String id() {
        return model.name() + "-0001";
    }

    String firmwareVersion() {
        return "V1." + activeFirmware.substring(1);
    }

    static String ip(byte[] b) {
        return (b[0] & 0xff) + "." + (b[1] & 0xff) + "." + (b[2] & 0xff) + "." + (b[3] & 0xff);
    }

    /** The model's code, little-endian as the ping reply carries it. */
    byte[] controllerType() {
        int code = model.getDeviceCode();
        return new byte[] { (byte) code, (byte) (code >> 8) };
    }
}
