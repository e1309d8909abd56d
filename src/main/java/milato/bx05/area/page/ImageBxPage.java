/*
 * Turns each added image into one area page. accept scales it to the area's inner box and encodes
 * it with the screen profile's color, matrix and gamma settings, appending pages in insertion
 * order. An empty list adds nothing.
 */
package milato.bx05.area.page;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.message.area.AreaPage;
import milato.bx05.message.area.TextCaptionArea;
import milato.bx05.utils.ImageBinary;

public class ImageBxPage extends BxPage
{
	private ArrayList<BufferedImage> images;
	public ImageBxPage()
	{
		this.images= new ArrayList<BufferedImage>();
	}
	
	public void addImage(BufferedImage image)
	{
		this.images.add(image);
	}
	
	public void clearImages()
	{
		this.images.clear();
	}
	
	@Override
	protected byte getPageStyle() {
		return 0;
	}

	@Override
	public void accept(TextCaptionArea captionArea,Bx5GScreenProfile profile)
	{
		// The inner box is the area less one frame unit on each side; for example, width 64 with
		// unit width 1 gives an offset of x+1 and a width of 62.
		int x=captionArea.getX()+captionArea.getFrameSetting().getUnitWidth();
		int width=captionArea.getWidth()-captionArea.getFrameSetting().getUnitWidth()*2;
		int height=captionArea.getHeight()-captionArea.getFrameSetting().getUnitWidth()*2;
		for(BufferedImage image : this.images)
		{
			// Only the loop variable is reassigned, so the list keeps the unscaled image.
			image=ImageBinary.scale(image, width, height);
			
			byte[] data=ImageBinary.encode(image, x,
					profile.getColorType(), 
					profile.getMatrixType(),
					profile.getGamma());
			AreaPage page=this.createAreaPage(captionArea);
			page.setPageData(data);
			captionArea.getPages().add(page);
		}
	}

	@Override
	public void preview(TextCaptionBxArea area,Graphics2D g){}
}
