package milato.bx06.res;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * 默认图片资源。
 *
 */
public class Resources {
	private Resources() {
		
	}
	
	public static BufferedImage clockImage(int index) throws IOException {
		// Out-of-range indexes are clamped, not rejected: -3 gives 0 and 9 gives 7.
		index = Math.min(7, Math.max(0, index));
		String currPath = "clock/c%02d.jpg";
		// For index 3 this gives "clock/c03.jpg". With no leading slash, the path resolves under
		// this class's package.
		String path = String.format(currPath, index);
		// If the resource is absent, the URL is null and ImageIO.read throws
		// IllegalArgumentException.
		return ImageIO.read(Resources.class.getResource(path));
	}
	
	/**
	 * 第一种彩色字库的图片，共14张图片(SingleColor)。
	 * @param index 图片序号，1 开始
	 * @return 返回图片
	 */
	public static BufferedImage getStyle1Image(int index) throws IOException {
		// Clamped to 1..14, e.g. 20 loads SingleColor_14.bmp.
		index = Math.min(14, Math.max(1, index));
		String path = "color1/SingleColor_"+index+".bmp";
		return ImageIO.read(Resources.class.getResource(path));
	}
	
	/**
	 * 第二种彩色字库的图片，共18张图片(TwoColor)。
	 * @param index 图片序号，1 开始
	 * @return 返回图片
	 */
	public static BufferedImage getStyle2Image(int index) throws IOException {
		index = Math.min(18, Math.max(1, index));
		String path = "color2/TwoColor_"+index+".bmp";
		return ImageIO.read(Resources.class.getResource(path));
	}
	
	/**
	 * 第三种彩色字库的图片，共17张图片(MuliColor)。
	 * @param index 图片序号，1 开始
	 * @return 返回图片
	 */
	public static BufferedImage getStyle3Image(int index) throws IOException {
		index = Math.min(17, Math.max(1, index));
		String path = "color3/MuliColor_"+index+".bmp";
		return ImageIO.read(Resources.class.getResource(path));
	}
	
	/**
	 * 全彩字库的图片，共17张图片(MuliColor)。
	 * @param index 图片序号，1 开始
	 * @return 返回图片
	 */
	public static BufferedImage getStyleFullImage(int index) throws IOException {
		index = Math.min(17, Math.max(1, index));
		// Same file names as getStyle3Image, read from the colorf folder instead.
		String path = "colorf/MuliColor_"+index+".bmp";
		return ImageIO.read(Resources.class.getResource(path));
	}
}
