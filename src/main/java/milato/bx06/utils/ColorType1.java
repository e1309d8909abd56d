package milato.bx06.utils;

import java.awt.Color;

/**
 * 颜色(单色)
 * 
 * 
 */
public class ColorType1 {
    
    /**
     * COLOR TYPE decode value
     * @param value int
     * @return Color 
     */
    public static Color decode(int value){
        
        // Only 1 is red; every other value, negatives included, decodes as black.
        switch(value){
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
        
        // Only the red channel counts: red above 127 encodes 1, anything else 0.
        return color.getRed() > 127 ?1:0;
    }
    
    private ColorType1() {
    }
   
}
