/*
 * Builds the settings screen and hands its actions to small listener classes that keep a reference
 * back to it. onCreate loads the default shared preferences and makes one PushSwitchListener per
 * pushKeys entry. onCreateView inflates the layout, starts the group load, fills in the version
 * and year, and binds the switches, links, support button, toolbar title and tap counter. The
 * listeners reach package-private fields such as preferences, handler, mClient and the presenters
 * directly, so those must be set before the views are used. Leaving a group runs through
 * showGroup, the group presenter, showLeaveState and showLeft.
 */
package sh.whisper.whipser.settings.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.feed.client.WhisperClient;
import sh.whisper.whipser.groups.binder.BackButtonBinder;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.presenter.GroupPresenter;
import sh.whisper.whipser.groups.presenter.UserGroupPresenter;
import sh.whisper.whipser.settings.presenter.TextOnlyModePresenter;
import sh.whisper.whipser.user.client.UserClient;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.AppVersion;
import unnamed.LoggingTransformer;
import unnamed.Result;
import unnamed.ToolbarTitles;

public class SettingsFragment extends BaseFragment {
  /**
   * Switch view id to preference key; PushSwitchListener also sends the key to the server as the
   * field name. A HashMap keeps no set order, so the switches bind in no fixed order.
   */
  private static final Map<Integer,String> pushKeys = new HashMap<>();
  /**
   * Link view id to the page that link opens.
   */
  private static final Map<Integer,String> linkUrls = new HashMap<>();

  /**
   * Set in onCreate; the push switch listeners read it when bound and write it after a successful
   * save.
   */
  SharedPreferences preferences;

  private TextOnlySwitchListener nearbySwitch = new TextOnlySwitchListener(this, R.id.chkTextOnly);
  private SoundSwitchListener soundSwitch = new SoundSwitchListener(this, R.id.chkSound);
  private List<PushSwitchListener> pushSwitches = new ArrayList<>();
  private EasterEggListener easterEggListener;
  private View groupView;
  private TextView leaveButton;
  private TextView groupNameView;
  private View leaveProgressView;

  /**
   * Replaced on each loadGroup, and GroupLoadedCallback reads the loaded group from it.
   */
  UserGroupPresenter userGroupPresenter;
  /**
   * Stays null until showGroup receives a group; only the leave button wired there leads to its
   * leaveGroup call.
   */
  GroupPresenter groupPresenter;
  
  //inject
  @Inject
  protected UserClient mClient;
  @Inject
  protected TextOnlyModePresenter mTextOnlyModePresenter;
  @Inject
  protected WhisperClient mWhisperClient;

  //handler bits
  Handler handler = new Handler();

  static {
    pushKeys.put(R.id.chkHeart, "push_heart");
    pushKeys.put(R.id.chkMessage, "push_message");
    pushKeys.put(R.id.chkNearby, "push_geo");
    pushKeys.put(R.id.chkReply, "push_reply");

    linkUrls.put(R.id.linkPrivacy, "http://www.app-site.example/privacy");
    linkUrls.put(R.id.linkFaq, "http://www.app-site.example/faq");
    linkUrls.put(R.id.linkAbout, "http://www.app-site.example/about");
  }

  public SettingsFragment() {
    WApplication.inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must be set here, before onCreateView binds the switches that read it.
    preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

    //prep switches
    for (Map.Entry<Integer, String> entry : pushKeys.entrySet()) {
      // The map's key is the view id and its value the preference key; the constructor takes them
      // as key first, then id.
      pushSwitches.add(new PushSwitchListener(this, entry.getValue(), entry.getKey()));
    }

    WApplication.getAnalytics().trackSettingsPage();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Passing false leaves attaching the view to the fragment manager, so it isn't added to the
    // container twice.
    View root = inflater.inflate(R.layout.f_settings, container, false);

    loadGroup(root);
    showVersion(root);
    showCopyrightYear(root);
    bindListeners(root);

    Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
    View titleView = ToolbarTitles.addTitle(getActivity(), toolbar, R.string.settings);
    new BackButtonBinder(this, titleView).bind();

    //handle easter egg
    easterEggListener = new EasterEggListener(this, root.findViewById(R.id.eggKey));

    return root;
  }

  @Override
  public void onPause() {
    super.onPause();

    // Drops a pending tap check so it can't fire while the fragment is paused. The listener is
    // null if no view was ever created.
    if (easterEggListener != null) {
      easterEggListener.cancelPendingClick();
    }
  }

  private void showVersion(View root) {
    TextView versionText = (TextView) root.findViewById(R.id.txtVersion);
    String version = AppVersion.getVersionName(getActivity());
    // Fills the installed version name into the version format string.
    versionText.setText(getResources().getString(R.string.version, version));
  }

  private void showCopyrightYear(View root) {
    TextView copyrightYearText = (TextView) root.findViewById(R.id.txtCopyright);
    Calendar calendar = Calendar.getInstance();
    // The year comes from the device clock when the view is built and is not updated after that.
    copyrightYearText.setText(getResources().getString(R.string.settings_copyright, calendar.get(Calendar.YEAR)));
  }

  /**
   *
   * Sets up the page listeners.
   *
   * @param root the root view.
   */
  private void bindListeners(View root) {
    // Runs on each onCreateView; bindSwitch drops any switch from an older view before taking the
    // new one.
    for (PushSwitchListener pushSwitch : pushSwitches) {
      pushSwitch.bindSwitch(root);
    }
    soundSwitch.bindSwitch(root);
    nearbySwitch.bindView(root);

    for (Map.Entry<Integer, String> entry : linkUrls.entrySet()) {
      // Each listed link id must exist in f_settings; a missing one gives null here, and
      // setOnClickListener then throws a NullPointerException.
      View link = root.findViewById(entry.getKey());
      final String url = entry.getValue();
      link.setOnClickListener(new LinkClickListener(this, url));
    }

    View supportButton = root.findViewById(R.id.btnSupport);
    supportButton.setOnClickListener(new SupportClickListener(this));
  }

  void openUrl(String url) {
    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    // resolveActivity returns null when no app can handle the view intent. In that case a dialog
    // shows the URL in an editable field, so the user can still copy it.
    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
      startActivity(intent);
    } else {
      EditText urlText = new EditText(getActivity());
      urlText.setText(url);
      new AlertDialog.Builder(getActivity())
          .setTitle(R.string.no_web_title)
          .setMessage(R.string.no_web_from_settings)
          .setView(urlText)
          .setPositiveButton("Ok", new NoOpDialogListener(this))
          .show();
    }
  }

  /**
   * Start a support conversation.
   */
  final void startSupportConversation() {
    // The chain runs auth lookup, then the support whisper load, then opening the chat or showing
    // a toast on the UI thread executor, then logging under the key.
    UserLocator.getInstance().getWhisperAuth()
        .onSuccessTask(new SupportWhisperLoader(this))
        .continueWith(new SupportConversationCallback(this), Result.UI_THREAD_EXECUTOR)
        .continueWithTask(LoggingTransformer.<Void>forVoidKey("MainSettingsFragment.startSupportConversation"));
  }

  void configureSwitch(SwitchCompat toggle) {
    Resources res = getResources();
    // Gives every switch the same minimum width, taken from the switch_width dimension.
    toggle.setSwitchMinWidth(res.getDimensionPixelOffset(R.dimen.switch_width));
  }

  /**
   * Sets up the group if needed.
   *
   * @param root the root view.
   */
  private void loadGroup(View root) {
    // A new presenter for each created view, so its callback writes into the current root and not
    // an earlier one.
    userGroupPresenter = new UserGroupPresenter();

    userGroupPresenter.subscribe("group", new GroupLoadedCallback(this, root));
    userGroupPresenter.loadGroup();
  }

  /**
   * Show the details for the user's current group, if it exists.
   *
   * @param root the root view.
   * @param group the user's current group, if any.
   */
  final void showGroup(View root, Group group) {
    groupView = root.findViewById(R.id.vgGroup);
    // With no group, the group row is hidden and no leave controls are wired.
    if (group == null) {
      groupView.setVisibility(View.GONE);
    } else {
      groupPresenter = new GroupPresenter();
      groupPresenter.accept(0, group);
      groupView.setVisibility(View.VISIBLE);

      leaveButton = (TextView) root.findViewById(R.id.btnLeave);
      groupNameView = (TextView) root.findViewById(R.id.txtGroupName);
      leaveProgressView = root.findViewById(R.id.vsGroupProgress);
      // The progress view starts hidden, so only the leave button shows until a leave begins.
      leaveProgressView.setVisibility(View.GONE);

      groupNameView.setText(group.getDisplayName());

      GroupClickListener clickListener = new GroupClickListener(this, group);
      leaveButton.setOnClickListener(clickListener);

      // Set after the views are found, because its callbacks call showLeaveState and showLeft,
      // which use leaveButton, leaveProgressView and groupView.
      groupPresenter.setLeaveListener(new GroupPresenterCallback(this));
    }
  }

  /**
   * Shown while leaving: the row stays visible with a progress view in place of the button.
   */
  final void showLeaveState(boolean leaving) {
    // Called with true when a leave starts, and with false after an error so the button comes
    // back.
    leaveButton.setVisibility(leaving ? View.GONE : View.VISIBLE);
    leaveProgressView.setVisibility(leaving ? View.VISIBLE : View.GONE);
  }

  /**
   * Once left, the group's row goes, as it is for a user with no group.
   */
  final void showLeft() {
    groupView.setVisibility(View.GONE);
  }
}
