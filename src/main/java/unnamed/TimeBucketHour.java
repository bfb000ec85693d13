/*
 * Empty class stored in RelativeTime's bucket map at the one-hour threshold.
 */
package unnamed;

final class TimeBucketHour {
}
