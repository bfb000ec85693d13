/*
 * Opens a screen that hosts a GroupsPickerFragment. start packs the header, icon, title and
 * search-hint resource ids and the two modes into fragment arguments and launches this activity
 * through the calling BaseActivity. createFragment then supplies the fragment those arguments are
 * built for.
 */
package sh.whisper.whipser.groups.activity;

import android.support.v4.app.Fragment;

import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.common.activity.BaseFragmentActivity;
import sh.whisper.whipser.groups.fragment.GroupsPickerFragment;
import sh.whisper.whipser.groups.fragment.JoinButtonMode;
import sh.whisper.whipser.groups.presenter.SuggestMode;

public class GroupsPickerActivity extends BaseFragmentActivity {

    public static void start(BaseActivity activity, int headerTextResId, int iconResId, int titleResId, int searchHintResId, SuggestMode suggestMode, JoinButtonMode joinButtonMode) {
        activity.launchActivity(GroupsPickerActivity.class, GroupsPickerFragment.createArguments(headerTextResId, iconResId, titleResId, searchHintResId, suggestMode, joinButtonMode));
    }

    @Override
    protected Fragment createFragment() {
        return new GroupsPickerFragment();
    }
}
