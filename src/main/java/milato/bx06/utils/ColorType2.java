package milato.bx06.utils;

import java.awt.Color;

/**
 * 颜色(双色) 单字节 不使用伽玛
 * 
 * 
 */
public class ColorType2 {
    
    /**
     * COLOR TYPE decode value
     * @param value int
     * @return Color 
     */
    public static Color decode(int value){
        
        // Bit 0 is red and bit 1 is green, so 3 is yellow; unknown values fall back to black.
        switch(value){
            case 0: return Color.black;
            case 3: return Color.yellow;
            case 2: return Color.green;
            case 1: return Color.red;
            default:return Color.black;
        }
        
       
        
    }
    
    /**
     * COLOR TYPE encode Color
     * @param color Color
     * @return int 
     */
    public static int encode(Color color){
        int r = color.getRed(),g=color.getGreen();
        
        // Red and green are each thresholded at 127 and blue is ignored; e.g. (200,200,0) gives 3
        // and (200,50,255) gives 1.
        return r>127 && g>127 ?3
                :r > 127 ? 1
                :        g > 127 ?2
                :0;
    }
    
    private ColorType2() {
    }
   
}
