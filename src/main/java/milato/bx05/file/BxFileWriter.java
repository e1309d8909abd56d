package milato.bx05.file;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import milato.bx05.Bx5GCommException;
import milato.bx05.Bx5GController;
import milato.bx05.Bx5GException;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.cmd.ofs.FileDeleteCmd;
import milato.bx05.message.common.ErrorType;
import milato.bx05.message.common.FileType;
import milato.bx05.message.global.ACK;
import milato.bx05.message.ofs.StartWriteFile;
import milato.bx05.message.ofs.WriteFileBlock;

/**
 * Writes files to a 5-series controller: a start-write request (name, type, length and the
 * file's check value), then the file in blocks of the controller's output buffer size, the last
 * block ending the write. Each step must be acknowledged.
 *
 * @param <T> the owner the listeners hear of
 */
public class BxFileWriter<T> {

	private final Bx5GController controller;

	private final T owner;

	private final List<BxFileWriterListener<T>> listeners = new CopyOnWriteArrayList<>();

	public BxFileWriter(Bx5GController controller, T owner) {
		this.controller = controller;
		this.owner = owner;
	}

	public void addListener(BxFileWriterListener<T> listener) {
		listeners.add(listener);
	}

	/**
	 * @param crc the file's check value (up to 4 bytes) the controller keeps with it
	 * @return false when the controller refuses the file (a NACK)
	 * @throws Bx5GCommException when the controller does not answer
	 */
	public boolean writeFile(String fileName, FileType fileType, byte[] data, byte[] crc) throws Bx5GCommException {
		if (!ack(new StartWriteFile(fileName, fileType, data.length, Arrays.copyOf(crc, 4)), StartWriteFile.ID)) {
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
			} catch (Bx5GException e) {
				ok = false;
			}
			done(ok);
		}, controller.getName() + "-write").start();
	}

	public boolean writeConfig(ControllerConfigBxFile file) throws Bx5GException {
		return writeGenerated(file.getFileName(), file.getFileType(), file.generate());
	}

	public boolean writeScan(ScanConfigBxFile file) throws Bx5GException {
		return writeGenerated(file.getFileName(), file.getFileType(), file.generate());
	}

	public boolean writePrayerTimeConfig(PrayerTimeConfigBxFile file) throws Bx5GException {
		return writeGenerated(file.getFileName(), file.getFileType(), file.generate());
	}

	/**
	 * Replaces the controller's programs with these: the programs on the controller are deleted
	 * first.
	 *
	 * @return 0 when every program was written, else the number of the first one not written
	 *         (counted from 1)
	 */
	public int writePrograms(List<ProgramBxFile> programs) throws Bx5GException {
		Bx5GResponseCmd<ACK> r = controller.execute(new FileDeleteCmd());
		if (!r.isOK()) {
			throw new Bx5GCommException(controller.getName() + "> delete programs: " + r.getErrorType(), r.ex);
		}
		return writeProgramsQuickly(programs);
	}

	/**
	 * Writes these programs over those of the same names, leaving the others on the controller.
	 *
	 * @return as writePrograms
	 */
	public int writeProgramsQuickly(List<ProgramBxFile> programs) throws Bx5GException {
		for (int i = 0; i < programs.size(); i++) {
			ProgramBxFile p = programs.get(i);
			if (!writeGenerated(p.getFileName(), p.getFileType(), p.generate())) {
				return i + 1;
			}
		}
		return 0;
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
			int result;
			try {
				result = quickly ? writeProgramsQuickly(programs) : writePrograms(programs);
			} catch (Bx5GException e) {
				result = -1;
			}
			done(result == 0);
		}, controller.getName() + "-write").start();
		return 0;
	}

	/**
	 * A generated file ends with its CRC16, which goes with the start-write request.
	 */
	private boolean writeGenerated(String fileName, FileType fileType, byte[] full) throws Bx5GCommException {
		return writeFile(fileName, fileType, full, Arrays.copyOfRange(full, full.length - 2, full.length));
	}

	private <Q extends milato.bx05.message.Request> boolean ack(Q request, String id) throws Bx5GCommException {
		Bx5GResponseCmd<ACK> r = controller.execute(new OfsCmd<Q, ACK>(request, id, ACK.ID));
		if (r.isOK()) {
			return true;
		}
		if (r.getErrorType() == ErrorType.TIMEOUT || r.getErrorType() == ErrorType.CONN_BROKEN) {
			throw new Bx5GCommException(controller.getName() + "> write: " + r.getErrorType(), r.ex);
		}
		return false;
	}

	private void done(boolean ok) {
		for (BxFileWriterListener<T> l : listeners) {
			l.done(owner, ok);
		}
	}
}
