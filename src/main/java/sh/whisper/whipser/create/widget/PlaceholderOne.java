/*
 * Empty package-private class with no members or behavior.
 */
package sh.whisper.whipser.create.widget;

class PlaceholderOne {
}
