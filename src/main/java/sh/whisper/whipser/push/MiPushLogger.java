/*
 * Adapts the push SDK's LoggerInterface to the app Logger. Every SDK message goes out at verbose
 * level under a tag that stays MiPushLog until the SDK sets another.
 */
package sh.whisper.whipser.push;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

import unnamed.Logger;

public class MiPushLogger implements LoggerInterface {
    private String tag = "MiPushLog";

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(String content) {
        Logger.verbose(tag, content);
    }

    @Override
    public void log(String content, Throwable t) {
        Logger.verboseWithError(tag, content, t);
    }
}
