/*
 * Holds one page of the user's own whispers, which fastjson reads from the me key, along with an
 * Integer scroll id taken from scroll_id for the next page.
 */
package sh.whisper.whipser.mine.model;

import java.util.List;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.Whisper;

import com.alibaba.fastjson.annotation.JSONField;

public class MyWhispers extends Container<Whisper> {
  // Deserialization Hint
  public MyWhispers() {
  }

  public MyWhispers(List<Whisper> items, Object scrollId) {
    super(items, scrollId);
  }

  @JSONField(name = "scroll_id")
  public void setScrollId(Integer scrollId) {
    super.setScrollId(scrollId);
  }

  /**
   * The cast requires the stored id to be an Integer or null; any other object given to the
   * constructor throws ClassCastException here.
   */
  @Override
  public Integer getScrollId() {
    return (Integer) super.getScrollId();
  }

  @Override
  @JSONField(name = "me")
  public void setItems(List<Whisper> items) {
    super.setItems(items);
  }
}
