// Stand-in for citypickerview's CityPickerView: a bottom dialog with a title bar (cancel, title,
// confirm) and one to three cascading wheels (province, city, district, per the config's wheel
// type) over the small region list in assets/city_data.json.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    private static final String DATA_FILE = "city_data.json";

    private Context context;
    private List<ProvinceBean> provinces = new ArrayList<>();
    private CityConfig config;
    private OnCityItemClickListener listener;

    /** Keeps the context and reads the region data. */
    public void init(Context context) {
        this.context = context;
        // The region list comes from the app's own asset, unlike the library's bundled national
        // data, so a missing or unreadable file leaves the list empty and showCityPicker then
        // shows nothing.
        try (Reader reader = new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8")) {
            List<ProvinceBean> list = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
            }.getType());
            provinces = list == null ? new ArrayList<ProvinceBean>() : list;
        } catch (Exception e) {
            Log.e("CityPickerView", "cannot read " + DATA_FILE, e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** Does nothing before init or without region data. */
    public void showCityPicker() {
        if (context == null || provinces.isEmpty()) {
            return;
        }
        final CityConfig cfg = config != null ? config : new CityConfig.Builder().build();
        final int columns = cfg.mWheelType == CityConfig.WheelType.PRO ? 1 : cfg.mWheelType == CityConfig.WheelType.PRO_CITY ? 2 : 3;
        // A Dialog pinned to the bottom of the screen replaces the library's popup window; the
        // back key cancels it, and that cancel reaches onCancel through the cancel listener below.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barText("取消", Gravity.START | Gravity.CENTER_VERTICAL);
        TextView title = barText(cfg.getTitle() == null ? "" : cfg.getTitle(), Gravity.CENTER);
        title.setTextColor(0xFF333333);
        TextView confirm = barText("确定", Gravity.END | Gravity.CENTER_VERTICAL);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(44), 2));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        // Plain NumberPickers replace the library's own wheel views, so none of the library's
        // wheel styling options exist here.
        final NumberPicker proWheel = wheel(wheels);
        final NumberPicker cityWheel = columns > 1 ? wheel(wheels) : null;
        final NumberPicker disWheel = columns > 2 ? wheel(wheels) : null;
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        fill(proWheel, provinces, indexOf(provinces, cfg.getDefaultProvinceName()));
        if (cityWheel != null) {
            List<CityBean> cities = provinces.get(proWheel.getValue()).getCityList();
            fill(cityWheel, cities, indexOf(cities, cfg.getDefaultCityName()));
            proWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(cityWheel, provinces.get(newVal).getCityList(), 0);
                    if (disWheel != null) {
                        fill(disWheel, districts(provinces.get(newVal), 0), 0);
                    }
                }
            });
        }
        if (disWheel != null) {
            List<DistrictBean> districts = districts(provinces.get(proWheel.getValue()), cityWheel.getValue());
            fill(disWheel, districts, indexOf(districts, cfg.getDefaultDistrict()));
            cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(disWheel, districts(provinces.get(proWheel.getValue()), newVal), 0);
                }
            });
        }

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProvinceBean province = provinces.get(proWheel.getValue());
                CityBean city = cityWheel == null ? null : item(province.getCityList(), cityWheel.getValue());
                DistrictBean district = disWheel == null || city == null ? null : item(city.getCityList(), disWheel.getValue());
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(province, city, district);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private static List<DistrictBean> districts(ProvinceBean province, int cityIndex) {
        CityBean city = item(province.getCityList(), cityIndex);
        return city == null ? new ArrayList<DistrictBean>() : city.getCityList();
    }

    private static <T> T item(List<T> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static int indexOf(List<?> list, String name) {
        for (int i = 0; name != null && i < list.size(); i++) {
            if (name.equals(String.valueOf(list.get(i)))) {
                return i;
            }
        }
        return 0;
    }

    /** Shows the items' names on the wheel (one blank entry for an empty list) and selects one. */
    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        String[] values = new String[Math.max(1, items.size())];
        values[0] = "";
        for (int i = 0; i < items.size(); i++) {
            values[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.min(selected, values.length - 1));
        wheel.setWrapSelectorWheel(false);
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView barText(String text, int gravity) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(gravity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(0xFF585858);
        textView.setPadding(dp(15), 0, dp(15), 0);
        return textView;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
