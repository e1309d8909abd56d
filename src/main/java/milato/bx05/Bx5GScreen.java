/*
 * Presents one LED controller as a screen object. Most public commands build one command object,
 * run it through the held Bx5GController and wrap the outcome in the inner Result type. File
 * operations instead use a BxFileReader or BxFileWriter that the controller creates anew for each
 * call. The controller is not passed to the constructor: a subclass must install it through
 * setController before other methods run, and Bx5GEnv must be loaded before construction at all.
 * Synchronous file methods return booleans or decoded files, while asynchronous ones register a
 * listener on a reader or writer created with this screen.
 */
package milato.bx05;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.cmd.dyn7.DeleteDynamicAreaCmd;
import milato.bx05.cmd.dyn7.DynamicBxAreaRule;
import milato.bx05.cmd.dyn7.UpdateDynamicAreaCmd;
import milato.bx05.cmd.led.CancelScreenTimingOnOffCmd;
import milato.bx05.cmd.led.CheckControllerStatusCmd;
import milato.bx05.cmd.led.CheckCurrentFirmwareCmd;
import milato.bx05.cmd.led.FirmwareActivateCmd;
import milato.bx05.cmd.led.ModifyBrightnessCmd;
import milato.bx05.cmd.led.ProgramLockCmd;
import milato.bx05.cmd.led.ReadControllerIDCmd;
import milato.bx05.cmd.led.ScreenLockCmd;
import milato.bx05.cmd.led.ScreenTimingOnOffCmd;
import milato.bx05.cmd.led.SetDstAddressCmd;
import milato.bx05.cmd.led.SwitchOnOffScreenCmd;
import milato.bx05.cmd.led.SystemClockCorrectCmd;
import milato.bx05.cmd.led.SystemResetCmd;
import milato.bx05.cmd.ofs.FileDeleteCmd;
import milato.bx05.cmd.ofs.GetMemVolumeCmd;
import milato.bx05.cmd.scan.SetDisplayParamCmd;
import milato.bx05.cmd.tcp.CheckHealthCmd;
import milato.bx05.file.BxFileReader;
import milato.bx05.file.BxFileReaderListener;
import milato.bx05.file.BxFileWriter;
import milato.bx05.file.BxFileWriterListener;
import milato.bx05.file.ControllerConfigBxFile;
import milato.bx05.file.PrayerTimeConfigBxFile;
import milato.bx05.file.ProgramBxFile;
import milato.bx05.file.ScanConfigBxFile;
import milato.bx05.message.Response;
import milato.bx05.message.common.ErrorType;
import milato.bx05.message.common.FileType;
import milato.bx05.message.common.PhyType;
import milato.bx05.message.file.ControllerConfigFile;
import milato.bx05.message.file.ProgramFile;
import milato.bx05.message.global.ACK;
import milato.bx05.message.global.NACK;
import milato.bx05.message.led.ReturnControllerID;
import milato.bx05.message.led.ReturnControllerStatus;
import milato.bx05.message.led.ReturnCurrentFirmwareStatus;
import milato.bx05.message.led.ReturnPingStatus;
import milato.bx05.message.ofs.ReturnDirBlock;
import milato.bx05.message.ofs.ReturnMemVolume;
import milato.bx05.message.tcp.ReturnHealth;
import milato.bx05.message.udp.EthernetSetIP;

import uia.message.codec.BlockCodecException;
import uia.utils.ByteUtils;

/**
 * LED屏抽象类
 *
 */
public abstract class Bx5GScreen {
    /**
     * Installed after construction through setController. isConfigured and disconnect check it for
     * null, but most other methods dereference it directly and throw NullPointerException while it
     * is unset.
     */
    private Bx5GController controller;

    private String aliasName;

    /**
     * Fixed at construction to the creation time in milliseconds, written as decimal digits, so
     * two screens constructed within the same millisecond get the same id.
     */
    private final String id;

    /**
     * Throws a RuntimeException unless Bx5GEnv reports loaded, so environment initialisation must
     * come first; the controller stays null here until the subclass installs it.
     */
    protected Bx5GScreen(String aliasName) {
        if (!Bx5GEnv.isLoaded()) {
            throw new RuntimeException("Call Bx5GEnv.initial() first");
        }
        this.aliasName = aliasName;
        this.id = System.currentTimeMillis() + "";
    }

    /**
     * 当前程序是否被配置
     * @return 程序是否被配置
     */
    public boolean isConfigured() {
       // Answers false rather than failing when no controller has been installed yet; otherwise
       // the controller's own answer is returned.
       if (controller!=null) {
           return controller.isConfigured();
       }
        else {
            return false;
        }
    }

    /**
     * 取ID
     * @return ID
     */
    public String getId() {
        return id;
    }

    /**
     * 取运行模式
     * @return 运行模式
     */
    public Bx5GController.RunMode getRunMode() {
        // Dereferences the controller without a check; checkHealth depends on this call, so it too
        // needs an installed controller.
        return this.controller.getRunMode();
    }

    /**
     * 取别名
     * @return 别名
     */
    public String getAliasName() {
        return aliasName;
    }

    /**
     * 设置别名
     * @param aliasName 别名
     */
    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    /**
     * 是否链接
     * @return true 是，false 否
     */
    public boolean isConnected() {
        // Goes through getController, so the same requirement holds: with no controller installed
        // this throws NullPointerException.
        return getController().isConnected();
    }

    /**
     * 取控制卡地址
     * @return 控制卡地址
     */
    public String getControllerAddress() {
        return ByteUtils.toHexString(this.controller.getControllerAddress(), "-");
    }

    /**
     * 写入控制卡地址
     * @param address 控制卡地址
     * @return 处理结果
     */
    public Result<ACK> writeControllerAddress(byte[] address) {
        // The byte array is handed to the command as given, with no length check at this level.
        SetDstAddressCmd cmd = new SetDstAddressCmd(address);
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 取控制卡的型号
     * @return 控制卡的型号
     */
    public String getControllerType() {
        return  this.controller.getSeries().getName();
    }

    /**
     * 断开网络连接
     */
    public void disconnect() {
         // Does nothing when no controller has been installed; subclasses and the mode-switch
         // methods call it after a successful address change.
         if (this.controller!=null) {
             this.controller.disconnect();
         }
    }

    /**
     * 改变缓存大小
     * @param size 缓存大小
     */
    public void changeOutputBuffer(int size) {
        this.controller.changeOutputBuffer(size);
    }

    /**
     * 取屏幕参数
     * @return 屏幕参数
     */
    public Bx5GScreenProfile getProfile() {
        // readProgram(String) wraps every decoded program with this profile, so a read uses
        // whatever profile the controller holds at that moment.
        return this.controller.getScreenProfile();
    }

    // ///////////////////////////////////////////////////////////
    // Common Command
    // ///////////////////////////////////////////////////////////


    /**
     * 读内存大小
     * @return 处理结果
     */
    public Result<ReturnMemVolume> checkMemVolumes() {
        // Typical pattern for the commands below: execute returns a Bx5GResponseCmd, and the
        // Result constructor copies its reply, NACK and exception.
        GetMemVolumeCmd cmd = new GetMemVolumeCmd();
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * ping
     * @return 处理结果
     */
    public Result<ReturnPingStatus> ping() {
        // Uses the controller's own ping instead of a command built here; writeConfig and
        // writeScan use the same call to confirm the controller answers after a write.
        return new Result<>(this.controller.ping());
    }

    /**
     * 锁定节目
     * @param programId 节目编号
     * @param duration 锁定时长
     * @return 处理结果
     */
    public Result<ACK> lockProgram(int programId, int duration) {
        // Turns the numeric id into a program file name with FileType.PROGRAM.create, then defers
        // to the name-based overload.
        return lockProgram(FileType.PROGRAM.create(programId), duration);
    }

    /**
     * Same as the two-argument form, but passes payloadType through to the name-based overload
     * that takes it.
     */
    public Result<ACK> lockProgram(int programId, int duration, byte payloadType) {
        return lockProgram(FileType.PROGRAM.create(programId), duration, payloadType);
    }

    /**
     * 锁定节目
     * @param fileName 文件名称
     * @param duration 锁定时长
     * @return 处理结果
     */
    public Result<ACK> lockProgram(String fileName, int duration) {
        // The duration is multiplied by 100 before it reaches the command, e.g. 5 becomes 500;
        // inputs above Integer.MAX_VALUE / 100 overflow to a wrong int.
        ProgramLockCmd cmd = new ProgramLockCmd(fileName, true, duration * 100);
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 锁定节目
     * @param fileName 文件名称
     * @param duration 锁定时长
     * @param payloadType   载荷类型
     * @return 处理结果
     */
    public Result<ACK> lockProgram(String fileName, int duration, byte payloadType) {
        ProgramLockCmd cmd = new ProgramLockCmd(fileName, true, duration * 100, payloadType);
        return new Result<>(this.controller.execute(cmd));
    }


    /**
     * 取消锁定节目
     * @param programId 节目编号
     * @return 处理结果
     */
    public Result<ACK> unlockProgram(int programId) {
        return unlockProgram(FileType.PROGRAM.create(programId));
    }

    /**
     * 取消锁定节目
     * @param fileName 文件名称
     * @return 处理结果
     */
    public Result<ACK> unlockProgram(String fileName) {
        // Sends the same lock command with the flag false and a fixed 100 in the duration
        // position, the value a lock with duration 1 would produce after scaling.
        ProgramLockCmd cmd = new ProgramLockCmd(fileName, false, 100);
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 锁屏
     * @return 处理结果
     */
    public Result<ACK> lock() {
         // Lock and unlock share ScreenLockCmd and differ only in the boolean flag.
         ScreenLockCmd cmd = new ScreenLockCmd(true);
         return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 取消锁屏
     * @return 处理结果
     */
    public Result<ACK> unlock() {
        ScreenLockCmd cmd = new ScreenLockCmd(false);
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 恢复出厂设置
     * @return 处理结果
     */
    public Result<ACK> reset2Factory() {
        SystemResetCmd cmd = new SystemResetCmd();
        // Runs the two-argument execute with false, as activateFirmware and setDisplayParameters
        // do; the other commands use the one-argument form.
        return new Result<>(this.controller.execute(cmd, false));
    }

    /**
     * 读取控制卡ID
     * @return 处理结果
     */
    public Result<ReturnControllerID> readControllerId() {
        ReadControllerIDCmd cmd = new ReadControllerIDCmd();
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 手动设置亮度
     * @param brightness 亮度
     * @return 处理结果
     */
    public Result<ACK> manualBrightness(byte brightness) {
        // The mode is fixed in the constructor and the level is set afterwards; the other
        // brightness methods pick CLOCK, SENSOR_AUTO or SENSOR_WITH_ENV and set only the matching
        // environment, if any.
        ModifyBrightnessCmd cmd = new ModifyBrightnessCmd(ModifyBrightnessCmd.ModeType.MANUAL);
        cmd.setupManualBrightness(brightness);
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 时钟设置亮度
     * @param env 时钟亮度环境参数
     * @return 处理结果
     */
    public Result<ACK> clockBrightness(Bx5GBrightnessClockEnv env) {
        // 时钟
        ModifyBrightnessCmd cmd = new ModifyBrightnessCmd(ModifyBrightnessCmd.ModeType.CLOCK);
        cmd.setupClockBrightnessEnv(env);
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 自动光感
     * @return 处理结果
     */
    public Result<ACK> sensorBrightness() {
        // Automatic sensor mode carries no environment object, unlike the overload that follows.
        ModifyBrightnessCmd cmd = new ModifyBrightnessCmd(ModifyBrightnessCmd.ModeType.SENSOR_AUTO);
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 带环境参数的光感
     * @param env 光感环境参数
     * @return 处理结果
     */
    public Result<ACK> sensorBrightness(Bx5GBrightnessSensorEnv env) {
        ModifyBrightnessCmd cmd = new ModifyBrightnessCmd(ModifyBrightnessCmd.ModeType.SENSOR_WITH_ENV);
        cmd.setupSensorBrightnessEnv(env);
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 读取控制卡状态
     * @return 处理结果
     */
    public Result<ReturnControllerStatus> checkControllerStatus() {
        CheckControllerStatusCmd cmd = new CheckControllerStatusCmd();
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 取当前固件版本
     * @return 处理结果
     */
    public Result<ReturnCurrentFirmwareStatus> checkFirmware() {
        // Delegates with a fixed firmware file name.
        return checkFirmware("F000");
    }


    /**
     * 取当前固件版本
     * @return 处理结果
     */
    public Result<ReturnCurrentFirmwareStatus> checkFirmware(String filename) {
        CheckCurrentFirmwareCmd cmd = new CheckCurrentFirmwareCmd();
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 激活指定的固件版本
     * @param filename 文件名
     * @return 处理结果
     */
    public Result<ACK> activateFirmware(String filename) {
        FirmwareActivateCmd cmd = new FirmwareActivateCmd(filename);
        return new Result<>(this.controller.execute(cmd, false));
    }

    /**
     * 创建一个定时开关屏指令
     * @return 指令
     */
    public ScreenTimingOnOffCmd createTimingOnOff() {
        // Returns a fresh command that has not been sent; the caller fills it in and passes it to
        // setupTimingOnOff, which executes it unchanged.
        return new ScreenTimingOnOffCmd();
    }

    /**
     * 设置定时开关屏
     * @param on 定时开关屏指令
     * @return 处理结果
     */
    public Result<ACK> setupTimingOnOff(ScreenTimingOnOffCmd on) {
        return new Result<>(this.controller.execute(on));
    }

    /**
     * 取消定时开关屏
     * @return 处理结果
     */
    public Result<ACK> cancelTimingOnOff() {
        CancelScreenTimingOnOffCmd cmd = new CancelScreenTimingOnOffCmd();
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 同步系统时间和控制卡时间
     * @return 处理结果
     */
    public Result<ACK> syncTime() {
        // The command is built without a time here; the overload below passes an explicit Date
        // instead.
        SystemClockCorrectCmd cmd = new SystemClockCorrectCmd();
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 同步系统时间和控制卡时间
     * @return 处理结果
     */
    public Result<ACK> syncTime(Date time) {
        SystemClockCorrectCmd cmd = new SystemClockCorrectCmd(time);
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 读取节目文件列表
     * @return 文件列表
     * @throws Bx5GCommException 通讯异常
     */
    public List<String> readProgramList() throws Bx5GCommException {
        BxFileReader reader = this.controller.createFileReader();
        // Browses program-type entries through a new reader, passing 20 through to browse
        // unchanged.
        List<ReturnDirBlock.FileInfo> files = reader.browse(FileType.PROGRAM, 20);
        // Keeps only the file names, in the order browse returns them; an empty browse result
        // yields an empty list, not null.
        ArrayList<String> ret = new ArrayList<>();
        for (ReturnDirBlock.FileInfo info : files) {
            ret.add(info.getFileName());
        }
        return ret;
    }

    /**
     * 读当前控制系统参数
     * @return 控制系统参数
     * @throws Bx5GException 通讯异常
     */
    public ControllerConfigFile readConfig() throws Bx5GException {
        BxFileReader reader = this.controller.createFileReader();
        // Reads the controller configuration stored under the fixed name C000 through a new
        // reader.
        return reader.readConfig("C000");
    }

    /**
     * 读当前屏幕参数
     * @return 屏幕参数
     * @throws Bx5GException 通讯异常
     */
    public byte[] readScan() throws Bx5GException {
        BxFileReader reader = this.controller.createFileReader();
        // Returns the scan file stored under the fixed name S000 as raw bytes, without decoding it
        // into an object.
        return reader.readScan("S000");
    }

    /**
     * 读节目文件
     * @param programId 节目编号
     * @return 文件内容
     * @throws Bx5GException            通讯异常
     * @throws BlockCodecException 文件解码异常
     */
    public ProgramBxFile readProgram(int programId) throws Bx5GException, BlockCodecException {
        return readProgram(FileType.PROGRAM.create(programId));
    }

    /**
     * 读节目文件
     * @param filename 文件名
     * @return 文件内容
     * @throws Bx5GException            通讯异常
     * @throws BlockCodecException 文件解码异常
     */
    public ProgramBxFile readProgram(String filename) throws Bx5GException, BlockCodecException {
        BxFileReader reader = this.controller.createFileReader();
        // Decoding has two stages: the reader returns a ProgramFile, which is then wrapped
        // together with the current screen profile into a ProgramBxFile.
        ProgramFile programFile = reader.readProgram(filename);
        return new ProgramBxFile(programFile, getProfile());
    }


    /**
     * 异步读取节目
     * @param programId 节目编号
     * @param path     存放地址
     * @param listener 接纳器
     */
    public void readProgram(int programId, String path, BxFileReaderListener<Bx5GScreen> listener) {
        // Converts the id to a program file name and uses the asynchronous name-based overload.
        readProgram(FileType.PROGRAM.create(programId), path, listener);
    }

    /**
     * 异步读取节目
     * @param filename 文件名称
     * @param path     保存路径
     * @param listener 接纳器
     */
    public void readProgram(String filename, String path, BxFileReaderListener<Bx5GScreen> listener) {
        // The reader is created with this screen, matching the Bx5GScreen type of the listener.
        // The listener is registered before readProgramAsync is called, and unlike the
        // asynchronous writers it is added even when null.
        BxFileReader reader = this.controller.createFileReader(this);
        reader.addListener(listener);
        reader.readProgramAsync(filename, path);
    }

    // /////////////////////////////////////////////////////
    // 写 File
    // /////////////////////////////////////////////////////

    /**
     * 写系统参数
     * @param configFile 参数
     * @return true 成功，false 失败
     */
    public boolean writeConfig(ControllerConfigBxFile configFile) throws Bx5GException {
        BxFileWriter writer = this.controller.createFileWriter();
        // A write alone does not count as success: true needs both the write and a following ping
        // whose result is OK, while a failed write returns false without pinging.
        if (!writer.writeConfig(configFile)) {
            return false;
        }
        return this.controller.ping().isOK();
    }

    /**
     * 写屏幕参数
     * @param scan 屏幕参数
     * @return true 成功，false 失败
     */
    public boolean writeScan(ScanConfigBxFile scan) throws Bx5GException {
        BxFileWriter writer = this.controller.createFileWriter();
        if (!writer.writeScan(scan)) {
            return false;
        }
        // Same write-then-ping check as writeConfig.
        return this.controller.ping().isOK();
    }

    /**
     * 写文件
     * @param filename 文件名
     * @param fileType 文件类型
     * @param header   文件头
     * @param payload  文件数据
     * @return true 成功，false 失败
     * @throws Bx5GException 通讯异常
     */
    public synchronized boolean writeFile(String filename, FileType fileType, byte[] header, byte[] payload)
            throws Bx5GException {
        // The method is synchronized on this screen, so concurrent writeFile calls on one screen
        // run one at a time; setIP is the only other method that takes the same lock.
        BxFileWriter writer = this.controller.createFileWriter();
        return writer.writeFile(filename, fileType, header, payload);
    }

    /**
     * 异步写入文件
     * @param filename 文件名
     * @param fileType 文件类型
     * @param header   文件头
     * @param payload  文件数据
     * @param listener 监听器
     */
    public void writeFileAsync(String filename, FileType fileType, byte[] header, byte[] payload, BxFileWriterListener<Bx5GScreen> listener) {
        BxFileWriter writer = this.controller.createFileWriter(this);
        // A null listener is skipped, and the write still starts without callbacks.
        if (listener!=null) {
            writer.addListener(listener);
        }
        writer.writeFileAsync(filename, fileType, header, payload);
    }

    /**
     * 写祈祷时间参数
     * @param prayerTimeConfigBxFile 祈祷时间参数
     * @return true 成功，false 失败
     * @throws Bx5GException 通讯异常
     */
    public boolean writePrayerTimeConfig(PrayerTimeConfigBxFile prayerTimeConfigBxFile) throws Bx5GException {
        BxFileWriter writer = this.controller.createFileWriter();
        // Unlike writeConfig and writeScan, success is the writer's result alone, with no ping
        // afterwards.
        return writer.writePrayerTimeConfig(prayerTimeConfigBxFile);
    }

    /**
     * 写节目
     * @param bxFile 节目文件
     * @return 处理结果，true 成功，false 失败
     * @throws Bx5GException 通讯异常
     */
    public boolean writeProgram(ProgramBxFile bxFile) throws Bx5GException {
        List<ProgramBxFile> bxFiles = new ArrayList<>();
        bxFiles.add(bxFile);
        BxFileWriter writer = this.controller.createFileWriter();
        // The single file is sent as a one-element list; writePrograms reports success as 0, so
        // any other value becomes false.
        int index = writer.writePrograms(bxFiles);
        return index == 0;
    }

    /**
     * 快速写节目
     * @param bxFile 节目文件
     * @return 处理结果
     * @throws Bx5GException 通讯异常
     */
    public boolean writeProgramQuickly(ProgramBxFile bxFile) throws Bx5GException {
        List<ProgramBxFile> bxFiles = new ArrayList<>();
        bxFiles.add(bxFile);
        BxFileWriter writer = this.controller.createFileWriter();
        // Same single-element wrapping as writeProgram, but through the quick write path.
        int index = writer.writeProgramsQuickly(bxFiles);
        return index == 0;
    }

    /**
     * 写入节目列表
     * @param programs 节目内容
     * @return 0:写文件成功
     * @throws Bx5GException 通讯异常
     */
    public int writePrograms(List<ProgramBxFile> programs) throws Bx5GException {
        BxFileWriter writer = this.controller.createFileWriter();
        // Returns the writer's int unchanged, with 0 meaning success; the caller must interpret
        // any other value.
        return writer.writePrograms(programs);
    }

    /**
     * 快速写入节目列表
     * @param programs 节目内容
     * @return 0:写文件成功
     */
    public int writeProgramsQuickly(List<ProgramBxFile> programs) throws Bx5GException {
        BxFileWriter writer = this.controller.createFileWriter();
        return writer.writeProgramsQuickly(programs);
    }

    /**
     * 异步写节目
     * @param programFile 节目内容
     * @param listener    节目写入监听器
     * @return 写入结果
     */
    public int writeProgramAsync(ProgramBxFile programFile, BxFileWriterListener<Bx5GScreen> listener) {
        List<ProgramBxFile> files = new ArrayList<>();
        files.add(programFile);
        // Wraps the one file in a list and reuses the list form, which also accepts a null
        // listener.
        return writeProgramsAsync(files, listener);
    }


    /**
     * 异步写节目列表
     * @param programFiles 节目内容
     * @param listener     节目写入监听器
     * @return 写入结果
     */
    public int writeProgramsAsync(List<ProgramBxFile> programFiles, BxFileWriterListener<Bx5GScreen> listener) {
        // The writer is created with this screen, matching the listener type, and the listener is
        // added only when non-null. The returned int is whatever writeProgramsAsync reports.
        BxFileWriter writer = this.controller.createFileWriter(this);
        if (listener!=null) {
            writer.addListener(listener);
        }
        return writer.writeProgramsAsync(programFiles);
    }

    /**
     * 异步快速写节目
     * @param programFile 节目内容
     * @param listener    节目写入监听器
     * @return 写入结果
     */
    public int writeProgramAsyncQuickly(ProgramBxFile programFile, BxFileWriterListener<Bx5GScreen> listener) {
        List<ProgramBxFile> files = new ArrayList<>();
        files.add(programFile);
        // Single-file convenience over the quick asynchronous list writer below.
        return writeProgramsAsyncQuickly(files, listener);
    }

    /**
     * 异步快速写节目列表
     * @param programFiles 节目内容
     * @param listener     节目写入监听器
     * @return 写入结果
     */
    public int writeProgramsAsyncQuickly(List<ProgramBxFile> programFiles, BxFileWriterListener<Bx5GScreen> listener) {
        BxFileWriter writer = this.controller.createFileWriter(this);
        if (listener!=null) {
            writer.addListener(listener);
        }
        return writer.writeProgramsAsyncQuickly(programFiles);
    }

    /**
     * 删除指定的节目
     * @param programId 节目编号
     * @return 处理结果
     */
    public Result<ACK> deleteProgram(int programId) {
        return deleteProgram(FileType.PROGRAM.create(programId));
    }


    /**
     * 删除指定的文件
     * @param filename 文件名
     * @return 处理结果
     */
    public Result<ACK> deleteProgram(String filename) {
        FileDeleteCmd cmd = new FileDeleteCmd();
        // Sends exactly one name by adding it to the list the command already holds.
        cmd.getFileNames().add(filename);
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 删除所有节目
     * @return 处理结果
     */
    public Result<ACK> deletePrograms() {
        // No name is added here, in contrast to the other delete overloads; the command goes out
        // with the list it was created with.
        FileDeleteCmd cmd = new FileDeleteCmd();
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 删除指定的几个节目
     * @param programIds 节目编号列表
     * @return 处理结果
     */
    public Result<ACK> deletePrograms(int... programIds) {
        // Each id becomes a program file name; with no ids, the List overload receives an empty
        // list.
        ArrayList<String> names = new ArrayList<>();
        for (int id : programIds) {
            names.add(FileType.PROGRAM.create(id));
        }
        return deletePrograms(names);
    }


    /**
     * 删除指定的一些文件
     * @param filenames 文件名列表
     * @return 处理结果
     */
    public Result<ACK> deletePrograms(List<String> filenames) {
        FileDeleteCmd cmd = new FileDeleteCmd();
        // Replaces the command's list with the caller's list instead of adding names into it.
        cmd.setFileNames(filenames);
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 开屏
     * @return 处理结果
     */
    public Result<ACK> turnOn() {
        // On and off share SwitchOnOffScreenCmd and differ only in the flag.
        SwitchOnOffScreenCmd cmd = new SwitchOnOffScreenCmd(true);
        return new Result<>(this.controller.execute(cmd));
    }
    /**
     * 关屏
     * @return 处理结果
     */
    public Result<ACK> turnOff() {
        SwitchOnOffScreenCmd cmd = new SwitchOnOffScreenCmd(false);
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 修改IP
     * @param ethernetSetting 新IP
     * @return 处理结果
     */
    public synchronized Result<ACK> setIP(EthernetSetIP.StaticSetting ethernetSetting) {
        // Uses the UDP variant of SetupAddressCmd in mode 2, with the server setting's mode set to
        // 0. It runs through cmd.accept(controller) rather than controller.execute. The Result is
        // returned whether or not it is OK, and because the method is synchronized it also
        // excludes a concurrent writeFile on the same screen.
        milato.bx05.cmd.udp.SetupAddressCmd cmd = new milato.bx05.cmd.udp.SetupAddressCmd();
        cmd.setMode(2);
        cmd.setStaticSetting(ethernetSetting);
        cmd.getServerSetting().setMode(0);
        Bx5GResponseCmd<ACK> logCmd = cmd.accept(controller);
        Result<ACK> result = new Result<>(logCmd);
        logCmd.isOK();
        return result;
    }

    /**
     * Sends the TCP SetupAddressCmd in mode 2 and sets the mode of the command's own server
     * setting to 0. After an OK result the connection is closed through disconnect; a NACK or
     * timeout leaves the connection open.
     */
    public Result<ACK> switch2ClientMode(milato.bx05.message.tcp.EthernetSetIP.StaticSetting ethernetSetting) {
        milato.bx05.cmd.tcp.SetupAddressCmd cmd = new milato.bx05.cmd.tcp.SetupAddressCmd();
        cmd.setMode(2);
        cmd.setStaticSetting(ethernetSetting);
        cmd.getServerSetting().setMode(0);
        Result<ACK> result = new Result<>(this.controller.execute(cmd));
        if (result.isOK()) {
            disconnect();
        }
        return result;
    }

    /**
     * 切换server mode
     * @param ethernetSetting 静态IP设置
     * @param serverSetting 服务器设置
     * @return 处理结果
     */
    public Result<ACK> switch2ServerMode(milato.bx05.message.tcp.EthernetSetIP.StaticSetting ethernetSetting,
            milato.bx05.message.tcp.EthernetSetIP.ServerSetting serverSetting) {
        milato.bx05.cmd.tcp.SetupAddressCmd cmd = new milato.bx05.cmd.tcp.SetupAddressCmd();
        // Mode 3 is set on the command, and mode 1 is written into the caller's serverSetting
        // object itself before it is attached. The caller's object therefore comes back changed;
        // as in client mode, an OK result closes the connection.
        cmd.setMode(3);
        cmd.setStaticSetting(ethernetSetting);
        serverSetting.setMode(1);
        cmd.setServerSetting(serverSetting);
        Result<ACK> result = new Result<>(this.controller.execute(cmd));
        if (result.isOK()) {
            disconnect();
        }
        return result;
    }

    /**
     * 健康检测
     * @return 处理结果
     */
    public Result<ReturnHealth> checkHealth() {
        // In SERVER run mode it returns null instead of a Result, so callers must check for null
        // before calling isOK.
        if (getRunMode() == Bx5GController.RunMode.SERVER) {
            return null;
        }
        else {
            CheckHealthCmd cmd = new CheckHealthCmd();
            return new Result<>(this.controller.execute(cmd));
        }

    }

    /**
     * 设置驱动芯片参数
     * @param freq             频率
     * @param scanType 扫描方式
     * @return 处理结果
     */
    public Result<ACK> setDisplayParameters(double freq, int scanType) {
        // Only the frequency and the scan type come from the caller; every other display field is
        // set to the same constants on each call.
        SetDisplayParamCmd cmd = new SetDisplayParamCmd();
        cmd.setBlueCorrect(1000);
        cmd.setBlueGamma(20);
        cmd.setConfigMode((byte) 1);
        cmd.setFcMode((byte) 1);
        // The cast truncates toward zero, e.g. 59.9 becomes 59.
        cmd.setFreq((int) freq);
        cmd.setGreenCorrect(1000);
        cmd.setGreenGamma(20);
        cmd.setOoLen(100);
        cmd.setOeLen(1);
        // scanType is narrowed to a byte that keeps only its low 8 bits, e.g. 300 becomes 44.
        cmd.setRcMode((byte) scanType);
        cmd.setRedCorrect(1000);
        cmd.setRedGamma(20);
        cmd.setStbLen(7);
        return new Result<>(this.controller.execute(cmd, false));
    }

    /**
     * 写动态区
     * @param rule 条件
     * @param area 区域内容
     * @return 处理结果
     */
    public Result<ACK> writeDynamic(DynamicBxAreaRule rule, TextCaptionBxArea area) {
        // The rule and the area are handed unchanged to UpdateDynamicAreaCmd.
        UpdateDynamicAreaCmd cmd = new UpdateDynamicAreaCmd(rule, area);
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 删除动态区
     * @param areas 动态区ID列表
     */
    public Result<ACK> deleteDynamic(int... areas) {
        DeleteDynamicAreaCmd cmd = new DeleteDynamicAreaCmd();
        // Each id is appended to the command's own list; with no ids, the list stays as the
        // command created it.
        for (int a : areas) {
            cmd.getAreas().add(a);
        }
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * 删除所有动态区
     * @return 处理结果
     */
    public Result<ACK> deleteAllDynamic() {
        // The true constructor flag is what separates this from deleteDynamic called with ids.
        DeleteDynamicAreaCmd cmd = new DeleteDynamicAreaCmd(true);
        return new Result<>(this.controller.execute(cmd));
    }

    /**
     * Package-private so that subclasses in this package can install their controller;
     * Bx5GScreenClient calls it right after super. Replacing it later redirects every later
     * command to the new controller.
     */
    void setController(Bx5GController controller) {
        this.controller = controller;
    }

    Bx5GController getController() {
        return controller;
    }

    /**
     * Each subclass supplies the network id; Bx5GScreenClient returns the controller's name.
     */
    public abstract String getNetId();

    /**
     * Forwards straight to the controller, which must already be installed.
     */
    void bugConstSeq(Integer seq) {
        controller.bugConstSeq(seq);
    }

    /**
     * Forwards straight to the controller, which must already be installed.
     */
    void bugPhyType(PhyType phyType) {
        controller.bugPhyType(phyType);
    }

    /**
     * Inner class that holds a reference to the screen that created it. Exactly one of three
     * states applies: NACK when nack is set, timeout when neither nack nor reply is set, or
     * otherwise a reply whose own error code decides success.
     */
    public class Result<T extends Response> {
        public final T reply;
        public final NACK nack;
        /**
         * Copied from the command but never read by isOK, isTimeout or getError, so a failure with
         * an exception and no reply is classified as a timeout.
         */
        public final Exception ex;

        /**
         * Builds a NACK with error CONN_BROKEN and a two-byte status, so isNACK is true, isTimeout
         * is false and getError reports CONN_BROKEN.
         */
        Result() {
            this.reply = null;
            this.nack = new NACK();
            this.nack.setError(ErrorType.CONN_BROKEN);
            this.nack.setStatus(new byte[2]);
            this.ex = null;
        }

        /**
         * Takes the three outcome fields straight from the command, referring to the same objects.
         */
        Result(Bx5GResponseCmd<T> cmd) {
            this.reply = cmd.reply;
            this.nack = cmd.nack;
            this.ex = cmd.ex;
        }

        public ErrorType getError() {
            // Order matters because reply is null in both the NACK and the timeout case. For
            // example, nack null and reply null gives TIMEOUT, and reply.getError is reached only
            // when nack is null and a reply exists.
            if (isTimeout()) {
                return ErrorType.TIMEOUT;
            }
            else if (isNACK()) {
                return nack.getError();
            }
            else {
                return reply.getError();
            }
        }

        public boolean isOK() {
            // Requires no NACK, a present reply, and that reply's error equal to ErrorType.NO; a
            // reply with any other error code is neither OK, NACK nor timeout.
            return (nack == null && reply != null && reply.getError() == ErrorType.NO);
        }

        public boolean isNACK() {
            return nack != null;
        }

        public boolean isTimeout() {
            // True whenever there is neither a NACK nor a reply, including when ex is set.
            return !isNACK() &&  reply == null;
        }

        @Override
        public String toString() {
            // Checks in the same order of precedence as the state methods: the NACK text first,
            // then the fixed timeout text when there is no reply, and otherwise the reply itself.
            if (nack != null) {
                return new StringBuilder().append(nack).toString();
            }
            else if (reply==null) {
                return "通讯逾时";
            }
            else {
                return new StringBuilder().append(reply).toString();
            }
        }
    }
}
