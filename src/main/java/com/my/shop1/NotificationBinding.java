/*
 * Holds typed references to the views of R.layout.notification. inflate inflates the layout
 * without attaching it, adds it to the parent when asked, and then hands the root to bind. bind
 * resolves each view by id and throws IllegalStateException if any of them is absent.
 * findChildViewById searches the subtree under each direct child of the root.
 */
package com.my.shop1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class NotificationBinding {
	public final LinearLayout rootView;
	
	public final LinearLayout linear1;
	public final LinearLayout linear2;
	public final ImageView imageview1;
	public final TextView textview1;
	public final TextView textview2;
	public final ScrollView scrollNotification;
	public final LinearLayout notificationList;
	
	private NotificationBinding(
			LinearLayout rootView,
			LinearLayout linear1,
			LinearLayout linear2,
			ImageView imageview1,
			TextView textview1,
			TextView textview2,
			ScrollView scrollNotification,
			LinearLayout notificationList
	) {
		this.rootView = rootView;
		this.linear1 = linear1;
		this.linear2 = linear2;
		this.imageview1 = imageview1;
		this.textview1 = textview1;
		this.textview2 = textview2;
		this.scrollNotification = scrollNotification;
		this.notificationList = notificationList;
	}
	
	public LinearLayout getRoot() {
		return rootView;
	}
	
	/**
	 * Passes a null parent, so the layout is created detached.
	 */
	public static NotificationBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	public static NotificationBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	) {
		// attachToParent is false here; the root is added by hand below. A true flag with a null
		// parent throws NullPointerException.
		View root = inflater.inflate(
				R.layout.notification,
				parent,
				false
		);
		
		if (attachToParent) {
			parent.addView(root);
		}
		
		return bind(root);
	}
	
	public static NotificationBinding bind(View rootView) {
		
		// Throws ClassCastException if the layout root is not a LinearLayout.
		LinearLayout root = (LinearLayout) rootView;
		
		LinearLayout linear1 =
				findChildViewById(rootView, R.id.linear1);
		
		LinearLayout linear2 =
				findChildViewById(rootView, R.id.linear2);
		
		ImageView imageview1 =
				findChildViewById(rootView, R.id.imageview1);
		
		TextView textview1 =
				findChildViewById(rootView, R.id.textview1);
		
		TextView textview2 =
				findChildViewById(rootView, R.id.textview2);
		
		ScrollView scrollNotification =
				findChildViewById(rootView, R.id.scroll_notification);
		
		LinearLayout notificationList =
				findChildViewById(rootView, R.id.notification_list);
		
		// Every view is required; one missing id fails the whole bind.
		if (
				linear1 == null ||
				linear2 == null ||
				imageview1 == null ||
				textview1 == null ||
				textview2 == null ||
				scrollNotification == null ||
				notificationList == null
		) {
			throw new IllegalStateException(
					"Required views are missing"
			);
		}
		
		return new NotificationBinding(
				root,
				linear1,
				linear2,
				imageview1,
				textview1,
				textview2,
				scrollNotification,
				notificationList
		);
	}
	
	/**
	 * Returns the first match in child order. The root's own id is never matched, because the
	 * search starts at its children. The unchecked cast means a wrong type at the call site fails
	 * with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends View> T findChildViewById(
			View rootView,
			int id
	) {
		
		if (!(rootView instanceof ViewGroup)) {
			return null;
		}
		
		ViewGroup parent = (ViewGroup) rootView;
		
		for (
				int index = 0;
				index < parent.getChildCount();
				index++
		) {
			
			View child =
					parent.getChildAt(index);
			
			View result =
					child.findViewById(id);
			
			if (result != null) {
				return (T) result;
			}
		}
		
		return null;
	}
}
