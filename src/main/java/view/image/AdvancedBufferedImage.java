/*
 * Loads every frame of an image described by ImageData into screen-compatible BufferedImages once,
 * at construction. Each frame path is the image directory joined with the frame file name. A frame
 * that fails to read is replaced by a placeholder image, and if that also fails its slot stays
 * null. getImage hands out frames by index.
 */
package view.image;

import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import logging.Logger;

public class AdvancedBufferedImage {
    public static final String IMAGE_NOT_FOUND_FILENAME =
	    "src/com/example/visualfeedback/view/tools/ImageNotFound.png";

    private BufferedImage[] imageFrame;
    private final ImageData imageData;

    public AdvancedBufferedImage(ImageData imageData) {
	this.imageData = imageData;
	loadImage();
    }

    private void loadImage() {
	Logger.info(this, "Load image: " + this);
	// A frame count of zero leaves an empty array, so every getImage call then returns null.
	imageFrame = new BufferedImage[imageData.getFrameCounter()];
	// Needs a screen device; in a headless environment this throws HeadlessException.
	GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
	GraphicsDevice dev = env.getDefaultScreenDevice();
	GraphicsConfiguration conf = dev.getDefaultConfiguration();
	BufferedImage newImage = null;
	Graphics2D g2;
	for (int i = 0; i < imageData.getFrameCounter(); i++) {
	    Logger.info(this, "### Load Frame[" + i + "]: " + imageData.getFrameFileName(i));
	    try {
		newImage = ImageIO.read(new File(imageData.getImageDirectory() + imageData.getFrameFileName(i)));
		if (newImage != null) {
		    // Copying into a compatible image with bitmask transparency keeps fully transparent
		    // pixels but drops partial alpha.
		    imageFrame[i] = conf.createCompatibleImage(newImage.getWidth(), newImage.getHeight(),
			    Transparency.BITMASK);
		    g2 = imageFrame[i].createGraphics();
		    g2.drawImage(newImage, 0, 0, newImage.getWidth(), newImage.getHeight(), null);
		    g2.dispose();
		    // Skips the placeholder load below, which runs only after a null read or an
		    // IOException.
		    continue;
		} else {
		    Logger.warn(this, "### Could not found image " + this);
		}
	    } catch (IOException e) {
		Logger.error(this, "### Couldn't load frame " + i + " of image " + imageData.getImageName() + "! "
			+ e.getMessage());
	    }
	    // Frame could not be loaded: use the placeholder image instead
	    try {
		newImage = ImageIO.read(new File(IMAGE_NOT_FOUND_FILENAME));
		if (newImage != null) {
		    imageFrame[i] = conf.createCompatibleImage(newImage.getWidth(), newImage.getHeight(),
			    Transparency.BITMASK);
		    g2 = imageFrame[i].createGraphics();
		    g2.drawImage(newImage, 0, 0, newImage.getWidth(), newImage.getHeight(), null);
		    g2.dispose();
		} else {
		    Logger.error(this, "### Could not found error image!");
		}
	    } catch (IOException e) {
		Logger.error(this, "### Couldn't load error image! " + e.getMessage());
	    }
	}
    }

    public BufferedImage getImage(int frame) {
	if (frame >= 0 && frame < imageFrame.length) {
	    return imageFrame[frame];
	} else {
	    // The logged number is one-based, so index 5 is reported as frame 6.
	    Logger.warn(this, "ImageFrame " + (frame + 1) + " out of bounds. " + this);
	    return null;
	}
    }

    public ImageData getImageData() {
	return imageData;
    }

    @Override
    public String toString() {
	return new StringBuilder().append("AdvancedBufferedImage [Name: ").append(imageData.getImageName())
		.append(" | Frames: ").append(imageData.getFrameCounter()).append(" | ImageType: ")
		.append(imageData.getImageType()).append("]").toString();
    }
}
