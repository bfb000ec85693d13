/*
 * Contract for filling a caller-supplied Draft in place through buildDraft.
 */
package sh.whisper.whipser.create.model;

public interface DraftBuilder {
    void buildDraft(Draft draft);
}
