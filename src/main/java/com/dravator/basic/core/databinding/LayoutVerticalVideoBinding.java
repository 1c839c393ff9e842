/*
 * Binds the views of the vertical video layout to typed, final fields so callers can reach them
 * without repeated lookups. An instance comes from either inflate overload, which inflates the
 * layout and hands its root to bind, or from calling bind directly on a root inflated elsewhere.
 * bind looks up every required child by id in a fixed order. It either builds the binding from all
 * of them or throws naming the first id it could not find. The constructor is private and bind is
 * its only caller, so every field of a returned instance holds a non-null view from one view tree.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.CircleFollowButton;
import com.dravator.basic.common.widget.zoom_praise.LikeButton;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.video.PointProgressBar;
import com.dravator.basic.core.widget.video.PointSeekBar;

import moe.codeest.enviews.ENDownloadView;

public final class LayoutVerticalVideoBinding implements ViewBinding {
	/**
	 * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
	 * same object as baseVideoLayout.
	 */
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final RelativeLayout audioThumb;

	@NonNull
	public final ImageView audioThumbImage;

	@NonNull
	public final ImageView back;

	@NonNull
	public final ImageView backTiny;

	/**
	 * Not a separate child: bind fills this with the root view itself, so any change made through
	 * it also shows through getRoot().
	 */
	@NonNull
	public final RelativeLayout baseVideoLayout;

	@NonNull
	public final PointProgressBar bottomProgressbar;

	@NonNull
	public final ConstraintLayout clBottomContent;

	@NonNull
	public final TextView contentTv;

	@NonNull
	public final TextView current;

	@NonNull
	public final TextView currentFull;

	@NonNull
	public final FrameLayout flMedia;

	@NonNull
	public final ImageView fullscreen;

	/**
	 * A ConstraintLayout Group, which refers to other views by id rather than drawing content
	 * itself; bind still requires it under its own id like any other child.
	 */
	@NonNull
	public final Group groupSeekProgress;

	/**
	 * Declared as a plain View, so callers must cast it themselves if they need a more specific
	 * type.
	 */
	@NonNull
	public final View groupViewFloat;

	@NonNull
	public final ImageView ivAlreadyPraise;

	@NonNull
	public final CircleFollowButton ivFollowAdd;

	@NonNull
	public final ImageView ivMediaHead;

	@NonNull
	public final ImageView ivNetState;

	@NonNull
	public final LinearLayout layoutBottom;

	@NonNull
	public final LinearLayout layoutBottomProgress;

	@NonNull
	public final LinearLayout layoutTop;

	@NonNull
	public final LikeButton likeBtn;

	@NonNull
	public final LinearLayout llRightContent;

	@NonNull
	public final ENDownloadView loading;

	@NonNull
	public final ImageView lockScreen;

	@NonNull
	public final FrameLayout payLayout;

	@NonNull
	public final PointSeekBar progress;

	/**
	 * Unlike progress, which is a PointSeekBar, this is a stock SeekBar; both are required, so the
	 * layout must contain each under its own id.
	 */
	@NonNull
	public final SeekBar progressFull;

	@NonNull
	public final RelativeLayout rlNetError;

	@NonNull
	public final ScrollView scrollView;

	@NonNull
	public final ImageView share;

	@NonNull
	public final ImageView smallClose;

	@NonNull
	public final ImageView start;

	@NonNull
	public final ImageView startVertical;

	@NonNull
	public final RelativeLayout surfaceContainer;

	@NonNull
	public final RelativeLayout thumb;

	@NonNull
	public final ImageView thumbImage;

	@NonNull
	public final TextView title;

	@NonNull
	public final TextView total;

	@NonNull
	public final TextView totalFull;

	@NonNull
	public final TextView tvCommentNum;

	@NonNull
	public final TextView tvExpandCollapse;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvNetState;

	@NonNull
	public final TextView tvShareNum;

	@NonNull
	public final TextView tvTime;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final TextView tvTotalTime;

	@NonNull
	public final View vVerticalVideoBottomBg;

	@NonNull
	public final LinearLayout videoChannelHomeLayout;

	@NonNull
	public final TextView videoPayBtn;

	/**
	 * Private so that bind is the only way to build a binding; it stores each argument without
	 * checking it, relying on bind having already rejected any null lookup.
	 */
	private LayoutVerticalVideoBinding(@NonNull RelativeLayout rootView,
			@NonNull RelativeLayout audioThumb, @NonNull ImageView audioThumbImage,
			@NonNull ImageView back, @NonNull ImageView backTiny,
			@NonNull RelativeLayout baseVideoLayout, @NonNull PointProgressBar bottomProgressbar,
			@NonNull ConstraintLayout clBottomContent, @NonNull TextView contentTv,
			@NonNull TextView current, @NonNull TextView currentFull,
			@NonNull FrameLayout flMedia, @NonNull ImageView fullscreen,
			@NonNull Group groupSeekProgress, @NonNull View groupViewFloat,
			@NonNull ImageView ivAlreadyPraise, @NonNull CircleFollowButton ivFollowAdd,
			@NonNull ImageView ivMediaHead, @NonNull ImageView ivNetState,
			@NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutBottomProgress,
			@NonNull LinearLayout layoutTop, @NonNull LikeButton likeBtn,
			@NonNull LinearLayout llRightContent, @NonNull ENDownloadView loading,
			@NonNull ImageView lockScreen, @NonNull FrameLayout payLayout,
			@NonNull PointSeekBar progress, @NonNull SeekBar progressFull,
			@NonNull RelativeLayout rlNetError, @NonNull ScrollView scrollView,
			@NonNull ImageView share, @NonNull ImageView smallClose, @NonNull ImageView start,
			@NonNull ImageView startVertical, @NonNull RelativeLayout surfaceContainer,
			@NonNull RelativeLayout thumb, @NonNull ImageView thumbImage, @NonNull TextView title,
			@NonNull TextView total, @NonNull TextView totalFull, @NonNull TextView tvCommentNum,
			@NonNull TextView tvExpandCollapse, @NonNull TextView tvName,
			@NonNull TextView tvNetState, @NonNull TextView tvShareNum, @NonNull TextView tvTime,
			@NonNull TextView tvTitle, @NonNull TextView tvTotalTime,
			@NonNull View vVerticalVideoBottomBg, @NonNull LinearLayout videoChannelHomeLayout,
			@NonNull TextView videoPayBtn) {
		// Every field is final and set once here, so a binding never swaps out a view after it is
		// built.
		this.rootView = rootView;
		this.audioThumb = audioThumb;
		this.audioThumbImage = audioThumbImage;
		this.back = back;
		this.backTiny = backTiny;
		this.baseVideoLayout = baseVideoLayout;
		this.bottomProgressbar = bottomProgressbar;
		this.clBottomContent = clBottomContent;
		this.contentTv = contentTv;
		this.current = current;
		this.currentFull = currentFull;
		this.flMedia = flMedia;
		this.fullscreen = fullscreen;
		this.groupSeekProgress = groupSeekProgress;
		this.groupViewFloat = groupViewFloat;
		this.ivAlreadyPraise = ivAlreadyPraise;
		this.ivFollowAdd = ivFollowAdd;
		this.ivMediaHead = ivMediaHead;
		this.ivNetState = ivNetState;
		this.layoutBottom = layoutBottom;
		this.layoutBottomProgress = layoutBottomProgress;
		this.layoutTop = layoutTop;
		this.likeBtn = likeBtn;
		this.llRightContent = llRightContent;
		this.loading = loading;
		this.lockScreen = lockScreen;
		this.payLayout = payLayout;
		this.progress = progress;
		this.progressFull = progressFull;
		this.rlNetError = rlNetError;
		this.scrollView = scrollView;
		this.share = share;
		this.smallClose = smallClose;
		this.start = start;
		this.startVertical = startVertical;
		this.surfaceContainer = surfaceContainer;
		this.thumb = thumb;
		this.thumbImage = thumbImage;
		this.title = title;
		this.total = total;
		this.totalFull = totalFull;
		this.tvCommentNum = tvCommentNum;
		this.tvExpandCollapse = tvExpandCollapse;
		this.tvName = tvName;
		this.tvNetState = tvNetState;
		this.tvShareNum = tvShareNum;
		this.tvTime = tvTime;
		this.tvTitle = tvTitle;
		this.tvTotalTime = tvTotalTime;
		this.vVerticalVideoBottomBg = vVerticalVideoBottomBg;
		this.videoChannelHomeLayout = videoChannelHomeLayout;
		this.videoPayBtn = videoPayBtn;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		// The returned root is the same RelativeLayout that baseVideoLayout holds.
		return rootView;
	}

	@NonNull
	public static LayoutVerticalVideoBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root gets no layout params from a container and is not
		// attached; the caller must add it wherever it is needed.
		return inflate(inflater, null, false);
	}

	/**
	 * Passes parent to the inflater only so it can build layout params for the root, and always
	 * passes false so the inflater never attaches it. When attachToParent is true the root is
	 * added by hand, which needs a non-null parent; when it is false, parent may be null. Either
	 * way the root goes through bind, so a missing child throws from here too.
	 */
	@NonNull
	public static LayoutVerticalVideoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout resource is fixed, so both overloads always inflate the same layout.
		View root = inflater.inflate(R.layout.layout_vertical_video, parent, false);
		// Attaching after inflation keeps root as the layout's own root; had the inflater attached
		// it, inflate would have returned the parent, and bind would cast the wrong view.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Looks up each required child by id, in the order of the field names, and builds the binding
	 * only if all are found. The root must be a RelativeLayout, since it is cast both for rootView
	 * and for baseVideoLayout. On the first missing child, control leaves the labelled block and
	 * the exception names that id. Example: if both share and title were absent, share is checked
	 * first, so the message names share and title is never looked up.
	 */
	@NonNull
	public static LayoutVerticalVideoBinding bind(@NonNull View rootView) {
		// Each required view's id is kept so a missing one can be named in the exception.
		int id;
		// The labelled block lets each null check jump straight to the error path after it;
		// reaching the return inside the block means every lookup succeeded.
		missingId: {
			// id is reassigned before each lookup so that, after a break, it still holds the id of
			// the lookup that failed.
			id = R.id.audio_thumb;
			// findChildViewById searches the views below the root and returns null, rather than
			// throwing, when no view has the id.
			RelativeLayout audioThumb = ViewBindings.findChildViewById(rootView, id);
			if (audioThumb == null) {
				break missingId;
			}

			id = R.id.audio_thumbImage;
			ImageView audioThumbImage = ViewBindings.findChildViewById(rootView, id);
			if (audioThumbImage == null) {
				break missingId;
			}

			id = R.id.back;
			ImageView back = ViewBindings.findChildViewById(rootView, id);
			if (back == null) {
				break missingId;
			}

			id = R.id.back_tiny;
			ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
			if (backTiny == null) {
				break missingId;
			}

			// The root itself fills this role, so it is cast instead of searched for; it has no id
			// lookup and cannot trigger the missing-view error.
			RelativeLayout baseVideoLayout = (RelativeLayout) rootView;

			id = R.id.bottom_progressbar;
			PointProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
			if (bottomProgressbar == null) {
				break missingId;
			}

			id = R.id.cl_bottom_content;
			ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
			if (clBottomContent == null) {
				break missingId;
			}

			id = R.id.content_tv;
			TextView contentTv = ViewBindings.findChildViewById(rootView, id);
			if (contentTv == null) {
				break missingId;
			}

			id = R.id.current;
			TextView current = ViewBindings.findChildViewById(rootView, id);
			if (current == null) {
				break missingId;
			}

			id = R.id.current_full;
			TextView currentFull = ViewBindings.findChildViewById(rootView, id);
			if (currentFull == null) {
				break missingId;
			}

			id = R.id.fl_media;
			FrameLayout flMedia = ViewBindings.findChildViewById(rootView, id);
			if (flMedia == null) {
				break missingId;
			}

			id = R.id.fullscreen;
			ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
			if (fullscreen == null) {
				break missingId;
			}

			id = R.id.group_seek_progress;
			Group groupSeekProgress = ViewBindings.findChildViewById(rootView, id);
			if (groupSeekProgress == null) {
				break missingId;
			}

			id = R.id.group_view_float;
			View groupViewFloat = ViewBindings.findChildViewById(rootView, id);
			if (groupViewFloat == null) {
				break missingId;
			}

			id = R.id.iv_already_praise;
			ImageView ivAlreadyPraise = ViewBindings.findChildViewById(rootView, id);
			if (ivAlreadyPraise == null) {
				break missingId;
			}

			id = R.id.iv_follow_add;
			CircleFollowButton ivFollowAdd = ViewBindings.findChildViewById(rootView, id);
			if (ivFollowAdd == null) {
				break missingId;
			}

			id = R.id.iv_media_head;
			ImageView ivMediaHead = ViewBindings.findChildViewById(rootView, id);
			if (ivMediaHead == null) {
				break missingId;
			}

			id = R.id.iv_net_state;
			ImageView ivNetState = ViewBindings.findChildViewById(rootView, id);
			if (ivNetState == null) {
				break missingId;
			}

			id = R.id.layout_bottom;
			LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
			if (layoutBottom == null) {
				break missingId;
			}

			id = R.id.layout_bottom_progress;
			LinearLayout layoutBottomProgress = ViewBindings.findChildViewById(rootView, id);
			if (layoutBottomProgress == null) {
				break missingId;
			}

			id = R.id.layout_top;
			LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
			if (layoutTop == null) {
				break missingId;
			}

			id = R.id.likeBtn;
			LikeButton likeBtn = ViewBindings.findChildViewById(rootView, id);
			if (likeBtn == null) {
				break missingId;
			}

			id = R.id.ll_right_content;
			LinearLayout llRightContent = ViewBindings.findChildViewById(rootView, id);
			if (llRightContent == null) {
				break missingId;
			}

			id = R.id.loading;
			ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
			if (loading == null) {
				break missingId;
			}

			id = R.id.lock_screen;
			ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
			if (lockScreen == null) {
				break missingId;
			}

			id = R.id.pay_layout;
			FrameLayout payLayout = ViewBindings.findChildViewById(rootView, id);
			if (payLayout == null) {
				break missingId;
			}

			id = R.id.progress;
			PointSeekBar progress = ViewBindings.findChildViewById(rootView, id);
			if (progress == null) {
				break missingId;
			}

			id = R.id.progress_full;
			SeekBar progressFull = ViewBindings.findChildViewById(rootView, id);
			if (progressFull == null) {
				break missingId;
			}

			id = R.id.rl_net_error;
			RelativeLayout rlNetError = ViewBindings.findChildViewById(rootView, id);
			if (rlNetError == null) {
				break missingId;
			}

			id = R.id.scroll_view;
			ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
			if (scrollView == null) {
				break missingId;
			}

			id = R.id.share;
			ImageView share = ViewBindings.findChildViewById(rootView, id);
			if (share == null) {
				break missingId;
			}

			id = R.id.small_close;
			ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
			if (smallClose == null) {
				break missingId;
			}

			id = R.id.start;
			ImageView start = ViewBindings.findChildViewById(rootView, id);
			if (start == null) {
				break missingId;
			}

			id = R.id.start_vertical;
			ImageView startVertical = ViewBindings.findChildViewById(rootView, id);
			if (startVertical == null) {
				break missingId;
			}

			id = R.id.surface_container;
			RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
			if (surfaceContainer == null) {
				break missingId;
			}

			id = R.id.thumb;
			RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
			if (thumb == null) {
				break missingId;
			}

			id = R.id.thumbImage;
			ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
			if (thumbImage == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.total;
			TextView total = ViewBindings.findChildViewById(rootView, id);
			if (total == null) {
				break missingId;
			}

			id = R.id.total_full;
			TextView totalFull = ViewBindings.findChildViewById(rootView, id);
			if (totalFull == null) {
				break missingId;
			}

			id = R.id.tv_comment_num;
			TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
			if (tvCommentNum == null) {
				break missingId;
			}

			id = R.id.tv_expand_collapse;
			TextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
			if (tvExpandCollapse == null) {
				break missingId;
			}

			id = R.id.tv_name;
			TextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			id = R.id.tv_net_state;
			TextView tvNetState = ViewBindings.findChildViewById(rootView, id);
			if (tvNetState == null) {
				break missingId;
			}

			id = R.id.tv_share_num;
			TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
			if (tvShareNum == null) {
				break missingId;
			}

			id = R.id.tv_time;
			TextView tvTime = ViewBindings.findChildViewById(rootView, id);
			if (tvTime == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			id = R.id.tv_total_time;
			TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
			if (tvTotalTime == null) {
				break missingId;
			}

			id = R.id.v_vertical_video_bottom_bg;
			View vVerticalVideoBottomBg = ViewBindings.findChildViewById(rootView, id);
			if (vVerticalVideoBottomBg == null) {
				break missingId;
			}

			id = R.id.videoChannelHomeLayout;
			LinearLayout videoChannelHomeLayout = ViewBindings.findChildViewById(rootView, id);
			if (videoChannelHomeLayout == null) {
				break missingId;
			}

			// The last lookup; once it passes, every required child has been found.
			id = R.id.video_pay_btn;
			TextView videoPayBtn = ViewBindings.findChildViewById(rootView, id);
			if (videoPayBtn == null) {
				break missingId;
			}

			// rootView appears both as the root and, through baseVideoLayout, as a named field, so
			// both refer to one object. The argument order must match the constructor's parameter
			// list: many parameters share a type, so a swap would still compile but would bind the
			// wrong views.
			return new LayoutVerticalVideoBinding((RelativeLayout) rootView, audioThumb,
					audioThumbImage, back, backTiny, baseVideoLayout, bottomProgressbar,
					clBottomContent, contentTv, current, currentFull, flMedia, fullscreen,
					groupSeekProgress, groupViewFloat, ivAlreadyPraise, ivFollowAdd, ivMediaHead,
					ivNetState, layoutBottom, layoutBottomProgress, layoutTop, likeBtn,
					llRightContent, loading, lockScreen, payLayout, progress, progressFull,
					rlNetError, scrollView, share, smallClose, start, startVertical, surfaceContainer,
					thumb, thumbImage, title, total, totalFull, tvCommentNum, tvExpandCollapse,
					tvName, tvNetState, tvShareNum, tvTime, tvTitle, tvTotalTime,
					vVerticalVideoBottomBg, videoChannelHomeLayout, videoPayBtn);
		}
		// Reached only after a break. getResourceName turns the failing id into its full resource
		// name, of the form package:type/entry, so the message says which layout id was missing.
		String missingId = rootView.getResources().getResourceName(id);
		// Throwing here, rather than returning null, means callers never receive a partly filled
		// binding.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
