/*
 * Lays out the web-view screen. Every view is first scaled at rate 0.3. The back and title labels
 * then sit in a strip from 1% to 7% of the height, and the web view fills the space below. All
 * positions are fractions of the given width and height, truncated to int.
 */
package com.obrerex.destem.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_awebview{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lblback").vw.setWidth((int) (0.1 * width));
views.get("lblback").vw.setHeight((int) (height * 0.06));
views.get("lblback").vw.setLeft((int) (width * 0.02));
views.get("lblback").vw.setTop((int) (height * 0.01));
views.get("lbltitle").vw.setWidth((int) (0.8 * width));
views.get("lbltitle").vw.setHeight((int) (height * 0.06));
views.get("lbltitle").vw.setLeft((int) (0.18 * width));
views.get("lbltitle").vw.setTop((int) (height * 0.01));
// Top 0.08 plus height 0.92 reaches the bottom edge exactly; with height 1000 the web view spans
// 80 to 1000.
views.get("webview1").vw.setTop((int) (0.08 * height));
views.get("webview1").vw.setLeft((int) (width * 0.02));
views.get("webview1").vw.setWidth((int) (0.96 * width));
views.get("webview1").vw.setHeight((int) (0.92 * height));
}
}
