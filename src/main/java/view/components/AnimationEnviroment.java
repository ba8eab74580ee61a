/*
 * A Swing test panel that draws a box image through an affine transform and plots, as dots, the
 * curve that drives it. A 40 ms timer moves counter up toward 8.5 or down toward 0, depending on
 * open. On each tick it recomputes xMod from counter and repaints. paint turns xMod into a plotted
 * point and, for each checked box 1 to 6, into the matching AffineTransform entry. The Animate
 * button flips open and restarts the timer when it has stopped.
 */
package view.components;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.ImageObserver;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.Timer;

public class AnimationEnviroment extends JPanel implements ImageObserver, ActionListener {
    
    private Timer animationTimer;
    private ImageIcon image = new ImageIcon("res/buttons/Box-blue-256.png");
    
    /**
     * The curve value recomputed from counter on every tick; it feeds both the plotted y and the
     * transform coefficients.
     */
    private double xMod;
    private double yMod;
    /**
     * The animation position, moved in steps of 0.5 within 0 to 8.5 by actionPerformed.
     */
    private float counter;
    /**
     * The direction: true counts counter up, false counts it down.
     */
    private boolean open;
    
    /**
     * The plotted points keyed by pixel x; the first y stored for an x is kept, so replaying the
     * animation draws no new dots.
     */
    private HashMap<Integer, Integer> map;
    
    /** Creates new form AnimationEnviroment */
    public AnimationEnviroment() {
        initComponents();
        
        // Ticks every 40 ms; with open false and counter 0, the first tick stops it again after
        // one repaint.
        animationTimer = new Timer(40,this);
        animationTimer.start();
        
        initComponents();
        setBackground(Color.GREEN);
        
        xMod = 0;
        yMod = 0;
        counter = 0;
        open = false;
        map = new HashMap<Integer,Integer>();
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g); 
        Graphics2D g2 = (Graphics2D)g;
        
        // counter maps to 50 pixels per unit right of the axis origin at (300,300); for example,
        // counter 2.0 gives x 400.
        int x = 300+(int)(counter*50);
        // xMod is scaled by 100 and subtracted because screen y grows downward, so xMod 1 plots at
        // y 200.
        int y = 300-(int)(xMod*100);
        if(!map.containsKey(x)) {
            map.put(x, y);
        }
        g2.drawLine(300, 300, 300, 0);
        g2.drawLine(300, 300, 1000, 300);
        Iterator<Integer> iterator = map.keySet().iterator();
        while(iterator.hasNext()) {
            int xx = iterator.next();
            g2.fillOval(xx, map.get(xx), 10, 10);
        }
        g2.setColor(Color.ORANGE);
        // This is drawn after the colour change so only the current point is orange; map.get(x)
        // exists because it was inserted above when missing.
        g2.fillOval(x, map.get(x), 10, 10);
        // The defaults form the identity matrix in AffineTransform's order (scaleX, shearY,
        // shearX, scaleY, translateX, translateY); each checked box replaces one entry.
        double c1 = 1;
        double c2 = 0;
        double c3 = 0;
        double c4 = 1;
        double c5 = 0;
        double c6 = 0;
        if(check1.isSelected()) {
            // xMod 1 gives 1 and smaller values widen the image; for example, xMod 0.5 gives 1.5.
            c1 = (1-xMod)+1;
        }
        if(check2.isSelected()) {
            c2 = 1-xMod;
        }
        if(check3.isSelected()) {
            c3 = 1-xMod;
        }
        if(check4.isSelected()) {
            c4 = xMod;
        }
        if(check5.isSelected()) {
            // Shifts the image left 250 pixels per unit of (1 - xMod); for example, xMod 0.6 moves
            // it 100 pixels.
            c5 = (-1)*((1-xMod)*250);
        }
        if(check6.isSelected()) {
            c6 = (-1)*((1-xMod)*250);
        }
        AffineTransform at = new AffineTransform(c1,c2,c3,c4,c5,c6);
        // transform composes with the current transform of this Graphics2D, so the image is drawn
        // relative to the panel's own origin.
        g2.transform(at);
        
        g2.drawImage(new ImageIcon("res/buttons/Box-blue-256.png").getImage(), 0, 0, this);
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        // At the bound the timer stops, but xMod is still recomputed and the panel repainted for
        // that final tick.
        if(open) {
            if(counter >= 8.5f) {
                animationTimer.stop();
            }else {
                counter += 0.5f;
            }
        }else {
            if(counter <= 0) {
                animationTimer.stop();
            }else{
                counter -= 0.5f;
            }
        }
        // The curve runs from about 0 at counter 0 to about 1 at 8.5. At 0 it is ln(144.7) +
        // 2.2*sin(0.629)/3.6 - 5.335 ≈ 4.975 + 0.360 - 5.335 ≈ 0. At 8.5 it is ln(994.7) - 0.566 -
        // 5.335 ≈ 1.0.
        xMod = Math.log((counter+1.447)*200/2)+2.2*Math.sin((counter+1.447)/2.3)/3.6-5.335;
        System.out.println("Counter: "+counter+" xMod: "+xMod);
        repaint();
    }
    private void initComponents() {
        check1 = new JCheckBox();
        check3 = new JCheckBox();
        check6 = new JCheckBox();
        check5 = new JCheckBox();
        check4 = new JCheckBox();
        check2 = new JCheckBox();
        animateButton = new JButton();

        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                formMouseClicked(evt);
            }
        });

        check1.setText("1");

        check3.setText("3");
        check3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                check3ActionPerformed(evt);
            }
        });

        check6.setText("6");

        check5.setText("5");

        check4.setText("4");

        check2.setText("2");
        check2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                check2ActionPerformed(evt);
            }
        });

        animateButton.setText("Animate");
        animateButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                animateButtonActionPerformed(evt);
            }
        });

        // Places the six checkboxes and the button in one row along the bottom, with a gap of at
        // least 263 pixels above them for the plot.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(check1, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(check2, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(check3, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(check4, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(check5, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(check6, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(animateButton, GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(263, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(animateButton)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(check1)
                        .addComponent(check2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(check3)
                        .addComponent(check4)
                        .addComponent(check5)
                        .addComponent(check6)))
                .addContainerGap())
        );
    }                          

    private void formMouseClicked(MouseEvent evt) {                                  
    }                                 

    private void check2ActionPerformed(ActionEvent evt) {                                       
    }                                      

    private void check3ActionPerformed(ActionEvent evt) {                                       
    }                                      

    private void animateButtonActionPerformed(ActionEvent evt) {                                         
        // Reverses the direction; a running timer just continues the other way, and a stopped one
        // restarts from the current counter.
        open = !open;
        if(animationTimer.isRunning()) {
            
        }else {
            animationTimer.start();
        }
    }                                        
    private JCheckBox check1;
    private JCheckBox check2;
    private JCheckBox check3;
    private JCheckBox check4;
    private JCheckBox check5;
    private JCheckBox check6;
    private JButton animateButton;
   
}
