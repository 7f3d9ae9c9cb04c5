/*
 * Checked exception for a failed export, carrying only a message.
 */
package beldetia.marvin.util;

public class MolExportException extends Exception {
    public MolExportException(final String s) {
        super(s);
    }
}
