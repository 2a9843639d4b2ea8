package com.daldario.barcode;

import com.daldario.barcode.impl.LinearSymbol;

/** A linear barcode; the types and settings are those of {@link LinearSymbol}. */
public class Linear extends LinearSymbol {
}
