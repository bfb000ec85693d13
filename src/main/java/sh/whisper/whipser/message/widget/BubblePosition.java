/*
 * Enumerates three bubble positions: BEGIN, END and MIDDLE.
 */
package sh.whisper.whipser.message.widget;

enum BubblePosition {
    BEGIN, END, MIDDLE
}
