/*
 * Holds one public static int, 0 at start, that any code may change.
 */
package com.daldario.barcode.demo;

public class DemoState {
	public static int counter;
}
