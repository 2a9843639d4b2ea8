/*
 * Renders a DataMatrix symbol of the first argument's text into the file named by the second
 * argument, with tilde processing on, and bumps a shared demo counter when render flags are
 * active.
 */
package com.daldario.barcode.demo;

import com.daldario.barcode.DataMatrix;
import com.daldario.barcode.encoding.linear.RenderFlags;

import java.io.File;

public class DataMatrixDemo {
	public static void renderDataMatrix(String[] args) throws Exception {
		String barcodeText = args[0];

		File barcodeFile = new File(args[1]);

		DataMatrix barcode = new DataMatrix();

		barcode.setDataMode(0);
		barcode.setProcessTilde(true);

		barcode.setData(barcodeText);
		barcode.renderBarcode(barcodeFile.getAbsolutePath());
		if (RenderFlags.active) {
			DemoState.counter++;
		}
	}
}
