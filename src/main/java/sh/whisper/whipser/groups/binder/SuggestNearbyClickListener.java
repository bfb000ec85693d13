/*
 * Opens the group picker in nearby mode, with the nearby title texts and image, a title color
 * taken from the gender captured by the binder, and the join button shown. It then records an
 * analytics event.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.groups.activity.GroupsPickerActivity;
import sh.whisper.whipser.groups.fragment.JoinButtonMode;
import sh.whisper.whipser.groups.presenter.SuggestMode;

import unnamed.TitleStyles;

class SuggestNearbyClickListener implements View.OnClickListener {
	final SuggestNearbyBinder binder;

	SuggestNearbyClickListener(final SuggestNearbyBinder binder) {
		this.binder = binder;
	}

	@Override
	public void onClick(View v) {
		// The cast requires the fragment to be attached to a BaseActivity; getActivity returns
		// null for a detached fragment.
		GroupsPickerActivity.start((BaseActivity) binder.fragment.getActivity(),
				R.string.nearby_picker_top_text1, TitleStyles.textColorRes(binder.gender),
				R.string.nearby_picker_top_text2, R.drawable.group_title_img_nearby,
				SuggestMode.SUGGEST_NEARBY, JoinButtonMode.SHOW_WITH_JOIN_BUTTON);
		WApplication.getAnalytics().trackJoinSchoolButtonClicked();
	}
}
