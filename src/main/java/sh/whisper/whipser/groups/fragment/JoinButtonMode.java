/*
 * Join button modes for GroupsShowFragment; the entry refresher passes HIDE.
 */
package sh.whisper.whipser.groups.fragment;

public enum JoinButtonMode {
    SHOW_WITH_JOIN_BUTTON, SHOW_WITHOUT_JOIN_BUTTON, HIDE
}
