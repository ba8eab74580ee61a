/*
 * Builds a two-panel tree of filled rectangles, red beside blue, paints the display into an image
 * and probes pixels. The probes check that the tree was scaled and centred and that the margins
 * are black. A second test checks that a display with no tree paints only its background.
 */
package view.components.draw;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ResourceDisplayPanelTest {

    /**
     * The resource is a colour that fills the panel's bounding box, so each half of the tree is
     * one solid colour.
     */
    private static class FilledPanel extends AbstractResourcePanel<Color, FilledPanel> {

        FilledPanel(Color color, Rectangle2D box, ResourceDisplayPanel display) {
            super(color, display);
            boundingBox = box;
        }

        FilledPanel(Color color, Rectangle2D box, FilledPanel parent) {
            super(color, parent);
            boundingBox = box;
        }

        @Override
        protected void paintComponent(Graphics2D g) {
            g.setColor(resource);
            g.fill(boundingBox);
        }
    }

    @Test
    public void paintsTheTreeScaledToFitAndCentred() {
        ResourceDisplayPanel<FilledPanel> display = new ResourceDisplayPanel<>();
        display.setSize(300, 100);
        FilledPanel root = new FilledPanel(Color.RED, new Rectangle2D.Double(0, 0, 10, 10), display);
        new FilledPanel(Color.BLUE, new Rectangle2D.Double(10, 0, 10, 10), root);
        // Called after the child is attached and before the tree is handed to the display.
        root.updateBounds();
        display.setVisibleResourcePanel(root);

        BufferedImage image = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
        display.paint(image.getGraphics());
        // the 20x10 tree is scaled by 10 times 0.95 to fit the height and centred: x 55 to 245
        assertEquals(Color.RED.getRGB(), image.getRGB(65, 50));
        assertEquals(Color.RED.getRGB(), image.getRGB(140, 50));
        assertEquals(Color.BLUE.getRGB(), image.getRGB(160, 50));
        assertEquals(Color.BLUE.getRGB(), image.getRGB(235, 50));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(40, 50));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(260, 50));
    }

    @Test
    public void paintsOnlyTheBackgroundBeforeATreeIsSet() {
        ResourceDisplayPanel<FilledPanel> display = new ResourceDisplayPanel<>();
        display.setSize(300, 100);

        BufferedImage image = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
        // Fills the image first with the graphics' default colour, so the black pixel read back
        // comes from the display's own paint and not from the image's initial zeroed pixels.
        image.getGraphics().fillRect(0, 0, 300, 100);
        display.paint(image.getGraphics());
        assertEquals(Color.BLACK.getRGB(), image.getRGB(150, 50));
    }
}
