/*
 * Turns images into the byte layouts LED screens expect and turns single, dual and triple colour
 * bit planes back into images. The File, InputStream and BufferedImage entry points may scale the
 * image, then pass it to encode(BufferedImage, ...), which branches on ScreenColorType. SINGLE,
 * DOUBLE and TRIPLE produce inverted one-bit planes. COLOR produces packed 16-bit or 24-bit
 * pixels. gamamBytes is static state that all calls share: encode with a positive gamma rebuilds
 * it through configGamma before packing, while blank reuses the current table, so calls with
 * different gamma values affect each other.
 */
package milato.bx06.utils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import milato.bx06.Bx6GScreenProfile.ScreenColorType;
import milato.bx06.Bx6GScreenProfile.ScreenMatrixType;
import milato.bx06.message.Bx06MessageEnv;

import uia.utils.ByteUtils;

public class ImageBinary {
	/**
	 * Lookup table indexed by a 0–255 colour component in encodeColor555. setGamamBytes replaces
	 * the whole array, and configGamma calls it, so these starting values apply only until the
	 * first positive-gamma encode or an explicit set.
	 */
	private static int[] gamamBytes = new int[]{
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
		0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 
		1, 2, 2, 2, 2, 2, 3, 3, 3, 3, 
		3, 4, 4, 4, 4, 5, 5, 5, 6, 6, 
		6, 7, 7, 7, 8, 8, 8, 9, 9, 9, 
		10, 10, 11, 11, 11, 12, 12, 13, 13, 14, 
		14, 14, 15, 15, 16, 16, 17, 17, 18, 19, 
		19, 20, 20, 21, 21, 22, 23, 23, 24, 24, 
		25, 26, 26, 27, 28, 28, 29, 30, 30, 31, 
		32, 32, 33, 34, 35, 35, 36, 37, 38, 39, 
		39, 40, 41, 42, 43, 43, 44, 45, 46, 47, 
		48, 49, 50, 50, 51, 52, 53, 54, 55, 56, 
		57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 
		67, 68, 70, 71, 72, 73, 74, 75, 76, 77, 
		79, 80, 81, 82, 83, 84, 86, 87, 88, 89, 
		91, 92, 93, 94, 96, 97, 98, 100, 101, 102, 
		104, 105, 106, 108, 109, 111, 112, 113, 115, 116, 
		118, 119, 121, 122, 124, 125, 127, 128, 130, 131, 
		133, 134, 136, 137, 139, 140, 142, 144, 145, 147, 
		149, 150, 152, 154, 155, 157, 159, 160, 162, 164, 
		165, 167, 169, 171, 172, 174, 176, 178, 180, 182, 
		183, 185, 187, 189, 191, 193, 195, 196, 198, 200, 
		202, 204, 206, 208, 210, 212, 214, 216, 218, 220, 
		222, 224, 226, 228, 230, 232, 235, 237, 239, 241, 
		243, 245, 247, 250, 252, 254
	};


	/////////////////画面处理部分/////////////////
	
	public static boolean savePNG(String filePath,BufferedImage image){
		// Any IOException from the write is swallowed and reported only as false, so callers never
		// see the cause.
		File outputfile = new File(filePath);  
		try {
			ImageIO.write(image, "png", outputfile);
		} catch (IOException e) {
			return false;
		}  
		return true;
	}

	/**
	 * 等比例缩放
	 *
	 * @param source
	 * @param w
	 */
	public static BufferedImage scale(BufferedImage source, int w) {
		// Keeps the aspect ratio with truncating integer division, e.g. a 100x30 source at w=32
		// gives 30*32/100 = 9. The result is clamped to at least 1 because a BufferedImage cannot
		// have zero height. A zero-width source throws ArithmeticException here.
		int h = source.getHeight() * w / source.getWidth();
		
		return scale(source,w,h<1?1:h);
	}
	
	/**
	 * 图片缩放
	 *
	 * @param source
	 * @param w
	 * @param h
	 * @return
	 */
	public static BufferedImage scale(BufferedImage source, int w, int h) {
		// 获得缩放图
		Image targetImg = source.getScaledInstance(w, h, Image.SCALE_DEFAULT);
		// 创建一个空白图片
		BufferedImage targetImgBuf = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		// 获得图片Graphics对象用于输出图片
		Graphics graItem = targetImgBuf.getGraphics();
		// 将缩放图输出到空白图片
		graItem.drawImage(targetImg, 0, 0, null);
		// 释放
		graItem.dispose();

		// The result is always TYPE_INT_RGB, so source alpha is dropped and transparent areas come
		// out as the blank image's initial black. The aspect ratio is kept only if the caller
		// chose h to match.
		return targetImgBuf;
	}
	
	/**
	 * Forces the width to exactly 32 and keeps the original height, so e.g. a 64x16 frame becomes
	 * 32x16 (squeezed, not proportional). A frame already 32 wide is encoded as is, at offset 0.
	 */
	public static byte[] encodeFrame(BufferedImage src,ScreenColorType type,ScreenMatrixType matrixType,double gamma) throws IOException{
		// 进行缩放
		int w = src.getWidth();
		if (w != 32) {
			w = 32;
			src = ImageBinary.scale(src,w,src.getHeight());
		}
		return encode(src, 0, type,matrixType,gamma);
	}
	
	/**
	 * 将帧图转符合屏参的数据，等比例缩放
	 * @param in
	 * @param type
	 * @param gamma
	 * @return
	 * @throws IOException
	 */
	public static byte[] encodeFrame(File in,ScreenColorType type,ScreenMatrixType matrixType,double gamma) throws IOException {
		// The stream is closed in finally whether encoding returns or throws.
		FileInputStream fin = new FileInputStream(in);
		try {
			return encodeFrame(fin,type,matrixType,gamma);
		} finally {
			fin.close();
		}
	}

	/**
	 * 将帧图转符合屏参的数据，等比例缩放
	 * @param in
	 * @param type
	 * @param gamma
	 * @return
	 * @throws IOException
	 */
	public static byte[] encodeFrame(InputStream in,ScreenColorType type,ScreenMatrixType matrixType,double gamma) throws IOException {
		// ImageIO.read returns null when no reader recognises the data, in which case getWidth
		// below throws NullPointerException.
		BufferedImage src = ImageIO.read(in);
		// 进行缩放
		int w = src.getWidth();
		if (w != 32) {
			w = 32;
			src = ImageBinary.scale(src,w,src.getHeight());
		}
		return encode(src, 0, type,matrixType,gamma);
	}
	
	/**
	 * No scaling: the image is encoded at its own size.
	 */
	public static byte[] encode(File in,int offsetX,ScreenColorType type,ScreenMatrixType matrixType,double gamma) throws IOException {
		return encode(ImageIO.read(in),offsetX,type,matrixType,gamma);
	}

	/**
	 * The stream is not closed here; the caller still owns it.
	 */
	public static byte[] encode(InputStream in,int offsetX,ScreenColorType type,ScreenMatrixType matrixType,double gamma) throws IOException {
		return encode(ImageIO.read(in),offsetX,type,matrixType,gamma);
	}
	
	/**
	 * Opens the file and closes it around the stream overload, which does the scaling.
	 */
	public static byte[] encode(File in,int offsetX,int matrixX,int matrixY,ScreenColorType type,ScreenMatrixType matrixType,double gamma) throws IOException {
		FileInputStream fin = new FileInputStream(in);
		try {
			return encode(fin,offsetX,matrixX,matrixY,type,matrixType,gamma);
		} finally {
			fin.close();
		}
	}

	/**
	 * Scales to exactly matrixX by matrixY before encoding, ignoring the source aspect ratio.
	 */
	public static byte[] encode(InputStream in,int offsetX,int matrixX,int matrixY,ScreenColorType type,ScreenMatrixType matrixType,double gamma) throws IOException {
		return encode(scale(ImageIO.read(in), matrixX, matrixY),offsetX,type,matrixType,gamma);
	}
	
	/**
	 * 打印
	 * @param srcs
	 * @param width（以字节计）
	 * @param newLineCount
	 */
	public static int print(final byte[] srcs, final int width, final int newLineCount) {
		// Rows = srcs.length / width, so a trailing partial row is ignored. width should be a
		// multiple of 4, because each 4-byte group is printed highest index first; this undoes the
		// in-group reversal done by the bit-plane encoders, so bits appear in left-to-right pixel
		// order. A newLineCount of 0 throws ArithmeticException. The method returns 0 in every
		// case.
		int height = srcs.length / width;

		for (int y = 0; y < height; y++) {
			if (y % newLineCount == 0)
				System.out.println();

			for (int x = 0; x < width; x += 4) {
				System.out.print(ByteUtils.toBitString(srcs[y * width + x + 3]));
				System.out.print(ByteUtils.toBitString(srcs[y * width + x + 2]));
				System.out.print(ByteUtils.toBitString(srcs[y * width + x + 1]));
				System.out.print(ByteUtils.toBitString(srcs[y * width + x ]));
			}
			System.out.println();
		}
		
		return 0;
	}

	/**
	 * 返回图像内容的有效x轴长度，根据指定的填充色进行识别
	 * @param image
	 * @param color
	 * @return
	 */
	public static int validLen(BufferedImage image,Color color){
		// Scans columns from right to left and returns one past the rightmost column that has any
		// pixel whose RGB differs from color. Alpha is ignored. E.g. content only in columns 0–6
		// of a 10-wide image gives 7. If every pixel matches, the result is 0.
		int w = image.getWidth(), h = image.getHeight();
		
		for (int x = w - 1; x >= 0; x--) {
			boolean validColoumn = false;
			for (int y = 0; y < h; y++) {
				Color c = new Color(image.getRGB(x, y));
				if (c.getRed() != color.getRed()
						|| c.getGreen() != color.getGreen() || c.getBlue() != color.getBlue()) {
					validColoumn = true;
					break;
				}
			}
			
			if(validColoumn){
				return x + 1;
			}
		}		
		return 0;
	}
	
	/**
	 * 计算图像所需要的数据长度（以字节计）
	 * @param image
	 * @param gap
	 * @param continues
	 * @return
	 */
	public static int calcWidthBytes(BufferedImage image,int gap,boolean continues){
		// Rounds the bit width from Bx06MessageEnv.calculateWidth up to whole bytes, e.g. 70 bits
		// gives ceil(8.75) = 9.
		return (int) Math.ceil(Bx06MessageEnv.calculateWidth(gap, image.getWidth(), continues) / 8.0);
	}
	
	/**
	 * 准备指定长宽的空白帧
	 * @param matrixX
	 * @param matrixY
	 * @param offsetX
	 * @param type
	 * @param gamma
	 * @return
	 */
	public static byte[] blank(int matrixX,int matrixY,int offsetX,ScreenColorType type,ScreenMatrixType matrixType,double gamma){
		// A new ARGB image starts with every pixel 0, so no threshold lights a bit and every
		// bit-plane byte ends as 0xFF after inversion. Unlike encode, the 555 branch does not call
		// configGamma, so its output depends on whatever gamamBytes currently holds.
		BufferedImage src = new BufferedImage(matrixX, matrixY, BufferedImage.TYPE_INT_ARGB);
		switch (type) {
		case SINGLE:
			return encodeColorR(src, offsetX);
		case DOUBLE:
			return encodeColorRG(src, offsetX);
		case TRIPLE:
			return encodeColorRGB(src, offsetX);
		case COLOR:{
			if (gamma <= 0) {
				if(matrixType == ScreenMatrixType.COLOR2BYTE)
					return encodeColor565(src);
				else
					return encodeColor888(src);
			}
			// 空白帧沿用当前的gamma表
			return encodeColor555(src, gamma);
		}
		}
		
		// A type value not handled above yields an empty array rather than an exception.
		return new byte[0];
	}

	public static byte[] encode(BufferedImage src,int offsetX,ScreenColorType type,ScreenMatrixType matrixType,double gamma){
		switch (type) {
		case SINGLE:
			return encodeColorR(src, offsetX);
		case DOUBLE:
			return encodeColorRG(src, offsetX);
		case TRIPLE:
			return encodeColorRGB(src, offsetX);
		case COLOR:{
			if (gamma <= 0) {
				if(matrixType == ScreenMatrixType.COLOR2BYTE)
					return encodeColor565(src);
				else
					return encodeColor888(src);
			} else {
				// Must run before encodeColor555, which reads the shared table this call installs.
				// gray 100 makes the input scale factor 1.0, so components are not dimmed.
				configGamma(gamma, 100);
				return encodeColor555(src, gamma);
			}
		}
		}
		
		// A type value not handled above yields an empty array rather than an exception.
		return new byte[0];
	}

	/**
	 * 把点阵数据解码成图像
	 * @param vsData
	 * @param w
	 * @param h
	 * @param type
	 * @return
	 */
	public static BufferedImage decode(byte[] vsData,int w,int h,ScreenColorType type) {
		// The decoders read each plane as one continuous stream of w*h bits. That matches the
		// encoders' row-padded layout only when w is a multiple of 32 and the data was encoded
		// with offsetX 0. COLOR and any other type return null.
		switch (type) {
		case SINGLE:
			return decodeColorR(vsData, w, h);
		case DOUBLE:
			return decodeColorRG(vsData, w, h);
		case TRIPLE:
			return decodeColorRGB(vsData, w, h);
		}
		
		return null;
	}

	
	
	
	
	
	
	/**
	 * 编码红灯数据
	 * @param image 红或绿分量不低于127时点亮
	 * @return
	 */
	private static byte[] encodeColorR(BufferedImage image,int offsetX) {
		// 偏移量只取32位以内的部分
		offsetX = offsetX % 32;
		// Each row, shifted right by offsetX, is padded to a whole number of 32-bit words. E.g.
		// width 40 with offset 5 gives ceil(45/32)*32 = 64 bits, so 8 bytes per row, and 128 bytes
		// for 16 rows.
		int passBits = (int) Math.ceil((float) (image.getWidth()+offsetX) / 32) * 32;
		int passBytes = passBits / 8;
		int len = image.getHeight() * passBytes;

		byte[] vsData = new byte[len];

		// 弹出量数据
		int index = 0;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {

				// 待处理数据
				int clr = image.getRGB(x, y);
				int r = (clr & 0x00ff0000) >> 16;
				int g = (clr & 0x0000ff00) >> 8;

				// 处理：将颜色数据写在字节组里的一、二、三、四字节上（每4字节倒序）
				index = y * passBytes + (x+offsetX) / 8;
				// Within each aligned group of 4 bytes the order is reversed: 0↔3 and 1↔2. E.g.
				// with passBytes 8, y=1, x=10: index = 8+1 = 9, 9%4 = 1, so the bit goes to byte
				// 10. This relies on passBytes being a multiple of 4, which passBits guarantees.
				int byteNo = index % 4;
				int byteIndex = index;
				if (byteNo == 0) {
					byteIndex += 3;
				} else if (byteNo == 1) {
					byteIndex += 1;
				} else if (byteNo == 2) {
					byteIndex -= 1;
				} else {
					byteIndex -= 3;
				}

				// ////////////多灯////////////
				byte t = (byte) (128 >> ((x + offsetX) % 8));// 写在指定字节上的指定位
				// The mask is MSB-first: x+offsetX = 10 gives 128>>2 = 0x20. The colour masks drop
				// alpha, so a fully transparent but bright pixel still lights.
				if (r >= 127 || g >= 127) {
					vsData[byteIndex] |= t;
				}
			}
		}

		// 取反，常规IC都是0亮
		int len_ = vsData.length;
		// The inversion also covers the padding bits, so padding and unlit pixels end as 1 and lit
		// pixels as 0.
		for (int i = 0; i < len_; i++) {
			vsData[i] ^= 0xFF;
		}

		return vsData;
	}

	/**
	 * Takes the first w*h/8 bytes as the red plane and walks them in groups of 4, highest index
	 * first, to undo the encoder's reversal. Each bit becomes one byte in rda, and rda then fills
	 * the red channel. The scratch arrays hold 4,194,304 entries, which bounds w*h. Pixels beyond
	 * the last whole 32-pixel group keep red 0.
	 */
	private static BufferedImage decodeColorR(byte[] vsData, int w, int h) {
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);

		int iPixSize = w * h;
		int nPixLen = iPixSize * 4;
		byte[] pali = new byte[nPixLen];
		int nRLen = iPixSize / 8;

		byte[] rdata = new byte[nRLen];
		byte[] bdata = new byte[nRLen];
		byte[] gdata = new byte[nRLen];

		// 保存信息
		byte[] rda = new byte[4 * 1024 * 1024];
		byte[] bda = new byte[4 * 1024 * 1024];
		byte[] gda = new byte[4 * 1024 * 1024];

		// 将vsdata分为红绿蓝三个数组
		for (int i = 0; i < nRLen; ++i) {
			rdata[i] = vsData[i];
		}

		int loc = 0;
		// 将bit转为vbyte,并写到三个pix
		for (int i = 0; i < nRLen / 4; ++i) {
			// 对应四个byte

			// 1
			ByteToBit(loc, rdata[i * 4 + 3], rda);
			ByteToBit(loc, bdata[i * 4 + 3], bda);
			ByteToBit(loc, gdata[i * 4 + 3], gda);

			loc += 8;
			// 2
			ByteToBit(loc, rdata[i * 4 + 2], rda);
			ByteToBit(loc, bdata[i * 4 + 2], bda);
			ByteToBit(loc, gdata[i * 4 + 2], gda);

			loc += 8;
			// 3
			ByteToBit(loc, rdata[i * 4 + 1], rda);
			ByteToBit(loc, bdata[i * 4 + 1], bda);
			ByteToBit(loc, gdata[i * 4 + 1], gda);
			loc += 8;

			// 4
			ByteToBit(loc, rdata[i * 4], rda);
			ByteToBit(loc, bdata[i * 4], bda);
			ByteToBit(loc, gdata[i * 4], gda);

			loc += 8;
		}

		int z = 0;
		for (int i = 0; i < iPixSize; ++i) {

			pali[z++] = (byte) 0;// b
			pali[z++] = (byte) 0;// g
			pali[z++] = rda[i];// r
			pali[z++] = (byte) 0xff;// a
		}

		z = 0;
		for (int i = 0; i < h; ++i) {
			for (int j = 0; j < w; ++j) {
				// Only the alpha and red bytes can be nonzero here, so a lit pixel packs to
				// 0xFFFF0000 and an unlit one to 0xFF000000. setRGB on an RGB image ignores the
				// alpha byte.
				int cl = 0 | //
						(((0 | pali[z + 3]) << 8 | pali[z + 2]) << 8 | pali[z + 1]) << 8 | pali[z ];
				image.setRGB(j, i, cl);

				z += 4;
			}
		}

		return image;
	}



	/**
	 * 编码红绿双色数据
	 * @param image
	 * @return
	 */
	private static byte[] encodeColorRG(BufferedImage image,int offsetX) {
		// 偏移量只取32位以内的部分
		offsetX = offsetX % 32;
		int passBits = (int) Math.ceil((float) (image.getWidth()+offsetX) / 32) * 32;
		int passBytes = passBits / 8;
		int len = image.getHeight() * passBytes;
		// unit is the size of one plane. The output holds the red plane, then the green plane at
		// offset unit, each with the same row padding.
		int unit = len;
		len *= 2;

		byte[] vsData = new byte[len];

		// 弹出量数据
		int index = 0;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {

				// 待处理数据
				int clr = image.getRGB(x, y);
				int r = (clr & 0x00ff0000) >> 16;
				int g = (clr & 0x0000ff00) >> 8;

				// 处理：将颜色数据写在字节组里的一、二、三、四字节上（每4字节倒序）
				index = y * passBytes + (x+offsetX) / 8;
				int byteNo = index % 4;
				int byteIndex = index;
				if (byteNo == 0) {
					byteIndex += 3;
				} else if (byteNo == 1) {
					byteIndex += 1;
				} else if (byteNo == 2) {
					byteIndex -= 1;
				} else {
					byteIndex -= 3;
				}

				// ////////////多灯////////////
				byte t = (byte) (128 >> ((x + offsetX) % 8));// 写在指定字节上的指定位
				// Red and green are tested separately, so a yellow pixel lights the same bit in
				// both planes.
				if (r >= 127) {
					vsData[byteIndex] |= t;
				}
				if (g >= 127) {
					vsData[byteIndex + unit] |= t;
				}
			}
		}

		// 取反，常规IC都是0亮
		int len_ = vsData.length;
		// Both planes are inverted together, including the padding in each.
		for (int i = 0; i < len_; i++) {
			vsData[i] ^= 0xFF;
		}

		return vsData;
	}

	private static BufferedImage decodeColorRG(byte[] vsData, int w, int h) {
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);

		int iPixSize = w * h;
		int nPixLen = iPixSize * 4;
		byte[] pali = new byte[nPixLen];
		int nRLen = iPixSize / 8;

		byte[] rdata = new byte[nRLen];
		byte[] bdata = new byte[nRLen];
		byte[] gdata = new byte[nRLen];

		// 保存信息
		byte[] rda = new byte[4 * 1024 * 1024];
		byte[] bda = new byte[4 * 1024 * 1024];
		byte[] gda = new byte[4 * 1024 * 1024];

		// 将vsdata分为红绿蓝三个数组
		for (int i = 0; i < nRLen; ++i) {
			rdata[i] = vsData[i];
		}

		for (int i = 0; i < nRLen; ++i) {
			// The second plane is copied into bdata, but it feeds the green channel below. Its
			// start at nRLen matches the encoder's unit only when no row padding exists.
			bdata[i] = vsData[nRLen + i];
		}

		int loc = 0;
		// 将bit转为vbyte,并写到三个pix
		for (int i = 0; i < nRLen / 4; ++i) {
			// 对应四个byte

			// 1
			ByteToBit(loc, rdata[i * 4 + 3], rda);
			ByteToBit(loc, bdata[i * 4 + 3], bda);
			ByteToBit(loc, gdata[i * 4 + 3], gda);

			loc += 8;
			// 2
			ByteToBit(loc, rdata[i * 4 + 2], rda);
			ByteToBit(loc, bdata[i * 4 + 2], bda);
			ByteToBit(loc, gdata[i * 4 + 2], gda);

			loc += 8;
			// 3
			ByteToBit(loc, rdata[i * 4 + 1], rda);
			ByteToBit(loc, bdata[i * 4 + 1], bda);
			ByteToBit(loc, gdata[i * 4 + 1], gda);
			loc += 8;

			// 4
			ByteToBit(loc, rdata[i * 4], rda);
			ByteToBit(loc, bdata[i * 4], bda);
			ByteToBit(loc, gdata[i * 4], gda);

			loc += 8;
		}

		int z = 0;
		for (int i = 0; i < iPixSize; ++i) {

			pali[z++] = (byte) 0;// b
			pali[z++] = bda[i];// g
			pali[z++] = rda[i];// r
			pali[z++] = (byte) 0xff;// a
		}

		z = 0;
		for (int i = 0; i < h; ++i) {
			for (int j = 0; j < w; ++j) {
				// Masking each byte with 0xff stops sign extension. E.g. a pixel lit in both
				// planes packs to 0xFFFFFF00, which shows as yellow.
				int cl = (((0 | pali[z + 3] & 0xff) << 8 | pali[z + 2] & 0xff) << 8 | pali[z + 1] & 0xff) << 8 | pali[z + 0] & 0xff;
				image.setRGB(j, i, cl);

				z += 4;
			}
		}

		return image;
	}





	/**
	 * 编码三色全彩数据
	 * @param image
	 * @param offsetX
	 * @return
	 */
	private static byte[] encodeColorRGB(BufferedImage image,int offsetX) {
		// 偏移量只取32位以内的部分
		offsetX = offsetX % 32;
		int passBits = (int) Math.ceil((float) (image.getWidth()+offsetX) / 32) * 32;
		int passBytes = passBits / 8;
		int len = image.getHeight() * passBytes;
		// Three planes of equal size, in the order red, green, blue.
		len *= 3;
		int unit = len / 3;

		byte[] vsData = new byte[len];

		// 弹出量数据
		int index = 0;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {

				// 待处理数据
				int clr = image.getRGB(x, y);
				int r = (clr & 0x00ff0000) >> 16;
				int g = (clr & 0x0000ff00) >> 8;
				int b = (clr & 0x000000ff);

				// 处理：将颜色数据写在字节组里的一、二、三、四字节上（每4字节倒序）
				index = y * passBytes + (x+offsetX) / 8;
				int byteNo = index % 4;
				int byteIndex = index;
				if (byteNo == 0) {
					byteIndex += 3;
				} else if (byteNo == 1) {
					byteIndex += 1;
				} else if (byteNo == 2) {
					byteIndex -= 1;
				} else {
					byteIndex -= 3;
				}

				// ////////////多灯////////////
				byte t = (byte) (128 >> ((x + offsetX) % 8));// 写在指定字节上的指定位
				if (r >= 127) {
					vsData[byteIndex] |= t;
				}
				if (g >= 127) {
					vsData[byteIndex + unit] |= t;
				}
				if (b >= 127) {
					// Blue goes in the third plane, two plane lengths past the red byte.
					vsData[byteIndex + unit * 2] |= t;
				}
			}
		}

		// 取反，常规IC都是0亮
		int len_ = vsData.length;
		for (int i = 0; i < len_; i++) {
			vsData[i] ^= 0xFF;
		}

		return vsData;
	}

	private static BufferedImage decodeColorRGB(byte[] vsData, int w, int h) {
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);

		int iPixSize = w * h;
		int nPixLen = iPixSize * 4;
		byte[] pali = new byte[nPixLen];
		int nRLen = iPixSize / 8;

		byte[] rdata = new byte[nRLen];
		byte[] bdata = new byte[nRLen];
		byte[] gdata = new byte[nRLen];

		// 保存信息
		byte[] rda = new byte[4 * 1024 * 1024];
		byte[] bda = new byte[4 * 1024 * 1024];
		byte[] gda = new byte[4 * 1024 * 1024];

		// 将vsdata分为红绿蓝三个数组
		for (int i = 0; i < nRLen; ++i) {
			rdata[i] = vsData[i];
		}

		for (int i = 0; i < nRLen; ++i) {
			bdata[i] = vsData[nRLen + i];
		}

		for (int i = 0; i < nRLen; ++i) {
			// The third plane, blue, is copied into gdata.
			gdata[i] = vsData[nRLen + nRLen + i];
		}

		int loc = 0;
		// 将bit转为vbyte,并写到三个pix
		for (int i = 0; i < nRLen / 4; ++i) {
			// 对应四个byte

			// 1
			ByteToBit(loc, rdata[i * 4 + 3], rda);
			ByteToBit(loc, bdata[i * 4 + 3], bda);
			ByteToBit(loc, gdata[i * 4 + 3], gda);

			loc += 8;
			// 2
			ByteToBit(loc, rdata[i * 4 + 2], rda);
			ByteToBit(loc, bdata[i * 4 + 2], bda);
			ByteToBit(loc, gdata[i * 4 + 2], gda);

			loc += 8;
			// 3
			ByteToBit(loc, rdata[i * 4 + 1], rda);
			ByteToBit(loc, bdata[i * 4 + 1], bda);
			ByteToBit(loc, gdata[i * 4 + 1], gda);
			loc += 8;

			// 4
			ByteToBit(loc, rdata[i * 4], rda);
			ByteToBit(loc, bdata[i * 4], bda);
			ByteToBit(loc, gdata[i * 4], gda);

			loc += 8;
		}

		int z = 0;
		for (int i = 0; i < iPixSize; ++i) {

			// The names do not match the channels: gda (third plane) fills blue and bda (second
			// plane) fills green.
			pali[z++] = gda[i];// b
			pali[z++] = bda[i];// g
			pali[z++] = rda[i];// r
			pali[z++] = (byte) 0xff;// a
		}

		z = 0;
		for (int i = 0; i < h; ++i) {
			for (int j = 0; j < w; ++j) {
				int cl = (((0 | pali[z + 3] & 0xff) << 8 | pali[z + 2] & 0xff) << 8 | pali[z + 1] & 0xff) << 8 | pali[z + 0] & 0xff;
				image.setRGB(j, i, cl);

				z += 4;
			}
		}

		return image;
	}



	/**
	 * 编码全彩888数据
	 * @param image
	 * @return
	 */
	private static byte[] encodeColor888(BufferedImage image){
		// Three bytes per pixel in R, G, B order, row-major from the top-left, with no row
		// padding, no inversion and no alpha.
		byte[] vsData = new byte[image.getWidth() * 3 * image.getHeight()];
		int pos = 0;
		// 弹出量数据
		for (int y = 0; y < image.getHeight(); y++) { // height
			for (int x = 0, len = image.getWidth(); x < len; x++) { // width
				// (x,0)代表左上角第一个点
				Color clr = new Color(image.getRGB(x, y));
				vsData[pos] = (byte) clr.getRed();
				vsData[pos + 1] = (byte) clr.getGreen();
				vsData[pos + 2] = (byte) clr.getBlue();

				pos += 3;
			}
		}

		return vsData;
	}

	private static byte[] encodeColor565(BufferedImage image){
		byte[] vsData = new byte[image.getWidth() * 2 * image.getHeight()];
		int pos = 0;
		// 弹出量数据
		for (int y = 0; y < image.getHeight(); y++) { // height
			for (int x = 0, len = image.getWidth(); x < len; x++) { // width
				// (x,0)代表左上角第一个点
				Color clr = new Color(image.getRGB(x, y));

				// Keeps the top 5 red, 6 green and 5 blue bits. E.g. (255,128,64) gives 0xF800 |
				// 0x0400 | 0x08 = 0xFC08.
				int cl = (0 | clr.getRed() & 0xf8) << 8 | //
						(0 | clr.getGreen() & 0xfc) << 3 | //
						(0 | clr.getBlue() & 0xf8) >> 3;

				// The high byte is written first, so 0xFC08 is stored as 0xFC then 0x08.
				vsData[pos] = (byte) ((0xff00 & cl) >> 8);
				vsData[pos + 1] = (byte) (0xff & cl);

				pos += 2;
			}
		}

		return vsData;
	}

	/////////////////画面处理部分/////////////////

	/**
	 * 根据GAMA表转二个字节数据
	 * @param image
	 * @param gamma gamma值（颜色按当前gamamBytes表换算）
	 * @return
	 */
	private static byte[] encodeColor555(BufferedImage image,double gamma) {

		byte[] vsData = new byte[image.getWidth() * 2 * image.getHeight()];

		int pos = 0;
		// 弹出量数据
		for (int y = 0; y < image.getHeight(); y++) { // height
			for (int x = 0, len = image.getWidth(); x < len; x++) { // width
				// (x,0)代表左上角第一个点
				Color clr = new Color(image.getRGB(x, y));

				// Each component is mapped through the shared table before packing. The table must
				// have at least 256 entries; configGamma provides exactly 256.
				int r = gamamBytes[clr.getRed()];
				int g = gamamBytes[clr.getGreen()];
				int b = gamamBytes[clr.getBlue()];

				// Uses the same 5/6/5 bit packing and high-byte-first order as encodeColor565,
				// applied to the mapped values.
				int cl = (0 | r & 0xf8) << 8 | //
						(0 | g & 0xfc) << 3 | //
						(0 | b & 0xf8) >> 3;
				vsData[pos] = (byte) ((0xff00 & cl) >> 8);
				vsData[pos + 1] = (byte) (0xff & cl);

				pos += 2;
			}
		}

		return vsData;
	}

	/**
	 * 8位数据转8个位数据
	 * @param val
	 * @return
	 */
	private static byte[] byteToBitOfArray(byte val) {
		// ary[0] receives the most significant bit, e.g. 0xA0 gives 1,0,1,0,0,0,0,0. Only the low
		// bit is taken after each arithmetic shift, so sign extension on negative bytes has no
		// effect.
		byte[] ary = new byte[8];
		byte a = val;
		for (int i = 7; i >= 0; i--) {
			ary[i] = (byte) (a & 1);
			a = (byte) (a >> 1);
		}

		return ary;
	}

	private static String byteToBit(byte b) {
		// Builds eight '0'/'1' characters MSB first, e.g. (byte)0x81 gives "10000001". Masking
		// with 0x1 after each shift hides sign extension.
		return ""
				+ (byte) ((b >> 7) & 0x1) + (byte) ((b >> 6) & 0x1)
				+ (byte) ((b >> 5) & 0x1) + (byte) ((b >> 4) & 0x1)
				+ (byte) ((b >> 3) & 0x1) + (byte) ((b >> 2) & 0x1)
				+ (byte) ((b >> 1) & 0x1) + (byte) ((b >> 0) & 0x1);
	}

	private static byte bit2byte(String bstr) {
		// Weights characters from the right by 2^j and narrows into a byte on each step, so
		// "10000001" becomes 1 + 128, which wraps to (byte)0x81. A non-digit character throws
		// NumberFormatException.
		byte result = 0;
		for (int i = bstr.length() - 1, j = 0; i >= 0; i--, j++) {// 权 2^j
			result += (Byte.parseByte(bstr.charAt(i) + "") * Math.pow(2, j));
		}
		return result;
	}

	// 把一个字节的8位展开成8个字节，高位在前
	private static void ByteToBit(int start, byte vbyte, byte[] vOutput) {
		// 位为1时写0x00，位为0时写0xff
		if ((vbyte & 1) == 1) {
			// Writes exactly vOutput[start] to vOutput[start+7]. E.g. 0x01 gives 0xFF in
			// start..start+6 and 0x00 at start+7. Because the encoders invert the planes, a 1 bit
			// is an unlit pixel and decodes to 0x00, while a lit pixel decodes to 0xFF.
			vOutput[start + 7] = 0x00;
		} else {
			vOutput[start + 7] = (byte) 0xff;
		}

		if ((vbyte & 2) == 2) {
			vOutput[start + 6] = 0x00;
		} else {
			vOutput[start + 6] = (byte) 0xff;
		}

		if ((vbyte & 4) == 4) {
			vOutput[start + 5] = 0x00;
		} else {
			vOutput[start + 5] = (byte) 0xff;
		}

		if ((vbyte & 8) == 8) {
			vOutput[start + 4] = 0x00;
		} else {
			vOutput[start + 4] = (byte) 0xff;
		}

		if ((vbyte & 16) == 16) {
			vOutput[start + 3] = 0x00;
		} else {
			vOutput[start + 3] = (byte) 0xff;
		}

		if ((vbyte & 32) == 32) {
			vOutput[start + 2] = 0x00;
		} else {
			vOutput[start + 2] = (byte) 0xff;
		}

		if ((vbyte & 64) == 64) {
			vOutput[start + 1] = 0x00;
		} else {
			vOutput[start + 1] = (byte) 0xff;
		}

		if ((vbyte & 128) == 128) {
			vOutput[start + 0] = 0x00;
		} else {
			vOutput[start + 0] = (byte) 0xff;
		}
	}

	private static int[] configGamma(double gamma, int gray) {
		// Each entry is ceil(((i*gray/100 + 0.05)/256)^gamma * 256 - 0.5). E.g. gamma 1, gray 100,
		// i=128 gives ceil(128.05 - 0.5) = 128. gray below 100 dims every input before the curve
		// is applied.
		int[] vIntputGray = new int[256];

		double fgray = gray * 0.01;

		for (int i = 0; i < 256; i++) {
			// 亮点在0~255，亮度从黑到亮
			vIntputGray[i] = (int) (Math.ceil(Math
					.pow((i * fgray + 0.05) / 256.0f, gamma) * 256 - 0.5));
		}

		// Replaces the shared table reference, which changes later encodeColor555 output,
		// including output from blank.
		setGamamBytes(vIntputGray);

		return vIntputGray;
	}

	/**
	 * Returns the live array, so changing its entries changes later 555 encoding.
	 */
	public static int[] getGamamBytes() {
		return gamamBytes;
	}

	/**
	 * Stores the caller's array by reference. It needs at least 256 entries because it is indexed
	 * by 0–255 components, and later edits to it by the caller take effect.
	 */
	public static void setGamamBytes(int[] gamamBytes) {
		ImageBinary.gamamBytes = gamamBytes;
	}
	
	
}
