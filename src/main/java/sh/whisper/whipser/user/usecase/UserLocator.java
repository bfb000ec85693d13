/*
 * Keeps the current user, either loaded once from UserStore or created through UserClient by one
 * shared request, and exposes it through Result chains built from the callback classes.
 * observeUser loads or creates the user, and getGossipAuth, getWhisperAuth and refreshUser extend
 * that chain. Writes to currentUser happen under the instance monitor, and pendingUser is guarded
 * by the lock object.
 */
package sh.whisper.whipser.user.usecase;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.user.client.UserClient;
import sh.whisper.whipser.user.model.GossipAuth;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Deferred;
import unnamed.Logger;
import unnamed.Result;
import unnamed.UserPrefs;
import unnamed.UserStore;

public class UserLocator {
    @Inject
    UserClient client;

    @Inject
    UserStore store;

    boolean synced = false;
    /**
     * loaded separates "not read yet" from "read and null": once it is true, loadUser returns
     * currentUser without going back to the store, even when that is null.
     */
    private User currentUser;private boolean loaded = false;

    // guards pendingUser
    final Object lock = new Object();
    /**
     * It is volatile so fetchUser can read it outside the lock, and UserFetchCallback sets it back
     * to null when the request ends.
     */
    volatile Result<User> pendingUser;

    public UserLocator() {
        // client and store are filled only by injection, and no code here assigns them.
        WApplication.inject(this);
    }

    public static UserLocator getInstance() {
        return UserLocatorHolder.instance;
    }

    /**
     * Double-checked: two callers that arrive together both see null, but only the first one
     * inside the lock calls createUser, and the second reuses its pendingUser. A call made after
     * UserFetchCallback has cleared it starts a fresh request.
     */
    final Result<User> fetchUser() {
        Result<User> pending = pendingUser;
        if (pending == null) {
            synchronized (lock) {
                if (pendingUser == null) {
                    int gender = UserPrefs.getGender(WApplication.getInstance());
                    Deferred<User> deferred = new Deferred<User>();
                    client.createUser(gender, deferred);
                    pendingUser = deferred.get().continueWithTask(new UserFetchCallback(this));
                }
                pending = pendingUser;
            }
        }

        return pending;
    }

    public Result<User> observeUser() {
        return createUserObservable().onSuccessTask(new UserFallbackCallback(this));
    }

    public User getUser() {
        return currentUser;
    }

    public Result<User> createUserObservable() {
        return Result.call(new CurrentUserCallable(this));
    }

    /**
     * @return backfills gossip auth for existing users
     */
    public Result<GossipAuth> getGossipAuth() {
        return observeUser().onSuccessTask(new GossipAuthCallback(this));
    }

    public Result<WhisperAuth> getWhisperAuth() {
        return observeUser().onSuccess(new WhisperAuthCallback(this));
    }

    public Result<User> refreshUser() {
        return observeUser().onSuccessTask(new SyncCheckCallback(this));
    }

    public Result<User> ensureUserSynced() {
        return createUserObservable().onSuccessTask(new UserSyncCallback(this));
    }

    /**
     * Reads the store at most once per load cycle, and clearUser resets loaded so the next call
     * reads it again.
     */
    final synchronized User loadUser() {
        if (!loaded) {
            currentUser = store.getUser();
            loaded = true;
        }
        return currentUser;
    }

    public synchronized void setNickname(String nickname) {
        // Uses currentUser directly, so this does nothing until a user has been loaded or saved.
        User user = currentUser;
        if (user != null) {
            user.nickname = nickname;
            saveUser(user);
        }
    }

    public synchronized void saveUser(User user) {
        currentUser = user;
        loaded = true;
        store.saveUser(user);
    }

    public synchronized void clearUser() {
        currentUser = null;
        Logger.verbose(UserLocator.class.getName(), "clear user");
        loaded = false;
        store.logout();
    }
}
