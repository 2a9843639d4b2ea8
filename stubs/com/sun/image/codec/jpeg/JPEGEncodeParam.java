// Stands in for the JPEG codec that old JDKs shipped; it writes through the JDK's ImageIO JPEG writer.
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {
	float quality = 0.75F;

	/**
	 * Here forceBaseline is ignored, unlike the JDK codec, which used it to keep quantization
	 * tables baseline.
	 */
	public void setQuality(float quality, boolean forceBaseline) {
		this.quality = quality;
	}
}
