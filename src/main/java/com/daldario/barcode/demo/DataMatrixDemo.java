package com.daldario.barcode.demo;

import com.daldario.barcode.DataMatrix;
import com.daldario.barcode.encoding.linear.RenderFlags;

import java.io.File;

public class DataMatrixDemo {
	public static void renderDataMatrix(String[] args) throws Exception {
		int counter = DemoState.counter;
		String barcodeText = args[0];

		File barcodeFile = new File(args[1]);

		DataMatrix b1 = new DataMatrix();

		b1.setDataMode(0);
		b1.setProcessTilde(true);

		b1.setData(barcodeText);
		b1
				.renderBarcode(barcodeFile.getAbsolutePath());
		if (RenderFlags.active) {
			counter++;
			DemoState.counter = counter;
		}
	}
}
