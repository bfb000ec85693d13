package sh.whisper.whipser.common.widget;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.common.text.TextImageView;

import unnamed.TextRenderer;

/**
 * A {@code Binding<WhisperTextView>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the members of WhisperTextView
 * </ul>
 */
public final class WhisperTextView$$InjectAdapter extends Binding<WhisperTextView> implements MembersInjector<WhisperTextView> {
    /**
     * Generated Dagger members-injector for WhisperTextView; it injects the renderer and then
     * TextImageView's own members.
     */
    private Binding<TextRenderer> textRenderBinding;
    private Binding<TextImageView> textImageViewBinding;

    public WhisperTextView$$InjectAdapter() {
        super(null, "members/sh.whisper.whipser.common.widget.WhisperTextView", false, WhisperTextView.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The key must match the binding key of the provided renderer type, or linking fails.
        textRenderBinding = (Binding<TextRenderer>) linker.requestBinding("sh.whisper.whipser.common.text.render.TextRender", WhisperTextView.class, getClass().getClassLoader());
        // The trailing flags request a members-only binding for the superclass chain.
        textImageViewBinding = (Binding<TextImageView>) linker.requestBinding("members/sh.whisper.whipser.common.text.TextImageView", WhisperTextView.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally get dependencies associated with this instance
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings are members-injection dependencies; none is needed by a constructor.
        injectMembersBindings.add(textRenderBinding);
        injectMembersBindings.add(textImageViewBinding);
    }

    /**
     * Used internally to inject dependencies into members of the specified instance
     */
    @Override
    public void injectMembers(WhisperTextView object) {
        object.textRender = textRenderBinding.get();
        // Superclass members are injected after this class's field.
        textImageViewBinding.injectMembers(object);
    }
}
