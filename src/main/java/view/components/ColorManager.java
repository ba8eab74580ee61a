/*
 * Keeps a list of Colorsetable components and the most recently requested colour. setColor stores
 * the colour and starts a 200 ms repeating timer, whose ticks call actionPerformed, only if that
 * timer is not already running.
 */
package view.components;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import javax.swing.Timer;

public class ColorManager implements ActionListener {
    
    private LinkedList<Colorsetable> colorComponentList = new LinkedList<>();
    
    private Color color;
    private Color activeColor;
    private Color updateColor;
    
    private Timer updateTimer;
    
    private int r,g,b;
    
    public ColorManager() {
        updateTimer = new Timer(200, this);
    }
    
    public void addColorComponent(Colorsetable component) {
        colorComponentList.add(component);
    }
    
    public void setColor(Color color) {
        if(!updateTimer.isRunning()) {
            updateTimer.start();
        }
        this.color = color;
    }

    /**
     * Each tick hands every component the next colour on the way from the one last handed out to
     * the requested one, covering half of each channel's distance (at least 1), and stops the timer
     * once the requested colour is reached. The first colour goes out at once.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if(activeColor == null) {
            activeColor = color;
        }
        r = color.getRed() - activeColor.getRed();
        g = color.getGreen() - activeColor.getGreen();
        b = color.getBlue() - activeColor.getBlue();
        updateColor = new Color(
                activeColor.getRed() + (r + Integer.signum(r)) / 2,
                activeColor.getGreen() + (g + Integer.signum(g)) / 2,
                activeColor.getBlue() + (b + Integer.signum(b)) / 2,
                color.getAlpha());
        for(Colorsetable component : colorComponentList) {
            component.setColor(updateColor);
        }
        activeColor = updateColor;
        if(activeColor.equals(color)) {
            updateTimer.stop();
        }
    }
}
