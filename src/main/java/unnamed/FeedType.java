/*
 * An enum of source pages. Because ordinals go into parcels, reordering or inserting constants
 * changes what a written ordinal decodes to.
 */
package unnamed;

/**
 * The page a whisper list or chat was reached from. The ordinal is written into parcels by PageRef.
 */
public enum FeedType {
	Latest,
	Popular,
	NearBy,
	MyHearts,
	MyWhispers,
	GroupsIntroLatest,
	GroupsIntroPopular,
	GroupLatest,
	GroupPopular,
	HeartNotification,
	ReplyToReplyNotification,
	ReplyNotification,
	Notifications,
	Inbox,
	Chat,
	Support,
	Settings
}
