/*
 * Holds an ordered list of pages for a text area and converts it to or from a TextCaptionArea
 * message. The message constructor wraps each received AreaPage in a SimpleBxPage. generate hands
 * every page to the message through accept, in insertion order, then serializes it with the screen
 * profile's constants. preview draws only the first page and then the base area's own preview.
 */
package milato.bx05.area;

import java.awt.Graphics2D;
import java.util.ArrayList;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.page.BxPage;
import milato.bx05.area.page.SimpleBxPage;
import milato.bx05.message.area.AreaPage;
import milato.bx05.message.area.TextCaptionArea;

import uia.message.DataExFactory;

/**
 * 自定义文本字体的区域，可以支持多页文本切换的区域.
 */
public final class TextCaptionBxArea extends BxArea {
	/**
	 * 页面集合.
	 */
	private final ArrayList<BxPage> pages =new ArrayList<BxPage>();
	
	/**
	 * 创建一个实例.
	 * 
	 * @param x x坐标，单位像素.
	 * @param y y坐标，单位像素
	 * @param w 宽度，单位像素
	 * @param h 高度，单位像素
	 * @param sp 屏幕规格描述
	 */
	public TextCaptionBxArea(int x, int y, int w, int h, Bx5GScreenProfile sp) {
		super(x, y, w, h,sp);
	}
	
	/**
	 * 创建一个实例.
	 * 
	 * @param a TextCaptionArea实例
	 * @param sp 屏幕规格描述
	 */
	public TextCaptionBxArea(TextCaptionArea a, Bx5GScreenProfile sp) {
		super(a.getX(), a.getY(), a.getWidth(), a.getHeight(), sp);
		this.setAreaFrame(a.getFrameSetting());
		// Pages are added in the order the message lists them, so the list keeps the received
		// sequence.
		for(AreaPage ap : a.getPages()) {
			this.addPage(new SimpleBxPage(ap));
		}
	}
	
	/**
	 * 增加一页.
	 * 
	 * @param page 页面实例
	 */
	public void addPage(BxPage page){
		this.pages.add(page);
	}
	
	/**
	 * 清空所有的页面.
	 * 
	 */
	public void clearPages() {
		this.pages.clear();
	}
	
	/**
	 * {@inheritDoc}.
	 * 
	 * @see milato.bx05.area.BxArea#preview(java.awt.Graphics2D)
	 */
	@Override
	public void preview(Graphics2D g2d){
		// With no pages, get(0) throws IndexOutOfBoundsException; later pages are never drawn
		// here.
		BxPage bp=pages.get(0);
		bp.preview(this, g2d);
		
		super.preview(g2d);
	}
	
	/**
	 * {@inheritDoc}.
	 * 
	 * @see milato.bx05.area.BxArea#generate()
	 */
	public byte[] generate() 
		throws Bx5GException{
		
		try{
			TextCaptionArea a=new TextCaptionArea();
			a.setX(this.getX());
			a.setY(this.getY());
			a.setWidth(this.getWidth());
			a.setHeight(this.getHeight());
			a.setFrameSetting(this.getFrameSetting());
			int size=pages.size();
			for(int i=0; i<size;i++){
				BxPage bp=pages.get(i);
				// Each page writes its own content into the shared message, so the list order
				// decides the page order in the output.
				bp.accept(a, super.getScreenProfile());
			}
			return DataExFactory.serialize("BXG5FAU", 
					                       "area.TextCaptionArea", 
					                       a, 
					                       this.getScreenProfile().createMessageConst());
		}catch(Exception ex){
			throw new Bx5GException("TextCaptionArea serialize failed", ex);
		}
	}
}
