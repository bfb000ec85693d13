/*
 * Empty class stored in RelativeTime's bucket map at the 365-day threshold.
 */
package unnamed;

final class TimeBucketYear {
}
