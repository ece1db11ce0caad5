/*
 * Lays out the library screen. All views are first scaled at rate 0.3, then each is placed at
 * fractions of the given width and height. Close and share labels share the top strip, and a row
 * of controls plus a progress bar sit between 8% and 23% of the height. A list lies between
 * divider lines from 30% to 88%, a panel takes the bottom 10%, and two thin vertical lines run
 * down the sides.
 */
package com.obrerex.destem.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_library{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lblclose").vw.setWidth((int) (0.1 * width));
views.get("lblclose").vw.setHeight((int) (0.06 * height));
views.get("lblclose").vw.setLeft((int) (0.02 * width));
views.get("lblclose").vw.setTop((int) (0.02 * height));
views.get("lblshare").vw.setWidth((int) (0.1 * width));
views.get("lblshare").vw.setHeight((int) (0.06 * height));
views.get("lblshare").vw.setLeft((int) (0.88 * width));
views.get("lblshare").vw.setTop((int) (0.02 * height));
views.get("lblplaypause").vw.setTop((int) (0.08 * height));
// lblplaypause keeps whatever width scaleAll left it, since nothing here sets that width. Its left
// is half the screen width minus half the view width, with integer division, so width 1000 and
// view width 121 give 500 - 60 = 440.
views.get("lblplaypause").vw.setLeft((int) (0.5 * width - views.get("lblplaypause").vw.getWidth() / 2));
views.get("lblprev").vw.setTop((int) (0.14 * height));
views.get("lblprev").vw.setLeft((int) (0.1 * width));
views.get("lblprev").vw.setWidth((int) (0.1 * width));
views.get("lblprev").vw.setHeight((int) (0.05 * height));
views.get("lblnext").vw.setTop((int) (0.14 * height));
views.get("lblnext").vw.setLeft((int) (0.8 * width));
views.get("lblnext").vw.setWidth((int) (0.1 * width));
views.get("lblnext").vw.setHeight((int) (0.05 * height));
views.get("pgbprogress").vw.setTop((int) (0.18 * height));
// The width must be set before the next line reads it for centering: with width 1000 the bar is
// 650 wide and its left becomes 500 - 325 = 175.
views.get("pgbprogress").vw.setWidth((int) (0.65 * width));
views.get("pgbprogress").vw.setLeft((int) (0.5 * width - views.get("pgbprogress").vw.getWidth() / 2));
views.get("pgbprogress").vw.setHeight((int) (0.05 * height));
views.get("lblstartt").vw.setTop((int) (0.18 * height));
views.get("lblstartt").vw.setWidth((int) (0.1 * width));
views.get("lblstartt").vw.setHeight((int) (0.05 * height));
views.get("lblstartt").vw.setLeft((int) (0.12 * width));
views.get("lblendt").vw.setTop((int) (0.18 * height));
views.get("lblendt").vw.setWidth((int) (0.1 * width));
views.get("lblendt").vw.setHeight((int) (0.05 * height));
views.get("lblendt").vw.setLeft((int) (0.8 * width));
views.get("lblname").vw.setTop((int) (0.23 * height));
views.get("lblname").vw.setWidth((int) (0.8 * width));
views.get("lblname").vw.setLeft((int) (0.5 * width - views.get("lblname").vw.getWidth() / 2));
views.get("lblline").vw.setWidth((int) (0.9 * width));
views.get("lblline").vw.setLeft((int) (0.5 * width - views.get("lblline").vw.getWidth() / 2));
views.get("lblline").vw.setTop((int) (0.3 * height));
// The list starts at the same 30% top as lblline and runs 58% down to 88%, where lblline2 sits.
// pnlad then takes 90% to 100%.
views.get("lstsongs").vw.setTop((int) (0.3 * height));
views.get("lstsongs").vw.setWidth((int) (0.9 * width));
views.get("lstsongs").vw.setLeft((int) (0.5 * width - views.get("lstsongs").vw.getWidth() / 2));
views.get("lstsongs").vw.setHeight((int) (0.58 * height));
views.get("lblline2").vw.setWidth((int) (0.9 * width));
views.get("lblline2").vw.setLeft((int) (0.5 * width - views.get("lblline2").vw.getWidth() / 2));
views.get("lblline2").vw.setTop((int) (0.88 * height));
views.get("pnlad").vw.setLeft((int) (0.05 * width));
views.get("pnlad").vw.setHeight((int) (0.1 * height));
views.get("pnlad").vw.setWidth((int) (0.9 * width));
views.get("pnlad").vw.setTop((int) (0.9 * height));
views.get("lblline3").vw.setLeft((int) (0.02 * width));
views.get("lblline3").vw.setTop((int) (0.1 * height));
// The width is one unit times the scale argument rather than a fraction of the screen width, so
// this line stays thin on any screen size; lblline4 does the same.
views.get("lblline3").vw.setWidth((int) (1.0 * scale));
views.get("lblline3").vw.setHeight((int) (0.78 * height));
views.get("lblline4").vw.setLeft((int) (0.96 * width));
views.get("lblline4").vw.setTop((int) (0.1 * height));
views.get("lblline4").vw.setWidth((int) (1.0 * scale));
views.get("lblline4").vw.setHeight((int) (0.78 * height));
}
}
