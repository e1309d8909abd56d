/*
 * Loads bundled images from the class path, relative to this class's package, picking one file
 * from a numbered set. Each method clamps the requested type into the range of files that exist,
 * builds the file name, and decodes the stream with ImageIO, closing it afterwards.
 */
package milato.bx05.res;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * 　资源类
 *  
 * 
 */

public class Resources {
	
	private Resources() {
	}
	
	public static BufferedImage clockImage(int type) throws IOException{
		// The number is clamped to 1..7 and zero-padded, so clockImage(0) reads "clock/c01.jpg"
		// and clockImage(12) reads "clock/c07.jpg".
		String filename = String.format("clock/c%02d.jpg",Math.min(7,Math.max(1,type)));
		try (InputStream in = Resources.class.getResourceAsStream(filename)) {
			return ImageIO.read(in);
		}
	}
	
	public static BufferedImage singleColor(int type) throws IOException{
		int t = Math.min(14,Math.max(1,type));
		String filename = "color1/SingleColor_"+t+".bmp";
		try (InputStream in = Resources.class.getResourceAsStream(filename)) {
			return ImageIO.read(in);
		}
	}
	
	public static BufferedImage doubleColor(int type) throws IOException{
		int t = Math.min(18,Math.max(1,type));
		String filename = "color2/TwoColor_"+t+".bmp";
		try (InputStream in = Resources.class.getResourceAsStream(filename)) {
			return ImageIO.read(in);
		}
	}
	
	public static BufferedImage fullColor(int type) throws IOException{
		int t = Math.min(17,Math.max(1,type));
		String filename = "color3/MuliColor_"+t+".bmp";
		try (InputStream in = Resources.class.getResourceAsStream(filename)) {
			return ImageIO.read(in);
		}
	}
}
