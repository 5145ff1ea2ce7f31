package com.galdelia.mypc.zhuawawa.base.view.PopupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout resource. After inflating, the builder hands the view and the
 * layout id to {@link ViewInterface#getChildView} so the caller can bind it.
 */
public class CommonPopupWindow extends PopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewInterface listener;
        private boolean outsideTouchable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Whether a touch outside the popup dismisses it.
         */
        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopupWindow popupWindow = new CommonPopupWindow(view, width, height);
            // Focusable so the back key closes it; a background is needed for outside touches.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(outsideTouchable);
            if (listener != null) {
                listener.getChildView(view, layoutResId);
            }
            return popupWindow;
        }
    }
}
