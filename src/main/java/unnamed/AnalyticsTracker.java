/*
 * Turns app actions into named analytics events, each built and sent through AnalyticsEvent. It
 * also forwards session and page lifecycle calls to both EventLogger and StatService. Most methods
 * send a fixed event name, some with one parameter taken from an enum value, an int code or a
 * PageRef; the page-related events share trackPage to attach the entry point and feed type.
 * reportError logs each error for debugging, but reports to StatService and CrashLogger only
 * errors whose cause chain holds no ReadFailureException or AuthException.
 */
package unnamed;

import android.content.Context;

import com.tencent.stat.StatService;

import sh.whisper.whipser.WApplication;

public class AnalyticsTracker {
	public void trackFeedChange(FeedType feedKey) {
		// FeedType goes through String.valueOf, so its toString decides the text sent as type.
		AnalyticsEvent.forEvent("feed_change").addParam("type", feedKey).send();
	}

	public void trackBrowserPage(PageRef ref) {
		trackPage("browser_page", ref);
	}

	public void trackInboxPage() {
		AnalyticsEvent.forEvent("inbox_page").send();
	}

	public void trackNotificationPage() {
		AnalyticsEvent.forEvent("notification_page").send();
	}

	public void trackMePage() {
		AnalyticsEvent.forEvent("me_page").send();
	}

	public void trackSettingsPage() {
		AnalyticsEvent.forEvent("settings_page").send();
	}

	public void trackAppOpened(int gender, boolean noImageMode) {
		// Only gender code 2 selects the female event; any other value, such as 0 or 1, sends
		// app_opened_male. no_image_mode is sent as "true" or "false".
		switch (gender) {
			case 2:
				AnalyticsEvent.forEvent("app_opened_female").addParam("no_image_mode", noImageMode).send();
				break;
			default:
				AnalyticsEvent.forEvent("app_opened_male").addParam("no_image_mode", noImageMode).send();
		}
	}

	/**
	 * A null ref still sends the event, with no parameters, after a verbose log line. Otherwise
	 * page is the entry point's toString, such as "feed" for EntryPoint.Feed, and type is added
	 * only when the ref has a feed type.
	 */
	private void trackPage(String name, PageRef ref) {
		AnalyticsEvent event = AnalyticsEvent.forEvent(name);
		if (ref == null) {
			Logger.verbose(AnalyticsTracker.class.getName(), "event source is null for " + name);
		} else {
			event.addParam("page", ref.source);
			if (ref.feedType != null) {
				event.addParam("type", ref.feedType.toString());
			}
		}
		event.send();
	}

	public void trackUserRegistered(int gender) {
		String genderStr;
		// Uses the same mapping as trackAppOpened: 2 gives "female", and every other code gives
		// "male".
		switch (gender) {
			case 2:
				genderStr = "female";
				break;
			default:
				genderStr = "male";
				break;
		}
		AnalyticsEvent.forEvent("user_registered").addParam("gender", genderStr).send();
	}

	public void trackStartConversation(PageRef ref) {
		trackPage("start_conversation", ref);
	}

	public void trackChatButtonClicked(boolean isRoot) {
		// isRoot true sends type "root", false sends "feed".
		String type = isRoot ? "root" : "feed";
		AnalyticsEvent.forEvent("chat_button_clicked").addParam("type", type).send();
	}

	public void trackReplyWhisper(PageRef ref) {
		trackPage("reply_whisper", ref);
	}

	public void trackHeartReply(PageRef ref) {
		trackPage("heart_reply", ref);
	}

	public void trackUnheartReply(PageRef ref) {
		trackPage("unheart_reply", ref);
	}

	public void trackHeartWhisper(PageRef ref) {
		trackPage("heart_whisper", ref);
	}

	public void trackUnheartWhisper(PageRef ref) {
		trackPage("unheart_whisper", ref);
	}

	public void trackNavChange(NavTab type) {
		// type must not be null, because getValue runs before the event exists and outside send's
		// exception handling. NavTab.GROUP, for example, sends "group".
		AnalyticsEvent.forEvent("nav_change").addParam("type", type.getValue()).send();
	}

	public void trackCreateButtonClicked(EntryPoint source) {
		// source must not be null for the same reason; EntryPoint.Chat sends "chat".
		AnalyticsEvent.forEvent("create_button_clicked").addParam("source", source.getValue()).send();
	}

	public void trackCreateTextInput() {
		AnalyticsEvent.forEvent("create_text_input").send();
	}

	public void trackPublishButtonClicked() {
		AnalyticsEvent.forEvent("publish_button_clicked").send();
	}

	public void trackFontChange(int style) {
		// The style int is sent as its decimal text, so 3 becomes "3".
		AnalyticsEvent.forEvent("font_change").addParam("type", style).send();
	}

	public void trackCreateNicknameChange() {
		AnalyticsEvent.forEvent("create_nickname_change").send();
	}

	public void trackCreatePhotoClicked() {
		AnalyticsEvent.forEvent("create_photo_clicked").send();
	}

	public void trackCreateImageUploadClicked() {
		AnalyticsEvent.forEvent("create_image_upload_clicked").send();
	}

	public void trackCreateImageSearchClicked() {
		AnalyticsEvent.forEvent("create_image_search_clicked").send();
	}

	public void trackCreateCustomImageSelected() {
		AnalyticsEvent.forEvent("create_custom_image_selected").send();
	}

	public void trackImageSuggest() {
		AnalyticsEvent.forEvent("image_suggest").send();
	}

	public void trackImageSuggestFailed() {
		AnalyticsEvent.forEvent("image_suggest_failed").send();
	}

	public void trackImageSearchClicked() {
		AnalyticsEvent.forEvent("image_search_clicked").send();
	}

	public void trackUserUploadImage() {
		AnalyticsEvent.forEvent("user_upload_image").send();
	}

	/**
	 * The event is sent first, then the error goes to reportError under the key createOutOfMemory,
	 * where the logging and reporting rules apply.
	 */
	public void trackOutOfMemory(OutOfMemoryError e) {
		AnalyticsEvent.forEvent("create_out_of_memory").send();
		reportError("createOutOfMemory", e);
	}

	/**
	 * RetryState's toString supplies the source text, "initial" or "retry". The three methods
	 * below send it the same way.
	 */
	public void trackWhisperAdded(RetryState source) {
		AnalyticsEvent.forEvent("whisper_added").addParam("source", source).send();
	}

	public void trackWhisperAddFailed(RetryState source) {
		AnalyticsEvent.forEvent("whisper_add_failed").addParam("source", source).send();
	}

	public void trackWhisperUploaded(RetryState source) {
		AnalyticsEvent.forEvent("whisper_uploaded").addParam("source", source).send();
	}

	public void trackWhisperUploadFailed(RetryState source) {
		AnalyticsEvent.forEvent("whisper_upload_failed").addParam("source", source).send();
	}

	public void trackWhisperCreateNetwork() {
		// The connection type is read at the moment of the call, from the application instance.
		AnalyticsEvent.forEvent("whisper_create_network")
				.addParam("type", NetworkUtils.getConnectionType(WApplication.getInstance()))
				.send();
	}

	public void trackInboxEditMenu() {
		AnalyticsEvent.forEvent("inbox_edit_menu").send();
	}

	public void trackDeleteConversation() {
		AnalyticsEvent.forEvent("delete_conversation").send();
	}

	public void trackFavoriteConversation() {
		AnalyticsEvent.forEvent("favorite_conversation").send();
	}

	public void trackBlockConversation() {
		AnalyticsEvent.forEvent("block_conversation").send();
	}

	public void trackDeleteConversationFailed() {
		AnalyticsEvent.forEvent("delete_conversation_failed").send();
	}

	public void trackBlockConversationFailed() {
		AnalyticsEvent.forEvent("block_conversation_failed").send();
	}

	public void trackMessageSent() {
		AnalyticsEvent.forEvent("message_sent").send();
	}

	public void trackMessageSentFailed() {
		AnalyticsEvent.forEvent("message_sent_failed").send();
	}

	public void trackConversationCreated() {
		AnalyticsEvent.forEvent("created_conversation").send();
	}

	public void trackConversationCreatedFailed() {
		AnalyticsEvent.forEvent("conversation_created_failed").send();
	}

	public void trackConversationShowWhisper() {
		AnalyticsEvent.forEvent("conversation_show_whisper").send();
	}

	public void trackPushEnabled(PushNotificationType type) {
		// The push type is sent through String.valueOf, so a null type is sent as "null".
		AnalyticsEvent.forEvent("push_enabled").addParam("type", type).send();
	}

	public void trackPushDisabled(PushNotificationType type) {
		AnalyticsEvent.forEvent("push_disabled").addParam("type", type).send();
	}

	public void trackNoImageMode(PageRef ref) {
		trackPage("no_image_mode", ref);
	}

	public void trackPushRegistered() {
		AnalyticsEvent.forEvent("push_registered").addParam("client", "android").send();
	}

	public void trackPushRegistrationFailed() {
		AnalyticsEvent.forEvent("push_registration_failed").addParam("client", "android").send();
	}

	public void trackPushOpened(PushNotificationType type) {
		AnalyticsEvent.forEvent("push_opened").addParam("type", type).send();
	}

	public void trackPushReceived(PushNotificationType type) {
		AnalyticsEvent.forEvent("push_received").addParam("type", type).send();
	}

	/**
	 * Forwards the session lifecycle to both backends, EventLogger first. pauseSession mirrors it.
	 */
	public void resumeSession(Context context) {
		EventLogger.onResume(context);
		StatService.onResume(context);
	}

	public void pauseSession(Context context) {
		EventLogger.onPause(context);
		StatService.onPause(context);
	}

	/**
	 * beginPage and endPage pass the same pageName to both backends, so each backend tracks a page
	 * by that name.
	 */
	public void beginPage(Context context, String pageName) {
		EventLogger.onPageStart(pageName);
		StatService.trackBeginPage(context, pageName);
	}

	public void endPage(Context context, String pageName) {
		EventLogger.onPageEnd(pageName);
		StatService.trackEndPage(context, pageName);
	}


	public void trackFlaggedWhisper(int code) {
		String type;
		// Maps the flag code to a type name: 1 is delete, and 256 to 259 are ban, bullying,
		// impersonation and spam in that order. Any other code, such as 2 or 260, is sent as
		// "unknown".
		switch (code) {
			case 1:
				type = "delete";
				break;
			case 256:
				type = "ban";
				break;
			case 257:
				type = "bullying";
				break;
			case 258:
				type = "impersonation";
				break;
			case 259:
				type = "spam";
				break;
			default:
				type = "unknown";
				break;
		}
		AnalyticsEvent.forEvent("flagged_whisper").addParam("type", type).send();
	}

	public void trackMeNavChange(MeNavTarget target) {
		// target must not be null, because getValue runs before the event is built. MY_HEART, for
		// example, sends "my_heart".
		AnalyticsEvent.forEvent("me_nav_change").addParam("type", target.getValue()).send();
	}

	public void trackTermsOfService() {
		AnalyticsEvent.forEvent("terms_of_service").send();
	}

	public void trackFaq() {
		AnalyticsEvent.forEvent("faq").send();
	}

	public void trackAboutUs() {
		AnalyticsEvent.forEvent("about_us").send();
	}

	public void trackContactSupport() {
		AnalyticsEvent.forEvent("contact_support").send();
	}

	/**
	 * Walks the cause chain recursively. It returns true at the first link that is a
	 * ReadFailureException or an AuthException, and false once the chain reaches a null cause. An
	 * IOException caused by an AuthException is therefore ignorable, while a lone IOException is
	 * not.
	 */
	private boolean isIgnorable(Throwable exception) {
		if (exception == null) {
			return false;
		}
		if (exception instanceof ReadFailureException || exception instanceof AuthException) {
			return true;
		}
		return isIgnorable(exception.getCause());
	}

	public void reportError(String message, Throwable t) {
		// Logging sits outside the try and before the ignorable check, so every error reaches the
		// debug log, even one that is never reported.
		Logger.debugWithError(AnalyticsTracker.class.getName(), message, t);
		// Any exception raised while reporting is swallowed, so reportError never throws to its
		// caller.
		try {
			// A null t is not ignorable, so it is still reported, with only the message.
			if (!isIgnorable(t)) {
				// StatService receives t wrapped with the message as its cause, while CrashLogger
				// gets the message and the original throwable in two separate calls.
				StacklessException ste = new StacklessException(this, message, t);
				// TENCENT TRACKS THIS
				StatService.reportException(WApplication.getInstance(), ste);
				CrashLogger.log(message);
				CrashLogger.logException(t);
			}
		} catch (Exception ignored) {
		}
	}

	public void trackNoImageModeDenied() {
		AnalyticsEvent.forEvent("no_image_mode_denied").send();
	}

	public void trackReengageMessage() {
		AnalyticsEvent.forEvent("reengage_message").send();
	}

	public void trackUnfavoriteConversation() {
		AnalyticsEvent.forEvent("unfavorite_conversation").send();
	}

	public void trackRandomNickname() {
		AnalyticsEvent.forEvent("random_nickname").send();
	}

	public void trackGroupFeedChange() {
		AnalyticsEvent.forEvent("group_feed_change").send();
	}

	public void trackPeekSeek() {
		AnalyticsEvent.forEvent("peek_seek").send();
	}

	public void trackSchoolPeeked() {
		AnalyticsEvent.forEvent("school_peeked").send();
	}

	public void trackSchoolVisited() {
		AnalyticsEvent.forEvent("school_visited").send();
	}

	public void trackSchoolSearched() {
		AnalyticsEvent.forEvent("school_searched").send();
	}

	public void trackSchoolJoined() {
		AnalyticsEvent.forEvent("school_joined").send();
	}

	public void trackJoinSchoolButtonClicked() {
		AnalyticsEvent.forEvent("join_school_button_clicked").send();
	}
}
