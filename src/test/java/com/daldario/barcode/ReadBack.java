/*
 * Decodes a barcode from an image or an image file with ZXing's MultiFormatReader, so tests can
 * compare it with what they encoded; add-on digits come back as metadata.
 */
package com.daldario.barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

/** Reads a barcode image back with the test decoder. */
public class ReadBack {
	public static Result read(BufferedImage image) throws NotFoundException {
		// TRY_HARDER spends more time searching; decode throws NotFoundException when it finds no
		// symbol.
		return new MultiFormatReader().decode(
				new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image))),
				Map.of(DecodeHintType.TRY_HARDER, true));
	}

	public static Result read(String fileName) throws IOException, NotFoundException {
		return read(ImageIO.read(new File(fileName)));
	}

	public static Object addOn(Result result) {
		// The EAN/UPC add-on digits; null when the map has no such entry.
		return result.getResultMetadata().get(ResultMetadataType.UPC_EAN_EXTENSION);
	}
}
