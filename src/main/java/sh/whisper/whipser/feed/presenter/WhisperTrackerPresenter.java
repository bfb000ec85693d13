/*
 * Measures how long each feed item stays in view and reports the finished views. trackItems
 * receives the currently visible items, keeps those still visible, starts timing new ones and
 * closes those that left. Closing a view computes its duration and moves it to finishedViews.
 * resume turns tracking on and restarts every timer. stop closes all open views and hands the
 * finished ones to ReportViewedWhispersTask on a background executor.
 */
package sh.whisper.whipser.feed.presenter;

import com.path.android.jobqueue.JobManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.feed.model.FeedItem;
import sh.whisper.whipser.feed.model.ViewedFeedItem;

import unnamed.Result;

public class WhisperTrackerPresenter extends BasePresenter {

  private Set<ViewedFeedItem> viewedItems = new HashSet<ViewedFeedItem>();
  private List<ViewedFeedItem> finishedViews = new ArrayList<ViewedFeedItem>();
  private boolean tracking = false;


  @Inject JobManager jobManager;

  String trackingSource;
  String trackingScreen;


  public WhisperTrackerPresenter() {
    WApplication.inject(this);
  }

  private <T> Set<T> difference(Set<T> a, Collection<T> b) {
    Set<T> result = new HashSet<T>(a);
    result.removeAll(b);
    return result;
  }

  private <T> Set<T> intersection(Set<T> a, Collection<T> b) {
    Set<T> result = new HashSet<T>(a);
    result.retainAll(b);
    return result;
  }

  private <T> Set<T> union(Set<T> a, Collection<T> b) {
    Set<T> result = new HashSet<T>(a);
    result.addAll(b);
    return result;
  }

  private ViewedFeedItem toViewedItem(FeedItem item) {
    ViewedFeedItem result = new ViewedFeedItem();
    result.type = item.getClass().getSimpleName();
    result.id = item.getWid();
    result.startViewingAt = new Date();
    return result;
  }

  private void closeViews(Set<ViewedFeedItem> views) {
    Date now = new Date();
    for (ViewedFeedItem view : views) {
      // Duration is in milliseconds: a view started at 1000 ms and closed at 4500 ms gets 3500.
      view.duration = now.getTime() - view.startViewingAt.getTime();
      finishedViews.add(view);
    }
    // Clearing the given set means stop empties viewedItems, so no view is open until trackItems
    // runs again.
    views.clear();
  }

  public void trackItems(List<FeedItem> items) {
    Set<ViewedFeedItem> newItems = new HashSet<ViewedFeedItem>();
    for (FeedItem item : items)
      newItems.add(toViewedItem(item));
    Set<ViewedFeedItem> outgoingItems = difference(viewedItems, newItems);
    // Matching uses ViewedFeedItem equality. Staying entries are taken from viewedItems, so they
    // keep their earlier start time, while incoming ones are the fresh objects.
    Set<ViewedFeedItem> stayingItems = intersection(viewedItems, newItems);
    Set<ViewedFeedItem> incomingItems = difference(newItems, viewedItems);
    viewedItems = union(stayingItems, incomingItems);
    closeViews(outgoingItems);
  }

  public void resume() {
    tracking = true;
    for (ViewedFeedItem item : viewedItems)
      item.startViewingAt = new Date();
    // Views closed by trackItems while tracking was off are dropped here and never reported.
    finishedViews.clear();
  }

  public void stop() {
    if (tracking) {
      closeViews(viewedItems);

      if (finishedViews.size() > 0) {
        // The task gets a copy, so clearing finishedViews right after does not empty the reported
        // list.
        ArrayList<ViewedFeedItem> reportedItems = new ArrayList<ViewedFeedItem>(finishedViews);
        Result.call(new ReportViewedWhispersTask(this, reportedItems), Result.BACKGROUND_EXECUTOR);
        finishedViews.clear();
      }
    }
    tracking = false;
  }

  public void setTrackingSource(String source) {
    this.trackingSource = source;
  }

  public void setTrackingScreen(String screen) {
    this.trackingScreen = screen;
  }
}
