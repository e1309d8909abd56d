/*
 * Wraps one LED screen controller behind a facade of blocking commands, file transfers and network
 * settings. Most calls build a command object, pass it to the attached Bx6GController's execute,
 * and wrap the reply in a Result that separates a NACK, a timeout and a decoded reply. File reads
 * and writes go through readers and writers created by the controller, with listener-based async
 * variants. The controller is attached through setController after construction, and nearly every
 * method dereferences it directly, so each one before attachment throws NullPointerException;
 * isConfigured and disconnect are the exceptions, since they check for null. Synchronous writes
 * and address changes are synchronized on the screen instance, so two of them never overlap on one
 * screen.
 */
package milato.bx06;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import milato.bx06.area.DynamicBxArea;
import milato.bx06.cmd.dyn.DeleteDynamicAreaCmd;
import milato.bx06.cmd.dyn.DynamicBxAreaRule;
import milato.bx06.cmd.dyn.UpdateDynamicAreaCmd;
import milato.bx06.cmd.led.CancelScreenTimingOnOffCmd;
import milato.bx06.cmd.led.CheckControllerStatusCmd;
import milato.bx06.cmd.led.CheckCurrentFirmwareCmd;
import milato.bx06.cmd.led.CheckFPGAStatusCmd;
import milato.bx06.cmd.led.EnableInfraredRemoteCmd;
import milato.bx06.cmd.led.FirmwareActivateCmd;
import milato.bx06.cmd.led.GetModbusCmd;
import milato.bx06.cmd.led.ModifyBrightnessCmd;
import milato.bx06.cmd.led.ProgramLockCmd;
import milato.bx06.cmd.led.QuicklySetAddrCmd;
import milato.bx06.cmd.led.ReadBarcodeCmd;
import milato.bx06.cmd.led.ReadControllerIdCmd;
import milato.bx06.cmd.led.ReadControllerWorkingCmd;
import milato.bx06.cmd.led.ReadCopyrightInfoCmd;
import milato.bx06.cmd.led.ScreenCaptureCmd;
import milato.bx06.cmd.led.ScreenLockCmd;
import milato.bx06.cmd.led.ScreenTimingOnOffCmd;
import milato.bx06.cmd.led.SetCleanScreenCmd;
import milato.bx06.cmd.led.SetControllerVolumeCmd;
import milato.bx06.cmd.led.SetIOPinStateCmd;
import milato.bx06.cmd.led.SetSaveProgramSchCmd;
import milato.bx06.cmd.led.SwitchOnOffScreenCmd;
import milato.bx06.cmd.led.SystemClockCorrectCmd;
import milato.bx06.cmd.led.SystemResetCmd;
import milato.bx06.cmd.ofs.FileDeleteCmd;
import milato.bx06.cmd.ofs.GetMemVolumeCmd;
import milato.bx06.cmd.tcp.CheckHealthCmd;
import milato.bx06.cmd.tcp.SearchNetworkCmd;
import milato.bx06.cmd.udp.SetupAddressCmd;
import milato.bx06.cmd.wifi.RestartWiFiCmd;
import milato.bx06.cmd.wifi.RestoreWiFiCmd;
import milato.bx06.cmd.wifi.SetWiFiParameterCmd;
import milato.bx06.file.BxFileReader;
import milato.bx06.file.BxFileReaderListener;
import milato.bx06.file.BxFileWriter;
import milato.bx06.file.BxFileWriterListener;
import milato.bx06.file.ControllerConfigBxFile;
import milato.bx06.file.ProgramBxFile;
import milato.bx06.file.ScanConfigBxFile;
import milato.bx06.file.VoiceBxFile;
import milato.bx06.file.nd.ProgramBxFileND;
import milato.bx06.message.CRC;
import milato.bx06.message.Response;
import milato.bx06.message.common.ErrorType;
import milato.bx06.message.common.FileType;
import milato.bx06.message.common.PhyType;
import milato.bx06.message.file.ControllerConfigFile;
import milato.bx06.message.file.ScreenCaptrueFile;
import milato.bx06.message.global.ACK;
import milato.bx06.message.global.NACK;
import milato.bx06.message.led.ReturnBarcode;
import milato.bx06.message.led.ReturnControllerId;
import milato.bx06.message.led.ReturnControllerStatus;
import milato.bx06.message.led.ReturnControllerWorking;
import milato.bx06.message.led.ReturnCopyrightInfo;
import milato.bx06.message.led.ReturnCurrentFirmwareStatus;
import milato.bx06.message.led.ReturnFPGAStatus;
import milato.bx06.message.led.ReturnModbus;
import milato.bx06.message.led.ReturnPingStatus;
import milato.bx06.message.led.ReturnScreenCapture;
import milato.bx06.message.ofs.ReturnDirBlock;
import milato.bx06.message.ofs.ReturnMemVolume;
import milato.bx06.message.tcp.ReturnHealth;
import milato.bx06.message.tcp.ReturnNetwork;
import milato.bx06.message.udp.EthernetSetIP;

import uia.message.codec.BlockCodecException;
import uia.utils.ByteUtils;

public abstract class Bx6GScreen {
    /**
     * Outcome of one command with three states. It is a NACK when nack is set, a timeout when
     * neither field is set, and a reply otherwise. A reply can still carry its own error code, so
     * isOK checks that as well.
     */
    public class Result<T extends Response> {
        public final NACK nack;
        public final T reply;

        /**
         * Used when no exchange could be made: builds a NACK with CONN_BROKEN and a two-byte zero
         * status, so isNACK is true and reply stays null.
         */
        Result() {
            this.reply = null;
            this.nack = new NACK();
            this.nack.setError(ErrorType.CONN_BROKEN);
            this.nack.setStatus(new byte[2]);
        }

        /**
         * Builds a local NACK for errors found before sending, such as a bad file name in
         * deleteProgram. The status is two zero bytes, as in the no-argument form.
         */
        Result(ErrorType et) {
            this.reply = null;
            this.nack = new NACK();
            this.nack.setError(et);
            this.nack.setStatus(new byte[2]);
        }

        /**
         * Copies both fields from the command's response holder unchanged, so whichever of reply
         * and nack the controller filled in decides the state.
         */
        Result(Bx6GResponseCmd<T> rc) {
            this.reply = rc.reply;
            this.nack = rc.nack;
        }

        /**
         * The checks run in order. A timeout wins first, then the NACK's error, and only then the
         * reply's own error, so reply is dereferenced only when it is non-null.
         */
        public ErrorType getError() {
            if (isTimeout()) {
                return ErrorType.TIMEOUT;
            }
            if (isNACK()) {
                return this.nack.getError();
            }
            return this.reply.getError();
        }

        /**
         * True only for a real reply whose error is ErrorType.NO; a NACK or a timeout is never OK.
         */
        public boolean isOK() {
            return this.nack == null && this.reply != null && this.reply.getError() == ErrorType.NO;
        }

        public boolean isNACK() {
            return this.nack != null;
        }

        public boolean isTimeout() {
            // Timeout is inferred purely from both fields being null, the state left when the
            // controller produced neither a NACK nor a reply.
            return !isNACK() && this.reply == null;
        }

        public String toString() {
            if (this.nack != null) {
                return new StringBuilder(String.valueOf(this.nack)).toString();
            }
            if (this.reply != null) {
                return new StringBuilder(String.valueOf(this.reply)).toString();
            }
            // Fixed text returned for the timeout case, where neither a NACK nor a reply exists.
            return "通讯逾时";
        }
    }

    private String aliasName;
    private Bx6GController controller;
    /**
     * Set once from the construction time in milliseconds, written as a decimal string, so two
     * screens built in the same millisecond get equal ids.
     */
    private final String id;

    protected Bx6GScreen(String aliasName) {
        // Environment loading is a precondition for every screen; constructing one first fails at
        // once with a RuntimeException.
        if (!Bx6GEnv.isLoaded()) {
            throw new RuntimeException("Call Bx6GEnv.initial() first");
        }
        this.aliasName = aliasName;
        this.id = new StringBuilder(String.valueOf(System.currentTimeMillis())).toString();
    }

    public boolean isConfigured() {
        // The only accessor that tolerates a missing controller, reporting false rather than
        // throwing.
        if (this.controller != null) {
            return this.controller.isConfigured();
        }
        return false;
    }

    public String getId() {
        return this.id;
    }

    public Bx6GController.RunMode getRunMode() {
        return this.controller.getRunMode();
    }

    public String getAliasName() {
        return this.aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public boolean isConnected() {
        return getController().isConnected();
    }

    public String getControllerAddress() {
        // Formats the raw address bytes as hex joined by dashes, for example bytes 0x01 and 0x02
        // give a string with a dash between the two hex pairs.
        return ByteUtils.toHexString(this.controller.getControllerAddress(), "-");
    }

    public Result<ACK> writeControllerAddress(byte[] address) {
        return new Result<>(this.controller.execute(new QuicklySetAddrCmd(address)));
    }

    public String getControllerType() {
        // Falls back to the literal "Unknown" when the controller has not identified its series.
        return this.controller.getSeries() == null ? "Unknown" : this.controller.getSeries().getName();
    }

    public String getControllerBarcode() {
        // Any failure, whether NACK, timeout or a reply error, is flattened to an empty string, so
        // callers cannot tell why no barcode came back.
        Bx6GResponseCmd<ReturnBarcode> rt = this.controller.execute(new ReadBarcodeCmd());
        if (rt.isOK()) {
            return rt.reply.toString();
        }
        return "";
    }

    public void disconnect() {
        // Safe to call before a controller is attached; it does nothing in that case.
        if (this.controller != null) {
            this.controller.disconnect();
        }
    }

    public void changeOutputBuffer(int outputBuffer) {
        this.controller.changeOutputBuffer(outputBuffer);
    }

    public Bx6GScreenProfile getProfile() {
        return this.controller.getScreenProfile();
    }

    public Result<ReturnMemVolume> checkMemVolumes() {
        return new Result<>(this.controller.execute(new GetMemVolumeCmd()));
    }

    public Result<ReturnPingStatus> ping() {
        return new Result<>(this.controller.ping());
    }

    public Result<ACK> lockProgram(int index, int minutes) {
        return lockProgram(FileType.PROGRAM.create(index), minutes);
    }

    public Result<ACK> lockProgram(int index, int minutes, byte pswType) {
        return lockProgram(FileType.PROGRAM.create(index), minutes, pswType);
    }

    /**
     * The lock duration is sent as minutes times 100, so 5 minutes goes out as 500. Large minute
     * counts overflow int before sending.
     */
    public Result<ACK> lockProgram(String fileName, int minutes) {
        return new Result<>(this.controller.execute(new ProgramLockCmd(fileName, true, minutes * 100)));
    }

    public Result<ACK> lockProgram(String fileName, int minutes, byte pswType) {
        return new Result<>(this.controller.execute(new ProgramLockCmd(fileName, true, minutes * 100, pswType)));
    }

    public Result<ACK> unlockProgram(int index) {
        return unlockProgram(FileType.PROGRAM.create(index));
    }

    public Result<ACK> unlockProgram(String fileName) {
        // Unlock reuses the lock command with the flag false and a fixed duration value of 100.
        return new Result<>(this.controller.execute(new ProgramLockCmd(fileName, false, 100)));
    }

    public Result<ACK> lock() {
        return new Result<>(this.controller.execute(new ScreenLockCmd(true)));
    }

    public Result<ACK> unlock() {
        return new Result<>(this.controller.execute(new ScreenLockCmd(false)));
    }

    public Result<ACK> reset2Factory() {
        // Uses the two-argument execute with false, unlike most commands here, which use the
        // one-argument form.
        return new Result<>(this.controller.execute(new SystemResetCmd(), false));
    }

    public Result<ReturnControllerId> readControllerId() {
        return new Result<>(this.controller.execute(new ReadControllerIdCmd()));
    }

    public Result<ReturnControllerWorking> readControllerWorking() {
        return new Result<>(this.controller.execute(new ReadControllerWorkingCmd()));
    }

    public Result<ReturnCopyrightInfo> readCopyrightInfo() {
        return new Result<>(this.controller.execute(new ReadCopyrightInfoCmd()));
    }

    public Result<ReturnFPGAStatus> checkFPGAStatus() {
        return new Result<>(this.controller.execute(new CheckFPGAStatusCmd()));
    }

    public Result<ACK> manualBrightness(byte brightness) {
        // The brightness mode is fixed by the constructor, and only the matching setup call fills
        // in its parameters: manual level, clock table or sensor environment.
        ModifyBrightnessCmd cmd = new ModifyBrightnessCmd(ModifyBrightnessCmd.ModeType.MANUAL);
        cmd.setupManualBrightness(brightness);
        return new Result<>(this.controller.execute(cmd));
    }

    public Result<ACK> clockBrightness(Bx6GBrightnessClockEnv env) {
        ModifyBrightnessCmd cmd = new ModifyBrightnessCmd(ModifyBrightnessCmd.ModeType.CLOCK);
        cmd.setupClockBrightnessEnv(env);
        return new Result<>(this.controller.execute(cmd));
    }

    public Result<ACK> sensorBrightness() {
        // Sensor mode without an environment sends the command with no extra setup, unlike the
        // overload below that also supplies thresholds.
        return new Result<>(this.controller.execute(new ModifyBrightnessCmd(ModifyBrightnessCmd.ModeType.SENSOR_AUTO)));
    }

    public Result<ACK> sensorBrightness(Bx6GBrightnessSensorEnv env) {
        ModifyBrightnessCmd cmd = new ModifyBrightnessCmd(ModifyBrightnessCmd.ModeType.SENSOR_WITH_ENV);
        cmd.setupSensorBrightnessEnv(env);
        return new Result<>(this.controller.execute(cmd));
    }

    public Result<ReturnControllerStatus> checkControllerStatus() {
        return new Result<>(this.controller.execute(new CheckControllerStatusCmd()));
    }

    public Result<ReturnCurrentFirmwareStatus> checkFirmware() {
        return checkFirmware("F000");
    }

    public Result<ReturnCurrentFirmwareStatus> checkFirmware(String address) {
        return new Result<>(this.controller.execute(new CheckCurrentFirmwareCmd()));
    }

    public Result<ACK> activateFirmware(String address) {
        // Like reset2Factory, this goes through the two-argument execute with false.
        return new Result<>(this.controller.execute(new FirmwareActivateCmd(address), false));
    }

    public Result<ACK> setupCleanScreen(boolean isCleanScreen) {
        return new Result<>(this.controller.execute(new SetCleanScreenCmd(isCleanScreen)));
    }

    public Result<ACK> setupSaveProgramSch(boolean isSave) {
        return new Result<>(this.controller.execute(new SetSaveProgramSchCmd(isSave)));
    }

    public Result<ACK> enableIrRemote() {
        return new Result<>(this.controller.execute(new EnableInfraredRemoteCmd()));
    }

    public Result<ReturnModbus> readModbusInfo() {
        return new Result<>(this.controller.execute(new GetModbusCmd()));
    }

    /**
     * Returns a blank command for the caller to fill in and then pass to setupTimingOnOff; nothing
     * is sent here.
     */
    public ScreenTimingOnOffCmd createTimingOnOff() {
        return new ScreenTimingOnOffCmd();
    }

    public Result<ACK> setupTimingOnOff(ScreenTimingOnOffCmd cmd) {
        return new Result<>(this.controller.execute(cmd));
    }

    public Result<ACK> cancelTimingOnOff() {
        return new Result<>(this.controller.execute(new CancelScreenTimingOnOffCmd()));
    }

    public Result<ACK> syncTime() {
        return new Result<>(this.controller.execute(new SystemClockCorrectCmd()));
    }

    public Result<ACK> syncTime(Date date) {
        return new Result<>(this.controller.execute(new SystemClockCorrectCmd(date)));
    }

    public Result<ACK> setVolume(int channel, int volume) {
        // Both values are narrowed to a byte, keeping only the low 8 bits. For example, volume 200
        // is sent as the byte 0xC8, which Java holds as -56.
        return new Result<>(this.controller.execute(new SetControllerVolumeCmd((byte) channel, (byte) volume)));
    }

    public Result<ACK> setWiFiParameter(int netId, String ssid, String password, int bandwidth, String token, int power, Boolean isDhcp, String ip, String gateway) {
        return new Result<>(this.controller.execute(new SetWiFiParameterCmd(netId, ssid, password, bandwidth, token, power, isDhcp, ip, gateway)));
    }

    public Result<ACK> restartWiFi() {
        return new Result<>(this.controller.execute(new RestartWiFiCmd()));
    }

    public Result<ACK> restoreWiFi() {
        return new Result<>(this.controller.execute(new RestoreWiFiCmd()));
    }

    public List<String> readProgramList() throws Bx6GCommException {
        return readFileList(FileType.PROGRAM);
    }

    public List<String> readFileList(FileType fileType) throws Bx6GCommException {
        // Lists files of the given type through a fresh reader and keeps only the names, in the
        // order the reader returns them. Comm failures propagate as Bx6GCommException.
        List<ReturnDirBlock.FileInfo> list = this.controller.createFileReader().browse(fileType, 100);
        ArrayList<String> names = new ArrayList<>();
        for (ReturnDirBlock.FileInfo fi : list) {
            names.add(fi.getFileName());
        }
        return names;
    }

    public ControllerConfigFile readConfig() throws Bx6GException {
        // Reads a fixed file name through a new reader each call, like readScan and
        // readScreenCaptrue below.
        return this.controller.createFileReader().readConfig("C000");
    }

    public byte[] readScan() throws Bx6GException {
        return this.controller.createFileReader().readScan("S000");
    }

    public ScreenCaptrueFile readScreenCaptrue() throws Bx6GException {
        return this.controller.createFileReader().readScreenCatprue("E000");
    }

    public byte[] readJson(String fileName) {
        BxFileReader<Bx6GController> reader = this.controller.createFileReader();
        // Reads the named file with the same readScan call, but swallows any Bx6GException and
        // returns an empty array, so an empty result can mean either failure or an empty file.
        try {
            return reader.readScan(fileName);
        } catch (Bx6GException e) {
            return new byte[0];
        }
    }

    public ProgramBxFileND readProgram(int index) throws Bx6GException, BlockCodecException {
        return readProgram(FileType.PROGRAM.create(index));
    }

    public ProgramBxFileND readProgram(String fileName) throws Bx6GException, BlockCodecException {
        // Decodes the raw program bytes against this screen's current profile, so the profile must
        // be available from the controller at call time.
        return new ProgramBxFileND(this.controller.createFileReader().readProgram(fileName), getProfile());
    }

    public void readProgram(int index, String src, BxFileReaderListener<Bx6GScreen> listener) {
        readProgram(FileType.PROGRAM.create(index), src, listener);
    }

    public void readProgram(String fileName, String src, BxFileReaderListener<Bx6GScreen> listener) {
        // The reader is tied to this screen so the listener receives it as source.
        // readProgramAsync returns immediately, and results arrive only through the listener.
        BxFileReader reader = this.controller.createFileReader(this);
        reader.addListener(listener);
        reader.readProgramAsync(fileName, src);
    }

    public synchronized boolean writeConfig(ControllerConfigBxFile config) throws Bx6GException {
        // The write itself throws on failure. The returned boolean reflects only whether a ping
        // right after the write succeeded.
        this.controller.createFileWriter(this).writeConfig(config);
        return this.controller.ping().isOK();
    }

    public synchronized boolean writeScan(ScanConfigBxFile config) throws Bx6GException {
        this.controller.createFileWriter(this).writeScan(config);
        return this.controller.ping().isOK();
    }

    public synchronized boolean writeFile(String fileName, FileType type, byte[] data, byte[] startCrc) throws Bx6GException {
        // A new writer is created per call. Being synchronized, this write cannot overlap with any
        // other synchronized write on the same screen.
        return this.controller.createFileWriter(this).writeFile(fileName, type, data, startCrc);
    }

    public synchronized boolean tempWriteFile() throws Bx6GCommException {
        // Builds a two-byte body holding the CRC computed by CRC.crc16, then passes the same CRC
        // bytes as the start CRC to a fixed customer-JSON file name.
        byte[] body = new byte[2];
        byte[] tmp = CRC.crc16(ByteUtils.copy(body, 0, 0));
        body[0] = tmp[0];
        body[1] = tmp[1];
        return this.controller.createFileWriter(this).writeFile("J001", FileType.CUSTOMER_JSON, body, tmp);
    }

    public void writeFileAsync(String fileName, FileType type, byte[] data, byte[] startCrc, BxFileWriterListener<Bx6GScreen> listener) {
        BxFileWriter writer = this.controller.createFileWriter(this);
        // A null listener is allowed and simply not registered. This method is not synchronized
        // and may run alongside other writes on this screen.
        if (listener != null) {
            writer.addListener(listener);
        }
        writer.writeFileAsync(fileName, type, data, startCrc);
    }

    public synchronized boolean writeVoice(VoiceBxFile vf) throws Bx6GException {
        return this.controller.createFileWriter(this).writeVoice(vf);
    }

    public synchronized boolean writeProgram(ProgramBxFile program) throws Bx6GException {
        // Single-program writes wrap the file in a one-element list and reuse the list-based path,
        // so the same writer logic handles one program or many.
        ArrayList<ProgramBxFile> programs = new ArrayList<>();
        programs.add(program);
        return writePrograms(programs);
    }

    public synchronized boolean writeProgram(ProgramBxFile program, BxFileWriterListener<Bx6GScreen> listener) throws Bx6GException {
        ArrayList<ProgramBxFile> programs = new ArrayList<>();
        programs.add(program);
        return writePrograms(programs, listener);
    }

    public synchronized boolean writeProgramQuickly(ProgramBxFile program) throws Bx6GException {
        ArrayList<ProgramBxFile> programs = new ArrayList<>();
        programs.add(program);
        return writeProgramsQuickly(programs);
    }

    public synchronized boolean writeProgramQuickly(ProgramBxFile program, BxFileWriterListener<Bx6GScreen> listener) throws Bx6GException {
        ArrayList<ProgramBxFile> programs = new ArrayList<>();
        programs.add(program);
        return writeProgramsQuickly(programs, listener);
    }

    /**
     * Each call builds a fresh writer, so listeners added by other calls never carry over.
     */
    public synchronized boolean writePrograms(List<ProgramBxFile> programs) throws Bx6GException {
        return this.controller.createFileWriter(this).writePrograms(programs);
    }

    public synchronized boolean writePrograms(List<ProgramBxFile> programs, BxFileWriterListener<Bx6GScreen> listener) throws Bx6GException {
        // The listener is added before writing starts, so it sees the whole transfer; null means
        // no progress callbacks.
        BxFileWriter writer = this.controller.createFileWriter(this);
        if (listener != null) {
            writer.addListener(listener);
        }
        return writer.writePrograms(programs);
    }

    /**
     * Same flow as writePrograms, but uses the writer's quick write path.
     */
    public synchronized boolean writeProgramsQuickly(List<ProgramBxFile> programs) throws Bx6GException {
        return this.controller.createFileWriter(this).writeProgramsQuickly(programs);
    }

    public synchronized boolean writeProgramsQuickly(List<ProgramBxFile> programs, BxFileWriterListener<Bx6GScreen> listener) throws Bx6GException {
        BxFileWriter writer = this.controller.createFileWriter(this);
        if (listener != null) {
            writer.addListener(listener);
        }
        return writer.writeProgramsQuickly(programs);
    }

    /**
     * Returns the writer's int result at once. The transfer continues in the background and
     * reports only through the listener.
     */
    public int writeProgramAsync(ProgramBxFile program, BxFileWriterListener<Bx6GScreen> listener) {
        ArrayList<ProgramBxFile> programs = new ArrayList<>();
        programs.add(program);
        return writeProgramsAsync(programs, listener);
    }

    public int writeProgramAsyncQuickly(ProgramBxFile program, BxFileWriterListener<Bx6GScreen> listener) {
        ArrayList<ProgramBxFile> programs = new ArrayList<>();
        programs.add(program);
        return writeProgramsAsyncQuickly(programs, listener);
    }

    public int writeProgramsAsync(List<ProgramBxFile> programs, BxFileWriterListener<Bx6GScreen> listener) {
        BxFileWriter writer = this.controller.createFileWriter(this);
        if (listener != null) {
            writer.addListener(listener);
        }
        return writer.writeProgramsAsync(programs);
    }

    public int writeProgramsAsyncQuickly(List<ProgramBxFile> programs, BxFileWriterListener<Bx6GScreen> listener) {
        BxFileWriter writer = this.controller.createFileWriter(this);
        if (listener != null) {
            writer.addListener(listener);
        }
        return writer.writeProgramsAsyncQuickly(programs);
    }

    public Result<ACK> deleteProgram(int index) {
        return deleteProgram(FileType.PROGRAM.create(index));
    }

    public Result<ACK> deleteProgram(String fileName) {
        // Names that fail PROGRAM validation are rejected locally with FILE_NAME, and nothing is
        // sent to the controller.
        if (!FileType.PROGRAM.validate(fileName)) {
            return new Result<>(ErrorType.FILE_NAME);
        }
        FileDeleteCmd cmd = new FileDeleteCmd();
        // Each program is deleted together with a companion name made by replacing every "P" with
        // "D", so a name such as P001 also deletes D001.
        cmd.getFileNames().add(fileName);
        cmd.getFileNames().add(fileName.replace("P", "D"));
        return new Result<>(this.controller.execute(cmd));
    }

    public Result<ACK> deletePrograms() {
        // Sends a delete command with no names added. With no arguments, Java picks this overload
        // rather than the varargs one below.
        return new Result<>(this.controller.execute(new FileDeleteCmd()));
    }

    public Result<ACK> deletePrograms(int... indexs) {
        // Converts each index to a program file name. An empty index list yields an empty name
        // list for the list-based overload.
        ArrayList<String> names = new ArrayList<>();
        for (int n : indexs) {
            names.add(FileType.PROGRAM.create(n));
        }
        return deletePrograms(names);
    }

    public Result<ACK> deletePrograms(List<String> fileNames) {
        FileDeleteCmd cmd = new FileDeleteCmd();
        // The list is copied, so the "D" names appended below never change the caller's list. The
        // command ends up with all originals first and then all companions, for example [P001,
        // P002, D001, D002].
        cmd.setFileNames(new ArrayList<>(fileNames));
        for (String fileName : fileNames) {
            // One invalid name aborts the whole request before anything is sent, even if earlier
            // names were valid.
            if (!FileType.PROGRAM.validate(fileName)) {
                return new Result<>(ErrorType.FILE_NAME);
            }
            cmd.getFileNames().add(fileName.replace("P", "D"));
        }
        return new Result<>(this.controller.execute(cmd));
    }

    public Result<ACK> turnOn() {
        return new Result<>(this.controller.execute(new SwitchOnOffScreenCmd(true)));
    }

    public Result<ACK> turnOff() {
        return new Result<>(this.controller.execute(new SwitchOnOffScreenCmd(false)));
    }

    public Result<ACK> setIOPinState(int pin, int state) {
        // Pin and state are narrowed to bytes like setVolume, so only their low 8 bits are sent.
        return new Result<>(this.controller.execute(new SetIOPinStateCmd((byte) pin, (byte) state)));
    }

    public synchronized Result<ACK> setIP(EthernetSetIP.StaticSetting staticSetting) {
        SetupAddressCmd cmd = new SetupAddressCmd();
        // Applies a static address with mode 2 and server mode 0 using the UDP command variant.
        cmd.setMode(2);
        cmd.setStaticSetting(staticSetting);
        cmd.getServerSetting().setMode(0);
        Result<ACK> ret = new Result<>(this.controller.execute(cmd));
        // After a successful change the current link is closed, so the caller must reconnect using
        // the new settings; on failure the connection is kept.
        if (ret.isOK()) {
            disconnect();
        }
        return ret;
    }

    public synchronized Result<ACK> switch2ClientMode(milato.bx06.message.tcp.EthernetSetIP.StaticSetting staticSetting) {
        // Same settings as setIP but sent with the TCP command variant, and the connection is
        // likewise dropped on success.
        milato.bx06.cmd.tcp.SetupAddressCmd cmd = new milato.bx06.cmd.tcp.SetupAddressCmd();
        cmd.setMode(2);
        cmd.setStaticSetting(staticSetting);
        cmd.getServerSetting().setMode(0);
        Result<ACK> ret = new Result<>(this.controller.execute(cmd));
        if (ret.isOK()) {
            disconnect();
        }
        return ret;
    }

    public synchronized Result<ACK> switch2ServerMode(milato.bx06.message.tcp.EthernetSetIP.StaticSetting staticSetting, milato.bx06.message.tcp.EthernetSetIP.ServerSetting serverSetting) {
        milato.bx06.cmd.tcp.SetupAddressCmd cmd = new milato.bx06.cmd.tcp.SetupAddressCmd();
        cmd.setMode(3);
        cmd.setStaticSetting(staticSetting);
        // The caller's serverSetting object is modified in place to mode 1 before being attached,
        // alongside command mode 3.
        serverSetting.setMode(1);
        cmd.setServerSetting(serverSetting);
        Result<ACK> ret = new Result<>(this.controller.execute(cmd));
        if (ret.isOK()) {
            disconnect();
        }
        return ret;
    }

    public Result<ReturnHealth> checkHealth() {
        // In SERVER run mode no command is sent and null is returned instead of a Result, so
        // callers must check for null.
        if (getRunMode() == Bx6GController.RunMode.SERVER) {
            return null;
        }
        return new Result<>(this.controller.execute(new CheckHealthCmd()));
    }

    public Result<ReturnNetwork> searchNetwork() {
        return new Result<>(this.controller.execute(new SearchNetworkCmd()));
    }

    public synchronized Result<ACK> writeDynamic(DynamicBxAreaRule rule, DynamicBxArea area) {
        // Sends exactly one area with its rule; the method is synchronized like the program
        // writes.
        UpdateDynamicAreaCmd cmd = new UpdateDynamicAreaCmd();
        cmd.addArea(area, rule);
        return new Result<>(this.controller.execute(cmd));
    }

    public Result<ACK> deleteDynamic(int... ids) {
        DeleteDynamicAreaCmd cmd = new DeleteDynamicAreaCmd();
        // Each id is boxed into the command's area list. An empty call sends a command with an
        // empty list, which is distinct from deleteAllDynamic.
        for (int i : ids) {
            cmd.getAreas().add(Integer.valueOf(i));
        }
        return new Result<>(this.controller.execute(cmd));
    }

    public Result<ACK> deleteAllDynamic() {
        // The boolean constructor flag selects the delete-all form instead of listing area ids.
        return new Result<>(this.controller.execute(new DeleteDynamicAreaCmd(true)));
    }

    public Result<ReturnScreenCapture> screenCapture(boolean isWithBg, int x, int y, int width, int height) {
        return new Result<>(this.controller.execute(new ScreenCaptureCmd(isWithBg, x, y, width, height)));
    }

    /**
     * Package-private wiring point. Most public methods require this to have been called first.
     */
    void setController(Bx6GController controller) {
        this.controller = controller;
    }

    Bx6GController getController() {
        return this.controller;
    }

    /**
     * Each subclass supplies its own network id.
     */
    public abstract String getNetId();

    /**
     * These package-private bug methods only forward their setting to the attached controller and
     * keep no state in the screen.
     */
    void bugConstSeq(Integer bugSeq) {
        this.controller.bugConstSeq(bugSeq);
    }

    void bugPhyType(PhyType phyType) {
        this.controller.bugPhyType(phyType);
    }

    void bugProtocolType(int protocolType) {
        this.controller.bugProtocolType(protocolType);
    }

    public String toString() {
        // Combines the controller's text with the alias and throws NullPointerException if no
        // controller is attached.
        return new StringBuilder(String.valueOf(this.controller.toString())).append(", ").append(this.aliasName).toString();
    }
}
