/*
 * Paints the panel into a larger image shifted by (100, 50), so that only a box drawn relative to
 * the panel's own origin lands where the test looks. Selecting a checkbox must then move the box.
 */
package view.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class AnimationEnviromentTest {

    /**
     * Compared as a packed ARGB int against getRGB values from the image.
     */
    private static final int BOX = Color.BLUE.getRGB();

    @Test
    public void drawsTheBoxWhereThePanelIsAndACheckedBoxMovesIt() throws Exception {
        AnimationEnviroment panel = new AnimationEnviroment();
        panel.setSize(600, 400);
        panel.doLayout();
        BufferedImage image = paint(panel);
        // Panel point (10, 10) lands at image (110, 60) after the translate in paint.
        assertEquals("box at the panel's origin", BOX, image.getRGB(100 + 10, 50 + 10));
        assertEquals(BOX, image.getRGB(100 + 200, 50 + 200));
        // Image (10, 10) lies outside the translated area, so finding blue there would mean the
        // box ignored the panel's offset.
        assertNotEquals("nothing at the window's corner", BOX, image.getRGB(10, 10));

        // the laid-out checkbox 5 (the second of two sets of controls) shifts the box left by (1 - xMod) * 250, about 250 at the curve's start
        ((JCheckBox) panel.getComponent(panel.getComponentCount() - 3)).setSelected(true);
        image = paint(panel);
        assertNotEquals(BOX, image.getRGB(100 + 200, 50 + 200));
        // Panel x 2 is blue only if the box was shifted left; panel x 200 is no longer covered.
        assertEquals(BOX, image.getRGB(100 + 2, 50 + 200));
    }

    private static BufferedImage paint(AnimationEnviroment panel) throws Exception {
        // 800 by 500 holds the 600 by 400 panel at offset (100, 50) with room on every side.
        BufferedImage image = new BufferedImage(800, 500, BufferedImage.TYPE_INT_RGB);
        // Painting runs on the event thread, and invokeAndWait returns only when it is done, so
        // the pixels are complete before they are read.
        SwingUtilities.invokeAndWait(() -> {
            Graphics2D g = image.createGraphics();
            g.translate(100, 50);
            panel.paint(g);
            g.dispose();
        });
        return image;
    }
}
