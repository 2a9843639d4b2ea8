/*
 * Carries one text item from an EAN encoder to LinearSymbol.drawText, which reads every field to
 * place it.
 */
package com.daldario.barcode.encoding.model;

/**
 * A piece of human-readable text and where it stands. start and end are module positions from the
 * first bar; placement 0 puts the text under the bars between them.
 */
public class Segment {
	/** Left of the bars, spacing modules away from them. */
	public static final int PLACEMENT_LEADING = 1;

	/** Above the bars, on text line {@link #line}. */
	public static final int PLACEMENT_HEADER = 2;

	public String text;

	public int start;

	public int end;

	/**
	 * drawText uses this only for leading text.
	 */
	public int spacing;

	/** Modules between the bars and the text. */
	public int textOffset;

	public int placement;

	public int line;
}
