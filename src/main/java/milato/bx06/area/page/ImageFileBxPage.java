/*
 * Uses an image file on disk as the content of a caption area page. preview reads and scales the
 * file on every call and draws it inside the frame. accept has ImageBinary encode the file
 * directly to the inner size and appends one page per call.
 */
package milato.bx06.area.page;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.AbstractTextCaptionBxArea;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.AbstractTextCaptionArea;
import milato.bx06.message.area.AreaPage;
import milato.bx06.utils.ImageBinary;

public class ImageFileBxPage extends BxPage {
	private final String filePath;
	
	public ImageFileBxPage(String filePath) {
		super();
		this.filePath = filePath;
	}

	public String getFilePath() {
		return filePath;
	}

	@Override
	public void preview(AbstractTextCaptionBxArea area, Graphics2D g) {
		try {
			int width=area.getWidth();
			int height=area.getHeight();
			int offset=area.getFrameSetting().getDisplayFlag()==0? 0:area.getFrameSetting().getUnitWidth();
			
			BufferedImage image;
			// Try-with-resources closes the stream. Any failure while reading, scaling or drawing
			// is only printed, and the preview stays blank.
			try (FileInputStream in=new FileInputStream(new File(filePath))) {
				image=ImageIO.read(in);
			}
			image=ImageBinary.scale(image, width-offset*2, height-offset*2);
			g.drawImage(image,area.getX()+offset, area.getY()+offset, null);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	protected byte getPageStyle() {
		return 0;
	}

	@Override
	public void accept(AbstractTextCaptionArea areaMsg, Bx6GScreenProfile screenProfile, ProgramDataBxFile file) {
		try {
		
			// The inner size subtracts the frame unit width from each side whether or not the
			// frame is displayed.
			byte[] bytes=ImageBinary.encode(new File(filePath),
					areaMsg.getX()+areaMsg.getFrameSetting().getUnitWidth(),
					
					areaMsg.getWidth()-areaMsg.getFrameSetting().getUnitWidth()*2, areaMsg.getHeight()-areaMsg.getFrameSetting().getUnitWidth()*2
					,screenProfile.getColorType(),
					screenProfile.getMatrixType(),
					screenProfile.getGamma());
			
			
			AreaPage pageMsg=createAreaPage(areaMsg);
			pageMsg.setDataOffset(file.getCurrentOffset());
			pageMsg.setDataLen(bytes.length);
			areaMsg.getPages().add(pageMsg);
			file.add(bytes);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

}
