/*
 * Binds the full-screen button layout, whose root is a FrameLayout holding one required TextView.
 * An instance comes from either inflate overload or from bind on an existing root. bind checks the
 * single child and throws naming its id if it is absent.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class LayoutVerticalVideoFullButtonBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final FrameLayout flVerticalVideoFullContainer;

	@NonNull
	public final TextView tvVerticalVideoFullScreen;

	private LayoutVerticalVideoFullButtonBinding(@NonNull FrameLayout rootView,
			@NonNull FrameLayout flVerticalVideoFullContainer,
			@NonNull TextView tvVerticalVideoFullScreen) {
		this.rootView = rootView;
		this.flVerticalVideoFullContainer = flVerticalVideoFullContainer;
		this.tvVerticalVideoFullScreen = tvVerticalVideoFullScreen;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutVerticalVideoFullButtonBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutVerticalVideoFullButtonBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent is passed only so the root gets layout params from it; attaching is done by hand
		// below, which needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.layout_vertical_video_full_button, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutVerticalVideoFullButtonBinding bind(@NonNull View rootView) {
		// The id of the required view is kept so it can be named in the exception.
		int id;
		missingId: {
			// The root doubles as this container field, so it is cast rather than searched for; a
			// root that is not a FrameLayout throws ClassCastException before any lookup.
			FrameLayout flVerticalVideoFullContainer = (FrameLayout) rootView;

			id = R.id.tv_vertical_video_full_screen;
			TextView tvVerticalVideoFullScreen = ViewBindings.findChildViewById(rootView, id);
			if (tvVerticalVideoFullScreen == null) {
				break missingId;
			}

			return new LayoutVerticalVideoFullButtonBinding((FrameLayout) rootView,
					flVerticalVideoFullContainer, tvVerticalVideoFullScreen);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
