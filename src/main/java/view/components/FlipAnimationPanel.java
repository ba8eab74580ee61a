/*
 * A concrete AnimationPanel that derives one modifikator value from animationPoint on a
 * logarithm-plus-sine curve and turns it into a vertical scale with an upward shift. The
 * superclass timer moves animationPoint from 0 to 8.5 in steps of 0.5 every 40 ms and calls
 * modifikatorFunktionUpdate after each step. That method refreshes the value and repaints. A mouse
 * click passes the opposite of getForward to setDirection. The form also lays out a loading icon
 * label, sample controls and an empty scroll pane.
 */
package view.components;

import java.awt.geom.AffineTransform;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;

/**
 * Eine Animation die eine Flipanimation durchführt
 */
public class FlipAnimationPanel extends AnimationPanel {

    private JComboBox jComboBox1;
    private JLabel loadingLabel;
    private JLabel jLabel2;
    private JRadioButton jRadioButton1;
    private JScrollPane jScrollPane1;
    private JToggleButton jToggleButton1;
    
    /**
     * Creates new form FlipAnimationPanel
     */
    public FlipAnimationPanel() {
        // The arguments are start 0, 40 ms per tick, step 0.5, range 0 to 8.5, one modifikator,
        // forward. A full run is therefore 17 steps, about 0.7 s.
        super(0, 40, 0.5, 0, 8.5, 1, true);
        initComponents();
    }
    
    private void initComponents() {

        loadingLabel = new javax.swing.JLabel();
        jToggleButton1 = new javax.swing.JToggleButton();
        jLabel2 = new javax.swing.JLabel();
        jRadioButton1 = new javax.swing.JRadioButton();
        jComboBox1 = new javax.swing.JComboBox<String>();
        jScrollPane1 = new javax.swing.JScrollPane();

        addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                formMouseClicked(evt);
            }
        });

        loadingLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // getResource looks the gif up on the classpath next to this package, not in the working
        // directory.
        loadingLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/view/components/LoadingImage.gif"))); // NOI18N
        loadingLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

        jToggleButton1.setText("jToggleButton1");

        jLabel2.setText("jLabel2");

        jRadioButton1.setText("jRadioButton1");

        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(loadingLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jToggleButton1)
                    .addComponent(jLabel2)
                    .addComponent(jRadioButton1)
                    .addComponent(jComboBox1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(151, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(18, Short.MAX_VALUE)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 319, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(75, 75, 75))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jToggleButton1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jRadioButton1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jComboBox1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(loadingLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(48, Short.MAX_VALUE))
        );
    }                       

    private void formMouseClicked(java.awt.event.MouseEvent evt) {                                  
        this.setDirection(!getForward());
    }                                 
    
     @Override
    protected AffineTransform getTransformation() {
        // m 1 gives the identity. With m 0.5 and height 300, y 0 maps to -150 and y 300 maps to 0,
        // so the content shrinks vertically and moves up as m falls.
        return new AffineTransform(1, 0, 0, modifikator[0], 0, -((1-modifikator[0])*getHeight()));
    }
    
    @Override
    protected void modifikatorFunktionUpdate() {
        // About 0 at animationPoint 0 and about 1 at 8.5: ln(994.7) ≈ 6.902, the sine term ≈
        // -0.566, and subtracting 5.335 gives ≈ 1.0.
        modifikator[0] = Math.log((animationPoint+1.447)*200/2)+2.2*Math.sin((animationPoint+1.447)/2.3)/3.6-5.335;
        // This also runs from the superclass constructor, before initComponents has built this
        // panel's children.
        repaint();
    }
}
