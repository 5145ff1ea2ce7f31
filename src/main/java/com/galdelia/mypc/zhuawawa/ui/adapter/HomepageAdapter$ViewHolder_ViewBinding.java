/*
 * Finds each view field of a HomepageAdapter.ViewHolder in an inflated row by resource id and
 * assigns it, then clears those fields again in unbind. The constructor runs on the UI thread. Its
 * source view must contain every listed id with the listed widget type, or findRequiredViewAsType
 * fails. unbind works once: it nulls target, and a second call throws.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class HomepageAdapter$ViewHolder_ViewBinding<T extends HomepageAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public HomepageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the given class, so the row layout must declare these ids as exactly
    // these TextView and LinearLayout types.
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    target.lineComment = Utils.findRequiredViewAsType(source, R.id.line_comment, "field 'lineComment'", LinearLayout.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.lineLike = Utils.findRequiredViewAsType(source, R.id.line_like, "field 'lineLike'", LinearLayout.class);
    target.lineShare = Utils.findRequiredViewAsType(source, R.id.line_share, "field 'lineShare'", LinearLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the fields were already released by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentCount = null;
    target.lineComment = null;
    target.likeCount = null;
    target.lineLike = null;
    target.lineShare = null;
    target.line1 = null;
    target.state = null;
    target.time = null;

    // Dropping the holder reference marks the bindings as cleared for the guard above.
    this.target = null;
  }
}
