/*
 * Builds the first-run setup window: a name field and twenty subject radio buttons laid out in a
 * grid. The buttons are not in a ButtonGroup, so each one toggles on its own like a checkbox. The
 * mandatory subjects are preselected and locked. The window cannot be closed with the window
 * controls; only "Weiter" sets the ready flag and disposes the frame. Code outside can poll
 * ready() and then read the public text field and buttons.
 */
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
import javax.swing.JTextField;

public class konfig extends JFrame {
  public JLabel jLabel1 = new JLabel();
  public JLabel jLabel2 = new JLabel();
  public JTextField jTextField1 = new JTextField();
  public JLabel jLabel3 = new JLabel();
  public JRadioButton jRadioButton1 = new JRadioButton();
  public JRadioButton jRadioButton2 = new JRadioButton();
  public JRadioButton jRadioButton3 = new JRadioButton();
  public JRadioButton jRadioButton4 = new JRadioButton();
  public JRadioButton jRadioButton5 = new JRadioButton();
  public JRadioButton jRadioButton6 = new JRadioButton();
  public JRadioButton jRadioButton7 = new JRadioButton();
  public JRadioButton jRadioButton8 = new JRadioButton();
  public JRadioButton jRadioButton9 = new JRadioButton();
  public JRadioButton jRadioButton10 = new JRadioButton();
  public JRadioButton jRadioButton11 = new JRadioButton();
  public JRadioButton jRadioButton12 = new JRadioButton();
  public JRadioButton jRadioButton13 = new JRadioButton();
  public JRadioButton jRadioButton14 = new JRadioButton();
  public JRadioButton jRadioButton15 = new JRadioButton();
  public JRadioButton jRadioButton16 = new JRadioButton();
  public JRadioButton jRadioButton17 = new JRadioButton();
  public JRadioButton jRadioButton18 = new JRadioButton();
  public JRadioButton jRadioButton19 = new JRadioButton();
  public JRadioButton jRadioButton20 = new JRadioButton();
  public JButton jButton1 = new JButton();
  /**
   * Starts false and is set to true only by the Weiter handler. Nothing here sets it back to
   * false.
   */
  private boolean ready = false;

  public konfig(String title) {
    super(title);

    // The close control is ignored, so the user cannot leave setup without pressing Weiter, which
    // is the only path that sets ready.
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

    int frameWidth = 650;
    int frameHeight = 300;
    setSize(frameWidth, frameHeight);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    int x = (d.width - getSize().width) / 2;
    int y = (d.height - getSize().height) / 2;
    setLocation(x, y);
    Container cp = getContentPane();
    cp.setLayout(null);

    jLabel1.setBounds(8, 8, 413, 16);
    jLabel1.setText("Erstkonfiguration");
    jLabel1.setFont(new Font("MS Sans Serif", Font.BOLD, 13));
    cp.add(jLabel1);
    jLabel2.setBounds(8, 40, 97, 16);
    jLabel2.setText("Ihr Name:");
    jLabel2.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel2);
    jTextField1.setBounds(112, 36, 233, 24);
    cp.add(jTextField1);
    jLabel3.setBounds(8, 72, 500, 16);
    jLabel3.setText("W\u00e4hlen Sie alle F\u00e4cher aus, die Sie in der Oberstufe belegen:");
    jLabel3.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel3);

    // Reihenfolge wie Abirechner.f[1..20]
    JRadioButton[] faecher = { jRadioButton1, jRadioButton2, jRadioButton3, jRadioButton4, jRadioButton5,
      jRadioButton6, jRadioButton7, jRadioButton8, jRadioButton9, jRadioButton10, jRadioButton11,
      jRadioButton12, jRadioButton13, jRadioButton14, jRadioButton15, jRadioButton16, jRadioButton17,
      jRadioButton18, jRadioButton19, jRadioButton20 };
    // namen[i] labels faecher[i], so both arrays must keep the same order and length 20 for the
    // loop below.
    String[] namen = { "Mathematik", "Deutsch", "Englisch", "zweite FS", "dritte FS", "Biologie", "Chemie",
      "Physik", "Ethik", "Religion", "Geografie", "Musik", "Kunsterziehung", "Psychologie", "Rechtskunde",
      "Sport", "Geschichte", "Sozialkunde", "Informatik", "Astronomie" };
    for (int i = 0; i < 20; i++) {
      // Places the buttons in four columns 160 pixels apart and rows 24 pixels apart. For i = 5:
      // column 5 % 4 = 1 and row 5 / 4 = 1, giving x = 168 and y = 120. The last row, row 4, sits
      // at y = 192, above the Weiter button at 224.
      faecher[i].setBounds(8 + (i % 4) * 160, 96 + (i / 4) * 24, 150, 20);
      faecher[i].setText(namen[i]);
      faecher[i].setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
      cp.add(faecher[i]);
    }
    // Pflichtfächer sind immer belegt
    jRadioButton1.setSelected(true);
    // Disabling after selecting keeps Mathematik, Deutsch, Sport and Geschichte checked, because
    // the user can no longer click them off.
    jRadioButton1.setEnabled(false);
    jRadioButton2.setSelected(true);
    jRadioButton2.setEnabled(false);
    jRadioButton16.setSelected(true);
    jRadioButton16.setEnabled(false);
    jRadioButton17.setSelected(true);
    jRadioButton17.setEnabled(false);

    jButton1.setBounds(520, 224, 97, 25);
    jButton1.setText("Weiter");
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1_ActionPerformed(evt);
      }
    });
    cp.add(jButton1);

    setResizable(false);

    setVisible(true);

    repaint();
  }

  public void jButton1_ActionPerformed(ActionEvent evt) {
    // The flag is set before dispose. The components keep their state after the window is
    // released, so the name and selections can still be read once ready() returns true.
    ready = true;
    dispose();
  }

  /**
   * Returns false until Weiter has been pressed, and true from then on.
   */
  public boolean ready() {
    return ready;
  }
}
