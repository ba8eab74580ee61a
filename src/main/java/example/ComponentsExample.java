/*
 * The library's example: one window with a tab for each component, used as a caller uses it. The
 * optional arguments name an image as ImageData takes it: directory (ending with a separator),
 * name, frame count and type; without them the image tab stays empty.
 */
package example;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import exceptions.NotValidException;
import math.RandomGenerator;
import view.components.AnimationEnviroment;
import view.components.BufferedImagePanel;
import view.components.ColorManager;
import view.components.Colorsetable;
import view.components.FlipAnimationPanel;
import view.components.LoadingPanel;
import view.components.draw.AbstractResourcePanel;
import view.components.draw.ResourceDisplayPanel;
import view.image.AbstractImageConfig.VisualPanel;
import view.image.AnimatedImageConfig;
import view.image.ImageData;
import view.image.StaticImageConfig;

/**
 * The window's tabs are filled in order: loading, flip, animation, image, resources, then colour.
 */
public class ComponentsExample {

    /**
     * A resource panel whose resource is its colour; it fills its bounding box with it.
     */
    static class BoxPanel extends AbstractResourcePanel<Color, BoxPanel> {

        /**
         * Constructor for a root panel, which is given the display instead of a parent panel; the
         * inherited boundingBox is set only after super returns.
         */
        BoxPanel(Color color, Rectangle2D box, ResourceDisplayPanel display) {
            super(color, display);
            boundingBox = box;
        }

        /**
         * Constructor for a child panel under an existing BoxPanel; its box is in the same
         * coordinates as the parent's box.
         */
        BoxPanel(Color color, Rectangle2D box, BoxPanel parent) {
            super(color, parent);
            boundingBox = box;
        }

        @Override
        protected void paintComponent(Graphics2D g) {
            // resource is the colour given to the constructor, so each panel is one solid
            // rectangle.
            g.setColor(resource);
            g.fill(boundingBox);
        }
    }

    /**
     * A panel whose background a ColorManager sets.
     */
    static class ColorPanel extends JPanel implements Colorsetable {

        @Override
        public void setColor(Color color) {
            setBackground(color);
        }
    }

    /**
     * The level is drawn on the main thread, which is why main declares NotValidException from
     * getRandom; the lambda captures it so that show builds every component on the event dispatch
     * thread.
     */
    public static void main(String[] args) throws NotValidException {
        int level = RandomGenerator.getRandom(0, 100);
        SwingUtilities.invokeLater(() -> show(args, level));
    }

    private static void show(String[] args, int level) {
        JTabbedPane tabs = new JTabbedPane();

        LoadingPanel loadingPanel = new LoadingPanel();
        loadingPanel.updateLoadingLevel(level);
        tabs.add("Loading", loadingPanel);
        tabs.add("Flip", new FlipAnimationPanel());
        tabs.add("Animation", new AnimationEnviroment());

        BufferedImagePanel imagePanel = new BufferedImagePanel();
        // Only exactly four arguments load an image: args[0] directory, args[1] name, args[2]
        // frame count, args[3] type, reordered here because ImageData takes name, count, type,
        // directory. A non-numeric count makes parseInt throw NumberFormatException.
        if (args.length == 4) {
            ImageData image = new ImageData(args[1], Integer.parseInt(args[2]), args[3], args[0]);
            if (image.isStaticImage()) {
                // A static image stays up for INFINITY_DURATION; an animated one shows each frame
                // for 100 ms (the frame time, as the panel test shows) and loops without end.
                image.setImageConfig(new StaticImageConfig(args[1], StaticImageConfig.INFINITY_DURATION,
                        VisualPanel.Foreground));
            } else {
                image.setImageConfig(new AnimatedImageConfig(args[1], 100, AnimatedImageConfig.INFINITY_LOOP,
                        VisualPanel.Foreground));
            }
            // initialize follows setImageConfig, the same order the tests' image helper uses.
            image.initialize();
            imagePanel.visualiseImage(image.getImage());
        }
        tabs.add("Image", imagePanel);

        ResourceDisplayPanel<BoxPanel> resourceDisplay = new ResourceDisplayPanel<>();
        // A grey 100 by 60 root holds two 35 by 40 children, red on the left and blue on the
        // right, with 10 units of grey around and between them.
        BoxPanel root = new BoxPanel(Color.GRAY, new Rectangle2D.Double(0, 0, 100, 60), resourceDisplay);
        new BoxPanel(Color.RED, new Rectangle2D.Double(10, 10, 35, 40), root);
        new BoxPanel(Color.BLUE, new Rectangle2D.Double(55, 10, 35, 40), root);
        // updateBounds runs after both children are attached and before the tree is handed to the
        // display, as the resource display test does.
        root.updateBounds();
        resourceDisplay.setVisibleResourcePanel(root);
        tabs.add("Resources", resourceDisplay);

        ColorManager colorManager = new ColorManager();
        ColorPanel colorPanel = new ColorPanel();
        colorManager.addColorComponent(colorPanel);
        colorPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // The random value runs from 0 to 0xFFFFFF, any 24-bit RGB, and Color(int) makes
                // it opaque; the manager then moves the panel to it step by step.
                colorManager.setColor(new Color((int) (Math.random() * 0x1000000)));
            }
        });
        tabs.add("Colour", colorPanel);

        JFrame frame = new JFrame("Components");
        // EXIT_ON_CLOSE ends the JVM when the window closes, since nothing else keeps running.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(tabs);
        frame.setSize(700, 450);
        frame.setVisible(true);
    }
}
