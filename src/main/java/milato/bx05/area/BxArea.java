/*
 * Base for a rectangular display region on a screen. It keeps position, size, font and the frame
 * settings held in an AreaFrame, and subclasses turn these into protocol bytes through generate
 * and draw themselves through preview(Graphics2D). Frame display is kept consistent by
 * setFrameShow and the two loadFrameImage methods, which call one another. The frame flag decides
 * whether a loaded image is encoded into the frame's unit width and data, or whether the frame is
 * cleared. Both preview methods check the area against the screen profile's size before drawing on
 * a black image.
 */
package milato.bx05.area;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.Bx5GScreenProfile.ScreenColorType;
import milato.bx05.message.area.AreaFrame;
import milato.bx05.res.Resources;
import milato.bx05.utils.FontUtils;
import milato.bx05.utils.ImageBinary;

/**
 * 在<code>Bx5GScreen</code>分配的工作空间里定义显示的区域.
 *
 */
public abstract class BxArea {
	/**
	 * Holds the last frame bitmap loaded, so that turning the frame on again can re-encode it
	 * without reloading.
	 */
	private BufferedImage frameImage;
	
	private int x;
	
	private int y;
	
	private int width;
	
	private int height;
	
	private AreaFrame areaFrame;
	
	private Bx5GScreenProfile screenProfile;
	
	private Font font;
	
	public BxArea(int x, int y, int width, int height, 
			Bx5GScreenProfile screenProfile) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		
		this.areaFrame = new AreaFrame();
		this.screenProfile = screenProfile;
		
		// The default font size equals the area height in pixels.
		this.font = FontUtils.create("宋体", Font.PLAIN, height);
	}
	
	public Bx5GScreenProfile getScreenProfile() {
		return this.screenProfile;
	}
	
	/**
	 * 获取窗口在屏幕上的位置X.
	 * @return 窗口在屏幕上的位置X.
	 */
	public int getX() {
		return x;
	}
	/**
	 * 设置窗口在屏幕上的位置X.
	 * @param x X的位置.
	 */
	protected void setX(int x) {
		this.x = x;
	}
	
	/**
	 * 获取窗口在屏幕上的位置Y.
	 * @return 窗口在屏幕上的位置Y.
	 */
	public int getY() {
		return y;
	}
	/**
	 * 设置窗口在屏幕上的位置Y.
	 * @param y Y的位置.
	 */
	protected void setY(int y) {
		this.y = y;
	}
	
	/**
	 * 获取该窗口的宽度,单位是像素点.
	 * @return 该窗口的宽度,单位是像素点.
	 */
	public int getWidth() {
		return width;
	}
	
	/**
	 * 设置该窗口的宽度,单位是像素点.
	 * @param width 该窗口的宽度,单位是像素点.
	 */
	protected void setWidth(int width) {
		this.width = width;
	}
	
	/**
	 * 获取该窗口的高度,单位是像素点.
	 * @return 该窗口的高度,单位是像素点.
	 */
	public int getHeight() {
		return height;
	}
	
	/**
	 * 设置该窗口的高度,单位是像素点.
	 * @param height 该窗口的高度,单位是像素点.
	 */
	protected void setHeight(int height) {
		this.height = height;
	}
	
	/**
	 * 判断该窗口的边框是否显示.
	 * @return 该窗口的边框是否显示.
	 * @see #setFrameShow(boolean)
	 */
	public boolean isFrameShow() {
		return areaFrame.getFlag() == 1;
	}
	
	/**
	 * 设置该窗口的边框是否显示.该演示的效果有如下因素决定,包括如何调用
	 * <code>#setFrameStyle(int)</code>来选择不同的效果,如何使用
	 * <code>#loadFrameImage(int)</code>来加载框的不同位图,如何通过
	 * <code>#setFrameSpeed(int)</code>来决定框闪动速度以及如何通过
	 * <code>#setFrameMoveStep(int)</code>来决定框的移动步长.
	 * @param isShow 该窗口的边框是否显示.
	 * @see #setFrameStyle(int)
	 * @see #getFrameStyle()
	 * @see #setFrameSpeed(int)
	 * @see #getFrameSpeed()
	 * @see #setFrameMoveStep(int)
	 * @see #getFrameMoveStep()
	 */
	public void setFrameShow(boolean isShow) {
		// A hidden frame is stored as flag 0 with zero unit width and empty data, which the
		// subclasses read as frame width 0.
		if (!isShow) {
			areaFrame.setFlag((byte)0);
			areaFrame.setUnitWidth(0);
			areaFrame.setUnitData(new byte[0]);
		} else {
			// The flag is set before loading so that loadFrameImage sees 1 and encodes the image
			// instead of calling back into setFrameShow(false).
			areaFrame.setFlag((byte)1);
			try {
				if (frameImage == null) {
					// With no bitmap yet, built-in frame 13 is loaded, and it is encoded there
					// because the flag is already 1.
					loadFrameImage(13);
				} else {
					ScreenColorType screenColorType = screenProfile.getColorType();
					// Unit width is taken from the bitmap height, so a frame bitmap 4 pixels high
					// makes a frame 4 pixels wide on each side of the area.
					areaFrame.setUnitWidth(frameImage.getHeight());
					areaFrame.setUnitData(ImageBinary.encodeFrame(
							frameImage, 
							screenColorType, 
							screenProfile.getMatrixType(),
							screenProfile.getGamma())
					);
				}
			} catch (IOException e) {
				// If loading or encoding fails, the frame falls back to hidden instead of passing
				// the exception on.
				e.printStackTrace();
				areaFrame.setFlag((byte)0);
				areaFrame.setUnitWidth(0);
				areaFrame.setUnitData(new byte[0]);
			}
		}
	}

	/**
	 * 获取该窗口的边框显示风格.
	 * @return 该窗口的边框显示风格.
	 * @see #setFrameShow(boolean)
	 */
	public int getFrameStyle() {
		return areaFrame.getDisplayStyle();
	}
	
	/**
	 * 设置该窗口的边框显示风格.
	 * @param frameStyle 该窗口的边框显示风格.
	 * @see #setFrameShow(boolean)
	 */
	public void setFrameStyle(int frameStyle){
		areaFrame.setDisplayStyle(frameStyle);
	}
	
	/**
	 * 获取该窗口的边框闪动速度.
	 * @return 该窗口的边框闪动速度.
	 * @see #setFrameShow(boolean)
	 */
	public int getFrameSpeed() {
		return areaFrame.getDisplaySpeed();
	}

	/**
	 * 设置该窗口的边框闪动速度.
	 * @param speed 该窗口的边框闪动速度.
	 * @see #setFrameShow(boolean)
	 */
	public void setFrameSpeed(int speed) {
		areaFrame.setDisplaySpeed(speed);
	}
	
	/**
	 * 获取该窗口的边框移动的每一步距离.
	 * @return 该窗口的边框移动的每一步距离.
	 * @see #setFrameShow(boolean)
	 */
	public int getFrameMoveStep() {
		return areaFrame.getMoveStep();
	}

	/**
	 * 设置该窗口的边框移动的每一步距离.
	 * @param step 该窗口的边框移动的每一步距离.
	 * @see #setFrameShow(boolean)
	 */
	public void setFrameMoveStep(int step) {
		areaFrame.setMoveStep(step);
	}
	
	public int getFrameWidth() {
		return areaFrame.getUnitWidth();
	}
	
	/**
	 * 按编号加载内置的框位图.
	 * @param frameImageId 框位图的编号.
	 * @throws IOException
	 */
	public void loadFrameImage(int frameImageId) throws IOException {
		ScreenColorType screenColorType = screenProfile.getColorType();
		// COLOR_GRAY shares the full-colour bitmaps with COLOR.
		switch(screenColorType) {
		case SINGLE: frameImage = Resources.singleColor(frameImageId); break;
		case DOUBLE: frameImage = Resources.doubleColor(frameImageId); break;
		case COLOR_GRAY:
		case COLOR: frameImage = Resources.fullColor(frameImageId); break;
		}
		
		// With the frame shown, the new bitmap is encoded at once, and a missing bitmap hides the
		// frame. With the frame hidden, the bitmap is only kept and the frame data stays cleared
		// until setFrameShow(true).
		if (areaFrame.getFlag() == 1) {
			if (frameImage == null) {
				setFrameShow(false);
			} else {
				areaFrame.setUnitWidth(frameImage.getHeight());
				areaFrame.setUnitData(
						ImageBinary.encodeFrame(
								frameImage, 
								screenColorType, 
								screenProfile.getMatrixType(),
								screenProfile.getGamma())
				);
			}
		}
		else {
			setFrameShow(false);
		}
	}
	
	/**
	 * 加载用户框的位图.
	 * @param bi 用户框的位图.
	 * @throws IOException
	 */
	public void loadFrameImage(BufferedImage bi) throws IOException {
		ScreenColorType screenColorType = screenProfile.getColorType();
		
		// The user bitmap goes through ImageBinary.scale first, and the encoded unit width again
		// comes from the scaled image's height.
		frameImage = ImageBinary.scale(bi, 32);
		if (areaFrame.getFlag() == 1) {
			if (frameImage == null) {
				setFrameShow(false);
			} else {
				areaFrame.setUnitWidth(frameImage.getHeight());
				areaFrame.setUnitData(
						ImageBinary.encodeFrame(
								frameImage, 
								screenColorType, 
								screenProfile.getMatrixType(),
								screenProfile.getGamma())
				);
			}
		} else {
			setFrameShow(false);
		}
	}
	
	protected AreaFrame getFrameSetting() {
		return this.areaFrame;
	}
	
	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}
	
	public boolean validate(int x, int y, int sanityThreshold) {
		// The area must lie at least sanityThreshold pixels inside bounds of x by y. On a 128x64
		// screen with threshold 0, an area at x 100 with width 32 ends at 132 and fails.
		if (this.x < sanityThreshold || this.y < sanityThreshold) return false;
		if (this.x + this.width > x - sanityThreshold) return false;
		if (this.y + this.height > y - sanityThreshold) return false;
		
		return true;
	}

	/**
	 * 预览该Area节目包的图片,图片的大小以Area节目包中设置的长宽为准.
	 * @return 预览该Area节目包的图片.
	 */
	public BufferedImage preview() {
		// Both previews throw IllegalStateException when the area does not fit the screen, checked
		// with threshold 0.
		if (!validate(getScreenProfile().getWidth(), getScreenProfile().getHeight(), 0)) {
			throw new IllegalStateException("Area out of screen bounds: " + this);
		}
		
		BufferedImage bi = new BufferedImage(
				this.getWidth(), 
				this.getHeight(), 
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = bi.createGraphics();
		g2d.setColor(Color.black);
		g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
		
		// 暂时以区域左上角为原点绘制, 之后恢复原位置.
		int x = this.x;
		int y = this.y;
		this.x = 0;
		this.y = 0;
		preview(g2d);
		this.x = x;
		this.y = y;
		
		return bi;
	}
	
	/**
	 * 预览该区域在屏幕上的位置及其大小.
	 * @return 预览该区域在屏幕上的位置及其大小.
	 */
	public BufferedImage previewScreen() {
		if (!validate(getScreenProfile().getWidth(), getScreenProfile().getHeight(), 0)) {
			throw new IllegalStateException("Area out of screen bounds: " + this);
		}
		
		// Here x and y are left as they are, so preview(Graphics2D) draws with the area's real
		// position on a screen-sized black image.
		BufferedImage bi = new BufferedImage(
				this.screenProfile.getWidth(), 
				this.screenProfile.getHeight(),
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = bi.createGraphics();
		g2d.setColor(Color.black);
		g2d.fillRect(0, 0, 
				this.screenProfile.getWidth(), 
				this.screenProfile.getHeight());
		preview(g2d);
				
		return bi;
	}
	
	/**
	 * 产生通信协议包.
	 * @return 通信协议包.
	 * @throws Bx5GException 产生协议包失败.
	 */
	public abstract byte[] generate() throws Bx5GException;
	
	/**
	 * Draws nothing by default; subclasses override it to paint their content for both preview
	 * methods.
	 */
	public void preview(Graphics2D g2d) {
		
	}
	
	@Override
	public String toString() {
		return String.format("%s(%s, %s, %s, %s)", 
				getClass().getSimpleName(),
				getX(),
				getY(),
				getWidth(),
				getHeight());
	}
	
	protected void setAreaFrame(AreaFrame areaFrame) {
		this.areaFrame = areaFrame;
	}
	
	/**
	 * 对正负角的定义.
	 * <br><code>P:</code> 正角.
	 * <br><code>N:</code> 负角.
	 */
	public enum PolarType {
		P, N
	}
}
