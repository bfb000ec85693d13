/*
 * Keeps the user's group list in one Storage entry under the key USER_GROUPS. Adding and removing
 * a group each read the whole list, change it and write it all back.
 */
package sh.whisper.whipser.groups.store;

import javax.inject.Inject;
import javax.inject.Named;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.service.storage.Storage;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.model.Groups;

public class UserGroupsStore {
    @Inject @Named("databaseStorage") Storage storage;

    public UserGroupsStore() {
        WApplication.inject(this);
    }

    public Groups loadGroups() {
        Groups groups = storage.get("USER_GROUPS", Groups.class);
        // A missing entry comes back as an empty Groups, so this method never returns null.
        return groups == null ? new Groups() : groups;
    }

    public void saveGroups(Groups groups) {
        storage.put("USER_GROUPS", groups);
    }

    public void addGroup(Group group) {
        Groups groups = loadGroups();
        groups.getItems().add(group);
        saveGroups(groups);
    }

    public void removeGroup(Group group) {
        Groups groups = loadGroups();
        // Removes the first item equal to group; if none matches, the unchanged list is still
        // written back.
        groups.getItems().remove(group);
        saveGroups(groups);
    }
}
