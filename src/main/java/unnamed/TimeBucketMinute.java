/*
 * Empty class stored in RelativeTime's bucket map at the one-minute threshold.
 */
package unnamed;

final class TimeBucketMinute {
}
