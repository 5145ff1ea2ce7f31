// Stand-in for bboylin's UniversalToast: makeText(...).setIcon(...).show() shows an
// android.widget.Toast with the text, and the icon left of it when one is set. The type argument
// (the library's toast styles) is accepted, but every type looks the same here.
package xyz.bboylin.universialtoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class UniversalToast {

    private final Context context;
    private final String text;
    private final int duration;
    private int iconRes;

    private UniversalToast(Context context, String text, int duration, int type) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    /** duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static UniversalToast makeText(Context context, String text, int duration, int type) {
        return new UniversalToast(context, text, duration, type);
    }

    public UniversalToast setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public void show() {
        Toast toast = Toast.makeText(context, text, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (iconRes != 0) {
            TextView view = new TextView(context);
            int pad = dp(12);
            view.setPadding(pad, pad / 2, pad, pad / 2);
            view.setText(text);
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setCompoundDrawablePadding(pad / 2);
            view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC333333);
            background.setCornerRadius(dp(20));
            view.setBackground(background);
            toast.setView(view);
        }
        toast.show();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
