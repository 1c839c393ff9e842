/*
 * Binds a list item layout whose root is a CardView holding an RCImageView and a TextView. inflate
 * passes the root to bind, which looks up ivImg and then tvTitle and throws naming the first one
 * missing, so a returned binding holds both.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ListItemChannelSubstationBinding implements ViewBinding {
	@NonNull
	private final CardView rootView;

	@NonNull
	public final RCImageView ivImg;

	@NonNull
	public final CardView rcContainer;

	@NonNull
	public final TextView tvTitle;

	private ListItemChannelSubstationBinding(@NonNull CardView rootView,
			@NonNull RCImageView ivImg, @NonNull CardView rcContainer,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.ivImg = ivImg;
		this.rcContainer = rcContainer;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static ListItemChannelSubstationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListItemChannelSubstationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.list_item_channel_substation, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ListItemChannelSubstationBinding bind(@NonNull View rootView) {
		// Each required view's id is kept so a missing one can be named in the exception.
		int id;
		missingId: {
			// ivImg is checked first, so if both children are absent the exception names the image
			// id, not the title.
			id = R.id.iv_img;
			RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
			if (ivImg == null) {
				break missingId;
			}

			// The CardView root is also exposed as rcContainer and is taken by casting after the
			// image lookup. A root of another type therefore throws ClassCastException only once
			// ivImg has been found.
			CardView rcContainer = (CardView) rootView;

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			return new ListItemChannelSubstationBinding((CardView) rootView, ivImg, rcContainer,
					tvTitle);
		}
		// id still holds whichever lookup failed, since it is reassigned before each one.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
