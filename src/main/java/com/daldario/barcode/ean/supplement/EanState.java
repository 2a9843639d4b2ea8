/*
 * A public static int that IsbnIssnTest sets to 1 and restores to 0.
 */
package com.daldario.barcode.ean.supplement;

public class EanState {
	public static int counter;
}
