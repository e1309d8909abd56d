/*
 * Part of the stand-in controller (Device): the 5-series messages, decoded and encoded with the
 * SDK's BXG5 layouts and message classes.
 */
package device;

import static milato.bx05.message.CmdCodes.*;

import java.util.Arrays;

import milato.bx05.file.ControllerConfigBxFile;
import milato.bx05.message.Bx05Message;
import milato.bx05.message.Bx05MessageHeader;
import milato.bx05.message.CRC;
import milato.bx05.message.common.ErrorType;
import milato.bx05.message.global.ACK;
import milato.bx05.message.global.NACK;
import milato.bx05.message.led.FirmwareActivate;
import milato.bx05.message.led.ModifyBrightness;
import milato.bx05.message.led.ProgramLock;
import milato.bx05.message.led.ReturnControllerID;
import milato.bx05.message.led.ReturnControllerStatus;
import milato.bx05.message.led.ReturnCurrentFirmwareStatus;
import milato.bx05.message.led.ReturnPingStatus;
import milato.bx05.message.led.ScreenLock;
import milato.bx05.message.led.ScreenTimingOnOff;
import milato.bx05.message.led.SetDstAddress;
import milato.bx05.message.led.SwitchOnOffScreen;
import milato.bx05.message.led.SystemClockCorrect;
import milato.bx05.message.ofs.FileDelete;
import milato.bx05.message.ofs.ReadFileBlock;
import milato.bx05.message.ofs.ReturnDirBlock;
import milato.bx05.message.ofs.ReturnFileBlock;
import milato.bx05.message.ofs.ReturnStartReadFile;
import milato.bx05.message.ofs.StartReadFile;
import milato.bx05.message.ofs.StartWriteFile;
import milato.bx05.message.ofs.WriteFileBlock;
import milato.bx05.message.tcp.EthernetSetIP;

import uia.message.DataExFactory;

/**
 * Answers one 5-series request with one encoded reply, acting as a controller over the shared
 * Device state. In answer, a message shorter than 27 bytes is taken as a bare search header: its
 * first two bytes are the sender's address and the next two the target's, and it gets a ping
 * status. A longer message is deserialized with the BXG5 layouts, its header's source and
 * destination are swapped, and reply dispatches the body on the group and command bytes at body
 * offsets 1 and 2. reply reads or changes Device fields, turns Device error codes into ACK or NACK
 * through result, and answers unlisted codes with NACK carrying NOCMD. The reply body is
 * serialized under the class's static ID field and wrapped in a header carrying the model's device
 * code, while factoryFiles seeds the file map with "C000" and "S000", each stored with its CRC16.
 */
final class Series5 implements Device.Series {

    private final Device d;

    Series5(Device d) {
        this.d = d;
    }

    /** The config from the model's size and colour; the scan file 1/16 scan (the app's layout). */
    @Override
    public void factoryFiles() throws Exception {
        ControllerConfigBxFile config = new ControllerConfigBxFile();
        config.setAddress(d.address);
        config.setScreenWidth(d.width);
        config.setScreenHeight(d.height);
        config.setColor(d.color);
        byte[] c = config.generate();
        d.files.put("C000", new Device.StoredFile(1, CRC.crc16(c), c));
        byte[] scan = new byte[81];
        scan[0] = 2;
        scan[1] = 16;
        scan[3] = 16;
        System.arraycopy(CRC.crc16(Arrays.copyOf(scan, 79)), 0, scan, 79, 2);
        d.files.put("S000", new Device.StoredFile(2, CRC.crc16(scan), scan));
    }

    @Override
    public byte[] answer(byte[] message) throws Exception {
        Bx05MessageHeader h;
        Object reply;
        if (message.length < 27) {
            // the search ping (BxPingHelper, Bx5GMessageFactoryEx.searchCard): a bare header
            h = new Bx05MessageHeader();
            h.setDstAddr(Arrays.copyOfRange(message, 2, 4));
            h.setSrcAddr(Arrays.copyOfRange(message, 0, 2));
            reply = ping();
        } else {
            Bx05Message m = (Bx05Message) DataExFactory.deserialize("BXG5", "Bx05Message", message);
            h = m.getHeader();
            byte[] src = h.getSrcAddr();
            h.setSrcAddr(h.getDstAddr());
            h.setDstAddr(src);
            reply = reply(m.getBody());
        }
        h.setDeviceType(d.model.getDeviceCode() & 0xffff);
        Bx05Message out = new Bx05Message();
        out.setHeader(h);
        out.setBody(DataExFactory.serialize("BXG5", (String) reply.getClass().getField("ID").get(null), reply));
        return DataExFactory.serialize("BXG5", "Bx05Message", out);
    }

    @SuppressWarnings("unchecked")
    private static <T> T req(byte[] body, String id) throws Exception {
        return (T) DataExFactory.deserialize("BXG5", id, body);
    }

    private Object reply(byte[] body) throws Exception {
        switch ((body[1] & 0xff) << 8 | body[2] & 0xff) {
        case (LED & 0xff) << 8 | LED_PING_STATUS:
            return ping();
        case (LED & 0xff) << 8 | LED_CHECK_CONTROLLER_STATUS: {
            ReturnControllerStatus s = new ReturnControllerStatus();
            s.setScreenOnOff(d.screenOn ? 1 : 0);
            s.setBrightness(d.currentBrightness());
            s.setScreenLocked(d.screenLocked ? 1 : 0);
            s.setProgramLocked(d.lockedProgram != null ? 1 : 0);
            s.setProgramNum(d.programs().size());
            s.setCurrentProgram(d.currentProgram());
            return s;
        }
        case (LED & 0xff) << 8 | LED_READ_CONTROLLER_ID: {
            ReturnControllerID r = new ReturnControllerID();
            r.setId(d.id().getBytes());
            return r;
        }
        case (LED & 0xff) << 8 | LED_CHECK_CURRENT_FIRMWARE: {
            ReturnCurrentFirmwareStatus r = new ReturnCurrentFirmwareStatus();
            r.setFirmwareName(d.activeFirmware);
            r.setFirmwareVersion(d.firmwareVersion());
            return r;
        }
        case (LED & 0xff) << 8 | LED_FIRMWARE_ACTIVATE:
            return result(d.activate(this.<FirmwareActivate>req(body, FirmwareActivate.ID).getFileName()));
        case (LED & 0xff) << 8 | LED_SYSTEM_RESET:
            d.reset();
            return new ACK();
        case (LED & 0xff) << 8 | LED_SYSTEM_CLOCK_CORRECT:
            d.clock = this.<SystemClockCorrect>req(body, SystemClockCorrect.ID).getTime();
            return new ACK();
        case (LED & 0xff) << 8 | LED_SWITCH_ON_OFF_SCREEN:
            d.screenOn = this.<SwitchOnOffScreen>req(body, SwitchOnOffScreen.ID).isOn();
            return new ACK();
        case (LED & 0xff) << 8 | LED_SCREEN_LOCK:
            d.screenLocked = this.<ScreenLock>req(body, ScreenLock.ID).isLock();
            return new ACK();
        case (LED & 0xff) << 8 | LED_PROGRAM_LOCK: {
            ProgramLock r = req(body, ProgramLock.ID);
            return result(d.lockProgram(r.getFileName(), r.isLock()));
        }
        case (LED & 0xff) << 8 | LED_MODIFY_BRIGHTNESS: {
            ModifyBrightness r = req(body, ModifyBrightness.ID);
            d.brightnessMode = r.getMode();
            if (r.getMode() <= 1) {
                d.brightness = r.getBrightness();
            }
            return new ACK();
        }
        case (LED & 0xff) << 8 | LED_SCREEN_TIMING_ON_OFF: {
            ScreenTimingOnOff r = req(body, ScreenTimingOnOff.ID);
            d.timing = Arrays.copyOf(r.getTimes(), r.getTimeNum() * 4);
            return new ACK();
        }
        case (LED & 0xff) << 8 | LED_CANCEL_SCREEN_TIMING_ON_OFF:
            d.timing = new byte[0];
            return new ACK();
        case (LED & 0xff) << 8 | LED_SET_DST_ADDRESS:
            d.address = this.<SetDstAddress>req(body, SetDstAddress.ID).getAddress();
            return new ACK();
        case (OFS & 0xff) << 8 | OFS_FILE_DELETE:
            d.delete(this.<FileDelete>req(body, FileDelete.ID).getFileNames());
            return new ACK();
        case (OFS & 0xff) << 8 | OFS_START_WRITE_FILE: {
            StartWriteFile r = req(body, StartWriteFile.ID);
            return result(d.startWrite(r.getFileName(), r.getFileType().value, r.getFileLen(), r.getCrc()));
        }
        case (OFS & 0xff) << 8 | OFS_WRITE_FILE_BLOCK: {
            WriteFileBlock r = req(body, WriteFileBlock.ID);
            return result(d.writeBlock(r.getFileName(), r.getBlockAddr(), r.getBlockData(), r.getLastBlock() != 0));
        }
        case (OFS & 0xff) << 8 | OFS_START_READ_FILE: {
            String name = this.<StartReadFile>req(body, StartReadFile.ID).getFileName();
            byte[] data = d.file(name);
            if (data == null) {
                return result(Device.FILE_NOT_EXIST);
            }
            ReturnStartReadFile r = new ReturnStartReadFile();
            r.setFileName(name);
            r.setFileLen(data.length);
            return r;
        }
        case (OFS & 0xff) << 8 | OFS_READ_FILE_BLOCK: {
            ReadFileBlock r = req(body, ReadFileBlock.ID);
            byte[] data = d.file(r.getFileName());
            if (data == null) {
                return result(Device.FILE_NOT_EXIST);
            }
            ReturnFileBlock b = new ReturnFileBlock();
            int from = Math.min(r.getBlockAddr(), data.length);
            b.setBlockData(Arrays.copyOfRange(data, from, Math.min(data.length, from + r.getBlockLen())));
            return b;
        }
        case (OFS & 0xff) << 8 | OFS_GET_DIR: {
            ReturnDirBlock r = new ReturnDirBlock();
            synchronized (d) {
                d.files.forEach((n, f) -> r.getFiles().add(new ReturnDirBlock.FileInfo(n, f.data.length)));
            }
            return r;
        }
        case (NET & 0xff) << 8 | UDP_ETHERNET_SET_IP:
        case (NET & 0xff) << 8 | TCP_ETHERNET_SET_IP:
            d.ip = Device.ip(this.<EthernetSetIP>req(body, EthernetSetIP.ID).getStaticSetting().getIp());
            return new ACK();
        default:
            return result(Device.NOCMD);
        }
    }

    private ReturnPingStatus ping() {
        ReturnPingStatus p = new ReturnPingStatus();
        p.setControllerType(d.controllerType());
        p.setFirmwareVersion(d.firmwareVersion());
        p.setAddress(d.address);
        p.setScreenWidth(d.width);
        p.setScreenHeight(d.height);
        p.setColor(d.color);
        p.setBrightness(d.currentBrightness());
        p.setScreenOnOff(d.screenOn ? 1 : 0);
        return p;
    }

    private static Object result(int error) {
        if (error == Device.NO) {
            return new ACK();
        }
        NACK n = new NACK();
        n.setError(ErrorType.typeOf(error));
        return n;
    }
}
