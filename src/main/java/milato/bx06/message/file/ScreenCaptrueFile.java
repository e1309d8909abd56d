package milato.bx06.message.file;

/**
 * Picture of what the screen shows (file E000), in the screen's colour encoding.
 */
public class ScreenCaptrueFile {

    private int width;

    private int height;

    private byte[] data = new byte[0];

    public int getDataLen() {
        return data.length;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
