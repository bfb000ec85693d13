/*
 * Declares an empty package-private class with no fields or methods.
 */
package sh.whisper.whipser.feed.fragment;

class UnusedHolder {
}
