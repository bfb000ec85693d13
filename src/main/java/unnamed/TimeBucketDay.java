/*
 * Empty class stored in RelativeTime's bucket map at the one-day threshold.
 */
package unnamed;

final class TimeBucketDay {
}
