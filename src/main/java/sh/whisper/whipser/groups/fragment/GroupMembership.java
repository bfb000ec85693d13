/*
 * Group membership kinds; TOPIC enables topic-controller observation in GroupsShowFeedBinder.
 */
package sh.whisper.whipser.groups.fragment;

public enum GroupMembership {
    JOINED, NOT_JOINED, TOPIC
}
