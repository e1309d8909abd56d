package milato.bx06.file;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import milato.bx06.Bx6GCommException;
import milato.bx06.Bx6GController;
import milato.bx06.Bx6GException;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.cmd.ofs.FileDeleteCmd;
import milato.bx06.message.Request;
import milato.bx06.message.common.ErrorType;
import milato.bx06.message.common.FileType;
import milato.bx06.message.global.ACK;
import milato.bx06.message.ofs.StartWriteFile;
import milato.bx06.message.ofs.WriteFileBlock;

/**
 * Writes files to a 6-series controller: a start-write request (name, type, length and the
 * file's check value), then the file in blocks of the controller's output buffer size, the last
 * block ending the write. Each step must be acknowledged. A program goes with its data file.
 *
 * @param <T> the owner the listeners hear of
 */
public class BxFileWriter<T> {

	private final Bx6GController controller;

	private final T owner;

	private final List<BxFileWriterListener<T>> listeners = new CopyOnWriteArrayList<>();

	public BxFileWriter(Bx6GController controller, T owner) {
		this.controller = controller;
		this.owner = owner;
	}

	public void addListener(BxFileWriterListener<T> listener) {
		listeners.add(listener);
	}

	/**
	 * @param crc the file's check value (up to 4 bytes) the controller keeps with it
	 * @return false when the controller refuses the file (a NACK)
	 * @throws Bx6GCommException when the controller does not answer
	 */
	public boolean writeFile(String fileName, FileType fileType, byte[] data, byte[] crc) throws Bx6GCommException {
		if (!ack(new StartWriteFile(true, fileName, fileType, data.length, 1, Arrays.copyOf(crc, 4)),
				StartWriteFile.ID)) {
			return false;
		}
		int block = Math.max(1, controller.getOutputBuffer());
		int addr = 0;
		do {
			int len = Math.min(block, data.length - addr);
			boolean last = addr + len >= data.length;
			if (!ack(new WriteFileBlock(fileName, last, addr, Arrays.copyOfRange(data, addr, addr + len)),
					WriteFileBlock.ID)) {
				return false;
			}
			addr += len;
		} while (addr < data.length);
		return true;
	}

	public void writeFileAsync(String fileName, FileType fileType, byte[] data, byte[] crc) {
		new Thread(() -> {
			boolean ok;
			try {
				ok = writeFile(fileName, fileType, data, crc);
			} catch (Bx6GException e) {
				ok = false;
			}
			done(ok);
		}, controller.getName() + "-write").start();
	}

	/**
	 * The configuration file C000 ends with its CRC16.
	 */
	public boolean writeConfig(ControllerConfigBxFile file) throws Bx6GException {
		byte[] full = file.generate();
		return writeFile(file.getFileName(), FileType.CONTROLLER_CONFIG, full,
				Arrays.copyOfRange(full, full.length - 2, full.length));
	}

	public boolean writeScan(ScanConfigBxFile file) throws Bx6GException {
		return write(file.generate());
	}

	public boolean writeVoice(VoiceBxFile file) throws Bx6GException {
		return write(file.generate());
	}

	/**
	 * Replaces the controller's programs with these: the programs on the controller are deleted
	 * first.
	 */
	public boolean writePrograms(List<ProgramBxFile> programs) throws Bx6GException {
		Bx6GResponseCmd<ACK> r = controller.execute(new FileDeleteCmd());
		if (!r.isOK()) {
			throw new Bx6GCommException(controller.getName() + "> delete programs: " + r.getErrorType(), null);
		}
		return writeProgramsQuickly(programs);
	}

	/**
	 * Writes these programs (each with its data file) over those of the same names, leaving the
	 * others on the controller.
	 */
	public boolean writeProgramsQuickly(List<ProgramBxFile> programs) throws Bx6GException {
		for (ProgramBxFile p : programs) {
			if (!write(p.generate())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Writes in the background; the listeners hear of the end.
	 *
	 * @return 0 (the write has started)
	 */
	public int writeProgramsAsync(List<ProgramBxFile> programs) {
		return async(programs, false);
	}

	public int writeProgramsAsyncQuickly(List<ProgramBxFile> programs) {
		return async(programs, true);
	}

	private int async(List<ProgramBxFile> programs, boolean quickly) {
		new Thread(() -> {
			boolean ok;
			try {
				ok = quickly ? writeProgramsQuickly(programs) : writePrograms(programs);
			} catch (Bx6GException e) {
				ok = false;
			}
			done(ok);
		}, controller.getName() + "-write").start();
		return 0;
	}

	/**
	 * Writes a generated file, then the file paired with it.
	 */
	private boolean write(BxFile.Binary bin) throws Bx6GCommException {
		for (BxFile.Binary b = bin; b != null; b = b.pair) {
			if (!writeFile(b.fileName, b.fileType, b.full, b.crc)) {
				return false;
			}
		}
		return true;
	}

	private <Q extends Request> boolean ack(Q request, String id) throws Bx6GCommException {
		Bx6GResponseCmd<ACK> r = controller.execute(new OfsCmd<Q, ACK>(request, id, ACK.ID));
		if (r.isOK()) {
			return true;
		}
		if (r.getErrorType() == ErrorType.TIMEOUT || r.getErrorType() == ErrorType.CONN_BROKEN) {
			throw new Bx6GCommException(controller.getName() + "> write: " + r.getErrorType(), null);
		}
		return false;
	}

	private void done(boolean ok) {
		for (BxFileWriterListener<T> l : listeners) {
			l.done(owner, ok);
		}
	}
}
