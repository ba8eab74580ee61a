/*
 * Image settings for an animated image: a frame rate and a loop count, where INFINITY_LOOP (-1)
 * marks endless repetition.
 */
package view.image;

public class AnimatedImageConfig extends AbstractImageConfig {
    public static final int INFINITY_LOOP = -1;

    protected final int framerate;
    protected final int loop;

    public AnimatedImageConfig(String imageName, int framerate, int loop, VisualPanel visualPanel) {
	super(imageName, VisualMode.Animated, visualPanel);
	this.framerate = framerate;
	this.loop = loop;
    }

    public int getFramerate() {
	return framerate;
    }

    public int getLoop() {
	return loop;
    }
}
