/*
 * Shows a fixed-size window with two subjects, Kunsterziehung and Musik. Each subject has four
 * half-year radio buttons labelled "00" and a red notice beside its heading, and a "Weiter" button
 * sits at the bottom. The constructor builds and shows the whole window. Its only behavior is that
 * clicking the button sets the public Button_pressed flag. The instruction text asks for exactly
 * two picks from one subject, but nothing here counts or restricts selections. The radio buttons
 * share no ButtonGroup, so each toggles on its own and any combination can be selected, and all
 * state stays in public fields.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

public class kumu extends JFrame {
  public JLabel jLabel1 = new JLabel();
  public JLabel jLabel2 = new JLabel();
  public JLabel jLabel3 = new JLabel();
  public JLabel jLabel4 = new JLabel();
  /**
   * The buttons are placed by half-year: jRadioButton1 to 4 sit next to the Kunsterziehung "1. HJ"
   * to "4. HJ" labels, and jRadioButton11, 21, 31 and 41 next to the Musik ones.
   */
  public JRadioButton jRadioButton1 = new JRadioButton();
  public JLabel jLabel5 = new JLabel();
  public JRadioButton jRadioButton2 = new JRadioButton();
  public JLabel jLabel6 = new JLabel();
  public JRadioButton jRadioButton3 = new JRadioButton();
  public JLabel jLabel7 = new JLabel();
  public JRadioButton jRadioButton4 = new JRadioButton();
  public JLabel jLabel8 = new JLabel();
  public JLabel jLabel31 = new JLabel();
  public JLabel jLabel41 = new JLabel();
  public JLabel jLabel51 = new JLabel();
  public JLabel jLabel61 = new JLabel();
  public JLabel jLabel71 = new JLabel();
  public JRadioButton jRadioButton11 = new JRadioButton();
  public JRadioButton jRadioButton21 = new JRadioButton();
  public JRadioButton jRadioButton31 = new JRadioButton();
  public JRadioButton jRadioButton41 = new JRadioButton();
  public JLabel jLabel9 = new JLabel();
  public JButton jButton1 = new JButton();
  /**
   * Becomes true on the first click of jButton1 and is never reset in this class. The click itself
   * neither closes nor changes the window.
   */
  public boolean Button_pressed = false;

  public kumu(String title) {
    super(title);

    // Closing the window releases only this frame rather than exiting the program.
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

    int frameWidth = 330;
    int frameHeight = 300;
    setSize(frameWidth, frameHeight);
    // Centers the frame. On a 1920x1080 screen, x = (1920 - 330) / 2 = 795 and y = (1080 - 300) /
    // 2 = 390.
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    int x = (d.width - getSize().width) / 2;
    int y = (d.height - getSize().height) / 2;
    setLocation(x, y);
    Container cp = getContentPane();
    // With no layout manager, every component below needs explicit setBounds. One added without
    // bounds would have zero size and not appear.
    cp.setLayout(null);

    jLabel1.setBounds(8, 8, 274, 16);
    jLabel1.setText("Wählen Sie verbindlich GENAU 2 Leistungen");
    jLabel1.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel1);
    jLabel2.setBounds(8, 32, 248, 16);
    jLabel2.setText("aus EINEM der hier gelisteten F\u00e4cher:");
    jLabel2.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel2);
    jLabel3.setBounds(8, 56, 106, 16);
    jLabel3.setText("Kunsterziehung");
    jLabel3.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel3);
    jLabel4.setBounds(8, 80, 54, 16);
    jLabel4.setText("1. HJ");
    jLabel4.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel4);
    jRadioButton1.setBounds(48, 80, 49, 17);
    jRadioButton1.setText("00");
    cp.add(jRadioButton1);
    jLabel5.setBounds(128, 80, 46, 16);
    jLabel5.setText("2. HJ");
    jLabel5.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel5);
    jRadioButton2.setBounds(168, 80, 49, 17);
    jRadioButton2.setText("00");
    cp.add(jRadioButton2);
    jLabel6.setBounds(8, 112, 38, 16);
    jLabel6.setText("3. HJ");
    jLabel6.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel6);
    jRadioButton3.setBounds(48, 112, 57, 17);
    jRadioButton3.setText("00");
    cp.add(jRadioButton3);
    jLabel7.setBounds(128, 112, 38, 16);
    jLabel7.setText("4. HJ");
    jLabel7.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel7);
    jRadioButton4.setBounds(168, 112, 49, 17);
    jRadioButton4.setText("00");
    cp.add(jRadioButton4);
    // The red notice sits to the right of the subject heading, and no code in this class hides it
    // or changes its text.
    jLabel8.setBounds(112, 56, 194, 16);
    jLabel8.setText("Fach steht nicht zur Verf\u00fcgung.");
    jLabel8.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    jLabel8.setForeground(new Color(255, 0, 0));
    cp.add(jLabel8);
    jLabel31.setBounds(8, 144, 35, 16);
    jLabel31.setText("Musik");
    jLabel31.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel31);
    jLabel41.setBounds(8, 168, 30, 16);
    jLabel41.setText("1. HJ");
    jLabel41.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel41);
    jLabel51.setBounds(128, 168, 30, 16);
    jLabel51.setText("2. HJ");
    jLabel51.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel51);
    jLabel61.setBounds(8, 200, 30, 16);
    jLabel61.setText("3. HJ");
    jLabel61.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel61);
    jLabel71.setBounds(128, 200, 30, 16);
    jLabel71.setText("4. HJ");
    jLabel71.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel71);
    jRadioButton11.setBounds(48, 168, 49, 17);
    jRadioButton11.setText("00");
    cp.add(jRadioButton11);
    jRadioButton21.setBounds(168, 168, 49, 17);
    jRadioButton21.setText("00");
    cp.add(jRadioButton21);
    jRadioButton31.setBounds(48, 200, 57, 17);
    jRadioButton31.setText("00");
    cp.add(jRadioButton31);
    jRadioButton41.setBounds(168, 200, 49, 17);
    jRadioButton41.setText("00");
    cp.add(jRadioButton41);
    jLabel9.setBounds(112, 144, 178, 16);
    jLabel9.setText("Fach steht nicht zur Verf\u00fcgung.");
    jLabel9.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    jLabel9.setForeground(new Color(255, 0, 0));
    cp.add(jLabel9);
    jButton1.setBounds(160, 232, 131, 25);
    jButton1.setText("Weiter");
    // Delegates the click to the public jButton1_ActionPerformed method, which holds the only
    // handling.
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1_ActionPerformed(evt);
      }
    });

    cp.add(jButton1);

    setResizable(false);

    // Visibility is switched on only after every component has been added, so the window first
    // appears complete.
    setVisible(true);

    repaint();
  }

  public void jButton1_ActionPerformed(ActionEvent evt) {
    Button_pressed = true;
  }

  /**
   * Opens the window on its own; the returned frame is not used further.
   */
  public static void main(String[] args) {
    kumu main = new kumu("kumu");
  }
}
