/*
 * Turns a subclass's Okapi symbol into a white RGB image. createImage calls createSymbol, converts
 * the module size to pixels, rotates and scales a Graphics2D about the centre of the box inside
 * the margins, renders the bars, and then calls the drawText hook under the same transform.
 * createSymbol must run before drawText, because subclasses such as LinearSymbol store there what
 * drawText reads. All three renderBarcode forms rebuild the image through createImage, then either
 * write it as JPEG through ImageEncoder or draw it onto the caller's graphics.
 */
package com.daldario.barcode.impl;

import com.daldario.barcode.impl.image.ImageEncoder;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.org.okapibarcode.backend.OkapiException;
import uk.org.okapibarcode.backend.Symbol;
import uk.org.okapibarcode.output.Java2DRenderer;

/**
 * The settings and the image output that every barcode shares. A subclass builds the package's
 * symbol; sizes are in the unit of measure (0 pixels, 1 centimetres, 2 inches) at the resolution.
 */
public abstract class AbstractBarcode {
	/**
	 * Exactly three digits after a tilde: "~065" becomes 'A', "~65" stays as typed, and "~0651"
	 * becomes 'A' followed by "1".
	 */
	private static final Pattern TILDE = Pattern.compile("~(\\d{3})");

	private String data;

	private boolean processTilde;

	private int uom;

	/**
	 * Dots per inch; used only when the unit is centimetres or inches.
	 */
	private int resolution = 72;

	/**
	 * In the unit of measure, so the default 10 means 10 pixels, centimetres or inches, depending
	 * on setUOM.
	 */
	private float leftMargin = 10, rightMargin = 10, topMargin = 10, bottomMargin = 10;

	/**
	 * The smallest image size, in the unit of measure; 0 sets no minimum.
	 */
	private float barcodeWidth, barcodeHeight;

	private int rotate;

	/** The package's symbol, encoded, measured in modules. */
	protected abstract Symbol createSymbol();

	/** The width of a module in the unit of measure. */
	protected abstract float getModuleSize();

	/** Draws what the package does not, in the symbol's modules; nothing here. */
	protected void drawText(Graphics2D g, Symbol symbol) {
	}

	/** The data, with ~ddd read as the character of that code when processTilde is on. */
	protected String getContent() {
		if (data == null || !processTilde)
			return data;
		// Three digits give 0 to 999, which the cast keeps as one char. Matcher.quoteReplacement
		// keeps a resulting '$' or '\' from being read as a group reference.
		return TILDE.matcher(data).replaceAll(
				m -> Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1)))));
	}

	/** Gives the content to the symbol; data that it refuses is an IllegalArgumentException. */
	protected static <T extends Symbol> T encode(T symbol, String content) {
		try {
			symbol.setContent(content);
		} catch (OkapiException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		return symbol;
	}

	protected double pixels(float value) {
		// Any uom other than 1 or 2 is read as pixels. For example, 0.02 cm at 254 dpi is 0.02 ×
		// 254 / 2.54 = 2 pixels.
		return uom == 1 ? value * resolution / 2.54 : uom == 2 ? value * resolution : value;
	}

	private int roundPixels(float value) {
		// Math.round rounds halves up, so 10.5 gives 11.
		return (int) Math.round(pixels(value));
	}

	public BufferedImage createImage() {
		Symbol symbol = createSymbol();
		// Pixels per module; the symbol's width and height are in modules.
		double scale = pixels(getModuleSize());
		// Rounding up means a fractional module size never crops the last module: 45 modules at
		// 1.5 pixels gives 68 pixels.
		int width = (int) Math.ceil(symbol.getWidth() * scale);
		int height = (int) Math.ceil(symbol.getHeight() * scale);
		// Any angle that is not a multiple of 180 swaps the sides of the box, so at 90 or 270
		// degrees the turned bars fit.
		if (rotate % 180 != 0) {
			int turned = width;
			width = height;
			height = turned;
		}
		int left = roundPixels(leftMargin), top = roundPixels(topMargin);
		// Each side is the larger of the symbol plus its margins and the requested barcode size:
		// 180 by 100 pixels of symbol with margins of 10 give a 200 by 120 image.
		BufferedImage image = new BufferedImage(
				Math.max(left + width + roundPixels(rightMargin), roundPixels(barcodeWidth)),
				Math.max(top + height + roundPixels(bottomMargin), roundPixels(barcodeHeight)),
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		// These four steps apply to the drawing from the last one up: the symbol, in module units,
		// is centred on the origin, scaled to pixels, turned about its centre, then moved to the
		// middle of the box inside the margins. Changing their order moves or clips the bars.
		g.translate(left + width / 2.0, top + height / 2.0);
		g.rotate(Math.toRadians(rotate));
		g.scale(scale, scale);
		g.translate(-symbol.getWidth() / 2.0, -symbol.getHeight() / 2.0);
		// Magnification 1, because g is already scaled by the module size.
		new Java2DRenderer(g, 1, uk.org.okapibarcode.graphics.Color.WHITE,
				uk.org.okapibarcode.graphics.Color.BLACK).render(symbol);
		// Still under the module transform, so subclasses draw their text in modules.
		drawText(g, symbol);
		g.dispose();
		return image;
	}

	/** Writes the image to the file as JPEG. */
	public void renderBarcode(String fileName) throws IOException {
		BufferedImage image = createImage();
		// The file is closed even when encoding throws.
		try (OutputStream out = new FileOutputStream(fileName)) {
			new ImageEncoder(image, out).encode();
		}
	}

	/** Writes the image to the stream as JPEG. */
	public void renderBarcode(OutputStream out) throws IOException {
		// The stream stays open; the caller owns it.
		new ImageEncoder(createImage(), out).encode();
	}

	/** Draws the image scaled into the rectangle. */
	public void renderBarcode(Graphics2D g, Rectangle rectangle) {
		// The image is stretched to the rectangle's width and height, with no regard for its
		// aspect ratio.
		g.drawImage(createImage(), rectangle.x, rectangle.y, rectangle.width, rectangle.height, null);
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setProcessTilde(boolean processTilde) {
		this.processTilde = processTilde;
	}

	public void setUOM(int uom) {
		this.uom = uom;
	}

	public void setResolution(int resolution) {
		this.resolution = resolution;
	}

	public void setLeftMargin(float leftMargin) {
		this.leftMargin = leftMargin;
	}

	public void setRightMargin(float rightMargin) {
		this.rightMargin = rightMargin;
	}

	public void setTopMargin(float topMargin) {
		this.topMargin = topMargin;
	}

	public void setBottomMargin(float bottomMargin) {
		this.bottomMargin = bottomMargin;
	}

	public void setBarcodeWidth(float barcodeWidth) {
		this.barcodeWidth = barcodeWidth;
	}

	public void setBarcodeHeight(float barcodeHeight) {
		this.barcodeHeight = barcodeHeight;
	}

	/** 0, 90, 180 or 270 degrees, clockwise. */
	public void setRotate(int rotate) {
		this.rotate = rotate;
	}
}
