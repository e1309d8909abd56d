/*
 * Rasterises strings into one-bit glyph bitmaps and packs them into a byte package indexed by
 * offsets. encode renders each word through create and stores the package as the body of a
 * FontData, and decode splits a package back into WordInfo objects. The print methods dump bitmaps
 * to the console, with O for clear bits and a space for set bits.
 */
package milato.bx06.utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import milato.bx06.message.file.FontData;

import uia.utils.ByteUtils;

public class WordBinary {
	public static FontData encode(String[] words, Font font, boolean invert) {
		ArrayList<WordInfo> wordinfos = new ArrayList<>();
		for(String word : words) {
			wordinfos.add(create(word, font, invert));
		}
		byte[] data = encode(wordinfos);
		
		FontData fd = new FontData();
		fd.setBody(data);
		return fd;
	}
	
	public static WordInfo create(String text, Font font, boolean invert) {
		
		// Calculate the font and its size
		Graphics2D g2 = new BufferedImage(100, font.getSize(), BufferedImage.TYPE_INT_ARGB).createGraphics();
		g2.setFont(font);
		FontMetrics fontMetrics = g2.getFontMetrics();
		// Blank text is measured as "." so that the bitmap still gets a nonzero width.
		int width = fontMetrics.stringWidth(text==null||text.isEmpty()||text.trim().isEmpty()?".":text);
		int height = fontMetrics.getHeight();
		
		// Width in bytes, pixel width rounded up to a multiple of 8
		int bit_width = (int) Math.ceil(width/8d);
				
		BufferedImage src2d = new BufferedImage(bit_width*8, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = src2d.createGraphics();
		g.setFont(font);
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, bit_width*8, height);
		// Text is blue on black, so the low byte of getRGB (the blue channel) is 0 for the
		// background and up to 255 for text; values above 80 become set bits.
		g.setColor(Color.BLUE);
		g.drawString(text, 0, g.getFontMetrics().getAscent());

		// Rows from top to bottom, 8 pixels per byte, most significant bit first
		int pos = 0;
		byte[] data = new byte[bit_width*height];
		for(int h = 0; h<height; h++) {
			for(int i = 0; i<bit_width; i++) {
				for(int bit = 0; bit<8; bit++) {
					// Shifting before each of the eight bits leaves the leftmost pixel in bit 7.
					data[pos] <<= 1;
					int rgb = src2d.getRGB(i*8+bit, h) & 0xFF;
					if(rgb > 80) {
						data[pos] |= 0x01;
					}
				}
				pos++;
			}
		}
		
		WordInfo wi = new WordInfo(bit_width, height, width, data);
		// Inverting flips every bit, so text pixels become 0 and background pixels 1.
		if(invert) wi.reverse();
		return wi;
	}
	
	/**
	 * Layout: word count (2 bytes, little endian), one 4-byte little endian offset per word,
	 * then the data of every word.
	 */
	public static byte[] encode(List<WordInfo> store) {
		
		// Offsets count from the start of the data area after this table, not from the start of
		// the package, and the count field keeps only the low 16 bits of the size. Example: two
		// words whose full() sizes are 35 and 51 give the header 02 00, offsets 0 and 35, and a
		// 96-byte package.
		byte[] cursor = new byte[store.size()*4+2];
		
		cursor[0] = (byte) (store.size() & 0xFF);
		cursor[1] = (byte) ((store.size() >> 8) & 0xFF);
		
		byte[] data = new byte[0];
		
		int pos = 0;
		for(int i = 0; i<store.size(); i++) {
			WordInfo word = store.get(i);
			
			int idx = (i*4) + 2;
			cursor[idx + 0] = (byte) (pos & 0xFF);
			cursor[idx + 1] = (byte) ((pos >> 8) & 0xFF);
			cursor[idx + 2] = (byte) ((pos >> 16) & 0xFF);
			cursor[idx + 3] = (byte) ((pos >> 24) & 0xFF);

			byte[] buf = word.full();
			byte[] _data = new byte[data.length + buf.length];
			System.arraycopy(data, 0, _data, 0, data.length);
			System.arraycopy(buf, 0, _data, data.length, buf.length);
			data = _data;
			
			pos += buf.length;
		}
		
		byte[] package2send = new byte[data.length + cursor.length];
		System.arraycopy(cursor, 0, package2send, 0, cursor.length);
		System.arraycopy(data, 0, package2send, cursor.length, data.length);
		
		return package2send;
	}
	
	public static List<WordInfo> decode(byte[] package2read){
		List<WordInfo> words = new ArrayList<>();
		
		// Each word spans from its offset to the next one, and the last word runs to the end of
		// the package.
		int words_size = toInt(ByteUtils.copy(package2read, 0, 2));
		int toff = 2 + words_size*4;
		
		int pos = toInt(ByteUtils.copy(package2read, 2, 4));
		for(int i = 0; i<words_size-1; i++) {
			int next_pos = toInt(ByteUtils.copy(package2read, (i+1)*4 + 2, 4));
			byte[] buf = ByteUtils.copy(
					package2read, 
					toff+pos, 
					next_pos-pos);
			words.add(new WordInfo(buf));
			pos = next_pos;
		}

		byte[] buf = ByteUtils.copy(
				package2read, 
				toff+pos, 
				package2read.length-toff-pos);
		words.add(new WordInfo(buf));
		
		
		return words;
	}
	
	private static int toInt(byte[] data) {
		// The little-endian bytes are reversed because BigInteger reads big-endian two's
		// complement, so a value whose top byte has bit 7 set comes out negative.
		byte[] buf = ByteUtils.reverse(data);
		
		BigInteger b = new BigInteger(buf);
		return b.intValue();
	}
	
	public static void print(WordInfo font) {
		print(font, false);
	}
	
	public static void print(WordInfo font, boolean invert) {
		// Inverting changes the passed WordInfo in place, and it stays inverted after printing.
		if(invert)font.reverse(); 
		for(int y = 0; y < font.height; y++) {
			for(int x = 0; x < font.width; x++) {
				int d = font.data[y*font.width+x];
				// Shift binds tighter than &, so each call tests one bit, from bit 7 down to bit
				// 0.
				print(d & (0x01) << 7);
				print(d & (0x01) << 6);
				print(d & (0x01) << 5);
				print(d & (0x01) << 4);
				print(d & (0x01) << 3);
				print(d & (0x01) << 2);
				print(d & (0x01) << 1);
				print(d & (0x01) << 0);
			}
			System.out.println();
		}
	}
	
	/**
	 * m is the number of bytes per row and n the number of rows.
	 */
	public static void print(int m, int n, byte[] data) {
		for(int y = 0; y<n; y++) {
			for(int x = 0; x<m; x++) {
				int d = data[y*m+x];
				print(d & (0x01) << 7);
				print(d & (0x01) << 6);
				print(d & (0x01) << 5);
				print(d & (0x01) << 4);
				print(d & (0x01) << 3);
				print(d & (0x01) << 2);
				print(d & (0x01) << 1);
				print(d & (0x01) << 0);
			}
			System.out.println();
		}
	}
	
	private static void print(int d) {
		System.out.print(d == 0?"O":" ");
	}
	
	/**
	 * One glyph bitmap of height rows, each width bytes long and packed most significant bit
	 * first; pixelWidth is the measured text width before it is rounded up to whole bytes.
	 */
	public static class WordInfo {
		public final int width;		// In bytes
		public final int height;
		public final int pixelWidth;
		/**
		 * bit0,bit1,bit2, ... , bit[width-1]
		 * ....
		 * bit0,bit1,bit2, ... , bit[width-1]
		 * 
		 */
		public final byte[] data;
		
		public WordInfo(int width, int height, int pixelWidth, byte data[]) {
			this.width = width;
			this.height = height;
			this.pixelWidth = pixelWidth;
			this.data = data;
		}
		
		public WordInfo(byte[] data) {
			// Parses the 3-byte header written by full (width in bytes, pixel width, height, each
			// read unsigned) and then the bitmap.
			this.width = data[0] & 0xFF;
			this.pixelWidth = data[1] & 0xFF;
			this.height = data[2] & 0xFF;
			
			this.data = new byte[data.length - 3];
			System.arraycopy(data, 3, this.data, 0, this.data.length);
		}
		
		public byte[] full() {
			int word_data_width = data.length + 3;
			byte[] full = new byte[word_data_width];
			
			// The byte casts keep only the low 8 bits, so the dimensions survive a round trip
			// through decode only up to 255.
			full[0] = (byte) this.width;
			full[1] = (byte) this.pixelWidth;
			full[2] = (byte) this.height;
			System.arraycopy(data, 0, full, 3, data.length);
			
			return full;
		}
		
		public void reverse() {
			for(int i = 0; i<data.length; i++) {
				// XOR with 0xFF flips every bit of the bitmap in place.
				data[i] ^= 0xFF;
			}
		}
	}
}
