package milato.bx06.message.file;

/**
 * Program data file DXXX: the bitmaps and glyphs its program's areas point at (offsets count
 * from the start of this file, the data starting at 14).
 */
public class ProgramDataFile {

    private String programName;

    private byte[] data = new byte[0];

    public int getDataLen() {
        return data.length;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
