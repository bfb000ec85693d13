/*
 * Single check that reports whether something is currently valid.
 */
package sh.whisper.whipser.create.widget;

public interface Validator {
    boolean isValid();
}
