/*
 * Builds the body-less file-system request for the controller's total and free memory, answered by
 * ReturnMemVolume.
 */
package milato.bx06.cmd.ofs;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.EmptyRequest;
import milato.bx06.message.ofs.ReturnMemVolume;

/**
 * Reads the controller's total and free memory.
 */
public class GetMemVolumeCmd extends Bx6GCmd<EmptyRequest, ReturnMemVolume> {

	public GetMemVolumeCmd() {
		// Group 0xA1, command 0x12; reply command 0x92.
		super(new EmptyRequest(CmdCodes.OFS, CmdCodes.OFS_GET_MEM_VOLUME), EmptyRequest.ID, ReturnMemVolume.ID);
	}
}
