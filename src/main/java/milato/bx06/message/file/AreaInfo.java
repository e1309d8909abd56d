package milato.bx06.message.file;

import milato.bx06.message.common.AreaType;

/**
 * One encoded area of a program file; its first byte is the area type.
 */
public class AreaInfo {

    private byte[] data = new byte[0];

    public AreaType getType() {
        return AreaType.typeOf(data[0]);
    }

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
