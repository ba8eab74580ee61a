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
    
    private LinkedList colorComponentList = new LinkedList();
    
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

    @Override
    public void actionPerformed(ActionEvent e) {
        
    }
}
