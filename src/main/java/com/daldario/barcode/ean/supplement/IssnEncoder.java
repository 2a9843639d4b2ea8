/*
 * Builds EAN-13 symbols for ISSNs. validate takes the nine ISSN digits and prefixes 977 to form
 * the 12 digits the encoder expects. encode lays out the same bar-text segments as other EAN-13
 * layouts, and its optional header shows the seven ISSN digits followed by a freshly computed
 * mod-11 ISSN check character. Digits are character codes, and encode increments a shared counter
 * when render flags are active.
 */
package com.daldario.barcode.ean.supplement;

import com.daldario.barcode.encoding.model.Segment;
import com.daldario.barcode.encoding.util.DigitArrayUtil;
import com.daldario.barcode.encoding.linear.RenderFlags;
import com.daldario.barcode.encoding.linear.text.DigitFormatter;

public class IssnEncoder extends EanEncoderBase {
	private static final String textPrefix = "";

	private static int dataLength = 9;

	public boolean hasAddOn = true;

	public IssnEncoder() {
		symbology = 15;
	}

	public int[] validate(int[] digits) {
		digits = DigitArrayUtil.normalize(digits);
		int[] result = null;

		// Any other length returns null, so a nine-digit ISSN is required, for example without its
		// own check digit.
		if (digits.length == IssnEncoder.dataLength) {
			// ISSN should start with 977...
			result = new int[IssnEncoder.dataLength + 3];
			result[0] = '9';
			result[1] = '7';
			result[2] = '7';
			System.arraycopy(digits, 0, result, 3, IssnEncoder.dataLength);
		}

		return result;
	}

	public Segment[] encode(int[] input, boolean gtin) {
		String s = DigitFormatter.format(prepareDigits(input));

		int segCount = hasAddOn ? 4 : 3;

		Segment[] result = new Segment[segCount];

		result[0] = new Segment();
		result[0].text = s.substring(1, 1 + 6);// substring(1,7)
		result[0].start = startGuard.length;
		result[0].end = result[0].start + 6 * digitWidth;
		result[0].spacing = 0;
		result[0].textOffset = this.textOffset;

		result[1] = new Segment();
		result[1].text = s.substring(7, 7 + 6);// substring(7, 13)
		result[1].start = startGuard.length + 6 * digitWidth + centerGuard.length;
		result[1].end = result[1].start + 6 * digitWidth;
		result[1].spacing = 0;
		result[1].textOffset = this.textOffset;

		result[2] = new Segment();

		result[2].text = s.substring(0, 1);
		result[2].start = 0;
		result[2].end = startGuard.length;
		result[2].placement = Segment.PLACEMENT_LEADING;
		result[2].spacing = 2;
		result[2].textOffset = this.textOffset;

		if (hasAddOn) {
			result[3] = new Segment();
			// Characters 3 through 9 of the formatted number are the ISSN's first seven digits, so
			// the header repeats them with the recomputed check appended.
			result[3].text = textPrefix + s.substring(3, 7)
					+ s.substring(7, 10)
					+ computeCheckDigit(input);
			result[3].placement = Segment.PLACEMENT_HEADER;
			result[3].spacing = 0;
			result[3].textOffset = 0;
			result[3].line = 1;
		}

		if (RenderFlags.active) {
			EanState.counter++;
		}

		return result;
	}

	/**
	 * Reads indices 3 to 9 of the array passed to encode, so it expects the 977-prefixed layout
	 * from validate.
	 */
	private char computeCheckDigit(int[] digits) {
		int sum = 0;
		int weight = 8;

		// Weights run from 8 down to 2; for ISSN digits 0317847 the sum is 120, 120 mod 11 is 10,
		// and 11 minus 10 gives check 1.
		for (int i = 3; i < 10; i++)// add weighted digits 3 to 9
		{
			sum += weight * (digits[i] - '0');
			weight--;
		}

		int modVal = 11; // modulus
		// The outer mod turns a remainder of 0 into check 0 instead of 11.
		int checkValue = (modVal - sum % modVal) % modVal;

		if (checkValue == 10)
		// return 'X' if the check value is 10
		{
			return 'X';
		} else
		// return '0' to '9'
		{
			return (char) (checkValue + '0');
		}
	}

}
