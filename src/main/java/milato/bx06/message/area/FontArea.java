/*
 * Describes a font area as a raw 4-byte frame setting plus a list of FontAreaPage entries. Each
 * page carries a library name, color, spacing, display settings and raw character bytes.
 * FontArea.size adds a fixed 15 bytes to the sum of the page sizes. A page's size grows with its
 * charData, so replacing charData changes the area's total length.
 */
package milato.bx06.message.area;

import java.util.ArrayList;
import java.util.List;

import milato.bx06.message.common.AreaType;

public class FontArea extends AbstractArea {
    public static final String ID = "area.FontArea";
    
    protected byte[] frameSetting;
    protected List<FontAreaPage> pages;

    /**
     * Starts with a zero-filled 4-byte frame and an empty page list, so size() returns 15 before
     * any page is added.
     */
    public FontArea() {
        frameSetting=new byte[4];
        pages=new ArrayList<FontAreaPage>();
    }

    @Override
    public AreaType getAreaType() {
        return AreaType.FONT;
    }
    
    public byte[] getFrameSetting() {
        return frameSetting;
    }

    public void setFrameSetting(byte[] frameSetting) {
        this.frameSetting = frameSetting;
    }

    public int getPageNum() {
        return pages.size();
    }
    
    public List<FontAreaPage> getPages() {
        return pages;
    }

    public void setPages(List<FontAreaPage> pages) {
        this.pages = pages;
    }

    public int size() {
        // The 4 matches the frame array the constructor builds. It is a constant and does not read
        // frameSetting.length, so a frame array of another length set through setFrameSetting
        // leaves the total unchanged.
        int len=4+11;
        for (FontAreaPage page:pages){
            len+=page.size();
        }
        return len;
    }
    
    /**
     * One page of a font area. Its length is fixed apart from the character data it carries.
     */
    public static class FontAreaPage {
        protected String library="O000";
        protected byte code;
        protected byte color;

        protected byte verticalSpacing;

        protected byte style;
        protected byte displayMode;
        protected byte clearMode;
        protected byte speed;
        protected int stayTime;
        protected int repeatTime;
        protected byte[] reserved;
        protected byte[] charData;
        
        /**
         * A new page has 6 zero reserved bytes and no character data, so its size() is 22.
         */
        public FontAreaPage() {
            reserved=new byte[6];
            charData=new byte[0];
        }
        
        public String getLibrary() {
            return library;
        }

        public void setLibrary(String library) {
            this.library = library;
        }

        public byte getCode() {
            return code;
        }

        public void setCode(byte code) {
            this.code = code;
        }

        public byte getColor() {
            return color;
        }

        public void setColor(byte color) {
            this.color = color;
        }

        public byte getVerticalSpacing() {
            return verticalSpacing;
        }

        public void setVerticalSpacing(byte verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
        }

        public byte getStyle() {
            return style;
        }

        public void setStyle(byte style) {
            this.style = style;
        }

        public byte getDisplayMode() {
            return displayMode;
        }

        public void setDisplayMode(byte displayMode) {
            this.displayMode = displayMode;
        }

        public byte getClearMode() {
            return clearMode;
        }

        public void setClearMode(byte clearMode) {
            this.clearMode = clearMode;
        }

        public byte getSpeed() {
            return speed;
        }

        public void setSpeed(byte speed) {
            this.speed = speed;
        }

        public int getStayTime() {
            return stayTime;
        }

        public void setStayTime(int stayTime) {
            this.stayTime = stayTime;
        }

        public int getRepeatTime() {
            return repeatTime;
        }

        public void setRepeatTime(int repeatTime) {
            this.repeatTime = repeatTime;
        }

        

        public byte[] getCharData() {
            return charData;
        }

        public void setCharData(byte[] charData) {
            this.charData = charData;
        }

        /**
         * Returns the stored array itself, so writes to it are kept, unlike AreaPage.getReserved,
         * which builds a new array each time.
         */
        public byte[] getReserved() {
            return reserved;
        }
        
        /**
         * Equals charData.length. If setCharData is given null, both this method and size() throw
         * NullPointerException.
         */
        public int getCharLen() {
            return charData.length;
        }
        
        public int size(){
            // 7 + 1 + 14 = 22 fixed bytes plus the character data. A page with 10 data bytes gives
            // 32, and a FontArea holding only that page gives 15 + 32 = 47.
            return 7+1+charData.length+14;
        }
    }
}
