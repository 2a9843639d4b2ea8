/*
 * Builds an Okapi Data Matrix symbol from the values its setters store, once
 * AbstractBarcode.createImage calls createSymbol; getModuleSize gives the pixel size of each
 * module. Nothing is encoded until an image is asked for, so the setters may be called in any
 * order before that.
 */
package com.daldario.barcode;

import com.daldario.barcode.impl.AbstractBarcode;

import uk.org.okapibarcode.backend.Symbol;

/**
 * A Data Matrix. formatMode 0 lets the package choose the shape, 1 asks for a square and 2 for a
 * rectangle; with structuredAppend on, the symbol is symbolIndex (from 0) of symbolCount.
 */
public class DataMatrix extends AbstractBarcode {
	private int dataMode;

	private int formatMode;

	private boolean structuredAppend;

	private int symbolCount;

	private int symbolIndex;

	private int fileID;

	/**
	 * In the unit of measure set on AbstractBarcode; with the default pixel unit a module is 5
	 * pixels square.
	 */
	private float moduleSize = 5;

	@Override
	protected Symbol createSymbol() {
		uk.org.okapibarcode.backend.DataMatrix symbol = new uk.org.okapibarcode.backend.DataMatrix();
		// formatMode indexes ForceMode.values(), so a value outside that enum's range throws
		// ArrayIndexOutOfBoundsException when the image is made, not in the setter.
		symbol.setForceMode(uk.org.okapibarcode.backend.DataMatrix.ForceMode.values()[formatMode]);
		if (structuredAppend) {
			symbol.setStructuredAppendTotal(symbolCount);
			// The package counts positions from 1: symbolIndex 0 of symbolCount 3 becomes position
			// 1 of 3.
			symbol.setStructuredAppendPosition(symbolIndex + 1);
			symbol.setStructuredAppendFileId(fileID);
		}
		return encode(symbol, getContent());
	}

	@Override
	protected float getModuleSize() {
		return moduleSize;
	}

	public void setDataMode(int dataMode) {
		this.dataMode = dataMode;
	}

	public void setFormatMode(int formatMode) {
		this.formatMode = formatMode;
	}

	public void setStructuredAppend(boolean structuredAppend) {
		this.structuredAppend = structuredAppend;
	}

	public void setSymbolCount(int symbolCount) {
		this.symbolCount = symbolCount;
	}

	public void setSymbolIndex(int symbolIndex) {
		this.symbolIndex = symbolIndex;
	}

	public void setFileID(int fileID) {
		this.fileID = fileID;
	}

	public void setModuleSize(float moduleSize) {
		this.moduleSize = moduleSize;
	}
}
