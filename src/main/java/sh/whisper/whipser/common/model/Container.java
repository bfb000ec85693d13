/*
 * Holds one batch of items together with a scroll id, typed Object, that is stored and handed back
 * unchanged.
 */
package sh.whisper.whipser.common.model;

import java.util.ArrayList;
import java.util.List;

public class Container<T> {

  /**
   * Starts as an empty list, so a Container made with the no-argument constructor has a non-null
   * list.
   */
  private List<T> items = new ArrayList<>();
  private Object scrollId;

  public Container() {
  }

  public Container(List<T> items, Object scrollId) {
    this.items = items;
    this.scrollId = scrollId;
  }

  public Object getScrollId() {
    return scrollId;
  }

  public void setScrollId(Object scrollId) {
    this.scrollId = scrollId;
  }

  public List<T> getItems() {
    return items;
  }

  public void setItems(List<T> items) {
    this.items = items;
  }
}
