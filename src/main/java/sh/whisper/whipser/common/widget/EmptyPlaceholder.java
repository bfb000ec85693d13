/*
 * Empty class with no members, state or behavior.
 */
package sh.whisper.whipser.common.widget;

class EmptyPlaceholder {
}
