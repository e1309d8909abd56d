/*
 * Holds a fixed catalogue of text display effects, keyed by number. Each effect carries the code
 * sent for it and flags saying whether it moves along an axis. The static block fills a sorted map
 * once, when the class loads. getStyles lists the styles in key order, and getStyle looks one up,
 * falling back to key 2 for unknown numbers. Each key equals its value code, from 0 to 0x30, so
 * key and code are interchangeable here.
 */
package milato.bx05.utils;

import java.util.Collection;
import java.util.TreeMap;

/**
 * Display style factory
 * 
 * 
 */
public final class DisplayStyleFactory {
	
	/**
	 * The map is a TreeMap, so values() iterates in ascending key order. The map is written only
	 * in the static block.
	 */
	private static TreeMap<Integer,DisplayStyle> STYLES = new TreeMap<Integer, DisplayStyle>();
	
	static{
		// The four-argument form sets only horizontal and vertical; both moving flags stay false.
		STYLES.put(0, new DisplayStyle("随机显示",0x00,false,false));
		STYLES.put(1, new DisplayStyle("静止显示",0x01,false,false));
		STYLES.put(2, new DisplayStyle("快速打出",0x02,false,false));
		STYLES.put(3, new DisplayStyle("向左移动",0x03,true,false));
		// The six-argument order is (horizontal, horizontalMoving, vertical, verticalMoving). The
		// continuous left move sets both horizontal flags, while the plain left move (3) sets only
		// horizontal.
		STYLES.put(4, new DisplayStyle("向左连移",0x04,true,true,false,false));
		STYLES.put(5, new DisplayStyle("向上移动",0x05,false,true));
		// The continuous up move sets vertical and verticalMoving and leaves both horizontal flags
		// false. The continuous down move (40) is flagged the same way.
		STYLES.put(6, new DisplayStyle("向上连移",0x06,false,false,true,true));
		STYLES.put(7, new DisplayStyle("闪烁",0x07,false,false));
		STYLES.put(8, new DisplayStyle("飘雪",0x08,false,false));
		STYLES.put(9, new DisplayStyle("冒泡",0x09,false,false));
		STYLES.put(10, new DisplayStyle("中间移出",0x0A,false,false));
		STYLES.put(11, new DisplayStyle("左右移入",0x0B,true,false));
		STYLES.put(12, new DisplayStyle("左右交叉移入",0x0C,true,false));
		STYLES.put(13, new DisplayStyle("上下交叉移入",0x0D,false,true));
		STYLES.put(14, new DisplayStyle("画卷闭合",0x0E,false,false));
		STYLES.put(15, new DisplayStyle("画卷打开",0x0F,false,false));
		STYLES.put(16, new DisplayStyle("向左拉伸",0x10,false,false));
		STYLES.put(17, new DisplayStyle("向右拉伸",0x11,false,false));
		STYLES.put(18, new DisplayStyle("向上拉伸",0x12,false,false));
		STYLES.put(19, new DisplayStyle("向下拉伸",0x13,false,false));
		STYLES.put(20, new DisplayStyle("向左镭射",0x14,false,false));
		STYLES.put(21, new DisplayStyle("向右镭射",0x15,false,false));
		STYLES.put(22, new DisplayStyle("向上镭射",0x16,false,false));
		STYLES.put(23, new DisplayStyle("向下镭射",0x17,false,false));
		STYLES.put(24, new DisplayStyle("左右交叉拉幕",0x18,false,false));
		STYLES.put(25, new DisplayStyle("上下交叉拉幕",0x19,false,false));
		STYLES.put(26, new DisplayStyle("分散左拉",0x1A,false,false));
		STYLES.put(27, new DisplayStyle("水平百页",0x1B,false,false));
		STYLES.put(28, new DisplayStyle("垂直百页",0x1C,false,false));
		STYLES.put(29, new DisplayStyle("向左拉幕",0x1D,false,false));
		STYLES.put(30, new DisplayStyle("向右拉幕",0x1E,false,false));
		STYLES.put(31, new DisplayStyle("向上拉幕",0x1F,false,false));
		STYLES.put(32, new DisplayStyle("向下拉幕",0x20,false,false));
		STYLES.put(33, new DisplayStyle("左右闭合",0x21,false,false));
		STYLES.put(34, new DisplayStyle("左右对开",0x22,false,false));
		STYLES.put(35, new DisplayStyle("上下闭合",0x23,false,false));
		STYLES.put(36, new DisplayStyle("上下对开",0x24,false,false));
		STYLES.put(37, new DisplayStyle("向右移动",0x25,true,false));
		STYLES.put(38, new DisplayStyle("向右连移",0x26,true,true,false,false));
		STYLES.put(39, new DisplayStyle("向下移动",0x27,false,true));
		STYLES.put(40, new DisplayStyle("向下连移",0x28,false,false,true,true));
		STYLES.put(41, new DisplayStyle("45度左旋",0x29,false,false));
		STYLES.put(42, new DisplayStyle("180度左旋",0x2A,false,false));
        STYLES.put(43, new DisplayStyle("90度左旋",0x2B,false,false));
        STYLES.put(44, new DisplayStyle("45度右旋",0x2C,false,false));
        STYLES.put(45, new DisplayStyle("180度右旋",0x2D,false,false));
        STYLES.put(46, new DisplayStyle("90度右旋",0x2E,false,false));        
        STYLES.put(47, new DisplayStyle("菱形打开",0x2F,false,false));
        STYLES.put(48, new DisplayStyle("菱形闭合",0x30,false,false));
	}
	
	private DisplayStyleFactory(){
		
	}
	
	/**
	 * Returns a live view of the map in ascending key order, not a copy.
	 */
	public static Collection<DisplayStyle> getStyles(){
		return STYLES.values();
	}
	
	public static DisplayStyle getStyle(int style){
		DisplayStyle _style =  STYLES.get(style);
		// Any key not in the map falls back to key 2 (code 0x02). For example, getStyle(99) and
		// getStyle(-1) both return that entry.
		return _style == null ? STYLES.get(2):_style;
	}
	
	public static class DisplayStyle{
	    public final String name;
	    public final int value;

	    public final boolean horizontal;
	    public final boolean vertical;
	    public final boolean horizontalMoving;
	    public final boolean verticalMoving;
	    
	    /**
	     * Arguments here are (horizontal, vertical), so DisplayStyle(name, 5, false, true) marks
	     * vertical only.
	     */
	    DisplayStyle(String name,int value,boolean horizontal,boolean vertical){
	    	this(name,value,horizontal,false,vertical,false);
	    }
	    /**
	     * The constructors are package-private, so only code in this package can add new styles.
	     */
	    DisplayStyle(String name,int value,boolean horizontal,boolean horizontalMoving, boolean vertical,boolean verticalMoving){
	        this.name = name;
	        this.value = value;
	        this.horizontal = horizontal;
	        this.horizontalMoving = horizontalMoving;
	        this.vertical = vertical;
	        this.verticalMoving = verticalMoving;
	    }
	    @Override
	    public String toString() {
	    	return this.name;
	    }    
	}
	
}
