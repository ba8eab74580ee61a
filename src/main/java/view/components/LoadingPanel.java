/*
 * A dark panel with one centred label that shows a loading icon above a percentage, starting at
 * 0%; updateLoadingLevel rewrites the label text with the new level.
 */
package view.components;

import java.awt.Color;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A Panel which shows loading level if configured.
 */
public class LoadingPanel extends JPanel {

    public static final Color BACKGROUND_COLOR = new Color(36,36,36);
    public static final Color FORGROUND_COLOR = Color.GRAY;
    /**
     * A relative file path, which ImageIcon's file-name constructor resolves against the working
     * directory rather than the classpath.
     */
    public static final String LOADING_IMAGE = 
            "src/de/unibi/agai/visualfeedback/view/tools/LoadingImage.gif";
    
    private JLabel loadingLabel;
    
    public LoadingPanel() {
        initComponents();
        this.setBackground(BACKGROUND_COLOR);
        loadingLabel.setIcon(new ImageIcon(LOADING_IMAGE));
        // The HTML text lets the label break between the word and the percentage and centre both
        // lines.
        loadingLabel.setText("<html><Center>Loading<br>0%</Center></html>");
        loadingLabel.setForeground(FORGROUND_COLOR);
    }
    
    public void updateLoadingLevel(int level) {
        // Pattern 0 prints the int as plain digits without grouping, so 1500 prints as 1500; whole
        // numbers never need the rounding mode.
        NumberFormat numberFormat = new DecimalFormat("0");
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        loadingLabel.setText("<html><Center>Loading<br>"+numberFormat.format(level)+"%</Center></html>");
    }
    
    private void initComponents() {

        loadingLabel = new javax.swing.JLabel();

        loadingLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        loadingLabel.setText("jLabel1");
        loadingLabel.setFocusable(false);
        loadingLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        loadingLabel.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        loadingLabel.setName("loadingLabel");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(loadingLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(loadingLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }
}
