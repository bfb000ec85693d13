/*
 * Chooses which finder query SuggestGroupsTask runs when the picker's query is empty.
 */
package sh.whisper.whipser.groups.presenter;

public enum SuggestMode {
  SUGGEST_NEARBY,
  SUGGEST_POPULAR,
}
