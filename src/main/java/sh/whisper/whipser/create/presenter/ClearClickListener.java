/*
 * Validator whose isValid clears the search input and switches the candidate adapter back to user
 * suggestions, then returns false.
 */
package sh.whisper.whipser.create.presenter;

class ClearClickListener implements sh.whisper.whipser.create.widget.Validator {

  final SearchStepPresenter presenter;

  ClearClickListener(SearchStepPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public boolean isValid() {
    presenter.searchInput.setText("");
    presenter.adapter.showUserSuggestions();
    return false;
  }
}
