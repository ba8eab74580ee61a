/*
 * Writes solid-colour 4 by 4 PNG frames to a temporary folder and loads them as ImageData with a
 * chosen config. A panel subclass paints itself on every repaint and records each new colour with
 * its time. From these records the test checks the sequence of frames, how long they stay up, the
 * fallback to the default image, and the cleared panel when there is no default. A second test
 * checks that a frame file that is absent still yields an image of the placeholder's width.
 */
package view.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import view.image.AbstractImageConfig;
import view.image.AbstractImageConfig.VisualPanel;
import view.image.AnimatedImageConfig;
import view.image.ImageData;
import view.image.StaticImageConfig;

public class BufferedImagePanelTest {

    /**
     * A new TYPE_INT_ARGB image is all zero, so 0 is what getRGB reads where nothing was painted.
     */
    private static final int NONE = 0;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Records the colour it shows, with the time, on every repaint that the panel asks for. */
    private static class RecordingPanel extends BufferedImagePanel {
        private final List<Integer> shown = new ArrayList<>();
        private final List<Long> times = new ArrayList<>();

        @Override
        public synchronized void repaint() {
            if (shown != null) { // null while the superclass constructor repaints
                BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
                Graphics g = image.getGraphics();
                // Gives the panel the scratch image's size before painting into it.
                setSize(4, 4);
                paintComponent(g);
                g.dispose();
                // Only a change of colour is recorded, so repeated repaints of the same frame add
                // nothing, and times[i] is when colour i first appeared.
                if (shown.isEmpty() || shown.get(shown.size() - 1) != image.getRGB(1, 1)) {
                    shown.add(image.getRGB(1, 1));
                    times.add(System.currentTimeMillis());
                }
            }
        }

        /**
         * Waits up to five seconds for rgb to become the latest colour. wait(20) releases the
         * monitor so the synchronized repaint can record in the meantime. It returns a copy even
         * on timeout, so the assertion shows what was seen.
         */
        synchronized List<Integer> awaitShown(int rgb) throws InterruptedException {
            long deadline = System.currentTimeMillis() + 5000;
            while ((shown.isEmpty() || shown.get(shown.size() - 1) != rgb)
                    && System.currentTimeMillis() < deadline) {
                wait(20);
            }
            return new ArrayList<>(shown);
        }

        /**
         * Time between colour index appearing and the next one; it needs at least index + 2
         * entries, or get throws.
         */
        synchronized long shownFor(int index) {
            return times.get(index + 1) - times.get(index);
        }
    }

    @Test
    public void showsStaticAndAnimatedImagesThenTheDefaultImage() throws Exception {
        int red = Color.RED.getRGB(), green = Color.GREEN.getRGB(), blue = Color.BLUE.getRGB();
        int yellow = Color.YELLOW.getRGB(), white = Color.WHITE.getRGB();
        // Still shows yellow for 300 ms; the animation shows red, green, blue at 60 ms a frame for
        // 2 loops; the default white stays up without limit.
        ImageData still = image("still", new StaticImageConfig("still", 300, VisualPanel.Foreground), yellow);
        ImageData animation = image("anim", new AnimatedImageConfig("anim", 60, 2, VisualPanel.Foreground),
                red, green, blue);
        ImageData defaultImage = image("default",
                new StaticImageConfig("default", StaticImageConfig.INFINITY_DURATION, VisualPanel.Background), white);

        RecordingPanel panel = new RecordingPanel();
        panel.setDefaultImage(defaultImage.getImage());
        panel.visualiseImage(animation.getImage());
        // Two loops give six frames, then the default image.
        assertEquals(List.of(red, green, blue, red, green, blue, white), panel.awaitShown(white));
        // 50 leaves 10 ms of slack under the 60 ms frame time.
        assertTrue("first frame shown for the frame time", panel.shownFor(0) >= 50);

        panel.visualiseImage(still.getImage());
        assertEquals(List.of(red, green, blue, red, green, blue, white, yellow, white), panel.awaitShown(white));
        // Index 7 is yellow, after six animation frames and one white; 250 leaves slack under its
        // 300 ms.
        assertTrue("shown for its duration", panel.shownFor(7) >= 250);

        RecordingPanel withoutDefault = new RecordingPanel();
        withoutDefault.visualiseImage(still.getImage());
        // With no default image set, the panel paints nothing once yellow's time is over, reading
        // as NONE.
        assertEquals("cleared", List.of(yellow, NONE), withoutDefault.awaitShown(NONE));
    }

    @Test
    public void aFrameThatFailsToLoadGetsThePlaceholder() throws Exception {
        // Nothing is written to the folder here, so the single frame file is missing.
        ImageData missing = new ImageData("missing", 1, "png", folder.getRoot().getPath() + File.separator);
        missing.initialize();
        assertNotNull(missing.getImage().getImage(0));
        // The path is relative to the working directory, so the test must run from the project
        // root.
        assertEquals(ImageIO.read(new File("src/com/example/visualfeedback/view/tools/ImageNotFound.png")).getWidth(),
                missing.getDimension().width);
    }

    private ImageData image(String name, AbstractImageConfig config, int... frames) throws IOException {
        // Frame i is saved as name[i].png, the naming that ImageData reads back with the frame
        // count.
        for (int i = 0; i < frames.length; i++) {
            BufferedImage frame = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
            Graphics g = frame.getGraphics();
            g.setColor(new Color(frames[i]));
            g.fillRect(0, 0, 4, 4);
            g.dispose();
            ImageIO.write(frame, "png", new File(folder.getRoot(), name + "[" + i + "].png"));
        }
        ImageData imageData = new ImageData(name, frames.length, "png", folder.getRoot().getPath() + File.separator);
        imageData.setImageConfig(config);
        imageData.initialize();
        return imageData;
    }
}
