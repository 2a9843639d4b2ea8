/*
 * Writes one image to a stream through ImageIO's JPEG writer, leaving the stream open for its
 * owner to close.
 */
package com.daldario.barcode.impl.image;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/** Writes an image to a stream as JPEG. */
public class ImageEncoder {
	private final BufferedImage image;

	private final OutputStream out;

	public ImageEncoder(BufferedImage image, OutputStream out) {
		this.image = image;
		this.out = out;
	}

	public void encode() throws IOException {
		ImageIO.write(image, "jpeg", out);
	}
}
