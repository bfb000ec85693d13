/*
 * Holds one page of the user's hearted whispers, which fastjson reads from the response's me2 key;
 * the paging scroll id is taken from the items themselves.
 */
package sh.whisper.whipser.mine.model;

import java.util.List;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.Whisper;

import com.alibaba.fastjson.annotation.JSONField;

public class MyHearts extends Container<Whisper> {

  // Deserialization Hint
  public MyHearts() {
  }

  public MyHearts(List<Whisper> items, Object scrollId) {
    super(items, scrollId);
  }

  @Override
  public String getScrollId() {
    final List<Whisper> items = getItems();
    // Example: with three whispers this returns the third one's wid, and an empty list gives null;
    // any scroll id given to the constructor is ignored here.
    return items.size() > 0 ? items.get(items.size() - 1).getWid() : null;
  }

  @Override
  @JSONField(name = "me2")
  public void setItems(List<Whisper> items) {
    super.setItems(items);
  }
}
