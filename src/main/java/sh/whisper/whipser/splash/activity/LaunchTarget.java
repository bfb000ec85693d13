/*
 * Names the two screens the splash screen can hand over to.
 */
package sh.whisper.whipser.splash.activity;

public enum LaunchTarget {
    ToGuide, ToFeed
}
