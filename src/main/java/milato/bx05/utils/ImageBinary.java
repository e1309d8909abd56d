/*
 * Converts images into the byte layouts a display panel takes, and offers helpers to scale, save
 * and dump them. Images enter through encodeFrame or encode(File, ...), which read and rescale
 * them, and then reach encode(BufferedImage, ...). That method picks an encoder by colour type:
 * one bit per pixel for single colour, paired red and green bit planes for double colour, or two
 * bytes per pixel for the gray and full colour modes. The gamma variants of the 16-bit encoders
 * read the shared static table gamamBytes instead of their gamma argument. So encode calls
 * configGamma before them, and each such call overwrites that table for every later caller.
 */
package milato.bx05.utils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import milato.bx05.Bx5GScreenProfile.ScreenColorType;
import milato.bx05.Bx5GScreenProfile.ScreenMatrixType;

import uia.utils.ByteUtils;

/**
 * The Class ImageBinary.
 */
public class ImageBinary {

  /** Gamma lookup table, replaced by configGamma. */
  private static int[] gamamBytes =new int[] { //
      /* 0 */0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, //
      /* 16 */0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2, //
      /* 32 */2, 2, 2, 2, 3, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, //
      /* 48 */6, 6, 6, 7, 7, 7, 8, 8, 8, 9, 9, 9, 10, 10, 11, 11, //
      /* 64 */11, 12, 12, 13, 13, 14, 14, 14, 15, 15, 16, 16, 17, 17, 18, 19, //
      /* 80 */19, 20, 20, 21, 21, 22, 23, 23, 24, 24, 25, 26, 26, 27, 28, 28, //
      /* 96 */29, 30, 30, 31, 32, 32, 33, 34, 35, 35, 36, 37, 38, 39, 39, 40, //
      /* 112 */41, 42, 43, 43, 44, 45, 46, 47, 48, 49, 50, 50, 51, 52, 53, 54, //
      /* 128 */55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 70, 71, //
      /* 144 */72, 73, 74, 75, 76, 77, 79, 80, 81, 82, 83, 84, 86, 87, 88, 89, //
      /* 160 */91, 92, 93, 94, 96, 97, 98, 100, 101, 102, 104, 105, 106, 108, 109, 111, //
      /* 176 */112, 113, 115, 116, 118, 119, 121, 122, 124, 125, 127, 128, 130, 131, 133, 134, //
      /* 192 */136, 137, 139, 140, 142, 144, 145, 147, 149, 150, 152, 154, 155, 157, 159, 160, //
      /* 208 */162, 164, 165, 167, 169, 171, 172, 174, 176, 178, 180, 182, 183, 185, 187, 189, //
      /* 224 */191, 193, 195, 196, 198, 200, 202, 204, 206, 208, 210, 212, 214, 216, 218, 220, //
      /* 240 */222, 224, 226, 228, 230, 232, 235, 237, 239, 241, 243, 245, 247, 250, 252, 254 };

  /**
   * Save png.
   *
   * @param path
   *          the path
   * @param image
   *          the image
   * @return true, if successful
   */
  public static boolean savePNG(String path, BufferedImage image) {
    // Any IOException from ImageIO.write is caught and reported as false; the data is written as
    // PNG whatever extension the path has.
    File output = new File(path);
    try {
      ImageIO.write(image, "png", output);
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Scale.
   *
   * @param origImg
   *          the orig img
   * @param width
   *          the width
   * @return the buffered image
   */
  public static BufferedImage scale(BufferedImage origImg, int width) {
    // Keeps the aspect ratio with integer arithmetic: a 64x16 image scaled to width 32 gives h =
    // 16*32/64 = 8. A result below 1, from a very wide image, is raised to 1 so the BufferedImage
    // can still be created.
    int w = width;
    int h = origImg.getHeight() * w / origImg.getWidth();
    if (h < 1)
      h = 1;
    return scale(origImg, w, h);
  }

  /**
   * Scale.
   *
   * @param origImg
   *          the orig img
   * @param w
   *          the w
   * @param h
   *          the h
   * @return the buffered image
   */
  public static BufferedImage scale(BufferedImage origImg, int w, int h) {
    // The scaled Image is painted into a new TYPE_INT_RGB buffer so callers get a BufferedImage
    // readable with getRGB; alpha is dropped and transparent areas show the buffer's initial
    // black.
    Image image = origImg.getScaledInstance(w, h, Image.SCALE_DEFAULT);
    BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    // Image to BufferedImage
    Graphics g = bi.getGraphics();
    g.drawImage(image, 0, 0, null); // 绘制缩小后的图
    g.dispose();
    return bi;
  }

  /**
   * Encode frame.
   *
   * @param origImg
   *          the orig img
   * @param mode
   *          the mode
   * @param matrix
   *          the matrix
   * @param gamma
   *          the gamma
   * @return the byte[]
   * @throws IOException
   *           Signals that an I/O exception has occurred.
   */
  public static byte[] encodeFrame(BufferedImage origImg, ScreenColorType mode,
      ScreenMatrixType matrix, double gamma) throws IOException {
    // Only the width is forced to 32 columns while the height is kept, so the aspect ratio is not
    // preserved; encoding then starts at bit offset 0.
    if (origImg.getWidth() != 32)
      origImg = scale(origImg, 32, origImg.getHeight());

    return encode(origImg, 0, mode, matrix, gamma);
  }

  /**
   * Encode frame.
   *
   * @param img
   *          the img
   * @param mode
   *          the mode
   * @param matrix
   *          the matrix
   * @param gamma
   *          the gamma
   * @return the byte[]
   * @throws IOException
   *           Signals that an I/O exception has occurred.
   */
  public static byte[] encodeFrame(File img, ScreenColorType mode,
      ScreenMatrixType matrix, double gamma) throws IOException {
    // ImageIO.read returns null when no reader accepts the file, and getWidth then throws a
    // NullPointerException.
    BufferedImage origImg = ImageIO.read(img);
    if (origImg.getWidth() != 32)
      origImg = scale(origImg, 32, origImg.getHeight());

    return encode(origImg, 0, mode, matrix, gamma);
  }

  public static byte[] encode(File img, int xOffset, int width, int height,
      ScreenColorType mode,ScreenMatrixType matrix,double gamma) throws IOException {
    // Unlike encodeFrame, this scales to both the given width and height, and passes xOffset on so
    // the single and double colour encoders can shift the image within its first byte.
    BufferedImage origImg = ImageIO.read(img);
    origImg = scale(origImg, width, height);
    return encode(origImg, xOffset, mode, matrix, gamma);
  }

  /**
   * Row width is taken as bytes.length / h, so h must be nonzero and bytes beyond w*h are not
   * printed; for example, 8 bytes with h=2 print two rows of four hex values.
   */
  public static void print(byte[] bytes, int h) {
    int w = bytes.length / h;
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        System.out.print(ByteUtils.toHexString(bytes[y * w + x]) + " ");
      }
      System.out.println();
    }
  }

  /**
   * Same layout as print, but zero bytes print as blanks so only nonzero bytes stand out.
   */
  public static void printEx(byte[] bytes, int h) {
    int w = bytes.length / h;
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        System.out.print(bytes[y * w + x] != 0 ? ByteUtils
            .toHexString(bytes[y * w + x]) : "  ");
      }
      System.out.println();
    }
  }

  /**
   * Scans columns from the right and returns the count of columns up to the rightmost one holding
   * a pixel whose red, green or blue differs from invalidColor; alpha is ignored. For a 10-wide
   * image whose only differing pixel is in column 3, the result is 4; an image made only of
   * invalidColor gives 0.
   */
  public static int validLen(BufferedImage img, Color invalidColor) {
    int w = img.getWidth();
    int h = img.getHeight();
    for (int x = w; x > 0; x--) {
      for (int y = 0; y < h; y++) {
        Color color = new Color(img.getRGB(x - 1, y));
        if (color.getRed() == invalidColor.getRed()
            && color.getGreen() == invalidColor.getGreen() && color.getBlue() == invalidColor.getBlue()) {
          continue;
        }
        return x;
      }
    }
    return 0;
  }

  
  /**
   * 参考 BX5-G编程手册： 对于单色和双色单色板，图像数据从左至右横向排列
   * 所有行的数据为横向数据的首尾相连，每个字节的数据中，是从左至右的8个象素值，最先是最高bit是最左边的象素值
   * 
   * @param img
   * @return
   */
  public static byte[] encode(BufferedImage img, int xOffset, ScreenColorType mode,
      ScreenMatrixType matrix, double gamma) {
    // Only the gray and full colour modes use gamma: a value of 0 or less picks the plain
    // encoders, and a positive value rebuilds the shared table first. A mode that matches no case
    // returns an empty array, and a null mode makes the switch throw a NullPointerException.
    switch (mode) {
    case SINGLE:
      return encodeColorR(img,xOffset);
    case DOUBLE:
      return encodeColorRG(img, xOffset, matrix);
    case COLOR_GRAY:
      if(gamma<=0.0){
          return encodeColorRGGray(img);
      }else{
          // configGamma must run before the gamma encoder because that encoder looks values up in
          // gamamBytes; the 100 keeps input values at full scale.
          configGamma(gamma, 100);
          return encodeColorRGGrayGamma(img, gamma);
      }
    case COLOR:
      if(gamma<=0.0){
          return encodeColor565(img);
      }else{
          configGamma(gamma, 100);
          // With gamma, the full colour path switches to 555 packing, which keeps 5 bits of green
          // and leaves bit 5 of each word at zero.
          return encodeColor555(img, gamma);
      }
    default:
      break;
    }
    return new byte[] {};
  }

  /**
   * (R)
   * 
   * @param img
   * @return
   */
  public static byte[] encodeColorR(BufferedImage img,int xOffset ) {
    // The offset becomes a bit position within a byte, and the width is padded to whole bytes:
    // width 30 with xOffset 10 gives offset 2 and 32 columns, so 4 bytes per row. A negative
    // xOffset stays negative after %, which draws the image shifted left.
    xOffset = xOffset % 8;
    int adjustWidth = img.getWidth() + xOffset;
    adjustWidth = (int) Math.ceil(adjustWidth / 8.0) * 8;
    int h = img.getHeight();
    // The new buffer starts black, so the padding columns before the image and at the right edge
    // encode like dark pixels, as 1 bits.
    BufferedImage imgTemp = new BufferedImage(adjustWidth, h,
        BufferedImage.TYPE_INT_RGB);
    Graphics2D graphics = imgTemp.createGraphics();
    graphics.drawImage(img, xOffset, 0, null);
    graphics.dispose();
    ArrayList<Byte> buffer = new ArrayList<Byte>();//图形数据
    byte b = 0x00;//按位GOV前数据
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < adjustWidth; x = x + 8) {
        for (int i = 0; i < 8; i++) {
          int rgb = imgTemp.getRGB(x + i, y);
          // A pixel counts as lit when red or green is at least 127, and blue is ignored. Lit
          // pixels give a 0 bit and dark ones a 1 bit, so black (0,0,0) yields 1 and yellow
          // (255,255,0) yields 0.
          boolean isRed =( (0x00ff0000 & rgb ) >> 16 >= 127?true:false); 
          boolean isGreen =( (0x0000ff00 & rgb ) >> 8 >= 127?true:false);
          b += (byte) ((isGreen |isRed) ? 0      : 1)      
               << (7 - i);              
        }
        // One byte is emitted per 8 columns, with rows following each other; b is reset so bits
        // from the next group do not add onto this one.
        buffer.add(b);
        b = 0x00;
      }
    }
    byte[] data = new byte[buffer.size()];
    for (int i = 0, len = data.length; i < len; i++)
      data[i] = buffer.get(i);
    return data;

  }

    public static byte[] encodeColorRG(BufferedImage img, int xOffset,
            ScreenMatrixType matrix) {
        // Offset and padding work as in encodeColorR: the image is drawn xOffset % 8 columns in,
        // on a black canvas whose width is a multiple of 8.
        xOffset = xOffset % 8;
        int adjustWidth = img.getWidth() + xOffset;
        adjustWidth = (int) Math.ceil(adjustWidth / 8.0) * 8;
        int h = img.getHeight();
        BufferedImage imgTemp = new BufferedImage(adjustWidth, h,
                BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = imgTemp.createGraphics();
        graphics.drawImage(img, xOffset, 0, null);
        graphics.dispose();
        ArrayList<Byte> buffer = new ArrayList<Byte>();
        byte b_r = 0x00;
        byte b_g = 0x00;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < adjustWidth; x = x + 8) {
                for (int i = 0; i < 8; i++) {
                    int r, g;
                    if (x + i >= adjustWidth) {
                        r = 0;
                        g = 0;
                    } else {
                        int rgb = imgTemp.getRGB(x + i, y);
                        r = (0x00ff0000 & rgb) >> 16;
                        g = (0x0000ff00 & rgb) >> 8;
                    }
                    // Each channel fills its own byte with the same inverted rule, so a pure red
                    // pixel gives a 0 bit in the red byte and a 1 bit in the green byte.
                    b_r += (byte) ((r >= 127 ? 0 : 1) << (7 - i));
                    b_g += (byte) ((g >= 127 ? 0 : 1) << (7 - i));
                }
                // Each 8-pixel group yields two bytes: red first for the RG matrix, and green
                // first for any other matrix value. A 32-pixel row therefore takes 8 bytes.
                if(matrix==ScreenMatrixType.RG){
                    buffer.add(b_r);
                    buffer.add(b_g);
                }else{
                    buffer.add(b_g);
                    buffer.add(b_r);
                }                
                b_r = 0x00;
                b_g = 0x00;
            }
        }
        byte[] data = new byte[buffer.size()];
        for (int i = 0, len = data.length; i < len; i++)
            data[i] = buffer.get(i);
        return data;
    }

    /**
     * (BGR 565)
     * 
     * @param origImg
     * @return
     */
    private static byte[] encodeColorRGGray(BufferedImage origImg) {
        // Each pixel takes two bytes, low byte first, at index y*2*w + x*2. Blue fills the top 5
        // bits and red the bottom 5, so pure red (255,0,0) becomes word 0x001F, stored as 0x1F,
        // 0x00.
        byte[] bytes = new byte[origImg.getWidth() * 2 * origImg.getHeight()];
        for (int y = 0; y < origImg.getHeight(); y++) {
            for (int x = 0, w = origImg.getWidth(); x < w; x++) {
                Color c = new Color(origImg.getRGB(x, y));
                int word = 0;
                word = word | (c.getBlue() & 0xF8) << 8; // bits 11~15
                word = word | (c.getGreen() & 0xFC) << 3; // bits 5~10
                word = word | (c.getRed() & 0xF8) >> 3; // bits 0~4
                bytes[y * 2 * w + x * 2 + 1] = (byte) ((word & 0xFF00) >> 8);
                bytes[y * 2 * w + x * 2] = (byte) (word & 0x00FF);
            }
        }
        return bytes;
    }

    private static byte[] encodeColorRGGrayGamma(BufferedImage origImg,double gamma) {
        byte[] bytes = new byte[origImg.getWidth() * 2 * origImg.getHeight()];
        for (int y = 0; y < origImg.getHeight(); y++) {
            for (int x = 0, w = origImg.getWidth(); x < w; x++) {
                Color c = new Color(origImg.getRGB(x, y));
                // Channels pass through the shared gamma table before packing, so the output
                // depends on the table last set by configGamma or setGamamBytes; that table needs
                // 256 entries because channel values 0 to 255 index it directly.
                int red = ImageBinary.gamamBytes[c.getRed()];
                int gree =ImageBinary.gamamBytes[c.getGreen()];
                int blue = ImageBinary.gamamBytes[c.getBlue()];
                int word = 0;
                word = word | (blue & 0xF8) << 8; // bits 11~15
                word = word | (gree & 0xFC) << 3; // bits 5~10
                word = word | (red & 0xF8) >> 3; // bits 0~4
                bytes[y * 2 * w + x * 2 + 1] = (byte) ((word & 0xFF00) >> 8);
                bytes[y * 2 * w + x * 2] = (byte) (word & 0x00FF);
            }
        }
        return bytes;
     
        
    }
    
  /**
   * (RGB 565)
   * 
   * @param origImg
   * @return
   */
  private static byte[] encodeColor565(BufferedImage origImg) {
    byte[] bytes = new byte[origImg.getWidth() * 2 * origImg.getHeight()];
    for (int y = 0; y < origImg.getHeight(); y++) {
      for (int x = 0, w = origImg.getWidth(); x < w; x++) {
        Color c = new Color(origImg.getRGB(x, y));
        int word = 0;
        // This is the same little-endian word as the gray encoder, but with red in the top bits,
        // so pure red becomes 0xF800, stored as 0x00, 0xF8.
        word = word | (c.getRed() & 0xF8) << 8; // bits 11~15
        word = word | (c.getGreen() & 0xFC) << 3; // bits 5~10
        word = word | (c.getBlue() & 0xF8) >> 3; // bits 0~4
        bytes[y * 2 * w + x * 2 + 1] = (byte) ((word & 0xFF00) >> 8);
        bytes[y * 2 * w + x * 2] = (byte) (word & 0x00FF);
      }
    }
    return bytes;
  }

  /**
   * (RGB 565, gamma table)
   * 
   * @param origImg
   * @return
   */
  private static byte[] encodeColor565Gamma(BufferedImage origImg, double gamma) {
    byte[] bytes = new byte[origImg.getWidth() * 2 * origImg.getHeight()];
    for (int y = 0; y < origImg.getHeight(); y++) {
      for (int x = 0, w = origImg.getWidth(); x < w; x++) {
        Color c = new Color(origImg.getRGB(x, y));
        int red = ImageBinary.gamamBytes[c.getRed()];
        int green = ImageBinary.gamamBytes[c.getGreen()];
        int blue = ImageBinary.gamamBytes[c.getBlue()];
        int word = 0;
        word = word | (red & 0xF8) << 8; // bits 11~15
        word = word | (green & 0xFC) << 3; // bits 5~10
        word = word | (blue & 0xF8) >> 3; // bits 0~4
        bytes[y * 2 * w + x * 2 + 1] = (byte) ((word & 0xFF00) >> 8);
        bytes[y * 2 * w + x * 2] = (byte) (word & 0x00FF);
      }
    }
    return bytes;
  }

  private static byte[] encodeColor555(BufferedImage origImg, double gamma) {
    byte[] bytes = new byte[origImg.getWidth() * 2 * origImg.getHeight()];
    for (int y = 0; y < origImg.getHeight(); y++) {
      for (int x = 0, w = origImg.getWidth(); x < w; x++) {
        Color c = new Color(origImg.getRGB(x, y));
        int red = ImageBinary.gamamBytes[c.getRed()];
        int green = ImageBinary.gamamBytes[c.getGreen()];
        int blue = ImageBinary.gamamBytes[c.getBlue()];
        int word = 0;
        // All three channels keep 5 bits here. With a table that maps 255 to 255, pure green gives
        // 0xF8 << 3 = 0x07C0, stored as 0xC0, 0x07.
        word = word | (red & 0xF8) << 8; // bits 11~15
        word = word | (green & 0xF8) << 3; // bits 6~10
        word = word | (blue & 0xF8) >> 3; // bits 0~4
        bytes[y * 2 * w + x * 2 + 1] = (byte) ((word & 0xFF00) >> 8);
        bytes[y * 2 * w + x * 2] = (byte) (word & 0x00FF);
      }
    }
    return bytes;
  }
  /**
   * Gamma校正
   * 
   * @param gamma
   * @param d
   *          input scale in percent
   */
  private static int[] configGamma(double gamma, int d) {
    int[] buff = new int[256];
    // d is a percentage applied to each input value before the curve, so d=100 leaves inputs
    // unscaled.
    double eg = d * 0.01;  
    for (int i = 0; i < 256; i++) {
      double x = (double) i * eg + 0.05;
      // Each entry is the ceiling of (x/256)^gamma*256 - 0.5, capped at 255. With gamma 2 and d
      // 100, i=128 gives x=128.05; (0.5002)^2*256 is about 64.05, minus 0.5 is 63.55, so the entry
      // is 64.
      buff[i] = Math.min(255, (int) Math.ceil(Math.pow(x / 256, gamma) * 256 - 0.5));
    }
    // The new table replaces the shared one for every later gamma encode, not only the current
    // call; the same array is also returned.
    ImageBinary.setGamamBytes(buff);
    return buff;
  }

/**
 * Returns the shared array itself, so changes made to it affect later gamma encodes.
 */
public static int[] getGamamBytes() {
    return gamamBytes;
}

/**
 * Stores the given array reference as the shared table; the gamma encoders index it by channel
 * value, so it needs 256 entries, and a later configGamma call replaces it.
 */
public static void setGamamBytes(int[] gamamBytes) {
    ImageBinary.gamamBytes = gamamBytes;
}
}
