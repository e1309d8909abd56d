/*
 * Describes the pixel format of one G-mode LED screen and converts AWT colors to and from the
 * integer pixel values it stores. The fixed ScreenColorType chooses the codec family. For full
 * color, the mutable ScreenMatrixType and gamma then choose between the 555, 565 and 888 codecs.
 * createMessageContext combines both enums into the two parameters given to Bx06MessageEnv. Width
 * and height are only stored and reported.
 */
package milato.bx06;

import java.awt.Color;
import java.util.Map;

import milato.bx06.message.Bx06MessageEnv;
import milato.bx06.series.Bx6Card;
import milato.bx06.utils.ColorType1;
import milato.bx06.utils.ColorType2;
import milato.bx06.utils.ColorType3;
import milato.bx06.utils.ColorType555;
import milato.bx06.utils.ColorType565;
import milato.bx06.utils.ColorType888;

/**
 * Screen profile of Bx6 series LED Screen, G mode.
 */
public final class Bx6GScreenProfile {
    /**
     * Bytes per pixel for each matrix layout: RG and RGB use 1, COLOR2BYTE uses 2, and COLOR3BYTE
     * uses 4. The value is passed to Bx06MessageEnv as the first context argument.
     */
    public enum ScreenMatrixType {
        RG(1),
        RGB(1),
        COLOR2BYTE(2),
        COLOR3BYTE(4),
        ;
        public final int colorBytes;
        ScreenMatrixType(int colorBytes) {
            this.colorBytes = colorBytes;
        }
    }
    
    /**
     * value is the code that typeOf maps back to a constant, desc is the label returned by
     * toString, and unitDataFactor is scaled in createMessageContext.
     */
    public enum ScreenColorType {

        SINGLE (0x01,"单基色", 4)
        , DOUBLE (0x03,"双基色", 8)
        , TRIPLE (0x07,"三基色", 12)
        , COLOR (0xFF,"全彩", 4*8)
        ;
        
        /**
         * Inverse of the value field. Any code other than 0x01, 0x03, 0x07 or 0xFF yields null, so
         * callers must check the result before using it.
         */
        public static ScreenColorType typeOf(int value) {
            switch(value) {
            case 0x01: return SINGLE;
            case 0x03: return DOUBLE;
            case 0x07: return TRIPLE;
            case 0xFF: return COLOR;
            default: return null;
            }
        }

        public final int value;
        private final String desc;
        private final int unitDataFactor;
        
        private ScreenColorType(int value, String desc, int unitDataFactor) {
            this.value = value;
            this.desc = desc;
            this.unitDataFactor = unitDataFactor;
        }

        @Override
        public String toString() {
            return desc;
        }
    }

    private final Bx6Card bx6Card;
    private final ScreenColorType colorType;
    private final int width;
    private final int height;
    /**
     * Mutable, unlike colorType. Changing it switches full-color encoding between 565 and 888 and
     * changes any message context built afterwards.
     */
    private ScreenMatrixType matrixType;
    /**
     * Starts at 0. Zero or below keeps the 565/888 path, and any positive value moves full-color
     * encoding and decoding to the 555 path.
     */
    private double gamma;

    public Bx6GScreenProfile(int width, int height, Bx6Card bx6Card) {
        super();
        this.width = width;
        this.height = height;
        this.bx6Card = bx6Card;
        this.colorType = ScreenColorType.COLOR;
        this.matrixType = ScreenMatrixType.COLOR3BYTE;
        this.gamma = 0f;
    }

    public Bx6GScreenProfile(int width, int height, Bx6Card bx6Card
            , ScreenColorType colorType, ScreenMatrixType matrixType) {
        super();
        this.width = width;
        this.height = height;
        this.bx6Card = bx6Card;
        this.colorType = colorType;
        this.matrixType = matrixType;
        this.gamma = 0f;
    }

    public ScreenColorType getColorType() {
        return colorType;
    }

    public ScreenMatrixType getMatrixType() {
        return matrixType;
    }

    public void setMatrixType(ScreenMatrixType matrixType) {
        this.matrixType = matrixType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
    
    public boolean isReverseFontData() {
        return bx6Card.isReverseFontData();
    }
    
    public boolean isFullColor() {
        return colorType == ScreenColorType.COLOR;
    }
    
    /**
     * The second argument is unitDataFactor multiplied by 2 for COLOR2BYTE, 3 for COLOR3BYTE and 1
     * otherwise. For example, the default COLOR with COLOR3BYTE gives 4 and 32*3 = 96, and SINGLE
     * with RG gives 1 and 4*1 = 4.
     */
    public Map<String,Object> createMessageContext() {
        int c = matrixType == ScreenMatrixType.COLOR2BYTE ? 2 : 
            matrixType == ScreenMatrixType.COLOR3BYTE ? 3 : 1;
        
        return Bx06MessageEnv
                    .createMessageContext(matrixType.colorBytes
                            , colorType.unitDataFactor*c);
    }

    public int encodeColor(Color color) {
        switch(colorType) {
        case SINGLE:
            return ColorType1.encode(color);
        case DOUBLE:
            return ColorType2.encode(color);
        case TRIPLE:
            return ColorType3.encode(color);
        case COLOR:{
            double g = this.gamma;
            // The gamma is pushed into ColorType555, with 100 as the second argument, on every
            // call before encoding, so the latest setGamma value is the one used.
            if( g > 0 ) {
                ColorType555.configGamma(gamma, 100);
                return ColorType555.encode(color);
            }
            return matrixType == ScreenMatrixType.COLOR2BYTE 
                    ? ColorType565.encode(color) 
                    : ColorType888.encode(color);
        }
        default: 
            return 0;
        }
    }

    /**
     * Mirrors encodeColor branch for branch. Decode with the same color type, matrix type and
     * gamma sign that were used to encode.
     */
    public Color decodeColor(int color) {
        switch(colorType) {
        case SINGLE:
            return ColorType1.decode(color);
        case DOUBLE:
            return ColorType2.decode(color);
        case TRIPLE:
            return ColorType3.decode(color);
        case COLOR:
            if( gamma > 0 ) {
                // ColorType555.encode puts blue high and red low: 565 with red and blue swapped.
                Color c = ColorType565.decode(color);
                return new Color(c.getBlue(), c.getGreen(), c.getRed());
            }
            return matrixType == ScreenMatrixType.COLOR2BYTE 
                    ? ColorType565.decode(color) 
                    : ColorType888.decode(color);
        default: 
            return Color.black;
        }
    }
    
    @Override
    public String toString() {
        return String.format("%s %s(%s,%s) - matrix:%s unitDataFactor:%s"
                , bx6Card 
                    ,colorType, width, height
                    , matrixType, colorType.unitDataFactor);
    }

    public double getGamma() {
        return gamma;
    }

    public void setGamma(double gamma) {
        this.gamma = gamma;
    }
    
}
