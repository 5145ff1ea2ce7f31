/*
 * Binds GroupAddOrUpdateActivity's view fields and click handlers from a source view, and later
 * undoes both. The constructor looks up each required view by id, assigns eight fields on the
 * target, and gives five views (tvRemoveGroup, tvNumOfPeople, tvLocation, backline and btnConfirm)
 * a debouncing listener that forwards to onViewClicked, which dispatches on the view id. Those
 * five views are held in private fields so that unbind can detach their listeners after nulling
 * the target's fields; a second unbind call throws IllegalStateException.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.views.ui.FlowRadioGroup;
import com.galdelia.mypc.zhuawawa.views.ui.LabelsView;

public class GroupAddOrUpdateActivity_ViewBinding<T extends GroupAddOrUpdateActivity> implements Unbinder {
  protected T target;

  /**
   * The five views that carry click listeners, kept only so unbind can remove them.
   */
  private View view2131297138,view2131297125,view2131297109,view2131296335,view2131296354;

  @UiThread
  public GroupAddOrUpdateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    // A view that is both a field and a click target is fetched once, then cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tvRemoveGroup, "field 'tvRemoveGroup' and method 'onViewClicked'");
    target.tvRemoveGroup = Utils.castView(view, R.id.tvRemoveGroup, "field 'tvRemoveGroup'", TextView.class);
    view2131297138 = view;
    // The debouncing listener ignores a click that arrives before its posted re-enable runs, so a
    // rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    // This overwrites the rgPlatform value that loadViewLayout assigned earlier with findViewById,
    // using the lookup from source.
    target.rgPlatform = Utils.findRequiredViewAsType(source, R.id.rgPlatform, "field 'rgPlatform'", FlowRadioGroup.class);
    target.rgIamGrouper = Utils.findRequiredViewAsType(source, R.id.rgIamGrouper, "field 'rgIamGrouper'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tvNumOfPeople, "field 'tvNumOfPeople' and method 'onViewClicked'");
    target.tvNumOfPeople = Utils.castView(view, R.id.tvNumOfPeople, "field 'tvNumOfPeople'", TextView.class);
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.etGroupName, "field 'etGroupName'", EditText.class);
    // backline and btnConfirm are bound only for clicks, so no target field is assigned for them.
    view = Utils.findRequiredView(source, R.id.backline, "method 'onViewClicked'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a previous unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textHeadTitle = null;
    target.tvRemoveGroup = null;
    target.labelsView = null;
    target.rgPlatform = null;
    target.rgIamGrouper = null;
    target.tvNumOfPeople = null;
    target.tvLocation = null;
    target.etGroupName = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable.
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;

    this.target = null;
  }
}
