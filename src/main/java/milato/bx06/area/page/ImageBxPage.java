/*
 * Holds in-memory images as the content of a caption area. preview draws only the first image,
 * scaled to fit inside the frame. accept encodes every image in insertion order as its own page
 * and appends each page's bytes to the program file.
 */
package milato.bx06.area.page;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.AbstractTextCaptionBxArea;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.AbstractTextCaptionArea;
import milato.bx06.message.area.AreaPage;
import milato.bx06.utils.ImageBinary;

public class ImageBxPage extends BxPage {
	
	private final ArrayList<BufferedImage> images;
	
	public ImageBxPage() {
		this.images = new ArrayList<BufferedImage>();
	}
	
	public void addImage(BufferedImage image) {
		this.images.add(image);
	}
	
	public void clearImages() {
		this.images.clear();
	}
	
	@Override
	public void preview(AbstractTextCaptionBxArea area, Graphics2D g) {
		if(this.images.size()>0) {
			int width=area.getWidth();
			int height=area.getHeight();
			// The frame is subtracted from both sides only when it is displayed; with unit width 2
			// on a 64x32 area, the image is scaled to 60x28.
			int offset=area.getFrameSetting().getDisplayFlag()==0? 0:area.getFrameSetting().getUnitWidth();
			
			BufferedImage image=this.images.get(0);
			image=ImageBinary.scale(image, width-offset*2, height-offset*2);
			g.drawImage(image, area.getX()+offset,area.getY()+offset, null);
		}
		
	}

	@Override
	protected byte getPageStyle() {
		return 0;
	}

	@Override
	public void accept(AbstractTextCaptionArea areaMsg, Bx6GScreenProfile screenProfile, ProgramDataBxFile file) {
		for(BufferedImage image:images) {
			// Unlike preview, the frame width is subtracted here regardless of the display flag.
			int xOffset=areaMsg.getX()+areaMsg.getFrameSetting().getUnitWidth();
			byte[] bytes=ImageBinary.encode(ImageBinary.scale(image, 
					areaMsg.getWidth()-areaMsg.getFrameSetting().getUnitWidth()*2, areaMsg.getHeight()-areaMsg.getFrameSetting().getUnitWidth()*2), xOffset,
					screenProfile.getColorType(),
					screenProfile.getMatrixType(),
					screenProfile.getGamma());
			
			
			AreaPage pageMsg=createAreaPage(areaMsg);
			// The offset is taken before file.add so each page points at the start of its own
			// bytes.
			pageMsg.setDataOffset(file.getCurrentOffset());
			pageMsg.setDataLen(bytes.length);
			areaMsg.getPages().add(pageMsg);
			file.add(bytes);
		}
		
	}

}
