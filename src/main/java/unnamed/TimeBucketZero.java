/*
 * Empty class stored in RelativeTime's bucket map at the zero threshold.
 */
package unnamed;

final class TimeBucketZero {
}
