/*
 * Builds one Dagger object graph from every feature module of the app and injects dependencies
 * into the objects handed to it. The static instance is created when the class loads, so the graph
 * exists before WApplication.inject first calls getInstance; that path is how the application and
 * its services get their @Inject fields filled. getModules supplies the module list to the
 * constructor, and the public constructor lets a caller build a further holder with its own graph.
 */
package sh.whisper.whipser;

import dagger.ObjectGraph;

import java.util.Arrays;
import java.util.List;

import sh.whisper.whipser.common.module.ApplicationModule;
import sh.whisper.whipser.common.module.HttpClientModule;
import sh.whisper.whipser.common.module.ImageModule;
import sh.whisper.whipser.common.module.StorageModule;
import sh.whisper.whipser.common.module.TextRenderModule;
import sh.whisper.whipser.create.module.CreateModule;
import sh.whisper.whipser.create.module.SuggestImageClientModule;
import sh.whisper.whipser.feed.module.FeedClientModule;
import sh.whisper.whipser.feed.module.FeedModule;
import sh.whisper.whipser.feed.module.FeedSourceModule;
import sh.whisper.whipser.feed.module.FeedSourceProviderModule;
import sh.whisper.whipser.feed.module.FeedStoreModule;
import sh.whisper.whipser.groups.module.GroupsModule;
import sh.whisper.whipser.message.module.ConversationLocatorModule;
import sh.whisper.whipser.message.module.GossipModule;
import sh.whisper.whipser.message.module.MessageClientModule;
import sh.whisper.whipser.message.module.MessageModule;
import sh.whisper.whipser.message.module.MessageStoreModule;
import sh.whisper.whipser.mine.module.MineClientModule;
import sh.whisper.whipser.mine.module.MineModule;
import sh.whisper.whipser.more.module.MoreModule;
import sh.whisper.whipser.notification.module.NotificationModule;
import sh.whisper.whipser.publish.module.PublishLib;
import sh.whisper.whipser.publish.module.PublishModule;
import sh.whisper.whipser.publish.module.PublisherModule;
import sh.whisper.whipser.push.module.PushModule;
import sh.whisper.whipser.settings.module.SettingsModule;
import sh.whisper.whipser.user.module.UserClientModule;
import sh.whisper.whipser.user.module.UserModule;

/**
 * container of object graphs for whole app
 */
public class ObjectGraphHolder {

    /**
     * Created eagerly during class initialization, and building the graph constructs every module
     * here, so a module constructor that throws surfaces as a class initialization error.
     */
    private static ObjectGraphHolder instance = new ObjectGraphHolder();

    public static ObjectGraphHolder getInstance() {
        return instance;
    }

    private ObjectGraph graph;

    public ObjectGraphHolder() {
        // getModules is called from the constructor, so an override in a subclass runs before that
        // subclass's own fields are initialized.
        graph = ObjectGraph.create(getModules().toArray());
    }

    /**
     * inject dependencies to object.
     *
     * @param object dest object
     * @param <T>    type of object
     * @return object with injected deps
     */
    public <T> T inject(T object) {
        // Fills the object's @Inject fields from the graph and returns the same object, which lets
        // callers inject and assign in one expression.
        return graph.inject(object);
    }

    protected List<Object> getModules() {
        // Arrays.asList gives a fixed-size list, so an override that wants to add modules must
        // build its own list.
        return Arrays.asList(
                new ApplicationModule(),
                new HttpClientModule(),
                new ImageModule(),
                new FeedModule(),
                new FeedSourceProviderModule(),
                new FeedSourceModule(),
                new FeedClientModule(),
                new FeedStoreModule(),
                new StorageModule(),
                new NotificationModule(),
                new MineModule(),
                new MineClientModule(),
                new CreateModule(),
                new SuggestImageClientModule(),
                new MessageModule(),
                new MessageStoreModule(),
                new ConversationLocatorModule(),
                new MessageClientModule(),
                new GossipModule(),
                new UserModule(),
                new UserClientModule(),
                new GroupsModule(),
                new PublisherModule(),
                new PublishModule(),
                new SettingsModule(),
                new PushModule(),
                new PublishLib(),
                new TextRenderModule(),
                new MoreModule()

        );
    }
}
