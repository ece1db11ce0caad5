// Plain stand-in for Google Mobile Ads' AdSize: a banner of the width asked, in dips, and the standard 50 dip height.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
	private final int width, height;
	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
	/**
	 * Height fixed at 50; Google's adapts.
	 */
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDip) { return new AdSize(widthDip, 50); }
	public int getWidthInPixels(Context context) { return (int) (width * context.getResources().getDisplayMetrics().density); }
	public int getHeightInPixels(Context context) { return (int) (height * context.getResources().getDisplayMetrics().density); }
}
