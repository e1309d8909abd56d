package milato.bx05.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import milato.bx05.Bx5GCommException;
import milato.bx05.Bx5GController;
import milato.bx05.Bx5GException;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.CmdCodes;
import milato.bx05.message.EmptyRequest;
import milato.bx05.message.Response;
import milato.bx05.message.common.FileType;
import milato.bx05.message.file.ControllerConfigFile;
import milato.bx05.message.file.ProgramFile;
import milato.bx05.message.ofs.ReadFileBlock;
import milato.bx05.message.ofs.ReturnDirBlock;
import milato.bx05.message.ofs.ReturnFileBlock;
import milato.bx05.message.ofs.ReturnStartReadFile;
import milato.bx05.message.ofs.StartReadFile;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

/**
 * Reads files from a 5-series controller: a start-read request (the reply gives the length),
 * then the file in blocks of the controller's output buffer size. The directory request lists
 * the controller's files.
 *
 * @param <T> the owner the listeners hear of
 */
public class BxFileReader<T> {

	private final Bx5GController controller;

	private final T owner;

	private final List<BxFileReaderListener<T>> listeners = new CopyOnWriteArrayList<>();

	public BxFileReader(Bx5GController controller, T owner) {
		this.controller = controller;
		this.owner = owner;
	}

	public void addListener(BxFileReaderListener<T> listener) {
		listeners.add(listener);
	}

	/**
	 * The controller's files of this type, at most max of them.
	 */
	public List<ReturnDirBlock.FileInfo> browse(FileType fileType, int max) throws Bx5GCommException {
		ReturnDirBlock dir = reply(new OfsCmd<EmptyRequest, ReturnDirBlock>(
				new EmptyRequest(CmdCodes.OFS, CmdCodes.OFS_GET_DIR), EmptyRequest.ID, ReturnDirBlock.ID));
		List<ReturnDirBlock.FileInfo> files = new ArrayList<>();
		for (ReturnDirBlock.FileInfo info : dir.getFiles()) {
			if (files.size() < max && fileType.validate(info.getFileName())) {
				files.add(info);
			}
		}
		return files;
	}

	/**
	 * The whole file.
	 *
	 * @throws Bx5GCommException when the controller has no such file or does not answer
	 */
	public byte[] readFile(String fileName) throws Bx5GCommException {
		ReturnStartReadFile start = reply(new OfsCmd<StartReadFile, ReturnStartReadFile>(new StartReadFile(fileName),
				StartReadFile.ID, ReturnStartReadFile.ID));
		byte[] data = new byte[start.getFileLen()];
		int block = Math.max(1, controller.getOutputBuffer());
		for (int addr = 0; addr < data.length;) {
			int len = Math.min(block, data.length - addr);
			byte[] b = reply(new OfsCmd<ReadFileBlock, ReturnFileBlock>(new ReadFileBlock(fileName, addr, len),
					ReadFileBlock.ID, ReturnFileBlock.ID)).getBlockData();
			if (b.length == 0) {
				throw new Bx5GCommException(controller.getName() + "> " + fileName + " ends at " + addr, null);
			}
			System.arraycopy(b, 0, data, addr, Math.min(b.length, len));
			addr += Math.min(b.length, len);
		}
		return data;
	}

	public ControllerConfigFile readConfig(String fileName) throws Bx5GException {
		try {
			return (ControllerConfigFile) DataExFactory.deserialize("BXG5FAU", "file.ControllerConfigFile",
					readFile(fileName));
		} catch (BlockCodecException e) {
			throw new Bx5GException(fileName + " decode failed", e);
		}
	}

	public byte[] readScan(String fileName) throws Bx5GException {
		return readFile(fileName);
	}

	/**
	 * The program decoded for the controller's screen profile.
	 */
	public ProgramFile readProgram(String fileName) throws Bx5GException {
		try {
			return (ProgramFile) DataExFactory.deserialize("BXG5FAU", "file.ProgramFile", readFile(fileName),
					controller.getScreenProfile().createMessageConst());
		} catch (BlockCodecException e) {
			throw new Bx5GException(fileName + " decode failed", e);
		}
	}

	/**
	 * Reads the program in the background and saves its bytes at path; the listeners hear of the
	 * end.
	 */
	public void readProgramAsync(String fileName, String path) {
		new Thread(() -> {
			boolean ok;
			try {
				Files.write(Paths.get(path), readFile(fileName));
				ok = true;
			} catch (Bx5GException | IOException e) {
				ok = false;
			}
			for (BxFileReaderListener<T> l : listeners) {
				l.fileFinish(owner, fileName, path, ok);
			}
		}, controller.getName() + "-read").start();
	}

	private <R extends Response> R reply(OfsCmd<?, R> cmd) throws Bx5GCommException {
		Bx5GResponseCmd<R> r = controller.execute(cmd);
		if (!r.isOK()) {
			throw new Bx5GCommException(controller.getName() + "> read: " + r.getErrorType(), r.ex);
		}
		return r.reply;
	}
}
