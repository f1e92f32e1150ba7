/*
 * Makes an activity's status bar fully transparent by first clearing the translucent-status window
 * flag and then setting the bar colour to transparent.
 */
package com.valsavel.mobile.socialshare.newLook.base;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public class TransparencyUtil {

  public static void setTransparentStatusBar(final Activity activity) {
    TransparencyUtil.setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
    activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
  }

  private static void setWindowFlag(final Activity activity, final int bits, boolean on) {
    Window window = activity.getWindow();
    WindowManager.LayoutParams winParams = window.getAttributes();
    if (on) {
      winParams.flags |= bits;
    } else {
      // ANDing with the inverted mask drops only the given bits and leaves every other flag as it
      // was.
      winParams.flags &= ~bits;
    }
    window.setAttributes(winParams);
  }
}
