/*
 * Checks and lays out a Bookland EAN-13 symbol. validate accepts only 12 digits starting 978 or
 * 979, and encode turns the prepared digits into positioned text segments. The segments are the
 * two six-digit halves under the bars, the leading digit left of the start guard, and an optional
 * header line holding the full number. Digits are handled as character codes such as '9', not as
 * numeric values.
 */
package com.daldario.barcode.ean.supplement;

import com.daldario.barcode.encoding.model.Segment;
import com.daldario.barcode.encoding.util.DigitArrayUtil;
import com.daldario.barcode.encoding.linear.text.DigitFormatter;

public class BooklandEncoder extends EanEncoderBase {
	private static final String textPrefix = "";

	private static int dataLength = 12;

	public boolean hasAddOn = true;

	public BooklandEncoder() {
		symbology = 13;
	}

	public int[] validate(int[] input) {
		input = DigitArrayUtil.normalize(input);
		// Any length other than 12 rejects the input with null before the prefix is checked.
		if (input.length != dataLength)
			return null;

		// should start with '978' or '979'
		if ((input[0] == '9') && (input[1] == '7')
				&& ((input[2] == '8') || (input[2] == '9')))
			return input;

		// Reached for 12 digits whose first three are not 978 or 979.
		return null;
	}

	public Segment[] encode(int[] input, boolean gtin) {
		input = prepareDigits(input);
		String s = DigitFormatter.format(input);

		// The fourth segment exists only for the header line, so hasAddOn must be set before
		// encode is called.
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
		// The right half starts after the start guard, six digits and the center guard; with a
		// 3-wide start guard, 7-wide digits and a 5-wide center guard it spans 50 to 92.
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
			// The pieces rejoin characters 0 through 12 in order, so the header shows all 13
			// digits together.
			result[3].text = textPrefix + s.substring(0, 3)
					+ s.substring(3, 4)
					+ s.substring(4, 10)
					+ s.substring(10, 12)
					+ s.substring(12, 13);
			result[3].placement = Segment.PLACEMENT_HEADER;
			result[3].spacing = 0;
			result[3].textOffset = 0;
			result[3].line = 1;
		}

		return result;
	}

}
