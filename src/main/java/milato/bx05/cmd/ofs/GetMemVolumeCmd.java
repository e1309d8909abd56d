/*
 * Uses the OFS command group rather than LED: an EmptyRequest with the memory-volume code,
 * answered in the ReturnMemVolume layout.
 */
package milato.bx05.cmd.ofs;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.CmdCodes;
import milato.bx05.message.EmptyRequest;
import milato.bx05.message.ofs.ReturnMemVolume;

/**
 * Reads the controller's total and free memory.
 */
public class GetMemVolumeCmd extends Bx5GCmd<EmptyRequest, ReturnMemVolume> {

	public GetMemVolumeCmd() {
		super(new EmptyRequest(CmdCodes.OFS, CmdCodes.OFS_GET_MEM_VOLUME), EmptyRequest.ID, ReturnMemVolume.ID);
	}
}
