/*
 * Turns a past Date into a short localized label relative to now, in three variants. One works by
 * calendar day: clock time for today, then yesterday, then days, months or years. One is for chat:
 * clock time, yesterday, or a numeric date. One rounds elapsed minutes against fixed thresholds.
 * All three read the clock with System.currentTimeMillis and take their strings from the
 * WApplication instance, so that instance must already exist. The helpers compare
 * android.text.format.Time fields set in the default time zone.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.format.Time;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;

public class RelativeTime {

    /**
     * Time thresholds mapped to their bucket markers.
     */
    private static final TreeMap<Long, Object> buckets = new TreeMap<Long, Object>();

    static {
        // Thresholds ascend from zero through one minute, one hour and one day to 365 days, in the
        // tree map's key order.
        buckets.put(0L, new TimeBucketZero());
        buckets.put(TimeUnit.MINUTES.toMillis(1), new TimeBucketMinute());
        buckets.put(TimeUnit.HOURS.toMillis(1), new TimeBucketHour());
        buckets.put(TimeUnit.DAYS.toMillis(1), new TimeBucketDay());
        buckets.put(TimeUnit.DAYS.toMillis(365), new TimeBucketYear());
    }

    /**
     * One minute in milliseconds, the unit formatElapsed divides by.
     */
    public static final long minuteMillis = TimeUnit.MINUTES.toMillis(1);

    public static CharSequence formatRelativeDate(final Date date) {
        CharSequence relativeText = "";
        final Context context = WApplication.getInstance();
        final long dat = date.getTime();
        final long curMillis = System.currentTimeMillis();
        final Time nowTime = new Time();
        // nowTime holds the date being formatted and nowTimeNow holds the current moment.
        nowTime.set(dat);

        final Time nowTimeNow = new Time();
        nowTimeNow.set(curMillis);

        if (isSameDay(nowTime, nowTimeNow)) {
            // Dates from today show only hours and minutes on a 24-hour clock.
            relativeText = DateFormat.format("kk:mm", dat);
        } else if (isWithinDay(dat, curMillis, nowTimeNow)) {
            relativeText = context.getResources().getString(R.string.yesterday_message);
        } else {
            // Whole days by integer division; for example, 45 days gives 45, which falls to the
            // month branch as 45 / 30 = 1.
            final long days = (curMillis - dat) / DateUtils.DAY_IN_MILLIS;
            if (days < 30) {
                relativeText = String.format(context.getString(R.string.days_ago_message), days);
            } else if (days >= 365 && nowTime.year != nowTimeNow.year) {
                // Years are the difference of the calendar years, so a date 400 days back that
                // lies in the previous calendar year gives 1.
                relativeText = String.format(context.getString(R.string.years_ago_message), nowTimeNow.year - nowTime.year);
            } else {
                // For example, 200 days gives 200 / 30 = 6 months.
                relativeText = String.format(context.getString(R.string.months_ago_Data_msg), days / 30);
            }
        }
        return relativeText;
    }

    /**
     * 聊天模块
     * 格式化显示的时间规则为
     * 1. 当日> 具体时间 24小时制
     * 2. 昨天> 昨天
     * 3. 其他> 日期
     *
     * @param date 普通{@link Date}
     * @return 格式化后的显示
     */
    public static CharSequence formatChatTime(final Date date) {
        final long dat = date.getTime();
        final Time nowTime = new Time();
        nowTime.set(dat);
        final long curMillis = System.currentTimeMillis();

        final Time nowTimeNow = new Time();
        nowTimeNow.set(curMillis);

        if (isSameDay(nowTime, nowTimeNow)) {
            return DateFormat.format("kk:mm", dat);
        } else if (isWithinDay(dat, curMillis, nowTimeNow)) {
            return WApplication.getInstance().getResources().getString(R.string.yesterday_message);
        }
        // Dates before yesterday show a two-digit year, month and day separated by slashes.
        return DateFormat.format("yy/MM/dd", date);
    }

    public static CharSequence formatElapsed(final Date date) {
        String relativeText = "";
        final Context context = WApplication.getInstance();
        final long dat = date.getTime();

        final long curMillis = System.currentTimeMillis();
        // Integer division truncates: 89 seconds counts as one minute, and a future date gives
        // zero or less.
        final long elapsedMinutes = (curMillis - dat) / minuteMillis;
        // Zero or negative minutes, including future dates, show the just-now message with
        // argument 1.
        if (elapsedMinutes <= 0) {
            relativeText = String.format(context.getString(R.string.just_now_message), 1);
        } else if (elapsedMinutes >= 1 && elapsedMinutes < 45) {
            relativeText = String.format(context.getString(R.string.minutes_ago_message),
                    elapsedMinutes);
        } else if (elapsedMinutes >= 45 && elapsedMinutes < (60 * 1.5)) {
            // 45 to 89 minutes rounds to one hour.
            relativeText = String.format(context.getString(R.string.hours_age_message), 1);
        } else if (elapsedMinutes >=  (60 * 1.5) && elapsedMinutes < (60 * 24)) {
            // 90 minutes up to a day is divided down; for example, 150 minutes gives 2 hours.
            relativeText = String.format(context.getString(R.string.hours_age_message),
                    elapsedMinutes / 60);
        } else if (elapsedMinutes >= (60 * 24) && elapsedMinutes < (60 * 24 * 1.75)) {
            // 24 hours up to 42 hours (1.75 days) reports one day.
            relativeText = String.format(context.getString(R.string.days_ago_message), 1);
        } else if (elapsedMinutes >= (60 * 24 * 1.75) && elapsedMinutes < (60 * 24 * 30)) {
            // For example, 3000 minutes gives 3000 / 1440 = 2 days.
            relativeText = String.format(context.getString(R.string.days_ago_message),
                    elapsedMinutes / (60 * 24));
        } else if (elapsedMinutes >= (60 * 24 * 30) && elapsedMinutes < (60 * 24 * 30 * 2)) {
            // 30 to 59 days, where this division always yields 1.
            relativeText = String.format(context.getString(R.string.months_ago_message),
                    elapsedMinutes / (60 * 24 * 30));
        } else if (elapsedMinutes >= (60 * 24 * 30 * 2) && elapsedMinutes < (60 * 24 * 365)) {
            // 60 to 364 days; for example, 100 days gives 3 months, with a different string than
            // the single-month case.
            relativeText = String.format(context.getString(R.string.months_ago_Data_msg),
                    elapsedMinutes / (60 * 24 * 30));
        } else {
            // a year or more ago
            final GregorianCalendar cal = new GregorianCalendar();
            final Calendar calDatef = Calendar.getInstance();
            calDatef.setTimeInMillis(dat);
            final Calendar calDatet = Calendar.getInstance();
            calDatet.setTimeInMillis(curMillis);
            //日期相减，取年份差数。 若calDatet的Month在3(4月)之前，-1防止误差年份-1
            int start = calDatef.get(Calendar.YEAR);
            // The leap years counted are those whose February lies between the two dates, judged
            // by month with April as the cut-off after February.
            if (calDatef.get(Calendar.MONTH) >= Calendar.APRIL)
                ++start;
            int end = calDatet.get(Calendar.YEAR);
            if (calDatet.get(Calendar.MONTH) < Calendar.APRIL)
                --end;
            int leapCount = 0;
            for (; start <= end; start++) {
                if (cal.isLeapYear(start))
                    leapCount++;
            }
            // Leap days of 1440 minutes each are removed before dividing by 525600, the minutes in
            // a 365-day year; the remainder is how far into the partial year the date reaches.
            final long lastYearMinutes = ((elapsedMinutes - (leapCount * 1440)) % 525600);
            final long years = (elapsedMinutes - (leapCount * 1440)) / 525600;
            // Example: 800 days with no leap day gives 2 years with 100800 minutes left, which is
            // under a quarter year of 131400, so the "over" message shows 2.
            if (lastYearMinutes < 60 * 24 * 365 / 4) {
                relativeText = String.format(context.getString(R.string.over_years_ago_message),
                        years);
            } else if (lastYearMinutes < 60 * 24 * 365 * 3 / 4) {
                relativeText = String.format(context.getString(R.string.years_ago_message),
                        years);
            } else {
                // In the last quarter the next whole year is reported; for example, 2 years and
                // 300 days shows almost 3.
                relativeText = String.format(context.getString(R.string.almost_years_ago_message),
                        years + 1);
            }
        }

        return relativeText;
    }

    /**
     * True when the gap is under 24 hours plus the time already passed today, meaning the date is
     * at or after the start of yesterday; for example, at 10:00 the window reaches back 34 hours.
     */
    public static boolean isWithinDay(final long dat, final long curMillis, final Time nowTime) {
        //noinspection PointlessArithmeticExpression
        return curMillis - dat < (1 * 1 * 1 * 1) * DateUtils.DAY_IN_MILLIS
                + (DateUtils.HOUR_IN_MILLIS * nowTime.hour) + (nowTime.minute * DateUtils.MINUTE_IN_MILLIS)
                + (nowTime.second * DateUtils.SECOND_IN_MILLIS);
    }

    /**
     * Compares year, month and day of the month and ignores the time of day; both Times must be in
     * the same zone to mean the same local day.
     */
    public static boolean isSameDay(final Time nowTime, final Time nowTimeNow) {
        return nowTime.year == nowTimeNow.year && nowTime.month == nowTimeNow.month
                && nowTime.monthDay == nowTimeNow.monthDay;
    }

    /**
     * Same check on raw milliseconds, with both values read in the default time zone.
     */
    public static boolean isSameDayMillis(final long dat, final long curMillis) {
        final Time nowTime = new Time();
        nowTime.set(dat);

        final Time nowTimeNow = new Time();
        nowTimeNow.set(curMillis);

        return isSameDay(nowTime, nowTimeNow);
    }
}
