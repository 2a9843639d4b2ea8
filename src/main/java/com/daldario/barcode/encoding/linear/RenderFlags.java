/*
 * Holds one public static flag, false until some code sets it.
 */
package com.daldario.barcode.encoding.linear;

public class RenderFlags {
	public static boolean active;
}
