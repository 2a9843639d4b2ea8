/*
 * Base of the ISBN and ISSN encoders that LinearSymbol calls: validate first, then encode its
 * result, with prepareDigits adding the EAN-13 check digit.
 */
package com.daldario.barcode.ean.supplement;

import com.daldario.barcode.encoding.model.Segment;

import java.util.Arrays;

/**
 * An EAN-13 encoder: validates its digits and lays out their text. Digit arrays hold the digit
 * characters ('9', not 9).
 */
public abstract class EanEncoderBase {
	public int symbology;

	/** EAN-13 guard patterns, one module an element: 1 a bar, 0 a space. */
	protected int[] startGuard = { 1, 0, 1 };

	protected int[] centerGuard = { 0, 1, 0, 1, 0 };

	protected int digitWidth = 7;

	/** Modules between the bars and the digits under them. */
	protected int textOffset = 1;

	/** The 12 digits followed by their EAN-13 check digit. */
	protected int[] prepareDigits(int[] digits) {
		// Weights 1 and 3 alternate from the first digit: for 978030640615 the sum is 93, so the
		// check digit is (10 - 3) % 10 = 7. The outer % 10 turns a sum ending in 0 into 0, not 10.
		// At least 12 entries are needed.
		int sum = 0;
		for (int i = 0; i < 12; i++) {
			sum += (digits[i] - '0') * (i % 2 == 0 ? 1 : 3);
		}
		int[] result = Arrays.copyOf(digits, 13);
		result[12] = '0' + (10 - sum % 10) % 10;
		return result;
	}

	/** The 12 digits to encode, or null where the input is not valid. */
	public abstract int[] validate(int[] input);

	public abstract Segment[] encode(int[] input, boolean gtin);
}
