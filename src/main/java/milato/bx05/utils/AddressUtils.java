/*
 * Converts an IPv4 address between dotted text and four bytes. Dots or commas may separate the
 * numbers.
 */
package milato.bx05.utils;

import java.math.BigInteger;

/**
 * BX5系列 IP地址编解码器
 * 
 * 
 */
public class AddressUtils {

	public static byte[] read(String value) {
		value = value.replace(".", ",");
		String[] numbers = value.split(",");
		int n1,n2,n3,n4;
		
		n1 = Integer.parseInt(numbers[0]);
		n2 = Integer.parseInt(numbers[1]);
		n3 = Integer.parseInt(numbers[2]);
		n4 = Integer.parseInt(numbers[3]);
		
		byte[] bytes = new byte[4];
		
		// The cast keeps the low 8 bits, so 200 becomes the byte -56.
		bytes[0] = (byte)n1;
		bytes[1] = (byte)n2;
		bytes[2] = (byte)n3;
		bytes[3] = (byte)n4;
		
		return bytes;
	}

	public static String read(byte[] bytes) {
		// The leading zero byte makes BigInteger read the byte as unsigned, so -56 becomes 200
		// again.
		int n1 = new BigInteger(new byte[] { 0, bytes[0] }).intValue();
		int n2 = new BigInteger(new byte[] { 0, bytes[1] }).intValue();
		int n3 = new BigInteger(new byte[] { 0, bytes[2] }).intValue();
		int n4 = new BigInteger(new byte[] { 0, bytes[3] }).intValue();
		return String.format("%s.%s.%s.%s", n1, n2, n3, n4);
	}

}
