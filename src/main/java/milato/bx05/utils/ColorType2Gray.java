package milato.bx05.utils;

import java.awt.Color;

/**
 * 颜色(RGB565)
 * 
 * BX5 编码=sa:丢弃
 *         b3b2b1b0:b0:0 b=2k
 *           ...   
 *         b12b11b10b9b8 b8=5i ......sag13g12g11g10g9g8 g=6j
 *         r12r11r10r9r8r7r6r5 .....sar4 r=3h
 *   
 * 
 */
public class ColorType2Gray {
    
    /**
     * COLOR TYPE decode value
     * @param value int
     * @return Color 
     */
    public static Color decode(int value){
        
        // The top five bits go to the blue component and the low five to red, the reverse of
        // ColorType565.
        int r = 0xf800 & value;
        // A nonzero field gets its low three bits set, so a full field decodes to 255 while zero
        // stays 0.
        r = r>0 ? r>>8 | 1<<2 | 1<<1 | 1 : 0;
        
        int v = 0x0007e0 & value;
        
        v = v>0 ? v>>3 | 1<<2 | 1<<1 | 1 : 0;
        int b = 0x00001f & value;
        b = b>0 ? b<<3 | 1<<2 | 1<<1 | 1 : 0;
        
        return new Color(b,v,r);
    }
    
    /**
     * COLOR TYPE encode Color
     * @param color Color
     * @return int 
     */
    public static int encode(Color color){
        // Blue fills the top five bits and red the bottom five; e.g. (255,0,0) encodes 0x1f, which
        // decode turns back into red.
        int r = (color.getRed()&0xf8);            
        int v = (color.getGreen()&0xfc)<<3;
        int b = (color.getBlue()&0xf8)<<8;
        
        return  b+v+(r>>3);
    }
    
    
    private ColorType2Gray() {
    }
   
}
