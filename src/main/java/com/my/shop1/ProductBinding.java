/*
 * Holds typed references to the views of the product layout so activities can reach them as
 * fields. inflate builds the layout and passes its root to bind. bind looks up each required id
 * among the root's descendants and either returns a complete binding or throws, so a returned
 * binding never holds a null view.
 */
package com.my.shop1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProductBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull LinearLayout linear1;
  public final @NonNull LinearLayout linear2;
  public final @NonNull ImageView imageview1;
  public final @NonNull TextView textview1;
  public final @NonNull TextView textview2;
  public final @NonNull ScrollView vscroll1;
  /**
   * Same id that ProductActivity fetches with findViewById and fills with product cards.
   */
  public final @NonNull LinearLayout productRateList;

  private ProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull ImageView imageview1,
      @NonNull TextView textview1, @NonNull TextView textview2, @NonNull ScrollView vscroll1,
      @NonNull LinearLayout productRateList) {
    this.rootView = rootView;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.imageview1 = imageview1;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.vscroll1 = vscroll1;
    this.productRateList = productRateList;
  }

  /**
   * This is the LinearLayout that ProductActivity passes to setContentView.
   */
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static ProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // attributes take effect only once a container lays it out.
    return inflate(inflater, null, false);
  }

  public static ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater and attaching is done by hand, so the returned binding
    // wraps the inflated layout rather than the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of this labeled block at the first missing id, skipping the rest and
    // reaching the throw; the cast of rootView fails if the layout root is not a LinearLayout.
    missingId: {
      LinearLayout linear1 = findChildViewById(rootView, R.id.linear1);

      if (linear1 == null) {
        break missingId;
      }

      LinearLayout linear2 = findChildViewById(rootView, R.id.linear2);

      if (linear2 == null) {
        break missingId;
      }

      ImageView imageview1 = findChildViewById(rootView, R.id.imageview1);

      if (imageview1 == null) {
        break missingId;
      }

      TextView textview1 = findChildViewById(rootView, R.id.textview1);

      if (textview1 == null) {
        break missingId;
      }

      TextView textview2 = findChildViewById(rootView, R.id.textview2);

      if (textview2 == null) {
        break missingId;
      }

      ScrollView vscroll1 = findChildViewById(rootView, R.id.vscroll1);

      if (vscroll1 == null) {
        break missingId;
      }

      LinearLayout productRateList = findChildViewById(rootView, R.id.product_rate_list);

      if (productRateList == null) {
        break missingId;
      }

      return new ProductBinding((LinearLayout) rootView, linear1, linear2, imageview1, textview1,
          textview2, vscroll1, productRateList);
    }
    throw new IllegalStateException("Required views are missing");
  }

  // Searches the children of the root for the id; the root itself is not matched.
  @SuppressWarnings("unchecked")
  private static <T extends View> T findChildViewById(View rootView, int id) {
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById checks the child itself and then its descendants, so the first match in
        // child order wins; a root that is not a ViewGroup has no children and yields null, which
        // makes bind throw.
        View found = group.getChildAt(i).findViewById(id);
        if (found != null) {
          // The cast is unchecked, so a view of another type under the id fails with
          // ClassCastException at the caller's assignment rather than here.
          return (T) found;
        }
      }
      return null;
    }
    return null;
  }
}
