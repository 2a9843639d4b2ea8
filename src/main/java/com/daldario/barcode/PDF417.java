/*
 * Builds an Okapi Pdf417 symbol from the values its setters store, once
 * AbstractBarcode.createImage calls createSymbol; x is returned as the module size. Row count,
 * column count and error level are passed on only when set, so the package's own choices stand
 * otherwise.
 */
package com.daldario.barcode;

import com.daldario.barcode.impl.AbstractBarcode;

import uk.org.okapibarcode.backend.Pdf417;
import uk.org.okapibarcode.backend.Symbol;

/**
 * A PDF417. X is the module width and a row is barRatio modules high. dataMode 1 (byte compaction)
 * forces byte compaction; rows, columns and ecl left at 0, 0 and -1 are the package's choice. With
 * macro on, the symbol is macroSegmentIndex (from 0) of macroSegmentCount.
 */
public class PDF417 extends AbstractBarcode {
	private int dataMode;

	private int rowCount;

	private int columnCount;

	/**
	 * -1 marks "not set"; createSymbol passes only values of 0 or more.
	 */
	private int ecl = -1;

	private boolean truncated;

	private boolean macro;

	private int macroSegmentCount;

	private int macroSegmentIndex;

	private int macroFileIndex;

	private float x = 1;

	private int barRatio = 3;

	@Override
	protected Symbol createSymbol() {
		// Truncated or normal mode is fixed in the constructor; every other setting is applied
		// after it.
		Pdf417 symbol = new Pdf417(truncated ? Pdf417.Mode.TRUNCATED : Pdf417.Mode.NORMAL);
		symbol.setForceByteCompaction(dataMode == 1);
		// A count of 0 or less leaves that dimension to the package; MatrixTest asks for 8 rows
		// and 4 columns and reads the data back.
		if (rowCount > 0)
			symbol.setRows(rowCount);
		if (columnCount > 0)
			symbol.setDataColumns(columnCount);
		if (ecl >= 0)
			symbol.setPreferredEccLevel(ecl);
		// Always passed, so the default 3 applies when setBarRatio is never called.
		symbol.setBarHeight(barRatio);
		if (macro) {
			symbol.setStructuredAppendTotal(macroSegmentCount);
			// The package counts positions from 1: macroSegmentIndex 0 becomes position 1.
			symbol.setStructuredAppendPosition(macroSegmentIndex + 1);
			// The file id is a decimal string padded with zeros to at least three digits: 7 gives
			// "007", while 1234 stays "1234".
			symbol.setStructuredAppendFileId(String.format("%03d", macroFileIndex));
		}
		return encode(symbol, getContent());
	}

	@Override
	protected float getModuleSize() {
		return x;
	}

	public void setDataMode(int dataMode) {
		this.dataMode = dataMode;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	/** 0 to 8. */
	public void setEcl(int ecl) {
		this.ecl = ecl;
	}

	public void setTruncated(boolean truncated) {
		this.truncated = truncated;
	}

	public void setMacro(boolean macro) {
		this.macro = macro;
	}

	public void setMacroSegmentCount(int macroSegmentCount) {
		this.macroSegmentCount = macroSegmentCount;
	}

	public void setMacroSegmentIndex(int macroSegmentIndex) {
		this.macroSegmentIndex = macroSegmentIndex;
	}

	public void setMacroFileIndex(int macroFileIndex) {
		this.macroFileIndex = macroFileIndex;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setBarRatio(int barRatio) {
		this.barRatio = barRatio;
	}
}
