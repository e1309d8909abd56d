package milato.bx05.area.page;

import java.io.File;
import java.io.IOException;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.AreaPage;
import milato.bx05.message.area.TextCaptionArea;
import milato.bx05.utils.ImageBinary;

public class ImageFileBxPage extends BxPage
{
	private String filePath;
	
	public ImageFileBxPage(String filePath)
	{
		this.filePath=filePath;
	}

	public String getFilePath() {
		return filePath;
	}
	
	@Override
	protected byte getPageStyle() {
		return 0;
	}

	@Override
	public void accept(TextCaptionArea captionArea,Bx5GScreenProfile profile)
		throws Bx5GException
	{
		// One page per file, inset by the frame unit width on each side as in ImageBxPage. On an
		// IOException no page is added and the accept fails.
		try{
			byte[] data=ImageBinary.encode(
					(new File(this.filePath)), 
					captionArea.getX()+captionArea.getFrameSetting().getUnitWidth(),
					captionArea.getWidth()-captionArea.getFrameSetting().getUnitWidth()*2, 
					captionArea.getHeight()-captionArea.getFrameSetting().getUnitWidth()*2, 
					profile.getColorType(), 
					profile.getMatrixType(),
					profile.getGamma());
			AreaPage page=createAreaPage(captionArea);
			page.setPageData(data);
			captionArea.getPages().add(page);
		}catch(IOException e){
			throw new Bx5GException("ImageFileBxPage accept failed", e);
		}
	}
}
