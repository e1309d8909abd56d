/*
 * Collects the payload bytes that areas append while a program is generated, then serializes them
 * under the data file name with a CRC32 added at the end. currentOffset starts at a given value
 * (14 by default) and grows by the length of every appended chunk, so reading it before add gives
 * the position where that chunk will start. reset empties the buffer and sets a new starting
 * offset.
 */
package milato.bx06.file;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.message.CRC;
import milato.bx06.message.common.FileType;
import milato.bx06.message.file.ProgramDataFile;

import uia.message.DataExFactory;

public class ProgramDataBxFile implements BxFile{

	private final Bx6GScreenProfile screenProfile;
	
	private final String dataName;
	
	private byte[] full;

	private int currentOffset;
	
	public ProgramDataBxFile(String name,Bx6GScreenProfile screenProfile){
		this.screenProfile=screenProfile;
		this.dataName=name;
		full=new byte[0];
		
		// With this constructor, currentOffset always equals 14 plus the total number of bytes
		// added so far.
		currentOffset=14;
	}

	public ProgramDataBxFile(String name,Bx6GScreenProfile screenProfile,int startAppendOffset){
		this.screenProfile=screenProfile;
		this.dataName=name;
		full=new byte[0];
		
		currentOffset=startAppendOffset;
	}
	
	public void reset(int startAppendOffset){
		full=new byte[0];
		currentOffset=startAppendOffset;
	}
	
	public Bx6GScreenProfile getScreenProfile(){
		return screenProfile;
	}
	
	@Override
	public String getFileName() {
		return dataName;
	}

	@Override
	public FileType getFileType() {
		return FileType.PROGRAM_DATA;
	}

	@Override
	public Binary generate() throws Bx6GException {
		ProgramDataFile dataFile = new ProgramDataFile();
		dataFile.setProgramName(dataName);
		dataFile.setData(this.full);

		try {
			byte b[]=DataExFactory.serialize(
					"BXG6FAU", 
					"file.ProgramDataFile", 
					dataFile,
					screenProfile.createMessageContext());

			byte[] crc = CRC.crc32(b);
			
			// 序列化结果后追加CRC
			byte[] full = new byte[b.length + crc.length];
			System.arraycopy(b, 0, full, 0, b.length);
			System.arraycopy(crc, 0, full, b.length, crc.length);
			
			return new BxFile.Binary(this.getFileName(), this.getFileType(), full, crc);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new Bx6GException(this.dataName+" serialize failed",ex);
		}
	}

	public int getCurrentOffset(){
		return this.currentOffset;
	}
	
	public byte[] getFull(){
		return this.full;
	}
	
	/**
	 * Advances the offset before copying, so after adding 100 bytes to a new default instance the
	 * offset is 114. Each call copies the whole buffer into a new array.
	 */
	public void add(byte[] data){
		this.currentOffset+=data.length;
		int index=full.length;
		byte[] p=full;
		this.full=new byte[index+data.length];
		System.arraycopy(p, 0, full, 0, index);
		System.arraycopy(data, 0, full,index,data.length);
	}
}
