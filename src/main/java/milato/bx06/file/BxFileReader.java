package milato.bx06.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import milato.bx06.Bx6GCommException;
import milato.bx06.Bx6GController;
import milato.bx06.Bx6GException;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.EmptyRequest;
import milato.bx06.message.Response;
import milato.bx06.message.common.FileType;
import milato.bx06.message.file.ControllerConfigFile;
import milato.bx06.message.file.ProgramFile;
import milato.bx06.message.file.ScreenCaptrueFile;
import milato.bx06.message.ofs.ReadFileBlock;
import milato.bx06.message.ofs.ReturnDirBlock;
import milato.bx06.message.ofs.ReturnFileBlock;
import milato.bx06.message.ofs.ReturnStartReadFile;
import milato.bx06.message.ofs.StartReadFile;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

/**
 * Reads files from a 6-series controller: a start-read request (the reply gives the length),
 * then the file in blocks of the controller's output buffer size. The directory request lists
 * the controller's files.
 *
 * @param <T> the owner the listeners hear of
 */
public class BxFileReader<T> {

	private final Bx6GController controller;

	private final T owner;

	private final List<BxFileReaderListener<T>> listeners = new CopyOnWriteArrayList<>();

	public BxFileReader(Bx6GController controller, T owner) {
		this.controller = controller;
		this.owner = owner;
	}

	public void addListener(BxFileReaderListener<T> listener) {
		listeners.add(listener);
	}

	/**
	 * The controller's files of this type, at most max of them.
	 */
	public List<ReturnDirBlock.FileInfo> browse(FileType fileType, int max) throws Bx6GCommException {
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
	 * @throws Bx6GCommException when the controller has no such file or does not answer
	 */
	public byte[] readFile(String fileName) throws Bx6GCommException {
		StartReadFile request = new StartReadFile(true);
		request.setFileName(fileName);
		ReturnStartReadFile start = reply(new OfsCmd<StartReadFile, ReturnStartReadFile>(request, StartReadFile.ID,
				ReturnStartReadFile.ID));
		byte[] data = new byte[start.getFileLen()];
		int block = Math.max(1, controller.getOutputBuffer());
		for (int addr = 0; addr < data.length;) {
			int len = Math.min(block, data.length - addr);
			byte[] b = reply(new OfsCmd<ReadFileBlock, ReturnFileBlock>(new ReadFileBlock(fileName, addr, len),
					ReadFileBlock.ID, ReturnFileBlock.ID)).getBlockData();
			if (b.length == 0) {
				throw new Bx6GCommException(controller.getName() + "> " + fileName + " ends at " + addr, null);
			}
			System.arraycopy(b, 0, data, addr, Math.min(b.length, len));
			addr += Math.min(b.length, len);
		}
		return data;
	}

	public ControllerConfigFile readConfig(String fileName) throws Bx6GException {
		return (ControllerConfigFile) decode("file.ControllerConfigFile", fileName);
	}

	public byte[] readScan(String fileName) throws Bx6GException {
		return readFile(fileName);
	}

	public ScreenCaptrueFile readScreenCatprue(String fileName) throws Bx6GException {
		return (ScreenCaptrueFile) decode("file.ScreenCaptrueFile", fileName);
	}

	/**
	 * The program decoded for the controller's screen profile.
	 */
	public ProgramFile readProgram(String fileName) throws Bx6GException {
		return (ProgramFile) decode("file.ProgramFile", fileName);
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
			} catch (Bx6GException | IOException e) {
				ok = false;
			}
			for (BxFileReaderListener<T> l : listeners) {
				l.fileFinish(owner, fileName, path, ok);
			}
		}, controller.getName() + "-read").start();
	}

	private Object decode(String layout, String fileName) throws Bx6GException {
		try {
			return DataExFactory.deserialize("BXG6FAU", layout, readFile(fileName),
					controller.getScreenProfile().createMessageContext());
		} catch (BlockCodecException e) {
			throw new Bx6GException(fileName + " decode failed", e);
		}
	}

	private <R extends Response> R reply(OfsCmd<?, R> cmd) throws Bx6GCommException {
		Bx6GResponseCmd<R> r = controller.execute(cmd);
		if (!r.isOK()) {
			throw new Bx6GCommException(controller.getName() + "> read: " + r.getErrorType(), null);
		}
		return r.reply;
	}
}
