/*
 * Static UI helpers for the main screen. They cover a click throttle, a rebuild of a
 * comma-separated registration string from two input fields, and a bottom-tab switcher that
 * restyles four radio buttons and moves the ViewPager.
 */
package com.galdelia.mypc.zhuawawa.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.utils.StatusBarUtil;

/**
 * 帮助类
 */
public class MainViewHelper {

    public static void progress(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        LinearLayout layout = new LinearLayout(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shared by every isChick caller, so a tap anywhere within 800 ms of the last accepted tap is
     * refused.
     */
    private static long lastClickTime = 0;

    /**
     * @return 是否可以点击
     */
    public static boolean isChick() {
        long now = System.currentTimeMillis();
        long sinceLastClick = now - lastClickTime;
        // Only an accepted click moves lastClickTime. For example, with clicks at 1000, 1500 and
        // 1900 ms, 1000 passes because the start value is 0. 1500 is refused because it is only
        // 500 ms later. 1900 passes because it is 900 ms after 1000.
        if (sinceLastClick > 800) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * @param registInfo 需要切换的内容内容
     */
    public static String undateUi(String registInfo,
                                  EditText etregisttel, EditText etregistYqr) {
        String updateString;
        // registInfo needs at least four comma-separated fields, or the indexing below throws.
        // split drops trailing empty fields, so "a,b,c," counts as three. Fields after the fourth
        // are left out of the result.
        String oldString[] = registInfo.split(",");
        // A field equal to "..." is a placeholder: fields 1 and 2 take the matching EditText's
        // text if it has any and otherwise stay "...", while fields 0 and 3 are copied. For
        // example, "a,...,...,d" with tel "123" and an empty second field gives "a,123,...,d".
        if (oldString[1].equals("...")) {
            if (TextUtils.isEmpty(etregisttel.getText())) {
                updateString = oldString[0] + ",...";
            } else {
                updateString = oldString[0] + "," + etregisttel.getText().toString();
            }
        } else {
            updateString = oldString[0] + "," + oldString[1];
        }
        if (oldString[2].equals("...")) {
            if (TextUtils.isEmpty(etregistYqr.getText())) {
                updateString = updateString + ",...," + oldString[3];
            } else {
                updateString = updateString + ","
                        + etregistYqr.getText().toString() + "," + oldString[3];
            }
        } else {
            updateString = updateString + "," + oldString[2] + "," + oldString[3];
        }
        return updateString;
    }

    /**
     * 更新当前点击后的UI
     */
    public static void updateUi(Activity activity, RadioButton rbtmainindex, RadioButton rbtsquare,
                                RadioButton rbtyq, RadioButton rbtmy, ViewPager viewPager, int index) {
        // All four tabs are first reset to plain black text, so only the chosen one ends up bold
        // and in the header colour.
        TextPaint index_paint = rbtmainindex.getPaint();
        index_paint.setFakeBoldText(false);
        TextPaint discove_paint = rbtsquare.getPaint();
        discove_paint.setFakeBoldText(false);
        TextPaint mine_paint = rbtyq.getPaint();
        mine_paint.setFakeBoldText(false);
        TextPaint mymine_paint = rbtmy.getPaint();
        mymine_paint.setFakeBoldText(false);

        rbtmainindex.setTextColor(activity.getResources().getColor(
                R.color.text_color_black_3));
        rbtsquare.setTextColor(activity.getResources().getColor(
                R.color.text_color_black_3));
        rbtyq.setTextColor(activity.getResources().getColor(
                R.color.text_color_black_3));
        rbtmy.setTextColor(activity.getResources().getColor(
                R.color.text_color_black_3));
        // index is 1-based: tab n selects pager page n-1 with smooth scrolling and makes the
        // status bar transparent. Any other index leaves every tab reset and the pager where it
        // was.
        if (index == 1) {
            rbtmainindex.setTextColor(activity.getResources().getColor(
                    R.color.main_header_bg));
            index_paint.setFakeBoldText(true);
            viewPager.setCurrentItem(0, true);

            StatusBarUtil.transparencyBar(activity);
        } else if (index == 2) {
            rbtsquare.setTextColor(activity.getResources().getColor(
                    R.color.main_header_bg));
            discove_paint.setFakeBoldText(true);
            StatusBarUtil.transparencyBar(activity);
            viewPager.setCurrentItem(1, true);
        } else if (index == 3) {
            rbtyq.setTextColor(activity.getResources().getColor(
                    R.color.main_header_bg));
            mine_paint.setFakeBoldText(true);
            StatusBarUtil.transparencyBar(activity);
            viewPager.setCurrentItem(2, true);
        } else if (index == 4) {
            rbtmy.setTextColor(activity.getResources().getColor(
                    R.color.main_header_bg));
            mymine_paint.setFakeBoldText(true);
            viewPager.setCurrentItem(3, true);
            StatusBarUtil.transparencyBar(activity);
        }

    }
}
