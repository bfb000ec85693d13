/*
 * A whisper card whose look follows its own measured shape as it is stretched or squeezed. On each
 * measure, computeRatio turns how far the height strays from the width into a 0 to 1 value. That
 * value fades the whisper text and container, and hides the message button, heart button and
 * footer when it reaches 0. updateExpandState slides the location label up or back once the height
 * falls far enough below the width. setHeight passes the new height to the whisper view and
 * darkens or lightens the image overlay. The minimum, default and maximum heights are fixed at
 * construction and exposed for the scroll code that drives setHeight.
 */
package sh.whisper.whipser.feed.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.widget.WhisperView;

import com.nineoldandroids.animation.ObjectAnimator;
import unnamed.DisplayUtils;
import unnamed.ViewAlphaHelper;

public class ElasticWhisperCard extends RelativeLayout {
	private WhisperView whisperView;
	private TextView locationText;
	private ViewGroup container;
	private IconButton messageButton;
	private HeartButton heartButton;
	private View footerView;
	private int minimumHeight;
	private int defaultHeight;
	private int maximumHeight;
	private ObjectAnimator expandAnimator;
	private ObjectAnimator collapseAnimator;
	/**
	 * 2 means the location label sits at rest and 1 means it has been slid up by expandAnimator;
	 * updateExpandState switches only between these two.
	 */
	private int expandState = 2;
	/**
	 * Fraction of the width by which the height must fall short before the label slides up; 0.2
	 * means a height under 80% of the width.
	 */
	private float hideThreshold = 0.2f;
	private float lastRatio;

	public ElasticWhisperCard(Context context) {
		this(context, null);
	}

	public ElasticWhisperCard(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ElasticWhisperCard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.elastic_whisper_card, this, true);

		this.whisperView = (WhisperView) this.findViewById(R.id.wimage);
		this.locationText = (TextView) this.findViewById(R.id.geo_title);
		this.container = (ViewGroup) this.findViewById(R.id.container);
		this.messageButton = (IconButton) this.findViewById(R.id.gender);
		this.heartButton = (HeartButton) this.findViewById(R.id.heart);
		this.footerView = this.findViewById(R.id.footer);

		expandAnimator = ObjectAnimator.ofFloat(locationText, "translationY", new float[] { 0.0f, -100.0f });
		collapseAnimator = ObjectAnimator.ofFloat(locationText, "translationY", new float[] { -100.0f, 0.0f });

		Resources res = getResources();
		minimumHeight = (int) res.getDimension(R.dimen.card_height_min);
		defaultHeight = DisplayUtils.getDefaultCardHeight(getContext());
		// The maximum is 20% above the default, for example 600 for a default of 500, and that gap
		// is also the list's over-scroll limit set in WhisperCardAttacher.
		maximumHeight = (int) (defaultHeight * 1.2f);
	}

	public void setHeight(int height) {
		whisperView.setHeight(height);
		updateWhisperAlpha(height);
	}

	private void updateWhisperAlpha(int height) {
		int alpha = 0x33;
		// At or below the default height the overlay stays at 0x33. Above it, the overlay fades
		// linearly to 0 at the maximum: with default 500, maximum 600 and height 550, alpha is (1
		// - 50/100) * 51 = 25.
		if(height >= defaultHeight) {
			alpha = (int) ((1 - (float) (height - defaultHeight) / (maximumHeight - defaultHeight)) * 0x33);
		}
		// Shifting alpha into the top byte gives a translucent black that SRC_OVER lays over the
		// image.
		whisperView.getWhisperImageView().setColorFilter(alpha << 24, PorterDuff.Mode.SRC_OVER);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		float ratio = computeRatio(getMeasuredWidth(), getMeasuredHeight());

		// Visibility is touched only when the ratio crosses to or from 0, not on every measure
		// pass.
		if(ratio == 0 && lastRatio != 0) {
			messageButton.setVisibility(View.INVISIBLE);
			heartButton.setVisibility(View.INVISIBLE);
			footerView.setVisibility(View.INVISIBLE);
		}
		else if(ratio != 0 && lastRatio == 0) {
			messageButton.setVisibility(View.VISIBLE);
			heartButton.setVisibility(View.VISIBLE);
			footerView.setVisibility(View.VISIBLE);
		}
		lastRatio = ratio;
		
		ViewAlphaHelper.setViewAlpha(whisperView.getWhisperTextView(), ratio);
		ViewAlphaHelper.setViewAlpha(container, ratio);

		updateExpandState(getMeasuredWidth(), getMeasuredHeight());
	}

	public void setHideLocationThreshold(float hideThreshold) {
		this.hideThreshold = hideThreshold;
	}

	public TextView getLocationText() {
		return locationText;
	}

	public IconButton getMessageButton() {
		return messageButton;
	}

	public HeartButton getHeartButton() {
		return heartButton;
	}

	private void updateExpandState(int w, int h) {
		// For example, width 1000 and height 750 give 250/1000 = 0.25, above the default 0.2, so
		// the label slides up once; it returns only when the ratio drops back to 0.2 or below.
		boolean enterHideThreshold = ((float) (w - h) / w) > hideThreshold;
		// Each switch cancels the opposite animator first, so the two never fight over
		// translationY.
		if(enterHideThreshold && expandState == 2) {
			this.collapseAnimator.cancel();
			this.expandAnimator.start();
			expandState = 1;
		}
		else if(!enterHideThreshold && expandState == 1) {
			this.expandAnimator.cancel();
			this.collapseAnimator.start();
			expandState = 2;
		}
	}

	protected float computeRatio(int w, int h) {
		int dimenMax;
		// The tolerance is 70% of the default height when not stretched, and 90% of the stretch
		// range above the default.
		if(h <= defaultHeight) {
			dimenMax = (int) (defaultHeight * 0.7f);
		}
		else {
			dimenMax = (int) ((maximumHeight - defaultHeight) * 0.9f);
		}
		// With default 500, width 500 and height 500 the ratio is 1. With width 720 and height
		// 500, the tolerance is 350 and the ratio is (350 - 220) / 350, about 0.37. Any gap at or
		// beyond the tolerance is clamped to 0.
		return Math.max((float) (dimenMax - Math.abs(w - h)) / dimenMax, 0);
	}

	public WhisperView getWhisperView() {
		return whisperView;
	}

	public int getCardMinimumHeight() {
		return minimumHeight;
	}

	public int getCardDefaultHeight() {
		return defaultHeight;
	}

	public int getCardMaximumHeight() {
		return maximumHeight;
	}
}
