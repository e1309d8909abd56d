package milato.bx05;

import milato.bx05.cmd.tcp.SetupAddressCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.ReturnPingStatus;
import milato.bx05.message.tcp.EthernetSetIP;
import milato.bx05.series.Bx5G;

/**
 * 客户端模式屏幕
 *
 */
public final class Bx5GScreenClient extends Bx5GScreen {
    /**
     * Stored endpoint; connect updates it only when the connection succeeds.
     */
    private String address;
    private int port;

    /**
     * 构造器
     * @param aliasName 别名
     */
    public Bx5GScreenClient(String aliasName) {
        // Default address and port used when none are given. Nothing connects until connect is
        // called.
        this(aliasName, new Bx5G(), "192.168.5.7", 5005);
    }

    /**
     * 构造
     * @param aliasName 别名
     * @param series 控制卡系列
     */
    public Bx5GScreenClient(String aliasName, Bx5G series) {
        this(aliasName, series, "192.168.5.7", 5005);
    }

    /**
     * 构造器
     * @param aliasName 别名
     * @param address 地址
     * @param port 端口
     */
    public Bx5GScreenClient(String aliasName, String address, int port) {
        this(aliasName, new Bx5G(), address, port);
    }

    /**
     * 构造器
     * @param aliasName 别名
     * @param series 控制卡系列
     * @param address 地址
     * @param port 端口
     */
    public Bx5GScreenClient(String aliasName, Bx5G series, String address, int port) {
        // The base constructor runs first and checks the environment. The controller is then
        // attached before any command can be sent.
        super(aliasName);
        setController(new Bx5GControllerClient(aliasName, series));
        this.address = address;
        this.port = port;
    }

    /**
     * 取地址
     * @return 地址
     */
    public String getAddress() {
        return address;
    }

    /**
     * 设置新地址
     * @param adress 新地址
     */
    protected void setAddress(String adress) {
        this.address = adress;
    }

    /**
     * 取控制卡端口
     * @return 端口
     */
    public int getPort() {
        return port;
    }

    protected void setPort(int port) {
        this.port = port;
    }

    /**
     * 连接控制卡
     * @param address 地址
     * @param port    端口
     * @return 是否连接成功，true ：连接成功，false ：连接不成功
     * @throws Bx5GException 通讯异常
     */
    public boolean connect(String address, int port) throws Bx5GException  {
        return connect(address, port, null);
    }

    /**
     * 连接控制卡
     * @param address           地址
     * @param port              端口
     * @param returnPingStatus  接到的PING包应答
     * @return 是否连接成功，true ：连接成功，false ：连接不成功
     * @throws Bx5GException 通讯异常
     */
    public boolean connect(String address, int port, ReturnPingStatus returnPingStatus) throws Bx5GException  {
        // Connects with the given arguments, not the stored address and port. On failure the
        // stored values stay as they were.
        if (((Bx5GControllerClient)getController()).connect(address, port, returnPingStatus)) {
            setAddress(address);
            setPort(port);
            return true;
        }
        else {
            return false;
        }
    }


    @Override
    public Result<ACK> switch2ClientMode(EthernetSetIP.StaticSetting ethernetSetting) {
        SetupAddressCmd cmd = new SetupAddressCmd();
        cmd.setMode(2);
        cmd.setStaticSetting(ethernetSetting);
        cmd.getServerSetting().setMode(0);
        Result<ACK> result = super.switch2ClientMode(ethernetSetting);
        if (result.isOK()) {
            disconnect();
        }
        return result;
    }

    @Override
    public String getNetId() {
        // The net id is the controller client's name.
        return this.getController().getName();
    }

    @Override
    public Result<ACK> setIP(milato.bx05.message.udp.EthernetSetIP.StaticSetting ethernetSetting) {
        milato.bx05.cmd.udp.SetupAddressCmd cmd = new milato.bx05.cmd.udp.SetupAddressCmd();
        cmd.setStaticSetting(ethernetSetting);
        Result<ACK> result = super.setIP(ethernetSetting);
        if (result.isOK()) {
            disconnect();
        }
        return result;
    }
}
