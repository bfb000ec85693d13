/*
 * Declares an empty package-private class with no fields or methods.
 */
package sh.whisper.whipser.main.fragment;

class PlaceholderMarker {
}
