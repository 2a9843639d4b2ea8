/*
 * Maps a type number to an Okapi linear symbol and prepares it for AbstractBarcode to draw. For
 * ISBN and ISSN types, createSymbol runs the matching EanEncoderBase subclass to check the data
 * and build Segment text. It keeps that text in a field, and drawText places it over the rendered
 * bars; for every other type the package draws its own text. Because the field is shared,
 * createSymbol and drawText must run as a pair within one createImage call.
 */
package com.daldario.barcode.impl;

import com.daldario.barcode.ean.supplement.BooklandEncoder;
import com.daldario.barcode.ean.supplement.EanEncoderBase;
import com.daldario.barcode.ean.supplement.IssnEncoder;
import com.daldario.barcode.encoding.linear.text.DigitFormatter;
import com.daldario.barcode.encoding.model.Segment;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.List;

import uk.org.okapibarcode.backend.Codabar;
import uk.org.okapibarcode.backend.Code11;
import uk.org.okapibarcode.backend.Code128;
import uk.org.okapibarcode.backend.Code2Of5;
import uk.org.okapibarcode.backend.Code3Of9;
import uk.org.okapibarcode.backend.Code3Of9Extended;
import uk.org.okapibarcode.backend.Code93;
import uk.org.okapibarcode.backend.Ean;
import uk.org.okapibarcode.backend.EanUpcAddOn;
import uk.org.okapibarcode.backend.HumanReadableLocation;
import uk.org.okapibarcode.backend.KixCode;
import uk.org.okapibarcode.backend.Logmars;
import uk.org.okapibarcode.backend.MsiPlessey;
import uk.org.okapibarcode.backend.Postnet;
import uk.org.okapibarcode.backend.RoyalMail4State;
import uk.org.okapibarcode.backend.Symbol;
import uk.org.okapibarcode.backend.Telepen;
import uk.org.okapibarcode.backend.Upc;
import uk.org.okapibarcode.backend.UspsOneCode;

/**
 * A linear barcode of one of the types that the README lists. X is the module width and Y the bar
 * height. ISBN (13, 46, 14) and ISSN (15, 16, 47) are laid out by their encoders.
 */
public class LinearSymbol extends AbstractBarcode {
	/** The +2 and +5 types, whose add-on digits come from setSData. */
	private static final List<Integer> ADD_ON_TYPES = List.of(8, 9, 11, 12, 14, 16, 41, 42, 44, 45, 46, 47);

	private int type;

	private String sData;

	private boolean addCheckSum;

	/**
	 * Both are in the unit of measure; the defaults give bars 80 modules high.
	 */
	private float x = 1, y = 80;

	private boolean showText = true;

	/**
	 * Its size is read as pixels; createSymbol rescales it into modules.
	 */
	private Font textFont = new Font(Font.SANS_SERIF, Font.PLAIN, 10);

	private int bearerBar = -1;

	/**
	 * Set by createSymbol and read by drawText; null when the type has no encoder.
	 */
	private Segment[] segments;

	@Override
	protected Symbol createSymbol() {
		String content = getContent();
		// The graphics are scaled by pixels per module, so the font shrinks by the same factor: a
		// 10-point font with x = 2 pixels becomes 5, which draws 10 pixels high.
		Font font = textFont.deriveFont((float) (textFont.getSize2D() / pixels(x)));
		// Runs first, so an unknown type throws before the data are looked at.
		Symbol symbol = createBars();
		EanEncoderBase encoder = type == 13 || type == 46 || type == 14 ? new BooklandEncoder()
				: type == 15 || type == 16 || type == 47 ? new IssnEncoder() : null;
		// Cleared on every call, so segments from an earlier ISBN or ISSN run never reach drawText
		// for another type.
		segments = null;
		if (encoder != null) {
			if (content == null)
				throw new IllegalArgumentException("No input data");
			// validate gets the raw characters, dashes included, and returns null for input it
			// refuses; that null becomes an IllegalArgumentException, like the package's own
			// errors.
			int[] digits = encoder.validate(content.chars().toArray());
			if (digits == null)
				throw new IllegalArgumentException("Invalid data for type " + type + ": " + content);
			segments = encoder.encode(digits, false);
			// The package then gets only the 12 checked digits: "978-0-306-40615" arrives as
			// "978030640615" and reads back as 9780306406157.
			content = DigitFormatter.format(digits);
			// The package's own text is turned off, because drawText draws the encoder's segments
			// instead.
			symbol.setHumanReadableLocation(HumanReadableLocation.NONE);
			if (showText) {
				// room for the leading digit on the left and the header line above
				Rectangle2D line = font.getStringBounds("0", new FontRenderContext(null, false, false));
				// One glyph height plus 2 modules, used as the quiet zone on every side; drawText
				// measures from these quiet zones.
				int room = (int) Math.ceil(line.getHeight()) + 2;
				symbol.setQuietZoneHorizontal(room);
				symbol.setQuietZoneVertical(room);
			}
		} else if (!showText) {
			symbol.setHumanReadableLocation(HumanReadableLocation.NONE);
		}
		// For example, data "590123412345" with sData "12345" goes to the package as
		// "590123412345+12345", the form in which it takes an add-on.
		if (ADD_ON_TYPES.contains(type))
			content += "+" + sData;
		symbol.setFont(font);
		// Bar height in modules: y = 80 with x = 1 gives 80, and y = 1 cm with x = 0.02 cm gives
		// 50.
		symbol.setBarHeight(Math.round(y / x));
		return encode(symbol, content);
	}

	/**
	 * Only types 0, 4, 25, 26 and 35 read addCheckSum. Several numbers share one class; the add-on
	 * types differ only in the content that createSymbol builds.
	 */
	private Symbol createBars() {
		switch (type) {
		case 0:
			Code3Of9 code39 = new Code3Of9();
			code39.setCheckDigit(addCheckSum ? Code3Of9.CheckDigit.MOD43 : Code3Of9.CheckDigit.NONE);
			return code39;
		case 1:
			return new Code128();
		case 2:
			return new Codabar();
		case 3:
			return new Code93();
		case 4:
			Code3Of9Extended extended = new Code3Of9Extended();
			extended.setCheckDigit(
					addCheckSum ? Code3Of9Extended.CheckDigit.MOD43 : Code3Of9Extended.CheckDigit.NONE);
			return extended;
		case 5:
			return new Logmars();
		case 7: case 8: case 9: case 13: case 46: case 14: case 15: case 16: case 47:
			return new Ean(Ean.Mode.EAN13);
		case 10: case 11: case 12:
			return new Ean(Ean.Mode.EAN8);
		case 18:
			return new Code2Of5(Code2Of5.ToFMode.ITF14);
		case 19: case 38:
			return new EanUpcAddOn();
		case 20:
			return new Postnet(Postnet.Mode.POSTNET);
		case 21:
			return new RoyalMail4State();
		case 22:
			return new Code128(Code128.CodeSet.A);
		case 23:
			return new Code128(Code128.CodeSet.B);
		case 24:
			return new Code128(Code128.CodeSet.C);
		case 25:
			MsiPlessey msi = new MsiPlessey();
			msi.setCheckDigit(addCheckSum ? MsiPlessey.CheckDigit.MOD10 : MsiPlessey.CheckDigit.NONE);
			return msi;
		case 26:
			Code11 code11 = new Code11();
			if (!addCheckSum)
				code11.setCheckDigitCount(0);
			return code11;
		case 31:
			return new Code2Of5(Code2Of5.ToFMode.MATRIX);
		case 32:
			return new Code2Of5(Code2Of5.ToFMode.INDUSTRIAL);
		case 33:
			return new Code2Of5(Code2Of5.ToFMode.IATA);
		case 34:
			return new Code2Of5(Code2Of5.ToFMode.DATA_LOGIC);
		case 35:
			return new Code2Of5(
					addCheckSum ? Code2Of5.ToFMode.INTERLEAVED_WITH_CHECK_DIGIT : Code2Of5.ToFMode.INTERLEAVED);
		case 36:
			return new UspsOneCode();
		case 37:
			return new KixCode();
		case 39:
			return new Telepen();
		case 40: case 41: case 42:
			return new Upc(Upc.Mode.UPCA);
		case 43: case 44: case 45:
			return new Upc(Upc.Mode.UPCE);
		// Numbers with no case, such as 6, throw here.
		default:
			throw new IllegalArgumentException("Unknown barcode type: " + type);
		}
	}

	/** Draws the encoder's segments where their placement says. */
	@Override
	protected void drawText(Graphics2D g, Symbol symbol) {
		// Nothing is drawn when there are no encoder segments or when text is turned off.
		if (segments == null || !showText)
			return;
		g.setColor(Color.BLACK);
		g.setFont(symbol.getFont());
		// The bars start after the quiet zones, so segment module positions are offset by them.
		int left = symbol.getQuietZoneHorizontal(), top = symbol.getQuietZoneVertical();
		for (Segment segment : segments) {
			Rectangle2D box = symbol.getFont().getStringBounds(segment.text, g.getFontRenderContext());
			// Centred between start and end: start 3, end 45 and text 20 modules wide give left +
			// 14.
			double textX = left + (segment.start + segment.end - box.getWidth()) / 2;
			// box.getY() is the negative ascent, so subtracting it puts the top of the glyphs
			// textOffset modules below the bars.
			double textY = top + symbol.getBarHeight() + segment.textOffset - box.getY();
			if (segment.placement == Segment.PLACEMENT_LEADING) {
				// The right edge of leading text sits spacing modules left of segment.start.
				textX = left + segment.start - segment.spacing - box.getWidth();
			} else if (segment.placement == Segment.PLACEMENT_HEADER) {
				// Header text is centred on the whole symbol width, with no quiet-zone offset.
				textX = (symbol.getWidth() - box.getWidth()) / 2;
				textY = top - segment.textOffset - box.getMaxY() - (segment.line - 1) * box.getHeight();
			}
			g.drawString(segment.text, (float) textX, (float) textY);
		}
	}

	@Override
	protected float getModuleSize() {
		return x;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/** The add-on digits of the +2 and +5 types. */
	public void setSData(String sData) {
		this.sData = sData;
	}

	public void setAddCheckSum(boolean addCheckSum) {
		this.addCheckSum = addCheckSum;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setShowText(boolean showText) {
		this.showText = showText;
	}

	public void setTextFont(Font textFont) {
		this.textFont = textFont;
	}

	/** Kept, but not honoured: the package has no bearer bar option. */
	public void setBearerBar(int bearerBar) {
		this.bearerBar = bearerBar;
	}
}
