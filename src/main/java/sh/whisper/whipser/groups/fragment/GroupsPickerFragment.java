/*
 * Screen for searching and choosing a group. Its title, search hint, header text, search icon,
 * suggestion mode and join-button mode come from the arguments built by createArguments and read
 * back in onCreate. onViewCreated wires the views, hands a GroupsPickerPresenter to the search bar
 * binder, and fills a list whose rows each get a GroupPresenter and a GroupHeaderBinder. onResume
 * passes the current search text to the presenter.
 */
package sh.whisper.whipser.groups.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.common.adapter.ListPresenterAdapter;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.groups.binder.BackButtonBinder;
import sh.whisper.whipser.groups.binder.GroupHeaderBinder;
import sh.whisper.whipser.groups.binder.GroupsPickerSearchBarBinder;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.presenter.GroupPresenter;
import sh.whisper.whipser.groups.presenter.GroupsPickerPresenter;
import sh.whisper.whipser.groups.presenter.SuggestMode;

import unnamed.ToolbarTitles;

/**
 * UI Fragment for picking a group.
 */
public class GroupsPickerFragment extends BaseFragment {
  
  /**
   * Created in onViewCreated and used in onResume, so a view must exist before the first resume
   * reads it.
   */
  private GroupsPickerPresenter presenter;

  private TextView searchField;

  private int headerTextResId;

  private int iconResId;

  private int titleResId;

  private int searchHintResId;

  private SuggestMode suggestMode;

  JoinButtonMode toolbarMode;

  /**
   * Each value goes under its own key, and onCreate reads the same keys. The strings must match
   * exactly on both sides, including the search hint key that ends in RES_INT.
   */
  public static Bundle createArguments(final int titleResId, final int searchHintResId, final int headerTextResId,
                                       final int iconResId,
                                       SuggestMode suggestMode,
                                       JoinButtonMode toolbarMode) {
    Bundle arguments = new Bundle();
    arguments.putInt("GroupsPickerFragment.ARGUMENT_TITLE_RES_ID", titleResId);
    arguments.putInt("GroupsPickerFragment.ARGUMENT_SEARCH_HINT_RES_INT", searchHintResId);
    arguments.putInt("GroupsPickerFragment.ARGUMENT_HEADER_RES_ID", headerTextResId);
    arguments.putInt("GroupsPickerFragment.ARGUMENT_ICON_RES_ID", iconResId);
    arguments.putSerializable("GroupsPickerFragment.ARGUMENT_SUGGEST_MODE", suggestMode);
    arguments.putSerializable("GroupsPickerFragment.ARGUMENT_SHOW_FRAGMENT_TOOLBAR_MODE", toolbarMode);
    return arguments;
  }

  /**
   * Missing int arguments read as 0 and missing modes as null. getArguments is dereferenced
   * directly, so the fragment must be created with a bundle, such as the one from createArguments.
   */
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    titleResId = arguments.getInt("GroupsPickerFragment.ARGUMENT_TITLE_RES_ID");
    searchHintResId = arguments.getInt("GroupsPickerFragment.ARGUMENT_SEARCH_HINT_RES_INT");
    headerTextResId = arguments.getInt("GroupsPickerFragment.ARGUMENT_HEADER_RES_ID");
    iconResId = arguments.getInt("GroupsPickerFragment.ARGUMENT_ICON_RES_ID");
    suggestMode = (SuggestMode) arguments.getSerializable("GroupsPickerFragment.ARGUMENT_SUGGEST_MODE");
    toolbarMode = (JoinButtonMode) arguments.getSerializable("GroupsPickerFragment.ARGUMENT_SHOW_FRAGMENT_TOOLBAR_MODE");
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.fragment_groups_picker, container, false);
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Toolbar toolbar = (Toolbar) view.findViewById(R.id.actionbar);
    View searchBar = view.findViewById(R.id.groups_picker_header);
    searchField = (TextView) searchBar.findViewById(R.id.groups_picker_search);
    // Only the left drawable is set. A 0 for the other sides means none, and an iconResId of 0
    // shows no icon at all.
    searchField.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
    searchField.setHint(searchHintResId);
    TextView headerTextField = (TextView) view.findViewById(R.id.groups_intro_header_container);
    headerTextField.setText(headerTextResId);

    // The back button binder is attached to the title view that ToolbarTitles adds to the toolbar.
    View title = ToolbarTitles.addTitle(getActivity(), toolbar, titleResId);
    new BackButtonBinder(this, title).bind();

    // A new presenter is made with each new view, and the search bar binder and the list adapter
    // below share it.
    presenter = new GroupsPickerPresenter(suggestMode);
    new GroupsPickerSearchBarBinder((BaseActivity) getActivity(), presenter, view).bind();

    final LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
    final ListView listView = (ListView) view.findViewById(R.id.groups_list_view);
    // Each row gets its own GroupPresenter from createItemPresenter, and createItemView casts the target
    // back to GroupPresenter, so the two must stay matched.
    listView.setAdapter(new ListPresenterAdapter<Group>(presenter) {
      @Override
      protected View createItemView(final int position, final ViewGroup parent, final IndexedConsumer<Group> target) {
        // The row's binders read the group as soon as they are bound.
        target.accept(position, getItem(position));
        View view = layoutInflater.inflate(R.layout.item_group_header, parent, false);
        // Each row's binder gets this fragment and the toolbarMode argument unchanged.
        new GroupHeaderBinder((GroupPresenter) target, view, GroupsPickerFragment.this, toolbarMode).bind();
        return view;
      }

      @Override
      protected IndexedConsumer<Group> createItemPresenter() {
        // A fresh presenter per row, which createItemView casts back to GroupPresenter.
        return new GroupPresenter();
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-sends whatever is in the field, an empty string if nothing was typed. The presenter
    // therefore sees the current query each time the screen resumes.
    presenter.onQueryChanged(searchField.getText().toString());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

}
