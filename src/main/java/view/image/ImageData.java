/*
 * Describes an image on disk as a name, frame count, file type and directory, and owns its loaded
 * AdvancedBufferedImage and display config. initialize must run before getDimension or toString,
 * and before getImage returns anything but null.
 */
package view.image;

import java.awt.Dimension;

import logging.Logger;

public class ImageData {
    private final String imageName;
    private final String imageType;
    private final String imageDirectory;
    private final int frameCounter;

    private AdvancedBufferedImage image;
    private AbstractImageConfig imageConfig;

    public ImageData(String imageName, int frameCounter, String imageType, String imageDirectory) {
	this.imageName = imageName;
	this.frameCounter = frameCounter;
	this.imageType = imageType;
	this.imageDirectory = imageDirectory;
	imageConfig = null;
    }

    public void initialize() {
	image = new AdvancedBufferedImage(this);
    }

    public String getFrameFileName(int frameIndex) {
	if (frameIndex < 0 || frameIndex >= frameCounter) {
	    Logger.warn(this,
		    "Value " + frameIndex + " is not a valid frame index. Indexrange [ 0 - " + (frameCounter - 1) + " ]");
	    // Clamps into range: for "walk" with 4 frames of type "png", index 7 becomes 3 and gives
	    // "walk[3].png". With zero frames the clamped index is -1.
	    frameIndex = Math.min((frameCounter - 1), Math.max(0, frameIndex));
	}
	return new StringBuilder().append(imageName).append("[").append(frameIndex).append("].").append(imageType).toString();
    }

    public boolean isStaticImage() {
	return frameCounter <= 1;
    }

    public int getFrameCounter() {
	return frameCounter;
    }

    public String getImageName() {
	return imageName;
    }

    public String getImageType() {
	return imageType;
    }

    public String getImageDirectory() {
	return imageDirectory;
    }

    public Dimension getDimension() {
	// Taken from frame 0, which must have loaded.
	return new Dimension(image.getImage(0).getWidth(), image.getImage(0).getHeight());
    }


    public void setImageConfig(AbstractImageConfig imageConfig) {
        this.imageConfig = imageConfig;
    }

    public AdvancedBufferedImage getImage() {
	return image;
    }

    public AbstractImageConfig getImageConfig() {
        // Checked only when assertions are enabled; otherwise null can be returned.
        assert imageConfig != null;
        return imageConfig;
    }

    @Override
    public String toString() {
	return image.toString();
    }
}
