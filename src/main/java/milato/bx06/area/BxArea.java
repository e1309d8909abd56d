/*
 * Defines the shared base for one rectangular area on an LED screen: its position and size, the
 * screen profile, a font sized to the area height, and a ScreenFrame holding the border settings
 * and encoded border image. setFrameShow and both loadFrameImage methods keep the frame's display
 * flag, unit width, unit length and unit data in step with the stored frame image, encoding it for
 * the profile's colour type, matrix type and gamma. Subclasses turn the area into bytes through
 * generate and draw it through preview(Graphics2D). preview() and previewScreen() check that the
 * area fits the screen, then draw it on a black canvas.
 */
package milato.bx06.area;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.Bx6GScreenProfile.ScreenColorType;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.file.ScreenFrame;
import milato.bx06.res.Resources;
import milato.bx06.utils.FontUtils;
import milato.bx06.utils.ImageBinary;

/**
 * 屏幕区域
 */
public abstract class BxArea {
	/**
	 * 区域框架图片
	 */
	private BufferedImage frameImage;
	/**
	 * 区域起始x坐标
	 */
	private int x;
	/**
	 * 区域起始Y坐标
	 */
	private int y;
	/**
	 * 区域宽度
	 */
	private int width;
	/**
	 * 区域高度
	 */
	private int height;
	/**
	 * 区域框架设置
	 */
	private ScreenFrame areaFrame;
	/**
	 * 屏幕属性
	 */
	private Bx6GScreenProfile screenProfile;
	
	/**
	 * Set in the constructor and replaced only by setFont; subclasses read it through getFont when
	 * they build text units.
	 */
	private Font font;

	/**
	 * 构造函数
	 * 
	 * @param x
	 *            区域起始x
	 * @param y
	 *             区域起始y
	 * @param width
	 *            区域宽度
	 * @param height
	 *             区域高度
	 * @param profile
	 *             屏幕属性
	 */
	public BxArea(int x, int y, int width, int height, Bx6GScreenProfile profile) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		// Each area starts with its own new ScreenFrame, and the profile is kept for later colour
		// type, matrix type, gamma and screen-size lookups.
		this.areaFrame = new ScreenFrame();
		this.screenProfile = profile;
		
		// The font size equals the area height, so an area 16 pixels high gets a 16-point font
		// unless setFont replaces it.
		font=FontUtils.create("宋体", Font.PLAIN, height);
	}

	/**
	 * 获取区域起点X坐标
	 * 
	 * @return X坐标
	 */
	public int getX() {
		return x;
	}

	/**
	 * 设置区域起点X坐标
	 * 
	 * @param x
	 *            区域x坐标
	 */
	protected void setX(int x) {
		this.x = x;
	}

	/**
	 * 获取区域起点Y坐标
	 * 
	 * @return Y坐标
	 */
	public int getY() {
		return y;
	}

	/**
	 * 设置区域起点Y坐标
	 * 
	 * @param y
	 *            区域y坐标
	 */
	protected void setY(int y) {
		this.y = y;
	}

	/**
	 * 获取区域宽度
	 * 
	 * @return 区域宽度
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * 设置区域宽度
	 * 
	 * @param width
	 *            区域宽度
	 */
	protected void setWidth(int width) {
		this.width = width;
	}

	/**
	 * 获取区域高度
	 * 
	 * @return 区域高度
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * 设置区域高度
	 * 
	 * @param height
	 *            区域高度
	 */
	protected void setHeight(int height) {
		this.height = height;
	}

	/**
	 * 获取区域框架显示标志
	 * 
	 * @return 是否显示
	 */
	public boolean isFrameShow() {
		// Only a display flag of 1 counts as shown; every other value reads as hidden.
		return areaFrame.getDisplayFlag() == 1;
	}

	/**
	 * 设置区域是否显示框架。框架将显示默认图片
	 * 
	 * @param flag
	 *            是否显示框架
	 */
	public void setFrameShow(boolean flag) {
		// Hiding zeroes the width and length and empties the data, so a hidden frame carries no
		// image bytes.
		if (flag==false) {
			areaFrame.setDisplayFlag((byte) 0);
			areaFrame.setUnitWidth(0);
			areaFrame.setUnitLength(0);
			areaFrame.setUnitData(new byte[0]);
		} else {
			// The flag is set to 1 before loading because loadFrameImage encodes only when the
			// flag is 1; otherwise it would call setFrameShow(false) and hide the frame again.
			areaFrame.setDisplayFlag((byte) 1);
			try {
				if (frameImage==null) {
					loadFrameImage(1);
				} else {
					ScreenColorType colorType=this.screenProfile.getColorType();
					byte[] data=ImageBinary.encodeFrame(frameImage, 
							colorType, 
							screenProfile.getMatrixType(),
							screenProfile.getGamma());
					// Unit width is the image height, and unit length is the encoded bytes per
					// unit of height: a 32-pixel-high image that encodes to 1024 bytes gives a
					// length of 32.
					areaFrame.setUnitWidth(frameImage.getHeight());
					areaFrame.setUnitLength(data.length / frameImage.getHeight());
					areaFrame.setUnitData(data);
				}
			}  catch (IOException e) {
				areaFrame.setDisplayFlag((byte) 0);
				areaFrame.setUnitWidth(0);
				areaFrame.setUnitLength(0);
				areaFrame.setUnitData(new byte[0]);
			}
		}
	}

	/**
	 * 获取区域框架风格
	 * 
	 * @return 区域框架风格
	 */
	public int getFrameStyle() {
		return areaFrame.getDisplayStyle();
	}

	/**
	 * 设置区域框架风格
	 * 
	 * @param style
	 *            区域框架风格
	 */
	public void setFrameStyle(int style) {
		areaFrame.setDisplayStyle(style);
	}

	/**
	 * 获取区域框架移动速度
	 * 
	 * @return 区域框架移动速度
	 */
	public int getFrameSpeed() {
		return areaFrame.getDisplaySpeed();
	}

	/**
	 * 设置框架移动速度
	 * 
	 * @param speed
	 *            框架移动速度
	 */
	public void setFrameSpeed(int speed) {
		areaFrame.setDisplaySpeed(speed);
	}

	/**
	 * 获取边框移动步长
	 * 
	 * @return 边框移动步长
	 */
	public int getFrameMoveStep() {
		return areaFrame.getMoveStep();
	}

	/**
	 * 设置边框移动步长
	 * 
	 * @param step
	 *            边框移动步长
	 */
	public void setFrameMoveStep(int step) {
		areaFrame.setMoveStep(step);
	}

	/**
	 * 加载框架图片。框架图片由本地资源库提供
	 * 
	 * @param index
	 *            框架索引
	 * @throws IOException 
	 */
	public void loadFrameImage(int index) throws IOException{
		ScreenColorType colorType=this.screenProfile.getColorType();
		// Each of the four handled colour types reads from its own resource set, so the index
		// picks a frame style within the set that matches the screen.
		switch(colorType) {
		case SINGLE:
			this.frameImage=Resources.getStyle1Image(index);
			break;
		case DOUBLE:
			this.frameImage=Resources.getStyle2Image(index);
			break;
		case TRIPLE:
			this.frameImage=Resources.getStyle3Image(index);
			break;
		case COLOR:
			this.frameImage=Resources.getStyleFullImage(index);
			break;
		}
		
		// The image is encoded only while the frame is shown; when it is hidden, or no image was
		// found, the unit data is cleared, but a loaded image stays in frameImage for a later
		// setFrameShow(true).
		if (this.areaFrame.getDisplayFlag()==1 && this.frameImage != null) {
			byte[] data=ImageBinary.encodeFrame(this.frameImage, 
					colorType, 
					screenProfile.getMatrixType(),
					screenProfile.getGamma());
			this.areaFrame.setUnitWidth(this.frameImage.getHeight());
			this.areaFrame.setUnitLength(data.length / this.frameImage.getHeight());
			this.areaFrame.setUnitData(data);
		} else {
			this.setFrameShow(false);
		}
	}
	
	/**
	 * Works like the index-based loader but takes the caller's image, passing it through
	 * ImageBinary.scale with 32 before storing and encoding it.
	 */
	public void loadFrameImage(BufferedImage image) throws IOException{
		ScreenColorType colorType=this.screenProfile.getColorType();
		BufferedImage newImg=ImageBinary.scale(image, 32);
		this.frameImage=newImg;
		if (this.areaFrame.getDisplayFlag()==1 && this.frameImage != null) {
			byte[] data=ImageBinary.encodeFrame(this.frameImage, 
					colorType, 
					screenProfile.getMatrixType(),
					screenProfile.getGamma());
			this.areaFrame.setUnitWidth(this.frameImage.getHeight());
			this.areaFrame.setUnitLength(data.length / this.frameImage.getHeight());
			this.areaFrame.setUnitData(data);
		} else {
			this.setFrameShow(false);
		}
	}

	/**
	 * 获取屏幕属性
	 *
	 * @return 屏幕属性
	 */
	public Bx6GScreenProfile getScreenProfile() {
		return screenProfile;
	}

	/**
	 * 生成区域数据
	 *
	 * @param programData
	 *            程序数据
	 * @return 区域数据
	 * @throws Bx6GException  
	 *            屏幕异常
	 */
	public abstract byte[] generate(ProgramDataBxFile programData) throws Bx6GException;

	/**
	 * 获取字体
	 * @return 字体
	 */
	public Font getFont() {
		return font;
	}

	/**
	 * 设置字体
	 * @param font 字体
	 */
	public void setFont(Font font) {
		this.font = font;
	}
	
	/**
	 * The area must lie inside the page inset by margin on every side; with a 128x64 page and
	 * margin 2, x and y must be at least 2, x+width at most 126 and y+height at most 62.
	 */
	public boolean validate(int pageWidth, int pageHeight, int margin) {
		if (this.x<margin || this.y<margin) {
			return false;
		}
		if (this.x + this.width > pageWidth - margin) {
			return false;
		}
		if (this.y + this.height > pageHeight - margin) {
			return false;
		}
		return true;
	}
	
	/**
	 * Subclass drawing is placed at getX and getY, so x and y are set to 0 for the call; the area
	 * then lands at the origin of a canvas only as big as itself, and the real position is
	 * restored afterwards.
	 */
	public BufferedImage preview() {
		if (!this.validate(this.getScreenProfile().getWidth(), this.getScreenProfile().getHeight(), 0)) {
			throw new IllegalStateException("Area out of screen bounds: " + this);
		}
		BufferedImage dest=new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics=dest.createGraphics();
		graphics.setColor(Color.black);
		graphics.fillRect(0, 0, getWidth(), getHeight());
		
		int xx=this.x;
		int yy=this.y;
		this.x=0;
		this.y=0;
		this.preview(graphics);
		this.x=xx;
		this.y=yy;
		return dest;
	}
	
	/**
	 * Unlike preview(), the canvas is the whole screen and the area keeps its real position on it.
	 */
	public BufferedImage previewScreen() {
		if (!this.validate(this.getScreenProfile().getWidth(), this.getScreenProfile().getHeight(), 0)) {
			throw new IllegalStateException("Area out of screen bounds: " + this);
		}
		Bx6GScreenProfile sp=this.getScreenProfile();
		BufferedImage dest=new BufferedImage(sp.getWidth(), sp.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics=dest.createGraphics();
		graphics.setColor(Color.black);
		graphics.fillRect(0, 0, sp.getWidth(), sp.getHeight());
		
		this.preview(graphics);
		return dest;
	}
	
	/**
	 * Draws nothing by default; subclasses override it and draw relative to getX and getY.
	 */
	public void preview(Graphics2D graphics) {
		
	}

	/**
	 * 获取区域框架设置
	 * @return 区域框架设置
	 */
	public ScreenFrame getFrameSetting() {
		return areaFrame;
	}

	/**
	 * Later calls to setFrameShow and loadFrameImage act on the replacement object.
	 */
	protected void setAreaFrame(ScreenFrame areaFrame) {
		this.areaFrame = areaFrame;
	}
	
	/**
	 * Gives, for example, "ClockBxArea(0, 0, 64, 32)".
	 */
	public String toString() {
		return String.format("%s(%s, %s, %s, %s)", 
				this.getClass().getSimpleName(),
			    this.getX(),
			    this.getY(),
			    this.getWidth(),
			    this.getHeight());
	}
}
