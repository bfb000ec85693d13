/*
 * Drives one GroupPresenter through a join and then a leave of a group added to StandInServer, and
 * checks each step three ways: the order of listener events, the feeds array in the user's server
 * record, and the group that a newly made UserGroupPresenter loads. Before this, the test resolves
 * the current user's uid and saves an empty Groups, so the load reflects only this join. Both
 * helpers read the groupId and uid fields, which are set at the top of the test, so they work only
 * after those lines have run.
 */
package sh.whisper.whipser.groups.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.model.Groups;
import sh.whisper.whipser.groups.store.UserGroupsStore;
import sh.whisper.whipser.user.usecase.UserLocator;
import standin.server.StandInServer;

/**
 * Joining a group through its presenter makes it the user's group, on the server and in what the
 * user's group presenter loads; leaving takes it away again. The listeners see start, then success.
 */
public class GroupPresenterTest extends AppHarness {
    private String groupId;
    private String uid;

    @Test
    public void joinThenLeave() throws Exception {
        groupId = StandInServer.addGroup("北京大学", "school", 39.99, 116.30);
        // the user only (no start services: their group refresh would race the join below)
        uid = await(UserLocator.getInstance().observeUser()).uid;
        // no group kept from an earlier user
        new UserGroupsStore().saveGroups(new Groups());
        // The group is built by hand, with its id and feed id both set to the server's group id.
        // The assertEquals against loadUserGroup below relies on Group's equals matching the
        // loaded copy to this object.
        Group group = new Group();
        group.setId(groupId);
        group.setFeedId(groupId);
        group.setFeedType("school");
        group.setDisplayName("北京大学");
        GroupPresenter presenter = new GroupPresenter();
        // Once accept has bound the group, getName must report its display name.
        presenter.accept(0, group);
        assertEquals("北京大学", presenter.getName());

        final List<String> events = new ArrayList<>();
        presenter.setLoadListener(new JoinListener() {
            @Override public void onStart() { events.add("join start"); }
            @Override public void onError(Exception e) { events.add("join error"); }
            @Override public void onSuccess() { events.add("join success"); }
        });
        presenter.joinGroup();
        // The listeners are called asynchronously, so the test waits for two events before it
        // checks their order. A failure shows up as "join error" and breaks the string comparison.
        await(() -> events.size() == 2);
        assertEquals("[join start, join success]", events.toString());
        assertTrue(joinedOnServer());
        assertEquals(group, loadUserGroup());

        // The list is reused for the leave, so a count of 2 again means one start plus one
        // outcome.
        events.clear();
        presenter.setLeaveListener(new LeaveListener() {
            @Override public void onStart() { events.add("leave start"); }
            @Override public void onError(Exception e) { events.add("leave error"); }
            @Override public void onSuccess() { events.add("leave success"); }
        });
        presenter.leaveGroup();
        await(() -> events.size() == 2);
        assertEquals("[leave start, leave success]", events.toString());
        assertFalse(joinedOnServer());
        assertNull(loadUserGroup());
    }

    private boolean joinedOnServer() {
        // The user counts as joined when the group id appears in the feeds array of their server
        // record.
        return StandInServer.record(uid).getJSONArray("feeds").contains(groupId);
    }

    private static Group loadUserGroup() throws InterruptedException {
        // A new presenter is made for each call. It subscribes to "group" before loadGroup, so the
        // publish cannot be missed, and the test blocks until that callback sets the flag. A null
        // from getGroup means the user has no group.
        final UserGroupPresenter userGroup = new UserGroupPresenter();
        final AtomicBoolean loaded = new AtomicBoolean();
        userGroup.subscribe("group", new Callback() {
            @Override
            public void invoke() {
                loaded.set(true);
            }
        });
        userGroup.loadGroup();
        await(loaded::get);
        return userGroup.getGroup();
    }
}
