/*
 * Base presenter for a single whisper: it holds the item and its position in a feed and exposes
 * display values that are null while no whisper is set. accept and setItem replace the item and
 * publish every property, while replaceItem can skip publishing and returns the previous item. run
 * and runWithFlag start a fetch or refresh task through TaskPresenter with the given loading mode,
 * and do nothing when no item is held.
 */
package sh.whisper.whipser.feed.presenter;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.common.presenter.LoadingMode;
import sh.whisper.whipser.common.presenter.TaskPresenter;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.usecase.WhisperFinder;

public class WhisperPresenter extends TaskPresenter implements IndexedConsumer<Whisper> {

  protected Whisper item;
  @Inject WhisperFinder finder;
  protected int index;
  /**
   * Fixed at construction; the no-arg constructor leaves it false.
   */
  boolean compact = false;
  boolean visible = true;

  public WhisperPresenter(boolean compact) {
    WApplication.inject(this);
    this.compact = compact;
  }

  public WhisperPresenter() {
    this(false);
  }

  public Whisper replaceItem(Whisper item, boolean publish) {
    Whisper tmp = this.item;
    this.item = item;
    if (publish)
      publishAll();
    return tmp;
  }

  public Whisper setItem(Whisper item) {
    return this.replaceItem(item, true);
  }

  public Whisper getItem() {
    return this.item;
  }

  public int getIndex() {
    return this.index;
  }

  public boolean getNotExist() {
    return this.item == null;
  }

  @Override
  public void accept(int ordinal, Whisper item) {
    this.setItem(item);
    // index is set after setItem has published, so observers notified during that publish still
    // see the previous index.
    this.index = ordinal;
  }

  public void run(LoadingMode loadingMode) {
    if (this.item != null)
      execute(new WhisperFetchTask(this), loadingMode);
  }

  public void runWithFlag(boolean refreshFlag, LoadingMode loadingMode) {
    if (this.item != null)
      execute(new WhisperRefreshTask(this, refreshFlag, loadingMode), loadingMode);
  }

  public Integer getFontType() {
    return this.item != null ? Integer.valueOf(this.item.getFontType()) : null;
  }

  public String getImageUrl() {
    return this.item != null ? this.item.getImageUrl() : null;
  }

  public String getText() {
    return this.item != null ? this.item.getText() : null;
  }

  public String getNickname() {
    return this.item != null ? this.item.getNickname() : null;
  }

  public void setVisible(boolean v) {
    this.visible = v;
  }

  public boolean hasImage() {
    // False both when no whisper is set and when the whisper has no image URL.
    return getImageUrl() != null;
  }
}
