/*
 * Builds one named analytics event with text parameters and an optional time interval, and sends
 * it to two backends together: EventLogger and Tencent's StatService. Callers chain forEvent,
 * addParam and send. send picks one of three call pairs, depending on whether a time interval is
 * set and whether any parameters were added.
 */
package unnamed;

import android.content.Context;

import com.tencent.stat.StatService;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import sh.whisper.whipser.WApplication;

public class AnalyticsEvent {
	private final String eventName;
	private final Map<String, String> params = new HashMap<String, String>();
	private Integer timeInterval;

	public AnalyticsEvent(String eventName) {
		this.eventName = eventName;
	}

	public static AnalyticsEvent forEvent(String eventName) {
		return new AnalyticsEvent(eventName);
	}

	public AnalyticsEvent addParam(String key, Object value) {
		// Values are stored as text through String.valueOf, so a null value becomes the string
		// "null", and a repeated key replaces the earlier value.
		params.put(key, String.valueOf(value));
		return this;
	}


	public void send() {
		Context context = WApplication.getInstance();
		// StatService takes Properties while EventLogger takes the map, so the same parameters are
		// copied into both forms before either call.
		Properties properties = toProperties(params);
		// Any exception from either backend is swallowed, so send never throws. If the EventLogger
		// call throws, the StatService call for that event is skipped.
		try {
			if (timeInterval != null) {
				EventLogger.onEventValue(context, eventName, params, timeInterval);
				StatService.trackCustomKVTimeIntervalEvent(context, timeInterval, eventName, properties);
			} else if (params.isEmpty()) {
				EventLogger.onEvent(context, eventName);
				StatService.trackCustomEvent(context, eventName);
			} else {
				EventLogger.onEventWithParams(context, eventName, params);
				StatService.trackCustomKVEvent(context, eventName, properties);
			}
		} catch (Exception ignored) {
		}
	}

	private Properties toProperties(Map<String, String> params) {
		Properties properties = new Properties();
		for (String key : params.keySet()) {
			properties.put(key, params.get(key));
		}
		return properties;
	}


}
