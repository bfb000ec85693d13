/*
 * First onboarding screen. After an entry animation it shows two choice buttons, and picking one
 * stores the choice as the gender preference and refreshes the user. A tap also fades out the
 * other button. On success, UserCreateCallback opens GroupGuideActivity and this screen finishes.
 * On failure, showError shows a toast and restores both buttons, cancelling any fade still held in
 * a button's tag.
 */
package sh.whisper.whipser.guide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.common.net.Connectivity;
import sh.whisper.whipser.user.usecase.UserLocator;

import com.nineoldandroids.util.Property;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;
import unnamed.Logger;
import unnamed.LoggingTransformer;
import unnamed.NetworkUtils;
import unnamed.Result;
import unnamed.UserPrefs;

public class GuideActivity extends BaseActivity {

    /**
     * Top-margin property that casts to margin params and uses them without a null check, so every
     * view it animates needs margin layout params.
     */
    private static final Property<View, Integer> TOP_MARGIN = new TopMarginProperty(Integer.class,
            "topMargin");

    Button firstButton;

    Button secondButton;

    ImageView logo;

    private ImageView topImage;

    /**
     * Made visible by ShowOptionsPanelListener once its fade-in ends.
     */
    View optionsPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.hide();
        }
        logo = (ImageView) findViewById(R.id.logo);
        topImage = (ImageView) findViewById(R.id.top_image);
        optionsPanel = findViewById(R.id.layout_options_panel);
        firstButton = (Button) optionsPanel.findViewById(R.id.button_first);
        secondButton = (Button) optionsPanel.findViewById(R.id.button_second);
        bindListeners();
    }

    private void bindListeners() {
        firstButton.setOnClickListener(new FirstButtonClickListener(this));
        secondButton.setOnClickListener(new SecondButtonClickListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the entry animation on every start, including a return to this screen.
        animateIn();
    }

    public void animateIn() {
        // The top image moves from its own top margin to the logo's while the logo fades out. With
        // margins of 40 and 120 px, it slides from 40 to 120.
        int fromEasyMargin = TOP_MARGIN.get(topImage);
        int toEasyMargin = TOP_MARGIN.get(logo);
        ObjectAnimator easyMarginResize = ObjectAnimator.ofInt(topImage, TOP_MARGIN, new int[]{fromEasyMargin,
                toEasyMargin});
        ObjectAnimator logoAlpha = ObjectAnimator.ofFloat(logo, "alpha", new float[]{1.0F, 0.0F});
        logoAlpha.addListener(new HideLogoListener(this));
        ObjectAnimator optionsAlpha = ObjectAnimator.ofFloat(optionsPanel, "alpha", new float[]{0.0F, 1.0F});
        optionsAlpha.addListener(new ShowOptionsPanelListener(this));
        // The first phase, the logo fade together with the margin change, lasts 500 ms. The panel
        // fade-in follows after its own 500 ms delay, and the whole sequence starts 300 ms late.
        // So the panel begins fading in at about 1300 ms and, with the default 300 ms duration, is
        // fully shown at about 1600 ms.
        AnimatorSet logoAnim = new AnimatorSet();
        logoAnim.playTogether(logoAlpha, easyMarginResize);
        logoAnim.setDuration(500L);
        AnimatorSet animatorSet = new AnimatorSet();
        optionsAlpha.setStartDelay(500L);
        animatorSet.playSequentially(logoAnim, optionsAlpha);
        animatorSet.setStartDelay(300L);
        animatorSet.start();
    }

    /**
     * Section position 2. FirstButtonClickListener calls this, so the first button maps to 2, and
     * the second button maps to 1 through selectFirst.
     */
    public void selectSecond(View view) {
        createUser(view, 2);
    }

    public void selectFirst(View view) {
        createUser(view, 1);
    }

    private void createUser(View view, int sectionPosition) {
        // The choice is stored before the refresh, and UserCreateCallback stores it again once the
        // user is created.
        UserPrefs.setGender(this, sectionPosition);
        // The result is handled on the UI thread and then passed to a logging continuation under a
        // fixed key.
        UserLocator.getInstance().refreshUser().continueWith(new UserCreateCallback(this, sectionPosition),
                Result.UI_THREAD_EXECUTOR).continueWith(LoggingTransformer.forVoidKey("GuideActivity.choose"));
    }

    void showError(Exception exception) {
        Logger.debugWithError(GuideActivity.class.getName(), "Create user error", exception);
        // Internet connectivity problem
        if (!NetworkUtils.isConnected(Connectivity.getNetworkInfo(this))) {
            Toast.makeText(this, R.string.connectivity_required, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show();
        }
        restoreButtons();
    }

    void fadeOutButton(Button button) {
        // Disabling the button blocks repeat taps and marks it as faded, which is what
        // restoreButton checks.
        button.setEnabled(false);
        ObjectAnimator fadeOutAnimation = ObjectAnimator.ofFloat(button, "alpha", new float[]{1.0F, 0.0F});
        fadeOutAnimation.addListener(new ButtonFadeListener(this, button));
        // The animator is kept in the tag, so restoreButton can cancel it.
        button.setTag(fadeOutAnimation);
        fadeOutAnimation.setStartDelay(300L);
        fadeOutAnimation.start();
    }

    /**
     * Acts only on disabled buttons. Cancelling makes ButtonFadeListener skip hiding, and alpha
     * and visibility are reset in case the fade had already ended.
     */
    private void restoreButton(Button button) {
        if (!button.isEnabled()) {
            button.setEnabled(true);
            ObjectAnimator animator = (ObjectAnimator) button.getTag();
            if (animator != null) {
                animator.cancel();
            }
            ViewHelper.setAlpha(button, 1.0F);
            button.setVisibility(View.VISIBLE);
        }
    }

    private void restoreButtons() {
        restoreButton(firstButton);
        restoreButton(secondButton);
    }

    final void openGroupGuide() {
        startActivity(new Intent(this, GroupGuideActivity.class));
        // Finishing removes this screen, so Back does not return to the choice.
        finish();
    }
}
