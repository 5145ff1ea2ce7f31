// Stand-in for cncoderx PhotoPicker's IImage: a picked image, given back to the caller's
// onActivityResult as a Parcelable ArrayList under the extra "data".
package com.cncoderx.photopicker.core;

import android.os.Parcelable;

public interface IImage extends Parcelable {
    /** Local file path of the image. */
    String getPath();
}
