/*
 * Tests the xuiviewsutils helpers against real views: the filler panel added to a custom list
 * view, haptic feedback, a centered bitmap and setting text.
 */
package com.obrerex.destem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.HapticFeedbackConstants;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import b4a.example3.customlistview;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XuiViewsUtilsTest {
	/** A 300x400 list of the given number of 100 pixel items, with 2 pixel dividers. */
	private static customlistview list(BA ba, int items) {
		customlistview clv = new customlistview();
		clv._initialize(ba, null, "clv");
		clv._asview().SetLayoutAnimated(0, 0, 0, 300, 400);
		for (int i = 0; i < items; i++) {
			B4XViewWrapper p = xuiviewsutils._xui.CreatePanel(ba, "");
			p.SetLayoutAnimated(0, 0, 0, 300, 100);
			clv._add(p, i);
		}
		return clv;
	}

	@Test
	public void fillerPanelFillsTheGapBelowTheLastItem() throws Exception {
		App.start();
		// Two 100 pixel items with 2 pixel dividers fill 204 of the list's 400 pixels.
		customlistview clv = list(main.processBA, 2);
		xuiviewsutils.addFillerPanel(main.processBA, clv, Color.RED);
		assertEquals(3, clv._getsize());
		customlistview._clvitem filler = clv._getrawlistitem(2);
		// The filler follows both items, at offset 2 * (100 + 2) = 204.
		assertEquals(204, filler.Offset);
		// The expected filler height is 400 - 102 - 100 - 3 = 195 pixels.
		assertEquals(400 - 102 - 100 - 3, filler.Panel.getHeight());
		assertEquals(Color.RED, ((ColorDrawable) filler.Panel.getObject().getBackground()).getColor());
		// The content height becomes 204 + 195 = 399, one pixel short of the list height.
		assertEquals(204 + 195, clv._sv.getScrollViewContentHeight());
		// No filler is added to an empty list, nor when four items (408 pixels) already exceed the
		// 400 pixel height.
		for (int items : new int[] {0, 4}) {
			clv = list(main.processBA, items);
			xuiviewsutils.addFillerPanel(main.processBA, clv, Color.RED);
			assertEquals(items, clv._getsize());
		}
	}

	@Test
	public void hapticBitmapAndText() throws Exception {
		App.start();
		ImageView iv = new ImageView(BA.applicationContext);
		B4XViewWrapper v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), iv);
		xuiviewsutils.performHaptic(main.processBA, v);
		// The helper must use the virtual-key feedback constant.
		assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(iv).lastHapticFeedbackPerformed());
		B4XViewWrapper.B4XBitmapWrapper bmp = new B4XViewWrapper.B4XBitmapWrapper();
		bmp.setObject(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		xuiviewsutils.setBitmapCentered(main.processBA, v, bmp);
		assertSame(bmp.getObject(), ((BitmapDrawable) iv.getDrawable()).getBitmap());
		// The CENTER scale type shows the 4x4 bitmap at its own size without scaling.
		assertEquals(ImageView.ScaleType.CENTER, iv.getScaleType());
		TextView t = new TextView(BA.applicationContext);
		xuiviewsutils.setViewText(main.processBA, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), t), "Hello");
		assertEquals("Hello", t.getText().toString());
	}
}
