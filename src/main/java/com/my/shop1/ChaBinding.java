/*
 * Holds typed references to the chat layout's views: heading image, error and status texts,
 * message containers, input box and send button. inflate builds the tree and passes it to bind.
 * bind resolves each id with findChildViewById, rejects the tree if any view is absent, and stores
 * the results through the private constructor. getRoot returns the top LinearLayout for
 * setContentView.
 */
package com.my.shop1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ChaBinding {
	public final LinearLayout rootView;
	public final LinearLayout linear1;
	public final LinearLayout linear2;
	public final ImageView imageview1;
	public final TextView textview1;
	public final TextView txtError;
	/**
	 * Bound from chat_layout, a different container from chatMessages. The activity's "get"
	 * listener fills this one, while loadChat fills chat_messages.
	 */
	public final LinearLayout chatLayout;
	public final TextView txtChatStatus;
	public final EditText editMsg;
	public final Button sendBtn;
	public final ScrollView chatScroll;
	public final LinearLayout chatMessages;

	private ChaBinding(LinearLayout rootView, LinearLayout linear1, LinearLayout linear2, ImageView imageview1, TextView textview1, TextView txtError, LinearLayout chatLayout, TextView txtChatStatus, EditText editMsg, Button sendBtn, ScrollView chatScroll, LinearLayout chatMessages) {
		this.rootView = rootView;
		this.linear1 = linear1;
		this.linear2 = linear2;
		this.imageview1 = imageview1;
		this.textview1 = textview1;
		this.txtError = txtError;
		this.chatLayout = chatLayout;
		this.txtChatStatus = txtChatStatus;
		this.editMsg = editMsg;
		this.sendBtn = sendBtn;
		this.chatScroll = chatScroll;
		this.chatMessages = chatMessages;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	public static ChaBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflated detached and attached by hand afterwards, so a true attachToParent with a null root
	 * ends in a NullPointerException from addView.
	 */
	public static ChaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
		View view = inflater.inflate(R.layout.cha, root, false);
		if (attachToParent) {
			root.addView(view);
		}
		return bind(view);
	}

	public static ChaBinding bind(View rootView) {
		// Throws ClassCastException if the layout's top view is not a LinearLayout.
		LinearLayout rootLayout = (LinearLayout) rootView;
		LinearLayout linear1 = findChildViewById(rootView, R.id.linear1);
		LinearLayout linear2 = findChildViewById(rootView, R.id.linear2);
		ImageView imageview1 = findChildViewById(rootView, R.id.imageview1);
		TextView textview1 = findChildViewById(rootView, R.id.textview1);
		TextView txtError = findChildViewById(rootView, R.id.txt_error);
		LinearLayout chatLayout = findChildViewById(rootView, R.id.chat_layout);
		TextView txtChatStatus = findChildViewById(rootView, R.id.txt_chat_status);
		EditText editMsg = findChildViewById(rootView, R.id.edit_msg);
		Button sendBtn = findChildViewById(rootView, R.id.send_btn);
		ScrollView chatScroll = findChildViewById(rootView, R.id.chat_scroll);
		LinearLayout chatMessages = findChildViewById(rootView, R.id.chat_messages);
		// A single absent id fails the whole bind, so callers never see a partly filled binding.
		if (linear1 == null || linear2 == null || imageview1 == null || textview1 == null || txtError == null || chatLayout == null || txtChatStatus == null || editMsg == null || sendBtn == null || chatScroll == null || chatMessages == null) {
			throw new IllegalStateException("Required views are missing");
		}
		return new ChaBinding(rootLayout, linear1, linear2, imageview1, textview1, txtError, chatLayout, txtChatStatus, editMsg, sendBtn, chatScroll, chatMessages);
	}

	/**
	 * Looks in each direct child's subtree in order and stops at the first view carrying the id.
	 * The root itself is not checked, and a root that is not a ViewGroup returns null. The
	 * unchecked cast moves any type mismatch to the caller's assignment.
	 */
	private static <T extends View> T findChildViewById(View rootView, int id) {
		if (!(rootView instanceof ViewGroup)) return null;
		ViewGroup root = (ViewGroup) rootView;
		for (int index = 0; index < root.getChildCount(); index++) {
			View child = root.getChildAt(index).findViewById(id);
			if (child != null) {
				@SuppressWarnings("unchecked")
				T match = (T) child;
				return match;
			}
		}
		return null;
	}
}
