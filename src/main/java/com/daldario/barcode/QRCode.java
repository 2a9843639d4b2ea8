/*
 * Builds an Okapi QrCode symbol from the values its setters store, once
 * AbstractBarcode.createImage calls createSymbol, with moduleSize as the width of one module.
 * Settings left at their defaults keep the package's own choices.
 */
package com.daldario.barcode;

import com.daldario.barcode.impl.AbstractBarcode;

import uk.org.okapibarcode.backend.QrCode;
import uk.org.okapibarcode.backend.Symbol;

/**
 * A QR Code. dataMode 4 (the byte mode's indicator) forces byte mode; fnc1Mode 1 reads the data as
 * GS1. Version 0 lets the package choose the size.
 */
public class QRCode extends AbstractBarcode {
	/**
	 * The index of level L in QrCode.EccLevel.values(); setEcl's 0 to 3 follow that enum's order.
	 */
	public static final int ECL_L = 0;

	private int dataMode;

	private int version;

	private int ecl = ECL_L;

	private int fnc1Mode;

	private int applicationIndicator;

	private boolean structuredAppend;

	private int symbolCount;

	private int symbolIndex;

	private float moduleSize = 5;

	@Override
	protected Symbol createSymbol() {
		QrCode symbol = new QrCode();
		// Any other dataMode leaves the choice of modes to the package.
		symbol.setForceByteCompaction(dataMode == 4);
		// A version of 0 or less leaves the size to the package.
		if (version > 0)
			symbol.setPreferredVersion(version);
		// ecl indexes the enum directly, so a value outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException when the image is made.
		symbol.setPreferredEccLevel(QrCode.EccLevel.values()[ecl]);
		// Any other fnc1Mode keeps the package's default data type.
		if (fnc1Mode == 1)
			symbol.setDataType(Symbol.DataType.GS1);
		return encode(symbol, getContent());
	}

	@Override
	protected float getModuleSize() {
		return moduleSize;
	}

	public void setDataMode(int dataMode) {
		this.dataMode = dataMode;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	/** 0 to 3: L, M, Q, H. */
	public void setEcl(int ecl) {
		this.ecl = ecl;
	}

	public void setFnc1Mode(int fnc1Mode) {
		this.fnc1Mode = fnc1Mode;
	}

	public void setApplicationIndicator(int applicationIndicator) {
		this.applicationIndicator = applicationIndicator;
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

	public void setModuleSize(float moduleSize) {
		this.moduleSize = moduleSize;
	}
}
