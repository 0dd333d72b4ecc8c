/*
 * Robolectric tests of YiDongHelper's per-item buy methods against the SMSPurchase stub. Each test
 * picks the code that the stub's orders report, calls one BuyBillingYiDongIAPn method, runs the
 * main looper and then checks the pay codes handed to native code (recorded in bought), the
 * progress dialog and any toast. launch() clears the record and builds a GameActivity before every
 * test, and unpaidAgain() puts the stub back to UNPAID afterwards.
 */
package com.RenvoFen.LeiTing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = YiDongHelperTest.ShadowYiDongHelper.class)
public class YiDongHelperTest {

	/** Records what reaches the game's native code. */
	@Implements(YiDongHelper.class)
	public static class ShadowYiDongHelper {
		/**
		 * Holds the pay code of each item handed to native code; it is static, so launch() clears
		 * it before every test.
		 */
		static final List<String> bought = new ArrayList<String>();

		@Implementation
		protected static void nativeBuyBillingYiDongIAP(String code, String result) {
			bought.add(code);
		}
	}

	@Before
	public void launch() {
		ShadowYiDongHelper.bought.clear();
		Robolectric.buildActivity(GameActivity.class).setup();
	}

	@After
	public void unpaidAgain() {
		// sOrderCode is static in the stub, so without this reset a PAID or error code set by one
		// test would carry over into the next.
		SMSPurchase.setOrderCode(SMSPurchase.UNPAID);
	}

	@Test
	public void paidOrderHandsItemToNativeCode() {
		SMSPurchase.setOrderCode(SMSPurchase.PAID);
		YiDongHelper.BuyBillingYiDongIAP1();
		// runOneTask runs only the first posted task, so the dialog is already up but nothing has
		// been handed over yet; the later idle() runs the rest, which hands over pay code "0001",
		// clears mPayingCode to "" and closes the dialog.
		shadowOf(Looper.getMainLooper()).runOneTask();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(ShadowYiDongHelper.bought.isEmpty());

		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("0001"), ShadowYiDongHelper.bought);
		assertEquals("", YiDongHelper.mPayingCode);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void unpaidOrderHandsNothingAndOnlyDismisses() {
		YiDongHelper.BuyBillingYiDongIAP3();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowYiDongHelper.bought.isEmpty());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void timeoutShowsToastAndCancelledPostsNothing() {
		// Code 1214 ends with a toast and a closed dialog; code 1201 leaves the dialog showing and
		// hands nothing to native code.
		SMSPurchase.setOrderCode(1214);
		YiDongHelper.BuyBillingYiDongIAP5();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("支持超时，请重试", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		SMSPurchase.setOrderCode(1201);
		YiDongHelper.BuyBillingYiDongIAP6();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ShadowYiDongHelper.bought.isEmpty());
	}

	@Test
	public void itemsWithoutPayCodePlaceNoOrder() {
		// Even with PAID set, these four items never create a dialog, so getLatestDialog() stays
		// null.
		SMSPurchase.setOrderCode(SMSPurchase.PAID);
		YiDongHelper.BuyBillingYiDongIAP2();
		YiDongHelper.BuyBillingYiDongIAP4();
		YiDongHelper.BuyBillingYiDongIAP7();
		YiDongHelper.BuyBillingYiDongIAP8();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowYiDongHelper.bought.isEmpty());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
