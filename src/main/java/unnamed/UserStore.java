/*
 * Resolves the current user from three places: the preference store, a file backup kept in
 * FileCipherStore, and an app metadata string. It also keeps the crash logger's user id in step.
 * saveUser writes both persisted copies, getUser reads them in priority order and then lets the
 * metadata user override them, and logout clears the two persisted copies.
 */
package unnamed;

import android.content.Context;

import sh.whisper.whipser.user.model.User;

/**
 * User repository which saves and retrieves user information.
 */
public class UserStore {
    // Context of this repository.
    private Context context;

    // File-backed store for the user state.
    private FileCipherStore preferenceStore = new FileCipherStore(".whisper");

    // Constructs a user repository with a specified context. The context will be used to get
    // user preferences.
    public UserStore(Context context) {
        this.context = context;
    }

    public User loadCachedUser() {
        // The user comes from the "UserInfo" metadata string.
        String meta = MetaDataReader.getMetaDataString("UserInfo");
        return User.fromJSON(meta);
    }

    // Retrieve the current user from the preference store, falling back to the file backup.
    // A cached user with a different ID takes precedence. Returns null if no user is found.
    public User getUser() {
        // Preferences win over the file backup; the backup is read only when preferences hold no
        // user.
        User saved = null;
        // First try and get from the preference store.
        User prefUser = User.fromPreference(context);
        if (prefUser != null) {
            saved = prefUser;
        } else {
            // Then get from the file backup.
            String json = preferenceStore.read(".user_state");
            if (json != null) {
                saved = User.fromJSON(json);
            }
        }

        User packageUser = loadCachedUser();
        // Example: a saved uid "a" and a metadata uid "b" return the metadata user, while a
        // metadata uid "a" keeps the saved user with its stored fields.
        if (packageUser != null) {
            // A metadata user replaces the saved one when none was saved or their uid differs.
            if (saved == null || !saved.uid.equals(packageUser.uid)) {
                saved = packageUser;
            }
        }

        if (saved != null) {
            // The crash logger always gets the uid of the user returned.
            CrashLogger.setUserId(saved.uid);
        }

        return saved;
    }

    // Save the current user.
    public void saveUser(User user) {
        // Save the user to the preference store.
        user.toPreference(context);
        // Written to both stores so getUser can fall back to the file if preferences are cleared.
        preferenceStore.write(".user_state", user.toJSON());
        // Crash reports name the new user at once, without waiting for the next getUser call.
        CrashLogger.setUserId(user.uid);
    }

    // Logout the user from the client.
    public void logout() {
        // Only the two persisted copies are cleared, so getUser can still return the metadata user
        // afterwards.
        UserPrefs.clearUser(context);
        // Uses the same key that saveUser writes and getUser reads.
        preferenceStore.delete(".user_state");
    }
}
