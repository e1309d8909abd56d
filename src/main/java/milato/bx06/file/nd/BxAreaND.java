/*
 * Base for display areas that holds the area geometry, a screen profile and a ScreenFrame. The
 * frame's style, speed and move step are exposed through the frame getters and setters. Subclasses
 * reach the profile and the frame through the protected accessors and produce the area bytes in
 * generate().
 */
package milato.bx06.file.nd;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.message.area.AbstractArea;
import milato.bx06.message.file.ScreenFrame;

public abstract class BxAreaND {
	private AbstractArea area;
	private Bx6GScreenProfile screenProfile;
	private ScreenFrame areaFrame;
	
	public BxAreaND(AbstractArea area,Bx6GScreenProfile screenProfile) {
		super();
		this.area = area;
		this.screenProfile=screenProfile;
		// Each area starts with its own new frame. setAreaFrame can replace it, after which the
		// frame getters and setters act on the new one.
		this.areaFrame = new ScreenFrame();
	}
	
	public int getFrameStyle(){return this.areaFrame.getDisplayStyle();}
	public void setFrameStyle(int style){this.areaFrame.setDisplayStyle(style);}
	
	public int getFrameSpeed(){return this.areaFrame.getDisplaySpeed();}
	public void setFrameSpeed(int speed){this.areaFrame.setDisplaySpeed(speed);}
	
	public int getFrameMoveStep(){return this.areaFrame.getMoveStep();}
	public void setFrameMoveStep(int step){this.areaFrame.setMoveStep(step);}
	
	protected Bx6GScreenProfile getScreenProfile(){return this.screenProfile;}
	protected ScreenFrame getFrameSetting(){ return areaFrame;}
	protected void setAreaFrame(ScreenFrame frame){ areaFrame=frame;}

	
	/**
	 * Prints the runtime class's simple name followed by the area's x, y, width and height, in the
	 * form Name(x, y, width, height).
	 */
	public String toString(){
		return String.format("%s(%s, %s, %s, %s)", 
				this.getClass().getSimpleName(),
				this.area.getX(),
				this.area.getY(),
				this.area.getWidth(),
				this.area.getHeight()
				);
	}
	
	public abstract byte[] generate(Bx6GScreenProfile screenProfile) throws Bx6GException;
}
