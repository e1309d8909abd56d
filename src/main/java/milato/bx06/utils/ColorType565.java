package milato.bx06.utils;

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
public class ColorType565 {
    
    /**
     * COLOR TYPE decode value
     * @param value int
     * @return Color 
     */
    public static Color decode(int value){
        
        int r = 0xf800 & value;
        // A nonzero field gets its low three bits set, so a full field decodes to 255 and zero
        // stays 0.
        r = r>0 ? r>>8 | 1<<2 | 1<<1 | 1 : 0;
        
        int v = 0x0007e0 & value;
        
        v = v>0 ? v>>3 | 1<<2 | 1<<1 | 1 : 0;
        int b = 0x00001f & value;
        b = b>0 ? b<<3 | 1<<2 | 1<<1 | 1 : 0;
        
        return new Color(r,v,b);
    }
    
    /**
     * COLOR TYPE encode Color
     * @param color Color
     * @return int 
     */
    public static int encode(Color color){        
        // Keeps the top 5, 6 and 5 bits of red, green and blue; e.g. white encodes 0xffff and
        // (255,0,0) encodes 0xf800.
        return ((color.getRed()&0xf8)<<8)+((color.getGreen()&0xfc)<<3)+((color.getBlue()&0xf8)>>3);
    }
    
    
    private ColorType565() {
    }
   
}
