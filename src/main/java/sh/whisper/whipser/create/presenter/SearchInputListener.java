/*
 * Connects SearchInput events to the search step. Submitting trimmed text runs a text search, or
 * user suggestions when the text is blank. Every edit toggles the close button and resets the
 * candidate list until the next submit.
 */
package sh.whisper.whipser.create.presenter;

import sh.whisper.whipser.create.widget.SearchInput;

import unnamed.StringUtils;

class SearchInputListener implements sh.whisper.whipser.create.widget.SearchInputListener {

  final SearchStepPresenter presenter;

  SearchInputListener(SearchStepPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public boolean onSubmit(SearchInput input, String text) {
    text = text.trim();

    if (text.isEmpty()) {
      presenter.adapter.showUserSuggestions();
    } else {
      CandidatePagerAdapter.access$3200(presenter.adapter, text);
    }
    return true;
  }

  @Override
  public boolean onTextChanged(SearchInput input, String text) {

    if (StringUtils.isEmpty(text)) {
      presenter.searchInput.setCloseButtonVisible(false);
    } else {
      presenter.searchInput.setCloseButtonVisible(true);
    }

    // Resetting on each edit drops results for the old text; reset does nothing when already in
    // mode 0.
    presenter.adapter.reset();
    return true;
  }
}
