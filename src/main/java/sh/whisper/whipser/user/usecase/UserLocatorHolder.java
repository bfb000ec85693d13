/*
 * Holds the instance that getInstance returns, which Java initializes on the first access of this
 * class.
 */
package sh.whisper.whipser.user.usecase;

class UserLocatorHolder {
    public static UserLocator instance = new UserLocator();
}
