/*
 * Maps received push kinds onto the settings enum that the user can switch.
 */
package unnamed;

import sh.whisper.whipser.push.model.PushType;

/**
 * Push kinds the user can switch on or off, plus the notification sound.
 */
public enum PushNotificationType {
	Message,
	Reply,
	Heart,
	ReplyToReply,
	NearBy,
	Sound;

	/**
	 * The switch kind of a received push; null for a null type.
	 */
	public static PushNotificationType fromPushType(PushType type) {
		// Matches by constant name, so a PushType without a same-named constant here makes valueOf
		// throw IllegalArgumentException.
		return type == null ? null : valueOf(type.name());
	}
}
