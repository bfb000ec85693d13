/*
 * Identifies a page by the entry point it was reached from plus an optional feed type. It can
 * travel in a Parcel, compares by value, and supplies the page and type parameters for analytics.
 * fromFeedKey and toFeedKey convert between feed types and the resource-backed keys in FeedTypes.
 * fromPushType maps push notification types to browser pages.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class PageRef implements Parcelable {

	public final EntryPoint source;
	public final FeedType feedType;

	public PageRef(EntryPoint source, FeedType feedType) {
		this.source = source;
		this.feedType = feedType;
	}

	/**
	 * Null or unrecognised keys fall back to Latest. toFeedKey(fromFeedKey(x)) returns x for the
	 * nine listed keys, while any other key, such as unusedFeedKey, comes back as the latest key.
	 */
	public static PageRef fromFeedKey(String val) {
		FeedType type;
		if (FeedTypes.latestFeedKey.equals(val)) {
			type = FeedType.Latest;
		} else if (FeedTypes.popularFeedKey.equals(val)) {
			type = FeedType.Popular;
		} else if (FeedTypes.nearByKey.equals(val)) {
			type = FeedType.NearBy;
		} else if (FeedTypes.myHeartsKey.equals(val)) {
			type = FeedType.MyHearts;
		} else if (FeedTypes.myWhispersKey.equals(val)) {
			type = FeedType.MyWhispers;
		} else if (FeedTypes.groupsIntroLatestKey.equals(val)) {
			type = FeedType.GroupsIntroLatest;
		} else if (FeedTypes.groupsIntroPopularKey.equals(val)) {
			type = FeedType.GroupsIntroPopular;
		} else if (FeedTypes.groupLatestKey.equals(val)) {
			type = FeedType.GroupLatest;
		} else if (FeedTypes.groupPopularKey.equals(val)) {
			type = FeedType.GroupPopular;
		} else {
			type = FeedType.Latest;
		}

		return new PageRef(EntryPoint.Feed, type);
	}

	/**
	 * Returns the feed key of a feed page, or null if it has none.
	 */
	public String toFeedKey() {
		String val = null;
		// source, and for feed pages feedType, must be non-null, because the equals call and the
		// enum switch both dereference them. Feed types with no case here, such as the
		// notification types, return null.
		if (source.equals(EntryPoint.Feed)) {
			switch (feedType) {
				case Latest:
					val = FeedTypes.latestFeedKey;
					break;
				case Popular:
					val = FeedTypes.popularFeedKey;
					break;
				case NearBy:
					val = FeedTypes.nearByKey;
					break;
				case MyHearts:
					val = FeedTypes.myHeartsKey;
					break;
				case MyWhispers:
					val = FeedTypes.myWhispersKey;
					break;
				case GroupsIntroLatest:
					val = FeedTypes.groupsIntroLatestKey;
					break;
				case GroupsIntroPopular:
					val = FeedTypes.groupsIntroPopularKey;
					break;
				case GroupLatest:
					val = FeedTypes.groupLatestKey;
					break;
				case GroupPopular:
					val = FeedTypes.groupPopularKey;
					break;
				default:
					break;
			}
		}
		return val;
	}


	public static PageRef fromPushType(PushNotificationType pushType) {
		FeedType feedType = null;
		// Push types other than Heart, ReplyToReply and Reply, or a null type, give a browser page
		// with a null feed type.
		if (PushNotificationType.Heart.equals(pushType)) {
			feedType = FeedType.HeartNotification;
		} else if (PushNotificationType.ReplyToReply.equals(pushType)) {
			feedType = FeedType.ReplyToReplyNotification;
		} else if (PushNotificationType.Reply.equals(pushType)) {
			feedType = FeedType.ReplyNotification;
		}
		return new PageRef(EntryPoint.Browser, feedType);
	}

	/**
	 * Creates a config source backed by the given page reference.
	 */
	public static ConfigSource createFactory(PageRef ref) {
		return new ConfigProvider(ref);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each enum is written as its ordinal, with -1 standing for null, so the constant order of
		// EntryPoint and FeedType must match between the writer and the reader.
		dest.writeInt(source == null ? -1 : source.ordinal());
		dest.writeInt(feedType != null ? feedType.ordinal() : -1);
	}

	public static final Parcelable.Creator<PageRef> CREATOR = new ConfigCreator();

	public PageRef(Parcel in) {
		int tmpSource = in.readInt();//从in进来什么顺序,就从dest出去什么顺序
		source = tmpSource == -1 ? null : EntryPoint.values()[tmpSource];
		int tmpFeedType = in.readInt();
		feedType = tmpFeedType == -1 ? null : FeedType.values()[tmpFeedType];
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PageRef pageRef = (PageRef) o;

		// Enum fields compare by identity, so == also handles null. hashCode combines the same two
		// fields, so two null fields give 0.
		if (source != pageRef.source) return false;
		if (feedType != pageRef.feedType) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = source != null ? source.hashCode() : 0;
		result = 31 * result + (feedType != null ? feedType.hashCode() : 0);
		return result;
	}
}
