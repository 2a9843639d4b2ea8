/*
 * Checks ISBN and ISSN symbols two ways: the ZXing reader decodes images built by Linear, and the
 * encoders' segments are checked directly for their text and placement. In every case here,
 * segment index 3 is the header line.
 */
package com.daldario.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.daldario.barcode.ean.supplement.BooklandEncoder;
import com.daldario.barcode.ean.supplement.EanState;
import com.daldario.barcode.ean.supplement.IssnEncoder;
import com.daldario.barcode.encoding.model.Segment;
import com.google.zxing.Result;

import org.junit.Test;

public class IsbnIssnTest {
	private static Result readBack(int type, String data, String addOn) throws Exception {
		Linear linear = new Linear();
		linear.setType(type);
		linear.setData(data);
		linear.setSData(addOn);
		// Two pixels a module, at the default pixel unit.
		linear.setX(2);
		return ReadBack.read(linear.createImage());
	}

	private static Segment[] booklandSegments(String digits) {
		BooklandEncoder encoder = new BooklandEncoder();
		return encoder.encode(encoder.validate(digits.chars().toArray()), false);
	}

	private static Segment[] issnSegments(String digits) {
		IssnEncoder encoder = new IssnEncoder();
		return encoder.encode(encoder.validate(digits.chars().toArray()), false);
	}

	@Test
	public void isbnWithTwoDigitAddOnReadsBack() throws Exception {
		// Type 46 is ISBN with a +2 add-on; the dashes are dropped and check digit 7 is added.
		Result result = readBack(46, "978-0-306-40615", "12");
		assertEquals("9780306406157", result.getText());
		assertEquals("12", ReadBack.addOn(result));
		assertEquals("9780306406157", booklandSegments("978-0-306-40615")[3].text);
	}

	@Test
	public void issnWithFiveDigitAddOnReadsBackWithItsCheckDigit() throws Exception {
		Result result = readBack(47, "031784700", "12345");
		// The first seven input digits follow 977, and then come the last two input digits and
		// check digit 1.
		assertEquals("9770317847001", result.getText());
		assertEquals("12345", ReadBack.addOn(result));
		Segment[] segments = issnSegments("031784700");
		assertEquals("847001", segments[1].text);
		assertEquals(Segment.PLACEMENT_HEADER, segments[3].placement);
		// The header shows the first seven digits with their own check digit 1.
		assertEquals("03178471", segments[3].text);
	}

	@Test
	public void issnCheckValueTenIsX() {
		// A check value of 10 is written as X.
		assertEquals("2434561X", issnSegments("243456100")[3].text);
	}

	@Test
	public void headerLineStaysWhenTheSharedCounterIsSet() {
		// The finally block resets the counter, so later tests start from 0 whatever happens here.
		EanState.counter = 1;
		try {
			assertEquals("9780306406157", booklandSegments("978-0-306-40615")[3].text);
			assertEquals("03178471", issnSegments("031784700")[3].text);
		} finally {
			EanState.counter = 0;
		}
	}

	@Test
	public void booklandRefusesOtherPrefixes() {
		// The encoder returns null for this prefix, and createSymbol turns that null into an
		// IllegalArgumentException.
		assertNull(new BooklandEncoder().validate("590123412345".chars().toArray()));
		Linear linear = new Linear();
		linear.setType(13);
		linear.setData("590123412345");
		assertThrows(IllegalArgumentException.class, linear::createImage);
	}
}
