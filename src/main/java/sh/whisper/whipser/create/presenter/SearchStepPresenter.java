/*
 * Wires a ContentController page to the CreatePresenter's shared state. setViewAnimator finds the
 * cropper, search input and candidate pager and shows the search panel. setPageAdapter sets up the
 * toolbar, and onShow fills the page from state. The CandidatePagerAdapter tracks the chosen
 * bitmap. onDestroy copies that bitmap, its url, position and query into state and saves the crop,
 * while onHide only resets the adapter.
 */
package sh.whisper.whipser.create.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import sh.whisper.whipser.R;
import sh.whisper.whipser.create.widget.ButtonState;
import sh.whisper.whipser.create.widget.CreateWidgetHolder;
import sh.whisper.whipser.create.widget.ImageCropper;
import sh.whisper.whipser.create.widget.NavigationAction;
import sh.whisper.whipser.create.widget.SearchInput;

import unnamed.ContentController;
import unnamed.StringUtils;

/**
 * Image search page of the create flow: the image editor shows the picked image while a pager under
 * it offers the current image, suggested candidates and search results. Leaving the page keeps the
 * picked candidate as the whisper's image.
 */
class SearchStepPresenter implements ContentController, View.OnClickListener {

    final CreatePresenter presenter;
    private CreateWidgetHolder toolbar;
    ImageCropper imageCropper;
    SearchInput searchInput;
    CandidatePagerAdapter adapter;

    SearchStepPresenter(CreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getTitle() {
        return "search";
    }

    @Override
    public void setViewAnimator(ViewAnimator animator) {
        // All views are looked up inside image_edit and its options_flipper. The layout must
        // contain these ids, or the later calls on the found views fail.
        View editor = animator.findViewById(R.id.image_edit);
        imageCropper = (ImageCropper) editor.findViewById(R.id.image_crop);
        ViewAnimator optionsFlipper = (ViewAnimator) editor.findViewById(R.id.options_flipper);
        ViewGroup searchPanel = (ViewGroup) optionsFlipper.findViewById(R.id.search_panel);
        searchInput = (SearchInput) searchPanel.findViewById(R.id.search_input);
        ViewPager pager = (ViewPager) searchPanel.findViewById(R.id.candidate_pager);

        // The adapter gets the bitmap already in state, which may be null before any image was
        // chosen.
        adapter = new CandidatePagerAdapter(this, presenter.state.bitmap);
        pager.setAdapter(adapter);
        searchInput.setOnQueryTextListener(new SearchInputListener(this));
        searchInput.setOnCloseListener(new ClearClickListener(this));

        animator.setDisplayedChild(animator.indexOfChild(editor));
        optionsFlipper.setDisplayedChild(optionsFlipper.indexOfChild(searchPanel));
    }

    @Override
    public void setPageAdapter(CreateWidgetHolder toolbar) {
        this.toolbar = toolbar;
        toolbar.naviButton.setState(NavigationAction.BACK);
        toolbar.publishButton.setState(ButtonState.PUBLISH);
        toolbar.naviButton.setOnClickListener(this);
        toolbar.publishButton.setOnClickListener(new ActionClickListener(this));
        // Called only after toolbar is stored, since updateNextButton reads it. Publish stays
        // disabled until hasImage is true.
        updateNextButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This page starts no activity, so no result is meant for it.
    }

    @Override
    public void onShow() {
        // A bitmap picked on this page takes precedence over the stored one. With neither, the
        // cropper keeps what it already showed.
        Bitmap shown = adapter.selectedBitmap != null ? adapter.selectedBitmap : presenter.state.bitmap;
        if (shown != null) {
            imageCropper.setBitmap(shown);
        }
        String term = presenter.state.searchTerm;
        searchInput.setText(term);
        // An empty stored term shows the user's suggestions. Otherwise the term goes to the
        // adapter through CandidatePagerAdapter.access$3200.
        if (StringUtils.isEmpty(term)) {
            adapter.showUserSuggestions();
        } else {
            CandidatePagerAdapter.access$3200(adapter, term);
        }
    }

    @Override
    public void onHide() {
        adapter.reset();
    }

    @Override
    public void onDestroy() {
        // With no bitmap picked on this page, state keeps its earlier image, url and term. The
        // crop is saved either way.
        if (adapter.selectedBitmap != null) {
            presenter.state.bitmap = adapter.selectedBitmap;
            presenter.state.selectedImageUrl = adapter.getSelectedCandidate().url;
            presenter.state.selectedImage = adapter.selectedPosition;
            presenter.state.searchTerm = adapter.query;
            presenter.state.source = "search";
        }
        presenter.saveCrop(imageCropper);
    }

    @Override
    public boolean canGoBack() {
        // Back always hands control to CreatePresenter.access$3700 with galleryCallback, and
        // returns true to report the press as handled.
        CreatePresenter.access$3700(presenter, presenter.galleryCallback);
        return true;
    }

    @Override
    public void onClick(View view) {
        canGoBack();
    }

    final boolean hasImage() {
        // True when this page picked a bitmap or state already held one.
        return adapter.selectedBitmap != null || presenter.state.bitmap != null;
    }

    final void updateNextButton() {
        toolbar.publishButton.setEnabled(hasImage());
    }
}
