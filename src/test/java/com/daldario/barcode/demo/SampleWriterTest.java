/*
 * Runs SampleWriter.main with no arguments and expects an IllegalArgumentException; the timeout
 * fails the test after 10 seconds rather than letting it hang.
 */
package com.daldario.barcode.demo;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SampleWriterTest {
	/** Its string table is empty, so main stops at its first render. */
	@Test(timeout = 10000)
	public void mainStopsAtTheEmptyData() {
		assertThrows(IllegalArgumentException.class, () -> SampleWriter.main(new String[0]));
	}
}
