/*
 * Puts the avatar image loader into the dependency graph, creating the Picasso instance through
 * the module's createAvatarPicasso method.
 */
package sh.whisper.whipser.feed.module;

import com.squareup.picasso.Picasso;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AvatarPicassoBinding extends ProvidesBinding<Picasso>
    implements Provider<Picasso> {
  private final AvatarPicassoModule module;

  public AvatarPicassoBinding(AvatarPicassoModule module) {
    // The key joins the Named qualifier to the Picasso type, so only injection points asking for
    // that exact name get this loader; true marks the binding singleton.
    super("@javax.inject.Named(\"avatarImageLoader\")/com.squareup.picasso.Picasso", true, "sh.whisper.whipser.feed.module.AvatarPicassoModule", "createAvatarPicasso");
    this.module = module;
    setLibrary(true);
  }

  @Override public Picasso get() {
    return module.createAvatarPicasso();
  }
}
