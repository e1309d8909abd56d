/*
 * Base for areas that hold a screen frame, a transparency value, an areaEquals value and a list of
 * AreaPage entries. It reports its encoded length as the frame size, plus a fixed header, plus
 * each page's size.
 */
package milato.bx06.message.area;

import java.util.ArrayList;

import milato.bx06.message.file.ScreenFrame;

public abstract class AbstractTextCaptionArea extends AbstractArea {
    
    private int areaEquals;
    protected ScreenFrame frameSetting=new ScreenFrame();
    protected int transparency;
    protected ArrayList<AreaPage> pages=new ArrayList<AreaPage>();

    public AbstractTextCaptionArea() {
    }
    
    
    public ScreenFrame getFrameSetting() {
        return frameSetting;
    }

    public void setFrameSetting(ScreenFrame frameSetting) {
        this.frameSetting = frameSetting;
    }

    public int getTransparency() {
        return transparency;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public int getAreaEquals() {
        return areaEquals;
    }

    public void setAreaEquals(int areaEquals) {
        this.areaEquals = areaEquals;
    }

    public int getPageNum() {
        return pages.size();
    }
    
    public ArrayList<AreaPage> getPages() {
        return pages;
    }

    public void setPages(ArrayList<AreaPage> pages) {
        this.pages = pages;
    }

    public int size() {
        // Adds a fixed 9 + 11 = 20 bytes to the frame's own size, then each page's size. With a
        // frame of size F and two 30-byte AreaPages, the result is F + 80.
        int len=frameSetting.size()+9+11;
        for (AreaPage page:pages){
            len+=page.size();
        }
        return len;
    }

    /**
     * Each subclass gives its own reserved block; DynamicArea returns 5 zero bytes.
     */
    public abstract byte[] getReserved0();
    

    
}
