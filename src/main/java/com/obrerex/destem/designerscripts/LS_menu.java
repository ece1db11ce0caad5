/*
 * Runs the library's general scaling, then positions five named views as fractions of the given
 * width and height. Two labels share a strip at the top, a near-full-width list spans 8% to 58% of
 * the height, a panel sits at 82%, and a horizontally centered label sits at 94%.
 */
package com.obrerex.destem.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menu {

    public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> guiMap, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(guiMap);

        guiMap.get("lblback").vw.setWidth((int) (0.1 * width));
		guiMap.get("lblback").vw.setHeight((int) (0.06 * height));
		guiMap.get("lblback").vw.setLeft((int) (0.02 * width));
		guiMap.get("lblback").vw.setTop((int) (0.01 * height));

		guiMap.get("lblmenu").vw.setWidth((int) (0.3 * width));
		guiMap.get("lblmenu").vw.setHeight((int) (0.06 * height));
		guiMap.get("lblmenu").vw.setLeft((int) (0.1 * width));
		guiMap.get("lblmenu").vw.setTop((int) (0.01 * height));

		// The top labels end at 0.07 × height (0.01 top plus 0.06 height), so the list starts 0.01
		// × height below them.
		guiMap.get("lstmenu").vw.setTop((int) (0.08 * height));
		guiMap.get("lstmenu").vw.setLeft((int) (0.02 * width));
		guiMap.get("lstmenu").vw.setWidth((int) (0.96 * width));
		guiMap.get("lstmenu").vw.setHeight((int) (0.5 * height));

		guiMap.get("pnlad").vw.setLeft((int) (0.05 * width));
		guiMap.get("pnlad").vw.setHeight((int) (0.1 * height));
		guiMap.get("pnlad").vw.setWidth((int) (0.9 * width));
		guiMap.get("pnlad").vw.setTop((int) (0.82 * height));

		guiMap.get("lblfooter").vw.setWidth((int) (0.5 * width));
		// The width is set on the line before, so with width 1080 the 540-wide footer gets left
		// 540 - 270 = 270.
		guiMap.get("lblfooter").vw.setLeft((int) (0.5 * width - guiMap.get("lblfooter").vw.getWidth() / 2));
		guiMap.get("lblfooter").vw.setHeight((int) (0.06 * height));
		guiMap.get("lblfooter").vw.setTop((int) (0.94 * height));

    }
}
