// Stand-in for cncoderx PhotoPicker: Builder(...).create(requestCode) opens the system image picker
// (through PickerActivity) for the calling activity. The result comes back to the activity's
// onActivityResult(requestCode, RESULT_OK, data) with the picked images in
// data.getParcelableArrayListExtra(EXTRA_DATA) (IImage, local file paths). Aspect, circle crop and
// camera options are accepted; the system picker does no cropping.
package com.cncoderx.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PhotoPicker {

    public static final String EXTRA_DATA = "data";
    static final String EXTRA_MAX_COUNT = "max_count";

    public static class Builder {
        private final Context context;
        private int maxCount = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = Math.max(1, maxCount);
            return this;
        }

        public Builder setAspect(int x, int y) {
            return this;
        }

        public Builder hideCamera(boolean hide) {
            return this;
        }

        public Builder circleCrop(boolean circle) {
            return this;
        }

        /** Needs an Activity as the context, which receives the result under requestCode. */
        public void create(int requestCode) {
            Intent intent = new Intent(context, PickerActivity.class).putExtra(EXTRA_MAX_COUNT, maxCount);
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                throw new IllegalArgumentException("PhotoPicker needs an Activity to return its result to");
            }
        }
    }
}
