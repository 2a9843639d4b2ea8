/*
 * Filters a character array down to its ASCII digits, in order: {'9','-','7'} gives {'9','7'}.
 */
package com.daldario.barcode.encoding.util;

import java.util.Arrays;

public class DigitArrayUtil {
	/** Keeps the digit characters and drops the rest. */
	public static int[] normalize(int[] input) {
		return Arrays.stream(input).filter(c -> c >= '0' && c <= '9').toArray();
	}
}
