/*
 * Method-less callback type; the dialog's export passes null for it.
 */
package beldetia.marvin.util;

public interface ProgressObserver {
}
