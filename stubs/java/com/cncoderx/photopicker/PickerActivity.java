// Part of the cncoderx PhotoPicker stand-in (declare it in the manifest): a window-less activity
// that opens the system image picker and hands the picked images back as IImage local files.
package com.cncoderx.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.cncoderx.photopicker.core.IImage;
import com.cncoderx.photopicker.core.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 1) > 1) {
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<IImage> images = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            int max = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 1);
            ClipData clip = data.getClipData();
            if (clip != null) {
                // The system picker cannot cap the selection, so picks past the max count are
                // dropped here, while the library stops the user from selecting more.
                for (int i = 0; i < clip.getItemCount() && images.size() < max; i++) {
                    addImage(images, clip.getItemAt(i).getUri());
                }
            } else {
                addImage(images, data.getData());
            }
        }
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PhotoPicker.EXTRA_DATA, images));
        }
        finish();
    }

    /** A file uri gives its path; a content uri is copied into the cache directory. */
    private void addImage(ArrayList<IImage> images, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            images.add(new Image(uri.getPath()));
            return;
        }
        // Content uris are copied to a cache file named .jpg whatever their type, so the paths
        // returned are copies, not the images' own paths.
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + images.size() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            images.add(new Image(file.getAbsolutePath()));
        } catch (Exception e) {
            Log.e("PickerActivity", "cannot read " + uri, e);
        }
    }
}
