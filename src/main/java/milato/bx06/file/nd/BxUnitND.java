package milato.bx06.file.nd;

import milato.bx06.Bx6GScreenProfile;

/**
 * A unit of a time/clock area read back from the controller; generate() encodes it again (null
 * when that fails).
 */
public abstract class BxUnitND {

	public abstract byte[] generate(Bx6GScreenProfile screenProfile);
}
