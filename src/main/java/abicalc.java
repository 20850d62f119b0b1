/*
 * Shows a fixed-size result window with two headings and two large labels whose text is set from
 * outside, since the constructor leaves jLabel2 and jLabel4 empty. The text of the error dialog is
 * passed in as t. "Details" shows the detail string in a read-only, scrollable, monospaced text
 * area inside a message dialog. "Begründung" starts hidden and shows t in an error dialog.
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
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class abicalc extends JFrame {
  public JLabel jLabel1 = new JLabel();
  public JLabel jLabel2 = new JLabel();
  public JLabel jLabel3 = new JLabel();
  public JLabel jLabel4 = new JLabel();
  public JButton jButton1 = new JButton();
  public JButton jButton2 = new JButton();
  private JTextArea jTextArea1 = new JTextArea();
  private JScrollPane jScrollPane1 = new JScrollPane(jTextArea1);
  /**
   * Both strings are read only when a button is pressed, so setting them after construction still
   * changes what the dialogs show.
   */
  public String t = "";
  public String detail = "";

  public abicalc(String title, String t) {
    super(title);
    this.t = t;

    // Closing this window disposes only this frame and does not end the program.
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

    int frameWidth = 300;
    int frameHeight = 300;
    setSize(frameWidth, frameHeight);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // Centers the frame on the screen: on a 1920-pixel-wide screen, x = (1920 - 300) / 2 = 810.
    int x = (d.width - getSize().width) / 2;
    int y = (d.height - getSize().height) / 2;
    setLocation(x, y);
    Container cp = getContentPane();
    // With no layout manager, every component needs the absolute setBounds below, or it would have
    // zero size and not appear.
    cp.setLayout(null);

    jLabel1.setBounds(16, 16, 257, 16);
    jLabel1.setText("Gesamtpunktzahl:");
    jLabel1.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel1);
    jLabel2.setBounds(16, 40, 257, 32);
    jLabel2.setFont(new Font("MS Sans Serif", Font.BOLD, 24));
    cp.add(jLabel2);
    jLabel3.setBounds(16, 88, 257, 16);
    jLabel3.setText("Abiturnote:");
    jLabel3.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel3);
    jLabel4.setBounds(16, 112, 257, 32);
    jLabel4.setFont(new Font("MS Sans Serif", Font.BOLD, 24));
    cp.add(jLabel4);
    jButton1.setBounds(16, 168, 123, 25);
    jButton1.setText("Begr\u00fcndung");
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1_ActionPerformed(evt);
      }
    });
    cp.add(jButton1);
    // The button is hidden after it is built. Being public, it can be made visible from outside
    // when a failure reason should be offered.
    jButton1.setVisible(false);
    jButton2.setBounds(152, 168, 123, 25);
    jButton2.setText("Details");
    jButton2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton2_ActionPerformed(evt);
      }
    });
    cp.add(jButton2);
    // Die Aufstellung ist mit Leerzeichen ausgerichtet: feste Zeichenbreite
    jTextArea1.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
    jTextArea1.setEditable(false);
    // JOptionPane sizes its dialog around the component it is given, so this preferred size sets
    // the size of the details dialog.
    jScrollPane1.setPreferredSize(new Dimension(700, 450));

    setResizable(false);

    // The frame is shown only after all components are added, so it appears complete.
    setVisible(true);

    repaint();
  }

  public void jButton1_ActionPerformed(ActionEvent evt) {
    JOptionPane.showMessageDialog(this, t, "Abitur nicht bestanden", JOptionPane.ERROR_MESSAGE);
  }

  public void jButton2_ActionPerformed(ActionEvent evt) {
    jTextArea1.setText(detail);
    // Moving the caret to the start makes the scroll pane open at the top of the text instead of
    // where the caret was left.
    jTextArea1.setCaretPosition(0);
    JOptionPane.showMessageDialog(this, jScrollPane1, "Detaillierte Berechnung", JOptionPane.INFORMATION_MESSAGE);
  }
}
