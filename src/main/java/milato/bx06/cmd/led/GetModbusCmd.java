/*
 * Sends a body-less LED request with the get-Modbus code and decodes the reply with the
 * ReturnModbus layout, or as NACK.
 */
package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.EmptyRequest;
import milato.bx06.message.led.ReturnModbus;

/**
 * Reads the Modbus source.
 */
public class GetModbusCmd extends Bx6GCmd<EmptyRequest, ReturnModbus> {

	public GetModbusCmd() {
		super(new EmptyRequest(CmdCodes.LED, CmdCodes.LED_GET_MODBUS), EmptyRequest.ID, ReturnModbus.ID);
	}
}
