/*
 * Marker used as WColumn's default converter, meaning the field keeps Cupboard's own converter.
 */
package sh.whisper.whipser.common.utils.cupboard;

public class NoConverter {
}
