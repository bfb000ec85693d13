/*
 * Peek options for GroupsShowFragment; the entry refresher passes SHOW_PEEK.
 */
package sh.whisper.whipser.groups.fragment;

public enum PeekMode {
    SHOW_PEEK, DONT_SHOW_PEEK
}
