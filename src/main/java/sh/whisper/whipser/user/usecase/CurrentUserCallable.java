package sh.whisper.whipser.user.usecase;

import java.util.concurrent.Callable;

import sh.whisper.whipser.user.model.User;

class CurrentUserCallable implements Callable<User> {
    final UserLocator locator;

    CurrentUserCallable(UserLocator locator) {
        this.locator = locator;
    }

    @Override
    public User call() {
        // Runs in whatever context Result.call uses, which may be the store read.
        return locator.loadUser();
    }
}
