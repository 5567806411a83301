/*
 * Connects FullImageActivity's image view to a root view; the one-argument constructor uses the
 * window's decor view. The lookup throws if imageFullView is absent, and unbind clears both the
 * field and the target, throwing on a second call.
 */
package com.brasator.attendance.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasator.attendance.R;

public class FullImageActivity_ViewBinding implements Unbinder {
  private FullImageActivity target;

  public FullImageActivity_ViewBinding(FullImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullImageActivity_ViewBinding(FullImageActivity target, View source) {
    this.target = target;

    target.imageFullView = Utils.findRequiredViewAsType(source, R.id.imageFullView, "field 'imageFullView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageFullView = null;
  }
}
