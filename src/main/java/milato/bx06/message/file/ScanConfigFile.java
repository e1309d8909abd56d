package milato.bx06.message.file;

/**
 * Scan configuration of the screen's modules, as the screen setting tools make it.
 */
public class ScanConfigFile {

    private byte[] data = new byte[0];

    public int getDataLen() {
        return data.length;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
