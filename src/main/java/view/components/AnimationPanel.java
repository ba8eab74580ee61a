/*
 * An abstract base for timer-driven animations. A Swing timer moves animationPoint by
 * animationStep toward endPoint or startPoint, depending on forward. After every tick it calls the
 * subclass's modifikatorFunktionUpdate to refresh the modifikator array, which getTransformation
 * reads to build its AffineTransform. The constructor calls modifikatorFunktionUpdate once before
 * starting the timer, so it runs before subclass field initialisers and subclass constructor
 * bodies.
 */
package view.components;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Benutzung:
 * Die Klasse muss von AnimationPanel erben und die Methoden 
 * modifikatorFunktionUpdate() und getTransformation() überladen
 */
public abstract class AnimationPanel extends JPanel implements ActionListener {
    
    private static final boolean ANIMATION_ENABLED = false;
    private Timer animationTimer;
    /**
     * Values that the subclass derives from animationPoint; the length is fixed at construction by
     * modifikatorSize.
     */
    protected double[] modifikator;
    /**
     * The current position on the animation curve; the timer stops on the first tick at or past
     * the bound, so a step that does not divide the range can overshoot by less than one step.
     */
    protected double animationPoint;
    private double animationStep;
    private double startPoint;
    private double endPoint;
    
    private boolean forward;
    
    private Graphics2D graphics2D;

    /**
     * @param initialAnimationPoint - animationZeiger Startposition auf der 
     * automatischenFunktion z.B. A(x)=2x<br> X beginnt bei <br>
     * @param animationSpeed - Dauer der einzelnen animationsschritte
     * @param animationStep - die Schrittgröße für einen animationsschritt
     * @param startPoint - Startposition in der Animation
     * @param endPoint - Endposition in der Animation
     * @param modifikatorSize - Größe des Modifikators
     * @param forward - reicht True für Animationsrichtung nach vorn false für
     * Animationsrichtung nach hinten
     */
    
    public AnimationPanel(double initialAnimationPoint, 
            int animationSpeed, double animationStep, double startPoint,
            double endPoint, int modifikatorSize, boolean forward) {
        this.animationPoint = initialAnimationPoint;
        this.animationStep = animationStep;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.forward = forward;
        modifikator = new double[modifikatorSize];
        modifikatorFunktionUpdate();
        animationTimer = new Timer(animationSpeed, this);
        animationTimer.start();
    }
    
    protected abstract AffineTransform getTransformation();
    protected abstract void modifikatorFunktionUpdate();
    
    protected void setDirection(boolean forward) {
        this.forward = forward;
        if(!animationTimer.isRunning()) {
            animationTimer.start();
        }
    }
    
    protected void setAnimationSpeed(int speed) {
        animationTimer.setDelay(speed);
    }
    
    public boolean getForward() {
        return forward;
    }
    
    @Override
    public Graphics getGraphics() {
        return super.getGraphics();
    }
    
    @Override
    public void repaint() {
        super.repaint();
    }
    
    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D)g;
        cleanPanelBackground(g2);
        g2.transform(getTransformation());
        super.paint(g2);
    }
    
    private void cleanPanelBackground(Graphics2D g2) {
        Rectangle rec = g2.getClipBounds();
        g2.setColor(getBackground());
        g2.fillRect(
                (int)rec.getX(), 
                (int)rec.getY(), 
                (int)rec.getWidth(), 
                (int)rec.getHeight());
    }

    /**
     * Each tick either advances the point one step or, when it is already at or past the bound for
     * the current direction, stops the timer. modifikatorFunktionUpdate still runs on that final
     * tick, and nothing here restarts the timer.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if(forward) {
            if(animationPoint >= endPoint) {
                animationTimer.stop();
            }else {
                animationPoint += animationStep;
            }
        }else {
            if(animationPoint <= startPoint) {
                animationTimer.stop();
            }else{
                animationPoint -= animationStep;
            }
        }
        modifikatorFunktionUpdate();
    }
    
    private void initComponents() {
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
    }
}
