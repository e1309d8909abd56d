package milato.bx06;

import milato.bx06.cmd.tcp.SetupAddressCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.tcp.EthernetSetIP;
import milato.bx06.series.Bx6Card;

/**
 * Bx6 series LED Screen, G mode, connected via serial port.
 * <p>
 * {@linkplain #connect(String)} internally uses {@linkplain BaudRate#RATE_57600} or 
 * {@linkplain BaudRate#RATE_9600} as baudrate. If you know explicitly the baudrate for controller, 
 * you are advised to call {@linkplain #connect(String, BaudRate)} instead for efficiency.
 */
public final class Bx6GScreenRS 
        extends Bx6GScreen {
    
    public enum BaudRate {
        RATE_57600 (57600),
        RATE_9600 (9600);
        
        public final int value;
        BaudRate(int value) {
            this.value = value;
        }
    }
    
    private String comPort;
    private BaudRate baudrate;
    
    /**
     * Constructs an object of Bx6GScreenRS.
     */
    public Bx6GScreenRS(String id, Bx6Card bx6Card) {
        super(id);
        setController(new Bx6GControllerRS(id, bx6Card));
    }

    /**
     * Constructs an object of Bx6GScreenRS
     * <br> with the given destination address.
     * @param id
     * @param bx6Card
     * @param addr
     */
    public Bx6GScreenRS(String id, Bx6Card bx6Card, byte addr) {
        super(id);
        Bx6GControllerRS ctrlr = new Bx6GControllerRS(id, bx6Card);
        byte[] dstAddr = { addr, 0x00 };
        ctrlr.header.setDstAddr(dstAddr);
        setController(ctrlr);
    }

    /**
     * Connects to controller via serial-port.
     * <br> It will firstly try baudrate 57600, if that fails then it will try baudrate 9600.
     * <br>If you know explicitly the baudrate for controller,
     * <br>  you are advised to call {@linkplain #connect(String, BaudRate)} instead for efficiency.
     * @param comPort native system name for serial port.
     * @return true if connected.
     */
    public boolean connect(String comPort) {
        if(connect(comPort, BaudRate.RATE_57600)) {
            return true;
        }
        if(connect(comPort, BaudRate.RATE_9600)) {
            return true;
        }
        return false;
    }

    /**
     * Connects to controller via serial-port with the given baudrate.
     * @param comPort native system name for serial port.
     * @return true if connected.
     */
    public boolean connect(String comPort, BaudRate baudrate) {
        this.comPort = comPort;
        this.baudrate = baudrate;
        
        Bx6GControllerRS ctrlr = (Bx6GControllerRS)getController();
        try {
            boolean res = ctrlr.connect(comPort, baudrate.value, 8, 1, 0);
            if(!res) {
                this.comPort = null;
                this.baudrate = null;
            }
            return res;
        }catch (Exception e) {
            this.comPort = null;
            this.baudrate = null;
            return false;
        }
    }
    
    public BaudRate getBaudrate() {
        return baudrate;
    }
    
    public String getComPort() {
        return comPort;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Result<ACK> switch2ClientMode(EthernetSetIP.StaticSetting setting) {
        SetupAddressCmd cmd = new SetupAddressCmd();
        cmd.setMode(2);
        cmd.setStaticSetting(setting);
        cmd.getServerSetting().setMode(0);
        
        Result<ACK> res = super.switch2ClientMode(setting);
        if(res.isOK()) {
            disconnect();
        }
        return res;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getNetId() {
        return getController().getName();
    }
}
