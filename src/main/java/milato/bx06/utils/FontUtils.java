/*
 * Finds the font size whose measured line height fits a pixel height, stepping up or down from
 * four fifths of it.
 */
package milato.bx06.utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * 字体工具
 * 
 * 
 */
public class FontUtils {
	
	/**
	 * 创建字体
	 * 
	 * @param family
	 *            字体名称
	 * 
	 * @param style
	 *            字体样式
	 *            
	 * @param height
	 *            字符高度
	 * 
	 */
	public static Font create(String family,int style,int height){
		
		// Heights of 5 or less skip measuring and get size 5.
		if(height <=5){
			return new Font(family,style,5);
		}
		
		
		// Starting guess: height 20 gives size 16.
		int size = height*4/5;
		
		BufferedImage img = new BufferedImage(300,height,BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		
		Font f = new Font(family,style,size);
		g.setFont(f);	
		
		int h = g.getFontMetrics().getHeight();
		
		// Fits: grow until the line height overshoots; size-1 was then the last fit, and size-2 is
		// one smaller.
		if(h <= height){	
			while(true){
				size++;
				f =  new Font(family,style,size);
				g.setFont(f);	
				h = g.getFontMetrics().getHeight();
				
				if(h > height){
					g.dispose();
					return new Font(family,style,size-2);
				}
			}
		}
		
		
		while(true){
			size--;
			f =  new Font(family,style,size);
			g.setFont(f);	
			h = g.getFontMetrics().getHeight();
			
			// Too tall: shrink until the line height falls strictly below height.
			if(h < height){
				g.dispose();
				return new Font(family,style,size);
			}
		}
		
	}
	
    
}
