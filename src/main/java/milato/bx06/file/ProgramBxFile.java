/*
 * Holds the settings of one program (name, play count and duration, weekdays, date range, time
 * periods, border frame and areas) and turns them into a pair of binary files, the program file
 * and its data file. Build an instance, adjust its settings, add areas, then call generate,
 * getBinFile or save. Each generate call creates a fresh ProgramDataBxFile and passes it to every
 * area in order, so area payloads are appended there while the returned AreaInfo records go into
 * the program file. The border state lives in screenFrame and frameWidth, which setFrameShow and
 * both loadFrameImage methods keep in step.
 */
package milato.bx06.file;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.BxArea;
import milato.bx06.message.CRC;
import milato.bx06.message.common.FileType;
import milato.bx06.message.file.AreaInfo;
import milato.bx06.message.file.PlayPeriodSetting;
import milato.bx06.message.file.ProgramFile;
import milato.bx06.message.file.ScreenFrame;
import milato.bx06.res.Resources;
import milato.bx06.utils.ImageBinary;

import uia.message.DataExFactory;
import uia.utils.ByteUtils;

/**
 * 节目文件
 *
 */
public class ProgramBxFile implements BxFile {
	/**
	 * Weekday mask for the program: bit 0x02 is Monday, and each following day takes the next
	 * higher bit up to 0x80 for Sunday.
	 */
	public static class ProgramWeek {
		public boolean monday;
		public boolean tuesday;
		public boolean wednesday;
		public boolean thursday;
		public boolean friday;
		public boolean saturday;
		public boolean sunday;
		
		private ProgramWeek(){
			monday=true;
			tuesday=true;
			wednesday=true;
			thursday=true;
			friday=true;
			saturday=true;
			sunday=true;
		}
		
		/**
		 * Decodes a mask with the same bit layout that generate uses, ignoring bit 0x01; for
		 * example 0x22 sets monday and friday only, and 0xff sets all seven days.
		 */
		public ProgramWeek(byte b){
			monday=(b&0x02)!=0;
			tuesday=(b&0x04)!=0;
			wednesday=(b&0x08)!=0;
			thursday=(b&0x10)!=0;
			friday=(b&0x20)!=0;
			saturday=(b&0x40)!=0;
			sunday=(b&0x80)!=0;			
		}
			
		public void all(){
			monday=true;
			tuesday=true;
			wednesday=true;
			thursday=true;
			friday=true;
			saturday=true;
			sunday=true;
		}
		
		public void off(){
			monday=false;
			tuesday=false;
			wednesday=false;
			thursday=false;
			friday=false;
			saturday=false;
			sunday=false;
		}
		
		/**
		 * Sets the bit of each selected day, so Monday plus Friday gives 0x02|0x20 = 0x22; with no
		 * day selected the result is 0.
		 */
		public byte generate(){
			byte b=0;
			if (monday){
				b|=0x02;
			}
			if (tuesday){
				b|=0x04;
			}
			if (wednesday){
				b|=0x08;
			}
			if (thursday){
				b|=0x10;
			}
			if (friday){
				b|=0x20;
			}
			if (saturday){
				b|=0x40;
			}
			if (sunday){
				b|=0x80;
			}
			// 全部星期都选中时使用 0xff
			if (b==(byte)0xfe) {
				b=(byte)0xff;
			}
			return b;
		}
	}
	
	/**
	 * Image of the current border; once set, setFrameShow(true) re-encodes it instead of loading
	 * the built-in style.
	 */
	private BufferedImage frameImage;

	/**
	 * 记录帧的像素宽度。 <br/>
	 * 初始值为 0，代表没有边框。
	 */
	private int frameWidth;
	
	/**
	 * Only its sign matters on output: generate writes 1 for any value above zero and 0 otherwise.
	 */
	private int priority;

	/**
	 * 节目样式
	 */
	private byte programStyle;

	/**
	 * 节目名称 <br/>
	 * ProgramBxFile使用的节目名称格式必须为PXXX，
	 * 其中XXX为节目编号
	 */
	private final String programName;

	/**
	 * 节目播放次数
	 */
	private int programPlayTimes;

	/**
	 * 节目播放时间
	 */
	private int programTimeSpan;

	/**
	 * 节目星期
	 */
	private final ProgramWeek programWeek;

	/**
	 * 开始播放时间-年 <br/>
	 * 0xffff表示为永远
	 */
	private int startYear;

	/**
	 * 开始播放时间-月
	 */
	private int startMonth;

	/**
	 * 开始播放时间-日
	 */
	private int startDay;

	/**
	 * 结束播放时间-年
	 */
	private int endYear;

	/**
	 * 结束播放时间-月
	 */
	private int endMonth;

	/**
	 * 结束播放时间-日
	 */
	private int endDay;

	/**
	 * 播放时段设置
	 */
	private final ArrayList<PlayPeriodSetting> playPeriodSettings;

	/**
	 * 屏幕边框
	 */
	private final ScreenFrame screenFrame;

	/**
	 * 节目温度显示标识（暂未使用） <br/>
	 */
	private int proTFlag;

	/**
	 * 节目区域
	 */
	private final ArrayList<BxArea> areas;
	
	/**
	 * Supplies the screen size, colour type, matrix type and gamma used for preview, validation,
	 * frame encoding and serialization.
	 */
	private Bx6GScreenProfile screenProfile;

	/**
	 * Builds the name from the number through FileType.PROGRAM.create and then applies the same
	 * checks and defaults as the name constructor.
	 */
	public ProgramBxFile(int number,Bx6GScreenProfile screenProfile) {
		this(FileType.PROGRAM.create(number),screenProfile);
	}

	/**
	 * Rejects names that FileType.PROGRAM does not accept. Defaults: play once, span 5, every
	 * weekday, start year -1 with today's month and day, end date 2099-12-31, and no border,
	 * periods or areas.
	 */
	public ProgramBxFile(String name,Bx6GScreenProfile screenProfile) {
		if (!FileType.PROGRAM.validate(name)) {
			throw new IllegalArgumentException("节目名称格式错误，格式须为 PXXX，其中 XXX 为三位数字。");
		}
		Calendar calendar = Calendar.getInstance();

		this.programName = name;
		this.programPlayTimes = 1;
		this.programTimeSpan = 5;
		this.programWeek = new ProgramWeek();
		this.startYear = -1;
		this.startMonth = calendar.get(Calendar.MONTH) + 1;
		this.startDay = calendar.get(Calendar.DAY_OF_MONTH);
		this.endYear = 2099;
		this.endMonth = 12;
		this.endDay = 31;
		this.playPeriodSettings = new ArrayList<PlayPeriodSetting>();
		this.screenFrame = new ScreenFrame();
		this.proTFlag = 0;
		this.areas = new ArrayList<BxArea>();
		
		this.screenProfile=screenProfile;
	}

	@Override
	public String getFileName() {
		return this.programName;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * 获得节目播放次数
	 * 
	 * @return
	 */
	public int getProgramPlayTimes() {
		return this.programPlayTimes;
	}

	/**
	 * 设置节目播放次数
	 * 
	 * @param count
	 */
	public void setProgramPlayTimes(int count) {
		this.programPlayTimes = count;
	}

	/**
	 * 获得节目播放时长
	 * 
	 * @return
	 */
	public int getProgramTimeSpan() {
		return this.programTimeSpan;
	}

	/**
	 * 设置节目播放时长
	 * 
	 * @param span
	 */
	public void setProgramTimeSpan(int span) {
		// Negative spans are stored as 0.
		this.programTimeSpan = Math.max(0, span);
	}

	/**
	 * 获得节目星期设置，通过该对象可以设置节目在哪些天播放。
	 * 
	 * @return
	 */
	public ProgramWeek getProgramWeek() {
		return this.programWeek;
	}

	/**
	 * A null argument leaves that side of the range unchanged. Values go through the clamping
	 * setters, so an end date in 2010 is stored with year 2016.
	 */
	public void setupStartEndDate(Date start, Date end) {
		Calendar calendar = Calendar.getInstance();
		if (start != null) {
			calendar.setTime(start);
			setStartYear(calendar.get(Calendar.YEAR));
			setStartMonth(calendar.get(Calendar.MONTH) + 1);
			setStartDay(calendar.get(Calendar.DAY_OF_MONTH));
		}
		if (end != null) {
			calendar.setTime(end);
			setEndYear(calendar.get(Calendar.YEAR));
			setEndMonth(calendar.get(Calendar.MONTH) + 1);
			setEndDay(calendar.get(Calendar.DAY_OF_MONTH));
		}
	}

	/**
	 * 获得节目开始播放时间-年 <br/>
	 * 0xffff表示为永远
	 * 
	 * @return
	 */
	public int getStartYear() {
		return this.startYear;
	}

	/**
	 * 设置节目开始播放时间-年 <br/>
	 * 0xffff表示为永远
	 * 
	 * @param year
	 */
	public void setStartYear(int year) {
		// Any value below -1 is raised to -1; there is no upper bound.
		this.startYear = Math.max(-1, year);
	}

	public int getStartMonth() {
		return this.startMonth;
	}

	public void setStartMonth(int month) {
		this.startMonth = Math.min(12, Math.max(1, month));
	}

	public int getStartDay() {
		return this.startDay;
	}

	public void setStartDay(int day) {
		this.startDay = Math.min(31, Math.max(1, day));
	}

	/**
	 * 获得节目停止播放时间-年
	 * 
	 * @return
	 */
	public int getEndYear() {
		return this.endYear;
	}

	/**
	 * 设置节目停止播放时间-年
	 * 
	 * @param year
	 */
	public void setEndYear(int year) {
		// Clamped to 2016..2099, so 2150 becomes 2099.
		this.endYear = Math.min(2099, Math.max(2016, year));
	}

	public int getEndMonth() {
		return this.endMonth;
	}

	public void setEndMonth(int month) {
		this.endMonth = Math.min(12, Math.max(1, month));
	}

	public int getEndDay() {
		return this.endDay;
	}

	public void setEndDay(int day) {
		this.endDay = Math.min(31, Math.max(1, day));
	}

	/**
	 * 获得播放时段设置
	 * 
	 * @return
	 */
	public ArrayList<PlayPeriodSetting> getPlayPeriodSettings() {
		return this.playPeriodSettings;
	}

	/**
	 * 添加播放时段设置 <br/>
	 * 你可以通过该方法添加多个播放时段设置。
	 * 
	 * @param startHour
	 * @param startMinute
	 * @param startSecond
	 * @param endHour
	 * @param endMinute
	 * @param endSecond
	 */
	public void addPlayPeriodSetting(int startHour, int startMinute,
			int startSecond, int endHour, int endMinute, int endSecond) {
		PlayPeriodSetting ps = new PlayPeriodSetting();
		ps.setStartHour(startHour);
		ps.setStartMinute(startMinute);
		ps.setStartSecond(startSecond);
		ps.setEndHour(endHour);
		ps.setEndMinute(endMinute);
		ps.setEndSecond(endSecond);
		this.playPeriodSettings.add(ps);
	}

	/**
	 * 判断边框是否显示
	 * 
	 * @return
	 */
	public boolean isFrameShow() {
		return this.screenFrame.getDisplayFlag()==1;
	}

	/**
	 * 设置边框是否显示 <br/>
	 * 内部已经设置好边框宽度，你只需要设置边框是否显示即可。
	 * 
	 * @param b
	 */
	public void setFrameShow(boolean b) {		
		// Hiding clears the width fields and frameWidth but keeps frameImage, so showing the
		// border again reuses that image.
		if (!b) {
			this.frameWidth = 0;
			this.screenFrame.setDisplayFlag((byte)0);
			this.screenFrame.setUnitWidth(0);
			this.screenFrame.setUnitLength(0);
		}else{
			this.screenFrame.setDisplayFlag((byte)1);
			// The display flag is already 1 here, so loadFrameImage goes down its encoding branch;
			// if the style image comes back null it calls setFrameShow(false) and returns 0.
			try {
				int style=1;
				if (this.frameImage==null){
					this.frameWidth = loadFrameImage(style);
				}else{
					Bx6GScreenProfile.ScreenColorType colortype=screenProfile.getColorType();
			    	
			        byte[] data = ImageBinary.encodeFrame(this.frameImage, colortype,screenProfile.getMatrixType(),screenProfile.getGamma());

			     	this.screenFrame.setUnitWidth(this.frameImage.getHeight());
			     	// Unit length is the encoded byte count per row of image height; for example
			     	// 4096 bytes from a 32-pixel-high image gives 128.
			     	this.screenFrame.setUnitLength(data.length/this.frameImage.getHeight());
			     	this.screenFrame.setUnitData(data);
			     	this.frameWidth=this.frameImage.getHeight();				
				}
			} catch (IOException e) {
				this.frameWidth = 0;
				this.screenFrame.setDisplayFlag((byte)0);
				this.screenFrame.setUnitWidth(0);
				this.screenFrame.setUnitLength(0);
			}
		}
	}

	/**
	 * 获得边框样式
	 * 
	 * @return
	 */
	public int getFrameStyle() {
		return this.screenFrame.getDisplayStyle();
	}

	/**
	 * 设置边框样式
	 * 
	 * @param style
	 */
	public void setFrameStyle(int style) {
		this.screenFrame.setDisplayStyle(style);
	}

	/**
	 * 获得边框滚动速度
	 * 
	 * @return
	 */
	public int getFrameSpeed() {
		return this.screenFrame.getDisplaySpeed();
	}

	/**
	 * 设置边框滚动速度
	 * 
	 * @param speed
	 */
	public void setFrameSpeed(int speed) {
		this.screenFrame.setDisplaySpeed(speed);
	}

	/**
	 * 获得边框每次显示或消失的行数
	 * 
	 * @return
	 */
	public int getFrameMoveStep() {
		return this.screenFrame.getMoveStep();
	}

	/**
	 * 设置边框每次显示或消失的行数
	 * 
	 * @param step
	 */
	public void setFrameMoveStep(int step) {
		this.screenFrame.setMoveStep(step);
	}

	/**
	 * 获得边框宽度
	 * 
	 * @return
	 */
	public int getFrameWidth() {
		return this.frameWidth;
	}

	/**
	 * 加载内建屏幕帧 <br/>
	 * 仅在边框已设置为显示时才会编码帧图像，否则边框会被关闭。
	 * 
	 * @param frame
	 *            样式索引
	 * @return 设置帧图像的宽度，成功时返回大于0的整数，失败时返回0
	 * @throws IOException
	 */
	public int loadFrameImage(int frame) throws IOException {
		// Chooses the built-in style image that matches the screen's colour type; for any other
		// type frameImage keeps its previous value.
		Bx6GScreenProfile.ScreenColorType colortype=screenProfile.getColorType();
		switch (colortype) {
		case SINGLE:
			this.frameImage = Resources.getStyle1Image(frame);
			break;
		case DOUBLE:
			this.frameImage = Resources.getStyle2Image(frame);
			break;
		case TRIPLE:
			this.frameImage = Resources.getStyle3Image(frame);
			break;
		case COLOR:
			this.frameImage = Resources.getStyleFullImage(frame);
			break;
		default:
			break;
		}
		// The image is encoded only while the border is shown. Otherwise the border is switched
		// off and 0 is returned, so loading a style while hidden leaves frameWidth at 0 but still
		// stores frameImage.
		if (this.screenFrame.getDisplayFlag()==1 && this.frameImage!=null){
	        byte[] data = ImageBinary.encodeFrame(this.frameImage, colortype,screenProfile.getMatrixType(),screenProfile.getGamma());
	        
	    	this.screenFrame.setDisplayFlag((byte)1);
	     	this.screenFrame.setUnitWidth(this.frameImage.getHeight());
	     	this.screenFrame.setUnitLength(data.length/this.frameImage.getHeight());
	     	this.screenFrame.setUnitData(data);
	     	this.frameWidth=this.frameImage.getHeight();
		}else{
			setFrameShow(false);
		}
		return this.frameWidth;
	}
	
	public int loadFrameImage(BufferedImage frame) throws IOException{
		Bx6GScreenProfile.ScreenColorType colortype=screenProfile.getColorType();
    	// The caller's image goes through ImageBinary.scale with 32 before it is stored, and then
    	// follows the same show-or-disable rule as the style overload.
    	this.frameImage = ImageBinary.scale(frame, 32);
    	if (this.screenFrame.getDisplayFlag()==1 && this.frameImage!=null){
	        byte[] data = ImageBinary.encodeFrame(this.frameImage, colortype,screenProfile.getMatrixType(),screenProfile.getGamma());
	        
	    	this.screenFrame.setDisplayFlag((byte)1);
	     	this.screenFrame.setUnitWidth(this.frameImage.getHeight());
	     	this.screenFrame.setUnitLength(data.length/this.frameImage.getHeight());
	     	this.screenFrame.setUnitData(data);
	     	this.frameWidth=this.frameImage.getHeight();
	    }else{
	    	setFrameShow(false);
		}
        return this.frameWidth;
	}
	
	
	/**
	 * <p>
	 * 预览节目内容,把全部区域的内容绘制到BufferedImage对象中返回。 
	 * <p>
	 * @return BufferedImage对象,包含节目下全部区域的内容
	 */
	public BufferedImage preview() {
		// The canvas uses the screen size from the profile and is filled with near-black
		// (10,10,10) before the areas draw.
		BufferedImage img=new BufferedImage(
									screenProfile.getWidth(),
									screenProfile.getHeight(),
									BufferedImage.TYPE_INT_ARGB);
		Graphics2D g=img.createGraphics();
		g.setColor(new Color(10,10,10));
		g.fillRect(0, 0, screenProfile.getWidth(), screenProfile.getHeight());
		// Areas draw in the order they were added, so later areas paint over earlier ones where
		// they overlap.
		for (BxArea as:areas){
			as.preview(g);
		}
		
		return img;
	}
	
	public BxArea[] getAreas(){
		return this.areas.toArray(new BxArea[]{});
	}
	
	public void addArea(BxArea area){
		this.areas.add(area);
	}
	
	public int getAreaCount(){
		return this.areas.size();
	}
	
	/**
	 * 返回第一个校验失败的区域，全部通过时返回null
	 */
	public BxArea validate(){
		// Each area is checked against the screen width and height and the current frameWidth, so
		// showing a border can make a layout that passed before fail.
		for (BxArea as:this.areas){
			if (!as.validate(
					screenProfile.getWidth(),
					screenProfile.getHeight(),
					this.frameWidth
					)){
				return as;
			}
		}
		return null;
	}

	// ==========================================================================

	/**
	 * 把节目文件和节目资源文件保存到指定目录下 <br/>
	 * 路径需以“/”结束。
	 * 
	 * @param dir
	 *            文件保存目录
	 * @throws Bx6GException
	 */
	public void save(String dir) throws Bx6GException {
		// Generates both binaries before opening any file, so a serialization failure writes
		// nothing.
		Binary binf=this.generate();
		
		String fileName = dir + this.programName + ".bx6";
		// Data file name swaps P for D, so P001 gives D001.bx6.
		String dataName = dir + this.programName.replace("P", "D") + ".bx6";
		
		try{
			FileOutputStream stream = new FileOutputStream(fileName);
			try{
				stream.write(binf.full);
				stream.flush();
			}finally{
				stream.close();
			}
		}catch(Exception ex){
			throw new Bx6GException("failed to save to "+fileName,ex);
		}

		// Runs only after the program file was written; if this write fails the program file stays
		// on disk without its data file.
		try{
			FileOutputStream stream = new FileOutputStream(dataName);
			try{
				stream.write(binf.pair.full);
				stream.flush();
			}finally{
				stream.close();
			}
		}catch(Exception ex){
			throw new Bx6GException("failed to save to "+dataName,ex);
		}
	}

	public BxFile.Binary getBinFile() throws Bx6GException{		
		return this.generate();
	}
	
	@Override
	public FileType getFileType() {
		return FileType.PROGRAM;
	}

	@Override
	public Binary generate() throws Bx6GException {
		ProgramFile srcFile = new ProgramFile();
		srcFile.setProgramName(this.programName);
		srcFile.setProgramStyle(this.programStyle);
		// The device field is binary: any positive priority becomes 1, zero or negative becomes 0.
		srcFile.setProgramPriority(this.priority>0?1:0);
		srcFile.setProgramPlayTimes(this.programPlayTimes);
		srcFile.setProgramTimeSpan(this.programTimeSpan);
		srcFile.setProgramWeek(this.programWeek.generate());
		srcFile.setStartYear(this.startYear);
		srcFile.setStartMonth(this.startMonth);
		srcFile.setStartDay(this.startDay);
		srcFile.setEndYear(this.endYear);
		srcFile.setEndMonth(this.endMonth);
		srcFile.setEndDay(this.endDay);
		srcFile.setPlayPeriodSettings(this.playPeriodSettings);
		srcFile.setScreenFrame(this.screenFrame);
		srcFile.setProTFlag(this.proTFlag);

		// The data file name is derived the same way as in save, so the program file and data file
		// belong together.
		ProgramDataBxFile dataFile=new ProgramDataBxFile(
				this.programName.replace("P", "D"),
				screenProfile);
		for (BxArea a : this.areas) {
			AreaInfo areaInfo = new AreaInfo();
			// Each area appends its payload to the shared data file while generating, so the order
			// of areas fixes their layout in the data file.
			areaInfo.setData(a.generate(dataFile));
			srcFile.getAreas().add(areaInfo);
		}

		try {
			byte[] full=DataExFactory.serialize(
					"BXG6FAU", 
					"file.ProgramFile", 
					srcFile,
					screenProfile.createMessageContext()
					);
			// The CRC32 is computed over every byte except the last four, then written over those
			// last four bytes of the serialized program file.
			byte[] crc = CRC.crc32(ByteUtils.copy(full, 0, full.length - 4));
			System.arraycopy(crc, 0, full, full.length - 4, 4);
			
			// The data file is generated only after all areas have been appended, and its Binary
			// goes into the result so save can write both.
			return new Binary(this.getFileName(),this.getFileType(),full,crc,dataFile.generate());
		}catch (Exception ex) {
			ex.printStackTrace();
			throw new Bx6GException(this.programName+" serialize failed",ex);
		}
	}
}
