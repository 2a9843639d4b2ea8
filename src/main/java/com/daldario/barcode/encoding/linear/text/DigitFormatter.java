/*
 * Turns an int array of code points into a String, for LinearSymbol's content.
 */
package com.daldario.barcode.encoding.linear.text;

public class DigitFormatter {
	/** The digit characters as a String. */
	public static String format(int[] digits) {
		return new String(digits, 0, digits.length);
	}
}
