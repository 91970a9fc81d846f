/*
 * Swing window that shows a circle drawn into an off-screen image. repaint clears the image,
 * writes the round and smooth caption from Counters, draws the circle centred, and asks the panel
 * to repaint. The panel's paintComponent only copies the image onto the screen.
 */
package basics.step7;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class GUI {
    static final int SIZE = 500;
    public JFrame frame;
    public Circle circle;
    /**
     * The off-screen buffer that repaint draws into; the panel always shows the last finished
     * image.
     */
    BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
    JPanel panel;

    /**
     * Shows the frame at once, but circle starts out null and must be set before repaint is
     * called.
     */
    public GUI() {
        panel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                g.drawImage(image, 0, 0, null);
            }
        };
        panel.setPreferredSize(new Dimension(SIZE, SIZE));
        frame = new JFrame("java.basics step 7");
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
    }

    public void repaint() {
        Graphics g = image.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, SIZE, SIZE);
        g.setColor(Color.BLACK);
        g.drawString("round " + (Counters.nRound + 1) + "/" + Counters.nRounds
                + ", smooth " + (Counters.nSmooth + 1) + "/" + Counters.nSmooths, 10, 20);
        // Moves the origin to the centre, (250, 250) for SIZE 500, so the circle's points around
        // (0,0) land in the middle of the image.
        g.translate(SIZE / 2, SIZE / 2);
        circle.draw(g);
        // Releases the Graphics that image.getGraphics created; panel.repaint then asks Swing to
        // copy the updated image in paintComponent.
        g.dispose();
        panel.repaint();
    }
}
