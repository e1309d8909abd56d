/*
 * Turns strings into 1-bit-per-pixel glyph bitmaps, packs a list of them into one byte array
 * wrapped in FontData, and unpacks such an array again. create renders a word white on black into
 * rows padded to whole bytes. WordInfo holds a three-byte size header plus the bits. encode writes
 * a word count and an offset table followed by each WordInfo.full() block, and decode reads that
 * same layout back. print dumps a bitmap to standard output.
 */
package milato.bx05.utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import milato.bx05.message.file.FontData;

import uia.utils.ByteUtils;

public class WordBinary {
	/**
	 * width is the row length in bytes; pixelWidth and pixelHeight are the rendered size. data
	 * holds rows of width bytes, with the leftmost pixel in the top bit.
	 */
	public static class WordInfo {
		public final int    width;
		public final int    pixelWidth;
		public final int    pixelHeight;
		public final byte[] data;

		/**
		 * Header bytes are read as signed Java bytes, so only values 0 to 127 come back unchanged.
		 */
		public WordInfo(byte[] raw){
			width       = raw[0];
			pixelWidth  = raw[1];
			pixelHeight = raw[2];
			data        = new byte[raw.length - 3];
			System.arraycopy(raw, 3, data, 0, data.length);
		}

		public WordInfo(int width, int pixelWidth, int pixelHeight, byte[] data) {
			this.width = width;
			this.pixelWidth = pixelWidth;
			this.pixelHeight = pixelHeight;
			this.data = data;
		}

		/**
		 * Builds the byte layout that the byte[] constructor reads: three header bytes, each the
		 * low 8 bits of its field, followed by data.
		 */
		public byte[] full(){
			byte[] result = data;
			byte[] raw    = new byte[result.length + 3];
			raw[0]        = (byte)this.width;
			raw[1]        = (byte)this.pixelWidth;
			raw[2]        = (byte)this.pixelHeight;

			System.arraycopy(result, 0, raw, 3, result.length);

			return raw;
		}

		/**
		 * 将数据进行反色处理，如字是白色背景黑色字，反转成背景是黑色，字是白色的比较正常的显示效果。 
		 */
		public void reverse(){
			// XOR with 0xFF flips all eight pixels of each byte in place, so calling this twice
			// restores the original bits.
			for(int i=0;i<data.length;i++){
				data[i] = (byte)(data[i] ^ 0XFF);
			}
		}
	}

	/**
	 * Measures the word, using "." for null or blank input so the width is not zero, and rounds
	 * the width up to a multiple of 8. For example, w = 21 gives width 24, or 3 bytes per row.
	 * Pixels left black (RGB 0) become 1 bits, so text pixels are 0 bits unless reverse flips
	 * them.
	 */
	public static WordInfo create(String word, Font font, boolean reverse){
		Graphics2D tmpg2 = new BufferedImage(100, font.getSize(), BufferedImage.TYPE_INT_RGB).createGraphics();
		tmpg2.setFont(font);

		FontMetrics metircs = tmpg2.getFontMetrics();
		int         w       = metircs.stringWidth(word == null || word.isEmpty() || word.trim().isEmpty()? ".":word);
		int         h       = metircs.getHeight();
		int         width   = ((int)(Math.ceil(((double)w / 8d))))*8;

		BufferedImage image = new BufferedImage(width, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D    g2    = image.createGraphics();
		g2.setFont(font);
		g2.setColor(Color.BLACK);
		g2.fillRect(0, 0, width, h);

		g2.setColor(Color.WHITE);
		g2.drawString(word, 0, g2.getFontMetrics().getAscent());
		byte[] data = new byte[width * h / 8];
		int    d    = 0;
		for(int j=0;j<h;j++){
			for(int i = 0;i<width;i+=8){
				for(int b=0;b<8;b++){
					// Shifting left before each OR puts the first of the eight pixels in bit 7.
					data[d] <<= 1;
					data[d] |= (image.getRGB(i+b, j) & 0X00FFFFFF) == 0?1:0;
				}
				d++;
			}
		}

		WordInfo info = new WordInfo(width/8, w, h, data);
		if (reverse){
			info.reverse();
		}

		return info;
	}

	public static FontData encode(String[] words, Font font, boolean reverse){
		List<WordInfo> list = new ArrayList<WordInfo>();
		for (String word:words){
			list.add(create(word, font, reverse));
		}

		byte[]   raw  = encode(list);
		FontData data = new FontData();
		data.setData(raw);

		return data;
	}
	
	/**
	 * Layout: a 2-byte little-endian count, then 4 little-endian bytes per word giving its block
	 * offset from the start of the data area, then the blocks. Word 0's entry stays zero. For
	 * example, blocks of 5 and 8 bytes give a 10-byte header with 5 in bytes 6 to 9, for 23 bytes
	 * in total.
	 */
	public static byte[] encode(List<WordInfo> infos){
		int len = infos.size();

		/**
		 * 0,0 - NN: 共有多少个字
		 * NN - NN: 记录每个字数据的起始地址
		 * ......: 每个字具体的数据块
		 * 
		 */
		byte[] info = new byte[len*4 + 2];
		info[0]     = (byte)(len&0XFF);
		info[1]     = (byte)((len>>8)&0XFF);

		byte[] data = new byte[0];
		int fileAddr = 0;
		for(int i=0;i<len;i++){
			WordInfo wi  = infos.get(i);
			int       idx = 0;
			
			/**
			 * 记录每个字数据的起始地址
			 * 因为第一个字的起始地址始终是0，所以忽略。
			 * 从第二个字起，记录的是之前所有字数据块的总长度。
			 * 
			 */
			if (i > 0){
				idx          = i*4+2;
				info[idx]    = (byte)(fileAddr&0XFF);
				info[idx+1]  = (byte)((fileAddr>>8)&0XFF);
				info[idx+2]  = (byte)((fileAddr>>16)&0XFF);
				info[idx+3]  = (byte)((fileAddr>>24)&0XFF);
			}
			byte[] raw   = wi.full();
			byte[] ndata = new byte[data.length + raw.length];
			System.arraycopy(data, 0, ndata, 0, data.length);
			System.arraycopy(raw, 0, ndata, data.length, raw.length);
			data = ndata;

			fileAddr     = data.length;
		}

		byte[] ndata = new byte[data.length + info.length];
		System.arraycopy(info, 0, ndata, 0, info.length);
		System.arraycopy(data, 0, ndata, info.length, data.length);
		data         = ndata;

		return data;
	}

	/**
	 * Reads the count and offset table, then copies each block from its offset up to the next
	 * offset. The last block runs to the end of the array.
	 */
	public static List<WordInfo> decode(byte[] data){
		List<WordInfo> infos = new ArrayList<WordInfo>();

		int wordCount   = toInt(ByteUtils.copy(data, 0, 2));
		int totalLen    = wordCount * 4 + 2;
		int startIndex  = toInt(ByteUtils.copy(data, 2, 4));

		for (int i=0;i<wordCount-1;i++){
			int endIndex = toInt(ByteUtils.copy(data, (i+1)*4+2, 4));
			infos.add(new WordInfo(ByteUtils.copy(data, totalLen+startIndex, endIndex - startIndex)));

			startIndex = endIndex;
		}

		infos.add(new WordInfo(ByteUtils.copy(data, totalLen + startIndex, data.length - totalLen - startIndex)));

		return infos;
	}

	public static void print(WordInfo info){
		print(info, false);
	}

	/**
	 * When reverse is set, the stored data is flipped permanently. Each 0 bit prints as "O", so
	 * glyphs made by create without reverse show their text as O characters.
	 */
	public static void print(WordInfo info, boolean reverse){
		if (reverse){
			info.reverse();
		}
		for (int h=0;h<info.pixelHeight;h++){
			for (int w=0;w<info.width;w++){
				int i = info.width*h + w;
				byte r = info.data[i];
				print(r&0X80);
				print(r&0X40);
				print(r&0X20);
				print(r&0X10);

				print(r&0X08);
				print(r&0X04);
				print(r&0X02);
				print(r&0X01);
			}
			System.out.println();
		}
	}

	private static void print(int r){
		System.out.print(r==0?"O":" ");
	}

	private static int toInt(byte[] raw){
		// After ByteUtils.reverse, BigInteger reads the bytes as a signed big-endian number, so a
		// top bit set in the most significant byte yields a negative value.
		return new BigInteger(ByteUtils.reverse(raw)).intValue();
	}

}
