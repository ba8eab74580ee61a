/*
 * Waits for the panel's own animation to reach a vertical scale of 1, then checks that something
 * besides background is drawn. A click must flip it to scale 0 with translateY of -300, leaving
 * only background, and a second click must flip it back. Progress is polled from the test thread,
 * while clicks and painting run on the event thread.
 */
package view.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class FlipAnimationPanelTest {

    @Test
    public void flipsInAndAClickReversesTheFlip() throws Exception {
        FlipAnimationPanel panel = new FlipAnimationPanel();
        panel.setSize(400, 300);
        panel.doLayout();
        // No click comes first, so the panel reaches scale 1 by itself after construction.
        awaitScaleY(panel, 1);
        assertTrue("controls are drawn", countForeground(panel) > 0);

        click(panel);
        awaitScaleY(panel, 0);
        // -300 is minus the 300 pixel height set above, with a tolerance of 1.
        assertEquals(-300, panel.getTransformation().getTranslateY(), 1);
        assertEquals("content scaled to nothing", 0, countForeground(panel));

        click(panel);
        awaitScaleY(panel, 1);
        assertTrue(countForeground(panel) > 0);
    }

    private static void click(FlipAnimationPanel panel) throws Exception {
        // A single click at (10, 10) with no modifiers and no popup trigger, dispatched on the
        // event thread; invokeAndWait returns after the listeners have run.
        SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 10, 10, 1, false)));
    }

    /**
     * Polls every 50 ms for up to five seconds within 0.01 of expected; scaleX must stay exactly
     * 1, so the flip is vertical only.
     */
    private static void awaitScaleY(FlipAnimationPanel panel, double expected) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (Math.abs(panel.getTransformation().getScaleY() - expected) > 0.01
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(expected, panel.getTransformation().getScaleY(), 0.01);
        assertEquals(1, panel.getTransformation().getScaleX(), 0);
    }

    /**
     * Paints the panel into a 400 by 300 image clipped to its size and counts pixels that differ
     * from the panel's background; 0 means the whole area shows background.
     */
    private static int countForeground(FlipAnimationPanel panel) throws Exception {
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            Graphics2D g = image.createGraphics();
            g.setClip(0, 0, 400, 300);
            panel.paint(g);
            g.dispose();
        });
        int background = panel.getBackground().getRGB();
        int count = 0;
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                if (image.getRGB(x, y) != background) {
                    count++;
                }
            }
        }
        return count;
    }
}
