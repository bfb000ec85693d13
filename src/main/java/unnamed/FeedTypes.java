/*
 * Exposes feed keys as interface constants shared by PageRef's key conversions.
 */
package unnamed;

import sh.whisper.whipser.R;

// Feed keys loaded from string resources
public interface FeedTypes {

    /**
     * All of these are read when the interface is first used, through WApplication.getInstance(),
     * so the application instance must exist by then. After that the values stay fixed.
     */
    String latestFeedKey 			 = ResourceStrings.getString(R.string.latest_feed_key);

    String popularFeedKey 			 = ResourceStrings.getString(R.string.popular_feed_key);

    String groupsIntroLatestKey 	 = ResourceStrings.getString(R.string.g_intro_latest_feed_key);

    String groupsIntroPopularKey 	 = ResourceStrings.getString(R.string.g_intro_popular_feed_key);

    String groupLatestKey   		 = ResourceStrings.getString(R.string.g_latest_feed_key);

    String groupPopularKey 			 = ResourceStrings.getString(R.string.g_popular_feed_key);

    String nearByKey   				 = ResourceStrings.getString(R.string.nearby_feed_key);

    String myWhispersKey 			 = ResourceStrings.getString(R.string.my_whispers_feed_key);

    String myHeartsKey   			 = ResourceStrings.getString(R.string.my_hearts_feed_key);

    String unusedFeedKey     		 = ResourceStrings.getString(R.string.unused_feed_key);

}
