package milato.bx06.cmd.dyn;

/**
 * How the controller shows a dynamic area (layout "DynamicBxAreaRule" in BXG6.layout): the area
 * id(1, the one deleteDynamic names), run mode(1, 0 loop over the area's pages, 1 show once and
 * keep the last page, 2 show once and remove the area), immediate play(1, 1 show it at once over
 * the program).
 */
public class DynamicBxAreaRule {

	private int id;

	private int runMode;

	private boolean immediatePlay = true;

	public DynamicBxAreaRule() {
	}

	public DynamicBxAreaRule(int id, int runMode, boolean immediatePlay) {
		this.id = id;
		this.runMode = runMode;
		this.immediatePlay = immediatePlay;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getRunMode() {
		return runMode;
	}

	public void setRunMode(int runMode) {
		this.runMode = runMode;
	}

	public boolean isImmediatePlay() {
		return immediatePlay;
	}

	public void setImmediatePlay(boolean immediatePlay) {
		this.immediatePlay = immediatePlay;
	}
}
