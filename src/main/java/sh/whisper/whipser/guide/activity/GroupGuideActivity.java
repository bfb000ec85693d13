/*
 * Second onboarding screen, where the user picks a nearby group. onCreate looks up the views, and
 * initViews wires one GroupsPickerPresenter in nearby-suggest mode to both the search bar binder
 * and the list adapter, whose rows are bound by GroupItemBinder. A tap on the intro layout runs
 * expandPanel, which animates the intro into a search panel and reveals the results if location is
 * enabled. If location is off, a location dialog is shown; it is kept in the dialog field, reused,
 * and checked again in onResume. Continue, or dismissing the dialog that follows a join, fades out
 * the start view and opens MainActivity.
 */
package sh.whisper.whipser.guide.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.common.adapter.ListPresenterAdapter;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.common.service.location.LocationChecks;
import sh.whisper.whipser.groups.binder.GroupsPickerSearchBarBinder;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.presenter.GroupPresenter;
import sh.whisper.whipser.groups.presenter.GroupsPickerPresenter;
import sh.whisper.whipser.groups.presenter.SuggestMode;
import sh.whisper.whipser.main.activity.MainActivity;

import com.nineoldandroids.util.Property;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.AnimatorSet;

public class GroupGuideActivity extends BaseActivity {

    /**
     * Shared alpha property whose setter also invalidates the view after each write.
     */
    private static final Property<View, Float> ALPHA = new AlphaProperty(Float.class, "alpha");

    /**
     * Top-margin property that reads 0, and skips writes, when a view has no layout params.
     */
    private static final Property<View, Integer> TOP_MARGIN = new TopMarginLayoutProperty(Integer.class,
            "topMargin");

    /**
     * Created in initViews and unbound in onDestroy.
     */
    private GroupsPickerSearchBarBinder searchBarBinder;

    /**
     * Feeds both the search bar and the list adapter, so a query change refreshes the list.
     */
    private GroupsPickerPresenter presenter;

    FrameLayout introLayout;

    View startView;

    ImageView logo;

    TextView title;

    private ViewGroup panel;

    private TextView continueText;

    private View resultsView;

    private ListView listView;

    /**
     * Location dialog, created on first need and then reused. Once it is non-null, onResume knows
     * that location was requested.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_guide);
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.hide();
        }

        startView = findViewById(R.id.main_layout);
        logo = (ImageView) findViewById(R.id.top_image);
        title = (TextView) findViewById(R.id.title);
        panel = (ViewGroup) findViewById(R.id.panel);
        introLayout = (FrameLayout) findViewById(R.id.layout_panel_intro);
        continueText = (TextView) findViewById(R.id.text_continue);
        resultsView = findViewById(R.id.layout_panel_results);
        listView = (ListView) findViewById(R.id.list_groups);
        initViews();
    }

    private void initViews() {
        // Only the first tap expands the panel, because StartAnimationClickListener clears this
        // listener after calling expandPanel.
        introLayout.setOnClickListener(new StartAnimationClickListener(this));
        presenter = new GroupsPickerPresenter(SuggestMode.SUGGEST_NEARBY);
        View contentView = findViewById(android.R.id.content);
        searchBarBinder = new GroupsPickerSearchBarBinder(this, presenter, contentView);
        searchBarBinder.bind();
        final LayoutInflater inflater = LayoutInflater.from(this);
        ListView listView = (ListView) contentView.findViewById(R.id.list_groups);
        listView.setAdapter(new ListPresenterAdapter<Group>(presenter) {

            @Override
            protected IndexedConsumer<Group> createItemPresenter() {
                return new GroupPresenter();
            }

            @Override
            protected View createItemView(int position, ViewGroup parent, IndexedConsumer<Group> presenter) {
                // The row's binders read the group as soon as they are bound.
                presenter.accept(position, getItem(position));
                View itemView = inflater.inflate(R.layout.item_group, parent, false);
                // Binds the row's click-to-join handling and its name text to the same presenter
                // that has just received this row's group.
                new GroupItemBinder(GroupGuideActivity.this, GroupGuideActivity.this,
                        (GroupPresenter) presenter, itemView).bind();

                return itemView;
            }
        });
        continueText.setOnClickListener(new ContinueClickListener(this));
    }

    final void fadeOutIntro() {
        // Fades the start view from opaque to transparent after 200 ms. HideGroupButtonListener
        // then makes it invisible, so it no longer draws.
        ObjectAnimator fadeOutAnimation = ObjectAnimator.ofFloat(startView, ALPHA, new float[]{1.0F, 0.0F});
        fadeOutAnimation.setStartDelay(200L);
        fadeOutAnimation.addListener(new HideGroupButtonListener(this));
        fadeOutAnimation.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchBarBinder.unbind();
    }

    final void openMainScreen() {
        // Switches screens with the fadein and fadeout animations. This activity stays on the back
        // stack, because finish is not called here.
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    final void expandPanel() {
        View rootView = findViewById(R.id.layout_main);

        // The add-group icon fades out and is then removed from layout, while the title row fades
        // in and is then made visible.
        View layoutLogo = introLayout.findViewById(R.id.icon_add_group);
        View resultsTitle = introLayout.findViewById(R.id.layout_title);

        ObjectAnimator logoAnim = ObjectAnimator.ofFloat(layoutLogo, ALPHA, new float[]{1.0F, 0.0F});
        logoAnim.addListener(new HideGroupViewListener(this, layoutLogo));

        ObjectAnimator titleResultsAnim = ObjectAnimator.ofFloat(resultsTitle, ALPHA, new float[]{0.0F, 1.0F});
        titleResultsAnim.addListener(new ShowGroupViewListener(this, resultsTitle));

        // The title row grows from the intro layout's current width to the root width minus 15 dp
        // on each side. For a 1080 px root at density 3, that is 1080 - 2*45 = 990 px.
        int fromWidth = introLayout.getWidth();
        int toWidth = (int) (rootView.getWidth() - 2 * dpToPx(15));

        ObjectAnimator titleResizeAnim = ObjectAnimator.ofInt(resultsTitle, new WidthProperty(this, Integer.class,
                "width"), new int[]{fromWidth, toWidth});

        // The panel moves from its current top margin to 15 dp.
        int fromMargin = TOP_MARGIN.get(panel);
        int toMargin = (int) dpToPx(15);
        ObjectAnimator marginResizeAnim = ObjectAnimator.ofInt(panel, TOP_MARGIN, new int[]{fromMargin, toMargin});

        // The large logo and the title fade out and then become invisible, so they keep their
        // space but stop drawing.
        ObjectAnimator logoAlpha = ObjectAnimator.ofFloat(logo, ALPHA, new float[]{1.0F, 0.0F});
        logoAlpha.addListener(new HideGroupImageListener(this));
        ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(title, ALPHA, new float[]{1.0F, 0.0F});
        titleAlpha.addListener(new HideGroupTitleListener(this));

        AnimatorSet animatorSet = new AnimatorSet();
        // All six animations run together for 500 ms; the duration set on the set is applied to
        // every child.
        animatorSet.playTogether(logoAnim, titleResultsAnim, titleResizeAnim, marginResizeAnim,
                logoAlpha, titleAlpha);
        animatorSet.setDuration(500L);
        animatorSet.start();

        View listTitle = introLayout.findViewById(R.id.list_title);
        // The listener is added after start but still fires when the set ends, where it focuses
        // the list title and may reveal the results.
        animatorSet.addListener(new FocusGroupListListener(this, listTitle));

        // From here on, the continue text offers the fallback for users who find no group. Its
        // click still opens the main screen.
        continueText.setText(R.string.cant_find_your_area);
    }

    /**
     * Returns whether location is on. As a side effect, it shows the location dialog when location
     * is off, so every caller, including onResume, can bring the dialog back.
     */
    final boolean isLocationEnabled() {
        if (!LocationChecks.isLocationEnabled(this)) {
            showLocationDialog();
            return false;
        } else {
            return true;
        }
    }

    /**
     * The list view is made visible in both cases. The results panel switches between visible and
     * gone, and showing it sends an empty query to the presenter to refresh the list.
     */
    void setListVisible(boolean visible) {
        listView.setVisibility(View.VISIBLE);
        if (visible) {
            resultsView.setVisibility(View.VISIBLE);
            presenter.onQueryChanged("");
        } else {
            resultsView.setVisibility(View.GONE);
        }
    }

    /**
     * Converts dp to pixels with the display density; 15 dp at density 2 gives 30 px.
     */
    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // After a return from the location settings with location now on, this dismisses the
        // dialog and shows the results. If location is still off, isLocationEnabled shows the
        // dialog again; if no dialog was ever created, nothing happens.
        if (dialog != null && isLocationEnabled()) {
            dialog.dismiss();
            setListVisible(true);
        }
    }

    /**
     * Inflates and wires the dialog only once; later calls just show the kept instance.
     */
    private void showLocationDialog() {
        if (dialog != null) {
            dialog.show();
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_location, null);
            dialog = new AlertDialog.Builder(this).setView(view).create();
            // Settings opens the system location settings and leaves the dialog up; not-now hides
            // the results and dismisses the dialog.
            view.findViewById(R.id.settings_action).setOnClickListener(
                    new LocationSettingsClickListener(this));
            view.findViewById(R.id.not_now_action).setOnClickListener(
                    new DismissDialogClickListener(this));
            dialog.show();
        }
    }
}
