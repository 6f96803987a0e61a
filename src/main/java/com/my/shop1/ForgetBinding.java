/*
 * Wraps the forget layout, whose root view is a LinearLayout, so callers reach that root through
 * one typed field. Inflation always goes through bind, which wraps the inflated root.
 */
package com.my.shop1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ForgetBinding {
  @NonNull
  public final LinearLayout rootView;

  private ForgetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached makes this call return the layout's own root rather than the parent;
    // the parent is still used for layout params. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if rootView is not a LinearLayout.
    return new ForgetBinding((LinearLayout) rootView);
  }

  /**
   * Checks each direct child's subtree in order and returns the first match. The root itself is
   * never checked, so this returns null if the root is not a ViewGroup or nothing matches.
   */
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup rootGroup = (ViewGroup) rootView;
      for (int i = 0; i < rootGroup.getChildCount(); i++) {
        T view = rootGroup.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    return null;
  }
}
