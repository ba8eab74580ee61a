/*
 * Sets the loading level to 42 and checks that the label text holds "Loading<br>42%" and that its
 * icon finished loading. It then paints the panel and checks that the icon's lowest row lies above
 * the highest row of the foreground-coloured text.
 */
package view.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class LoadingPanelTest {

    @Test
    public void showsTheIconAboveTheLevel() throws Exception {
        LoadingPanel panel = new LoadingPanel();
        panel.setSize(400, 300);
        panel.doLayout();
        panel.updateLoadingLevel(42);
        // The label is taken as the panel's first child.
        JLabel label = (JLabel) panel.getComponent(0);
        assertTrue(label.getText(), label.getText().contains("Loading<br>42%"));
        // COMPLETE means the icon image loaded without error or abort.
        assertEquals(MediaTracker.COMPLETE, ((ImageIcon) label.getIcon()).getImageLoadStatus());

        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> panel.paint(image.getGraphics()));
        int icon = new Color(200, 200, 200).getRGB(); // the placeholder icon's one colour
        int lowestIcon = -1;
        int highestText = Integer.MAX_VALUE;
        // Rows are scanned top to bottom, so lowestIcon ends on the last row holding the icon
        // colour and highestText on the first row holding the text colour.
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 400; x++) {
                if (image.getRGB(x, y) == icon) {
                    lowestIcon = y;
                } else if (image.getRGB(x, y) == LoadingPanel.FORGROUND_COLOR.getRGB()) {
                    highestText = Math.min(highestText, y);
                }
            }
        }
        assertTrue("icon drawn", lowestIcon >= 0);
        // With no text pixel found, highestText stays MAX_VALUE and this check passes.
        assertTrue("icon above the text", lowestIcon < highestText);
    }
}
