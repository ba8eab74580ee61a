/*
 * A Swing panel that shows one AdvancedBufferedImage at a time, stretched to the panel size, and
 * uses a single timer for both display modes. For a static image, the timer returns to the default
 * image after the display time. For an animated image, it steps through the frames. visualiseImage
 * stops the timer, caches the image's ImageData and config, and restarts the timer for the
 * config's visual mode. actionPerformed then advances activeFrameNumber for paintComponent to
 * draw. When a static image times out or an animation runs out of loops, visualiseDefaultImage
 * shows the default image or clears the panel.
 */
package view.components;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.Timer;

import logging.Logger;

import view.image.AbstractImageConfig;
import view.image.AdvancedBufferedImage;
import view.image.AnimatedImageConfig;
import view.image.ImageData;
import view.image.StaticImageConfig;

public class BufferedImagePanel extends JPanel implements ActionListener {
    
    /* Serial for Serializable*/
    private static final long serialVersionUID = 1L;
    
    /* Animation Data*/
    private Timer animationTimer;
    
    /* BufferedImageData*/
    private AbstractImageConfig.VisualPanel type;
    private AdvancedBufferedImage defaultImage;
    private AdvancedBufferedImage image;
    private ImageData imageData;
    private AbstractImageConfig imageConfig;
    /**
     * The frame count of the current image, copied when it is shown; frames are indexed 0 to
     * frameCounter - 1.
     */
    private int frameCounter;
    
    /* Animatinplayer Data*/
    private int frameRate;
    /**
     * The remaining passes of an animation: -1 repeats forever, a positive count is decremented
     * after each pass, and 0 ends the animation.
     */
    private int loops;
    private int displayDuration;
    /**
     * The time the draw started, used to log draws slower than 100 ms.
     */
    private long timeLine;
    
    /* Currently active Frame Number for the active image*/
    private int activeFrameNumber;

    public BufferedImagePanel() {
        this(null, null);
    }
    
    public BufferedImagePanel(AbstractImageConfig.VisualPanel type) {
        this(null, type);
    }
    
    public BufferedImagePanel(AdvancedBufferedImage image, AbstractImageConfig.VisualPanel type) {
        this.type = type;
        // frameRate is still 0 here; visualiseImage sets the first and the later delays of each
        // image.
        animationTimer = new Timer(frameRate, this);
        if (image != null) {
            visualiseImage(image);
            // The preferred size is taken from the image only when its first frame exists.
            if (imageData.getImage() != null) {
                if (imageData.getImage().getImage(0) != null) {
                    this.setPreferredSize(imageData.getDimension());
                }
            }
        }
        // Non-opaque, so the parent's background shows wherever no image is drawn, including after
        // clear.
        this.setOpaque(false);
    }

     /**
     * overwrite for doublebuffering
     *
     * @param g is the Graphics to Pring the image onto
     */
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (image != null) {
            // The image field is checked first, so after clear nothing is drawn even though
            // imageData still holds the old image.
            if (imageData.getImage().getImage(activeFrameNumber) != null) {
                timeLine = System.currentTimeMillis();
                getSize();
                g.drawImage(imageData.getImage().getImage(activeFrameNumber), 0, 0, getWidth(), getHeight(), null);
                if(System.currentTimeMillis()-timeLine > 100) {
                    Logger.warn(this, "Bad image show delay for image " + image + ": " 
                            + (System.currentTimeMillis() - timeLine));
                }
            }
        }
    }

    /**
     * set the default Image, which is shown after images for describing events
     *
     * @param image to set to default
     */
    public void setDefaultImage(AdvancedBufferedImage image) {
        this.defaultImage = image;
    }

    /**
     * calls clean or show Default Image. If a defaultImage is loaded, visualise
     * the defaultImage. Else clean the panel.
     */
    public void visualiseDefaultImage() {
        if (defaultImage != null) {
            visualiseImage(defaultImage);
            Logger.info(this, this + " Visualise default image.");
        } else {
            Logger.warn(this, this 
                    + " Could not visualise the default image! No default image set! Clean Panel.");
            clear();
        }
    }

    /**
     * Visualise the property Image in the panel.
     *
     * @param image
     */
    public void visualiseImage(AdvancedBufferedImage image) {
        animationTimer.stop();
        this.image = image;
        imageData = image.getImageData();
        imageConfig = imageData.getImageConfig();
        frameCounter = image.getImageData().getFrameCounter();
        activeFrameNumber = 0;
        switch (imageConfig.getVisualMode()) {
            case Static:
                // A duration of -1 keeps the static image up with no timer; any other value shows
                // it for that many milliseconds before actionPerformed switches to the default
                // image.
                displayDuration = ((StaticImageConfig) imageConfig).getDisplayduration();
                if (displayDuration != StaticImageConfig.INFINITY_DURATION) {
                    animationTimer.setInitialDelay(displayDuration);
                    animationTimer.setDelay(displayDuration);
                    animationTimer.start();
                }
                break;
            case Animated:
                loops = ((AnimatedImageConfig) imageConfig).getLoop();
                frameRate = ((AnimatedImageConfig) imageConfig).getFramerate();
                // The framerate value is used directly as the delay in milliseconds before the
                // first frame change and between frames.
                animationTimer.setInitialDelay(frameRate);
                animationTimer.setDelay(frameRate);
                animationTimer.start();
                break;
        }
        Logger.info(this, this + " Visualise " + image);
        repaint();
    }
    
    /**
     * clean the panel and stop the timer
     */
    public void clear() {
        animationTimer.stop();
        image = null;
        repaint();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        switch (imageConfig.getVisualMode()) {
            case Static:
                animationTimer.stop();
                visualiseDefaultImage();
                break;
            case Animated:
                if (loops == AnimatedImageConfig.INFINITY_LOOP) {
                    // Endless looping wraps to frame 0 after the last frame; for example, 3 frames
                    // play 0,1,2,0,1,2 and so on.
                    if (activeFrameNumber < frameCounter - 1) {
                        activeFrameNumber++;
                    } else {
                        activeFrameNumber = 0;
                    }
                } else if (loops > 0) {
                    // With loops 2 and 3 frames, the frames run 0,1,2; then loops becomes 1 and
                    // the frames wrap and run 0,1,2 again. Then loops becomes 0 and the frame
                    // stays at 2, and the next tick shows the default image.
                    if (activeFrameNumber < frameCounter - 1) {
                        activeFrameNumber++;
                    } else {
                        loops--;
                        if (loops != 0) {
                            activeFrameNumber = 0;
                        }
                    }
                } else if (loops == 0) {
                    animationTimer.stop();
                    visualiseDefaultImage();
                    // Leaves the switch without the repaint below, since showing the default image
                    // or clearing already repaints.
                    break;
                } else {
                    // Reached for any negative count other than -1.
                    Logger.error(this, "Unknown loop state!");
                    break;
                }
                repaint();
                break;
            default:
                Logger.error(this, "Unknown visualMode!");
                break;
        }
    }
    
    @Override
    public String toString() {
        if(type != null) {
            return "BufferedImagePanel[" + type.name() + "]";
        }
        return "BufferedImagePanel[]";
    }
}
