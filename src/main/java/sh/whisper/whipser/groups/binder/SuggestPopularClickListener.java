/*
 * Records an analytics event, then opens the group picker in popular mode. It uses the popular
 * title texts and image, a title color from the captured gender, and the binder's join button
 * mode.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.groups.activity.GroupsPickerActivity;
import sh.whisper.whipser.groups.presenter.SuggestMode;

import unnamed.TitleStyles;

class SuggestPopularClickListener implements View.OnClickListener {
	final SuggestPopularBinder binder;

	SuggestPopularClickListener(final SuggestPopularBinder binder) {
		this.binder = binder;
	}

	@Override
	public void onClick(View v) {
		WApplication.getAnalytics().trackPeekSeek();
		// Tracking runs before the launch here, whereas the nearby listener tracks after
		// launching.
		GroupsPickerActivity.start((BaseActivity) binder.fragment.getActivity(),
				R.string.group_picker_top_text1, TitleStyles.textColorRes(binder.gender),
				R.string.group_picker_top_text2, R.drawable.group_title_img_popular,
				SuggestMode.SUGGEST_POPULAR, binder.mode);
	}
}
