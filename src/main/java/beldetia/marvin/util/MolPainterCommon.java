package beldetia.marvin.util;

import java.awt.Font;

/**
 * The drawing settings that the painters of one export share.
 */
public class MolPainterCommon {
    /** Pixels per bond length. */
    public double scale = 30;

    public int margin = 10;

    public Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
}
