/*
 * Positions and sizes one screen's named views using the width and height passed in. A single
 * static method first runs the library's general scaling over the whole map. It then overwrites
 * bounds as fractions of width and height, reading back the current sizes and tops of some views
 * to center or stack others. Several panels and controls are placed at 1.05 × height, or past the
 * left or right edge, so they begin outside the given area. Statement order matters because later
 * views read bounds written by earlier ones.
 */
package com.obrerex.destem.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {

    /**
     * Every key read here must be in guiMap; for a missing name, get returns null and the vw
     * access throws NullPointerException. Views whose width or height is not set here keep their
     * size from scaleAll, and the centering formulas read that size.
     */
    public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> guiMap, int width, int height, float scale) {
        // The rate is set before scaleAll so the scaling pass uses it; the explicit setters below
        // then overwrite whatever bounds that pass produced.
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(guiMap);

        guiMap.get("lblmenuicon").vw.setTop((int) (0.02 * height));
		guiMap.get("lblmenuicon").vw.setWidth((int) (0.1 * width));
		guiMap.get("lblmenuicon").vw.setLeft((int) (0.04 * width));
		guiMap.get("lblmenuicon").vw.setHeight((int) (0.05 * height));

		guiMap.get("lbllibicon").vw.setTop((int) (0.02 * height));
		guiMap.get("lbllibicon").vw.setLeft((int) (0.86 * width));
		guiMap.get("lbllibicon").vw.setWidth((int) (0.1 * width));
		guiMap.get("lbllibicon").vw.setHeight((int) (0.05 * height));

		guiMap.get("lblstatus").vw.setTop((int) (0.12 * height));
		guiMap.get("lblstatus").vw.setLeft(0);
		guiMap.get("lblstatus").vw.setWidth((int) (1.0 * width));
		guiMap.get("lblstatus").vw.setHeight((int) (0.1 * height));

		// Centers on the size lblupload already has, since it is not resized here: with height
		// 1920 and a view height of 200, top is 768 - 100 = 668.
		guiMap.get("lblupload").vw.setTop((int) (0.4 * height - guiMap.get("lblupload").vw.getHeight() / 2));
		guiMap.get("lblupload").vw.setLeft((int) (0.5 * width - guiMap.get("lblupload").vw.getWidth() / 2));

		// Reads lblupload's top and height, so it must run after lblupload is placed; the result
		// is lblupload's bottom plus 0.03 × height.
		guiMap.get("lblupldfilename").vw.setTop((int) (guiMap.get("lblupload").vw.getHeight() + guiMap.get("lblupload").vw.getTop() + 0.03 * height));
		guiMap.get("lblupldfilename").vw.setWidth((int) (0.9 * width));
		// The width is set first so the centering uses 0.9 × width: with width 1080, left is 540 -
		// 486 = 54.
		guiMap.get("lblupldfilename").vw.setLeft((int) (0.5 * width - guiMap.get("lblupldfilename").vw.getWidth() / 2));
		guiMap.get("lblupldfilename").vw.setHeight((int) (0.06 * height));

		// A top of 1.05 × height (2016 for height 1920) lies past the height passed in, so the
		// panel starts out of view; btndownload, pnldialog, pnlstems and pnlqueue use the same
		// top.
		guiMap.get("pnldownload").vw.setTop((int) (1.05 * height));
		guiMap.get("pnldownload").vw.setLeft(0);
		guiMap.get("pnldownload").vw.setHeight((int) (1.0 * height));
		guiMap.get("pnldownload").vw.setWidth((int) (1.0 * width));

		guiMap.get("lblclose").vw.setWidth((int) (0.1 * width));
		guiMap.get("lblclose").vw.setHeight((int) (0.06 * height));
		guiMap.get("lblclose").vw.setLeft((int) (0.02 * width));
		guiMap.get("lblclose").vw.setTop((int) (0.02 * height));

		guiMap.get("lblsuccess").vw.setTop((int) (0.3 * height));
		guiMap.get("lblsuccess").vw.setWidth((int) (1.0 * width));
		guiMap.get("lblsuccess").vw.setLeft(0);
		guiMap.get("lblsuccess").vw.setHeight((int) (0.1 * height));

		guiMap.get("btndownload").vw.setTop((int) (1.05 * height));
		guiMap.get("btndownload").vw.setHeight((int) (0.1 * height));
		guiMap.get("btndownload").vw.setWidth((int) (0.6 * width));
		guiMap.get("btndownload").vw.setLeft((int) (0.5 * width - guiMap.get("btndownload").vw.getWidth() / 2));

		guiMap.get("lblprogress").vw.setTop((int) (0.6 * height - guiMap.get("lblprogress").vw.getHeight() / 2));
		guiMap.get("lblprogress").vw.setLeft((int) (0.5 * width - guiMap.get("lblprogress").vw.getWidth() / 2));

		guiMap.get("pnlad").vw.setLeft((int) (0.05 * width));
		guiMap.get("pnlad").vw.setHeight((int) (0.1 * height));
		guiMap.get("pnlad").vw.setWidth((int) (0.9 * width));
		guiMap.get("pnlad").vw.setTop((int) (0.9 * height));

		guiMap.get("pnldialog").vw.setTop((int) (1.05 * height));
		guiMap.get("pnldialog").vw.setWidth((int) (0.8 * width));
		guiMap.get("pnldialog").vw.setHeight((int) (0.4 * height));
		guiMap.get("pnldialog").vw.setLeft((int) (0.5 * width - guiMap.get("pnldialog").vw.getWidth() / 2));

		guiMap.get("lblques").vw.setTop((int) (0.02 * height));
		guiMap.get("lblques").vw.setLeft(0);
		// The final left centers lblques on 0.4 × width, the same axis lbltext uses.
		guiMap.get("lblques").vw.setLeft((int) (0.4 * width - guiMap.get("lblques").vw.getWidth() / 2));

		guiMap.get("lbltext").vw.setTop((int) (0.02 * height + guiMap.get("lblques").vw.getHeight() + 0.02 * height));
		guiMap.get("lbltext").vw.setWidth((int) (0.6 * width));
		// 0.4 × width is half of pnldialog's 0.8 × width; with width 1080, lbltext is 648 wide and
		// left is 432 - 324 = 108.
		guiMap.get("lbltext").vw.setLeft((int) (0.4 * width - guiMap.get("lbltext").vw.getWidth() / 2));
		guiMap.get("lbltext").vw.setHeight((int) (0.15 * height));

		// lbltext is 0.15 × height tall, so 0.17 × height below its top leaves a 0.02 × height
		// gap; lblyes gets the same top, so both sit on one row.
		guiMap.get("lblno").vw.setTop((int) (guiMap.get("lbltext").vw.getTop() + 0.17 * height));
		guiMap.get("lblno").vw.setLeft((int) (0.15 * width));

		guiMap.get("lblyes").vw.setTop((int) (guiMap.get("lbltext").vw.getTop() + 0.17 * height));
		guiMap.get("lblyes").vw.setLeft((int) (0.45 * width));

		guiMap.get("pnlstems").vw.setTop((int) (1.05 * height));
		guiMap.get("pnlstems").vw.setLeft(0);
		guiMap.get("pnlstems").vw.setWidth((int) (1.0 * width));
		guiMap.get("pnlstems").vw.setHeight((int) (0.77 * height));

		// This top is 0, relative to pnlstems. The views below it are chained by reading
		// each previous view's top and height, so reordering these blocks changes the positions.
		guiMap.get("lblplaypause").vw.setTop((int) (0.0 * height));
		guiMap.get("lblplaypause").vw.setLeft((int) (0.5 * width - guiMap.get("lblplaypause").vw.getWidth() / 2));

		// Only lblplaypause's height is added because its top is 0.
		guiMap.get("lbltrack").vw.setTop((int) (guiMap.get("lblplaypause").vw.getHeight() + 0.02 * height));
		guiMap.get("lbltrack").vw.setWidth((int) (0.9 * width));
		guiMap.get("lbltrack").vw.setLeft((int) (0.5 * width - guiMap.get("lbltrack").vw.getWidth() / 2));

		guiMap.get("skbtime").vw.setWidth((int) (0.9 * width));
		guiMap.get("skbtime").vw.setTop((int) (guiMap.get("lbltrack").vw.getHeight() + guiMap.get("lbltrack").vw.getTop() + 0.01 * height));
		guiMap.get("skbtime").vw.setLeft((int) (0.5 * width - guiMap.get("skbtime").vw.getWidth() / 2));

		// Offset from skbtime's top rather than its bottom, so skbtime's own height does not move
		// this view.
		guiMap.get("lbltoggle").vw.setTop((int) (guiMap.get("skbtime").vw.getTop() + 0.08 * height));
		guiMap.get("lbltoggle").vw.setLeft((int) (0.5 * width - guiMap.get("lbltoggle").vw.getWidth() / 2));

		// This places lbltap directly under lbltoggle with no gap.
		guiMap.get("lbltap").vw.setTop(guiMap.get("lbltoggle").vw.getHeight() + guiMap.get("lbltoggle").vw.getTop());
		guiMap.get("lbltap").vw.setWidth((int) (1.0 * width));
		guiMap.get("lbltap").vw.setHeight((int) (0.04 * height));
		guiMap.get("lbltap").vw.setLeft((int) (0.5 * width - guiMap.get("lbltap").vw.getWidth() / 2));

		// lbltap is 0.04 × height tall, so 0.05 × height below its top leaves a 0.01 × height gap.
		guiMap.get("lbltype").vw.setTop((int) (guiMap.get("lbltap").vw.getTop() + 0.05 * height));
		guiMap.get("lbltype").vw.setWidth((int) (0.9 * width));
		guiMap.get("lbltype").vw.setHeight((int) (0.08 * height));
		guiMap.get("lbltype").vw.setLeft((int) (0.5 * width - guiMap.get("lbltype").vw.getWidth() / 2));

		// The 0.08 × height offset equals lbltype's height, so lblnote starts exactly at lbltype's
		// bottom.
		guiMap.get("lblnote").vw.setTop((int) (guiMap.get("lbltype").vw.getTop() + 0.08 * height));
		guiMap.get("lblnote").vw.setWidth((int) (0.8 * width));
		guiMap.get("lblnote").vw.setLeft((int) (0.5 * width - guiMap.get("lblnote").vw.getWidth() / 2));

		// Anchored to lblupldfilename, not to the views just above; that view is 0.06 × height
		// tall, which gives a 0.02 × height gap.
		guiMap.get("lblstatusnote").vw.setTop((int) (guiMap.get("lblupldfilename").vw.getTop() + 0.08 * height));
		guiMap.get("lblstatusnote").vw.setWidth((int) (0.9 * width));
		guiMap.get("lblstatusnote").vw.setHeight((int) (0.1 * height));
		guiMap.get("lblstatusnote").vw.setLeft((int) (0.5 * width - guiMap.get("lblstatusnote").vw.getWidth() / 2));

		// lblstatusnote is 0.1 × height tall, so 0.12 × height leaves a 0.02 × height gap.
		guiMap.get("lbldonate").vw.setTop((int) (guiMap.get("lblstatusnote").vw.getTop() + 0.12 * height));
		guiMap.get("lbldonate").vw.setWidth((int) (0.5 * width));
		guiMap.get("lbldonate").vw.setLeft((int) (0.5 * width - guiMap.get("lbldonate").vw.getWidth() / 2));
		guiMap.get("lbldonate").vw.setHeight((int) (0.06 * height));

		guiMap.get("pnlstart").vw.setTop((int) (0.0 * height));
		guiMap.get("pnlstart").vw.setLeft(0);
		guiMap.get("pnlstart").vw.setWidth((int) (1.0 * width));
		guiMap.get("pnlstart").vw.setHeight((int) (1.0 * height));

		guiMap.get("lblstartstatus").vw.setTop((int) (0.2 * height));
		guiMap.get("lblstartstatus").vw.setLeft(0);
		guiMap.get("lblstartstatus").vw.setWidth((int) (1.0 * width));
		guiMap.get("lblstartstatus").vw.setHeight((int) (0.1 * height));

		guiMap.get("loadingview").vw.setTop((int) (0.4 * height));
		guiMap.get("loadingview").vw.setLeft((int) (0.5 * width - guiMap.get("loadingview").vw.getWidth() / 2));

		guiMap.get("lblserverstatus").vw.setTop((int) (0.32 * height));
		// The left is negative: with width 1080 it is -1134, and the 972-wide view ends at -162,
		// wholly left of zero.
		guiMap.get("lblserverstatus").vw.setLeft((int) (0.0 - 1.05 * width));
		guiMap.get("lblserverstatus").vw.setWidth((int) (0.9 * width));
		guiMap.get("lblserverstatus").vw.setHeight((int) (0.18 * height));

		guiMap.get("btncontinue").vw.setTop((int) (0.55 * height));
		// A left of 1.05 × width puts the button past the right edge.
		guiMap.get("btncontinue").vw.setLeft((int) (1.05 * width));
		guiMap.get("btncontinue").vw.setHeight((int) (0.1 * height));
		guiMap.get("btncontinue").vw.setWidth((int) (0.6 * width));

		guiMap.get("pnlqueue").vw.setTop((int) (1.05 * height));
		guiMap.get("pnlqueue").vw.setLeft(0);
		guiMap.get("pnlqueue").vw.setWidth((int) (1.0 * width));
		guiMap.get("pnlqueue").vw.setHeight((int) (0.8 * height));

		guiMap.get("lblqueue").vw.setTop((int) (0.02 * height));
		guiMap.get("lblqueue").vw.setLeft(0);
		guiMap.get("lblqueue").vw.setWidth((int) (1.0 * width));
		guiMap.get("lblqueue").vw.setHeight((int) (0.1 * height));

		// loadingqueue and lblretry get the same top and horizontal centering, so they occupy the
		// same spot.
		guiMap.get("loadingqueue").vw.setTop((int) (0.12 * height));
		guiMap.get("loadingqueue").vw.setLeft((int) (0.5 * width - guiMap.get("loadingqueue").vw.getWidth() / 2));

		guiMap.get("lblretry").vw.setTop((int) (0.12 * height));
		guiMap.get("lblretry").vw.setLeft((int) (0.5 * width - guiMap.get("lblretry").vw.getWidth() / 2));

		// lblstatustap starts exactly at lblretry's bottom with no gap, so it follows lblretry's
		// scaled height.
		guiMap.get("lblstatustap").vw.setTop(guiMap.get("lblretry").vw.getHeight() + guiMap.get("lblretry").vw.getTop());
		guiMap.get("lblstatustap").vw.setWidth((int) (1.0 * width));
		guiMap.get("lblstatustap").vw.setHeight((int) (0.04 * height));
		guiMap.get("lblstatustap").vw.setLeft((int) (0.5 * width - guiMap.get("lblstatustap").vw.getWidth() / 2));

		// Stacks below loadingqueue with a 0.06 × height gap; loadingqueue keeps its scaled size,
		// so this top depends on scaleAll.
		guiMap.get("lblqueuefile").vw.setTop((int) (guiMap.get("loadingqueue").vw.getHeight() + guiMap.get("loadingqueue").vw.getTop() + 0.06 * height));
		guiMap.get("lblqueuefile").vw.setWidth((int) (0.9 * width));
		guiMap.get("lblqueuefile").vw.setLeft((int) (0.5 * width - guiMap.get("lblqueuefile").vw.getWidth() / 2));
		guiMap.get("lblqueuefile").vw.setHeight((int) (0.06 * height));

		// Offset from lblqueuefile's top; that view is 0.06 × height tall, so lbldelete starts
		// 0.01 × height above lblqueuefile's bottom.
		guiMap.get("lbldelete").vw.setTop((int) (guiMap.get("lblqueuefile").vw.getTop() + 0.05 * height));
		guiMap.get("lbldelete").vw.setWidth((int) (0.12 * width));
		guiMap.get("lbldelete").vw.setHeight((int) (0.08 * height));
		guiMap.get("lbldelete").vw.setLeft((int) (0.5 * width - guiMap.get("lbldelete").vw.getWidth() / 2));

		// Starts exactly at lbldelete's bottom, so it depends on the height set for lbldelete just
		// above.
		guiMap.get("lblremovetap").vw.setTop(guiMap.get("lbldelete").vw.getHeight() + guiMap.get("lbldelete").vw.getTop());
		guiMap.get("lblremovetap").vw.setWidth((int) (1.0 * width));
		guiMap.get("lblremovetap").vw.setHeight((int) (0.04 * height));
		guiMap.get("lblremovetap").vw.setLeft((int) (0.5 * width - guiMap.get("lblremovetap").vw.getWidth() / 2));

		// lblremovetap is 0.04 × height tall, so 0.06 × height leaves a 0.02 × height gap.
		guiMap.get("lblqueuenote").vw.setTop((int) (guiMap.get("lblremovetap").vw.getTop() + 0.06 * height));
		guiMap.get("lblqueuenote").vw.setWidth((int) (0.9 * width));
		guiMap.get("lblqueuenote").vw.setHeight((int) (0.06 * height));
		guiMap.get("lblqueuenote").vw.setLeft((int) (0.5 * width - guiMap.get("lblqueuenote").vw.getWidth() / 2));

		// Last view in the queue chain: moving or resizing any view above it in the chain shifts
		// it.
		guiMap.get("lblwarning").vw.setTop((int) (guiMap.get("lblqueuenote").vw.getHeight() + guiMap.get("lblqueuenote").vw.getTop() + 0.01 * height));
		guiMap.get("lblwarning").vw.setWidth((int) (0.9 * width));
		guiMap.get("lblwarning").vw.setHeight((int) (0.16 * height));
		guiMap.get("lblwarning").vw.setLeft((int) (0.5 * width - guiMap.get("lblwarning").vw.getWidth() / 2));

    }
}
