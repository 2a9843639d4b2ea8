/*
 * Reads back matrix-code images built by a command-line program, a demo method, PDF417 and QRCode.
 * The first test expects the program to encode the whole of the named file and write it as a QR
 * image at a fixed path. It therefore creates that folder and deletes any old file first.
 */
package com.daldario.barcode;

import static org.junit.Assert.assertEquals;

import com.daldario.barcode.demo.DataMatrixDemo;

import general.aplicativo;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class MatrixTest {
	@Test
	public void aplicativoWritesTheFileAsQrCode() throws Exception {
		Files.writeString(Path.of("datos.txt"), "first line\nsecond line\n");
		Files.createDirectories(Path.of("C:/QR"));
		Files.deleteIfExists(Path.of("C:/QR/Prueba.jpeg"));
		aplicativo.main(new String[] { "datos.txt" });
		assertEquals("first line\nsecond line\n", ReadBack.read("C:/QR/Prueba.jpeg").getText());
	}

	@Test
	public void renderDataMatrixWritesItsText() throws Exception {
		DataMatrixDemo.renderDataMatrix(new String[] { "Data Matrix demo", "datamatrix.jpeg" });
		assertEquals("Data Matrix demo", ReadBack.read("datamatrix.jpeg").getText());
	}

	@Test
	public void pdf417WithRowsAndColumnsReadsBack() throws Exception {
		PDF417 pdf = new PDF417();
		pdf.setData("PDF417 rows and columns");
		pdf.setRowCount(8);
		pdf.setColumnCount(4);
		pdf.setX(2);
		pdf.renderBarcode("pdf417.jpeg");
		assertEquals("PDF417 rows and columns", ReadBack.read("pdf417.jpeg").getText());
	}

	@Test
	public void qrCodeReadsTildeDigitsAsTheirCharacter() throws Exception {
		QRCode qr = new QRCode();
		qr.setProcessTilde(true);
		// The tilde sequence is replaced before encoding, so the decoder sees "A to Z".
		qr.setData("~065 to Z");
		assertEquals("A to Z", ReadBack.read(qr.createImage()).getText());
	}
}
