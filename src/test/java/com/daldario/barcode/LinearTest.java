/*
 * Renders linear symbols through each output path and decodes them with ReadBack. It also checks
 * the pixel sizes that units of measure and rotation give, and the errors thrown for bad data or
 * an unknown type.
 */
package com.daldario.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.zxing.Result;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class LinearTest {
	private static Linear linear(int type, String data) {
		Linear linear = new Linear();
		linear.setType(type);
		linear.setData(data);
		// The unit stays pixels, so a module is two pixels and each side margin is 30 pixels.
		linear.setX(2);
		linear.setLeftMargin(30);
		linear.setRightMargin(30);
		return linear;
	}

	@Test
	public void fileReadsBack() throws Exception {
		// Written to the working directory and read back from there.
		linear(1, "Linear file").renderBarcode("linear-file.jpeg");
		assertEquals("Linear file", ReadBack.read("linear-file.jpeg").getText());
	}

	@Test
	public void streamReadsBack() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		linear(0, "STREAM").renderBarcode(out);
		// The JPEG bytes are decoded again before reading, so the stream must hold a complete
		// image.
		assertEquals("STREAM", ReadBack.read(ImageIO.read(new ByteArrayInputStream(out.toByteArray()))).getText());
	}

	@Test
	public void graphicsFormLandsInsideItsRectangle() throws Exception {
		BufferedImage page = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.LIGHT_GRAY);
		g.fillRect(0, 0, 600, 800);
		Rectangle rectangle = new Rectangle(100, 140, 400, 200);
		linear(1, "Graphics").renderBarcode(g, rectangle);
		// Every pixel outside the rectangle must keep the grey fill, which shows that the drawing
		// stays inside it.
		for (int y = 0; y < 800; y++)
			for (int x = 0; x < 600; x++)
				assertTrue(rectangle.contains(x, y) || page.getRGB(x, y) == Color.LIGHT_GRAY.getRGB());
		assertEquals("Graphics", ReadBack.read(page).getText());
	}

	@Test
	public void ean13ComesBackWithItsAddOn() throws Exception {
		Linear ean = linear(9, "590123412345");
		ean.setSData("12345");
		Result result = ReadBack.read(ean.createImage());
		// Check digit 7 is added to the 12 digits given.
		assertEquals("5901234123457", result.getText());
		assertEquals("12345", ReadBack.addOn(result));
	}

	@Test
	public void unitOfMeasureAndRotationSetThePixelSize() throws Exception {
		Linear linear = linear(1, "HELLO"); // 90 modules
		linear.setShowText(false);
		// Centimetres at 254 dots per inch are 100 pixels a centimetre. With x = 0.02 a module is
		// 2 pixels, so the width is 90 × 2 + 10 + 10 = 200 and the height is 50 modules × 2 + 20 =
		// 120.
		linear.setUOM(1);
		linear.setResolution(254); // 100 pixels a centimetre
		linear.setX(0.02F);
		linear.setY(1);
		linear.setLeftMargin(0.1F);
		linear.setRightMargin(0.1F);
		linear.setTopMargin(0.1F);
		linear.setBottomMargin(0.1F);
		BufferedImage image = linear.createImage();
		assertEquals(200, image.getWidth());
		assertEquals(120, image.getHeight());
		// A quarter turn swaps the image's sides.
		linear.setRotate(90);
		image = linear.createImage();
		assertEquals(120, image.getWidth());
		assertEquals(200, image.getHeight());
		assertEquals("HELLO", ReadBack.read(image).getText());
	}

	@Test
	public void badDataAndUnknownTypeThrow() {
		// EAN-13 refuses letters, and type 6 has no case in createBars.
		assertThrows(IllegalArgumentException.class, linear(7, "12AB")::createImage);
		assertThrows(IllegalArgumentException.class, linear(6, "123")::createImage);
	}
}
