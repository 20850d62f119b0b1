/*
 * Shows an information window. A logo image loaded from pf_logo.PNG in the working directory runs
 * across the top, followed by fixed text labels describing the program, its region and its terms
 * of use. Everything is built in the constructor, and nothing in the window reacts to input.
 * Closing it releases only this frame.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class ueber extends JFrame {
  /**
   * The only public label, so code outside this class can replace its "VERSION" text after
   * construction.
   */
  public JLabel jLabel1 = new JLabel();
  private JLabel jLabel2 = new JLabel();
  private JLabel jLabel3 = new JLabel();
  private JLabel jLabel4 = new JLabel();
  private JLabel jLabel5 = new JLabel();
  private JLabel jLabel6 = new JLabel();
  private JLabel jLabel7 = new JLabel();
  private JLabel jLabel8 = new JLabel();
  private JLabel jLabel9 = new JLabel();
  private JLabel jLabel10 = new JLabel();


  public ueber(String title) {
    super(title);

    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

    int frameWidth = 677;
    int frameHeight = 455;
    setSize(frameWidth, frameHeight);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    int x = (d.width - getSize().width) / 2;
    int y = (d.height - getSize().height) / 2;
    setLocation(x, y);
      Container cp = getContentPane();
      cp.setLayout(null);

	// ImageIcon does not throw if the file is missing; the label then stays empty and the text
	// below is unaffected.
	JLabel imageLabel = new JLabel(new ImageIcon("pf_logo.PNG"));//makes a label
	getContentPane().add(imageLabel);//adds label
	imageLabel.setBounds(0, 0, 640, 200);
	// The frame becomes visible here, before the text labels are added, and the repaint at the end
	// makes sure those later labels are drawn.
	setVisible(true);

    jLabel1.setBounds(8, 216, 308, 16);
    jLabel1.setText("VERSION");
    jLabel1.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel1);
    // Each paragraph is split across several labels at fixed pixel positions because a plain-text
    // JLabel shows only one line. Changing a text may mean adjusting its width or the next label's
    // position.
    jLabel2.setBounds(8, 248, 628, 16);
    jLabel2.setText("Diese JAVA - Software wurde von Max Mustermann entwickelt und wird kostenfrei vertrieben.  Sie dient der ");
    jLabel2.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel2);
    jLabel3.setBounds(8, 264, 629, 16);
    jLabel3.setText("Planung und Verwaltung der Leistungen in der gymnasialen Oberstufe, um, gemäß den Beschlüssen der");
    jLabel3.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel3);
    jLabel4.setBounds(8, 280, 634, 16);
    jLabel4.setText("Oberstufenverordnung vom 17.11.2006, die Berechnung der Abiturleistung individuell durchführen zu können.");
    jLabel4.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel4);
    jLabel5.setBounds(352, 216, 303, 20);
    jLabel5.setText("Ausgabe 2011, SACHSEN-ANHALT");
    jLabel5.setFont(new Font("MS Sans Serif", Font.BOLD, 15));
    cp.add(jLabel5);
    jLabel6.setBounds(8, 296, 646, 16);
    jLabel6.setText("Bei der Erstellung der Software wurde auf die höchstmögliche technische und sachliche Korrektheit geachtet.");
    jLabel6.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel6);
    jLabel7.setBounds(8, 312, 542, 16);
    jLabel7.setText("Da Fehler trotzdem nicht auszuschließen sind, besteht an den Autor kein Rechtsanspruch.");
    jLabel7.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel7);
    jLabel8.setBounds(8, 328, 552, 16);
    jLabel8.setText("Die Aussagen und Ausgaben dieser Software sind stets nur zu Informationszwecken gedacht. ");
    jLabel8.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel8);
    jLabel9.setBounds(8, 360, 650, 16);
    jLabel9.setText("Programmupdates sind kostenfrei und enthalten technische und inhaltliche Korrekturen und Verbesserungen. ");
    jLabel9.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel9);
    jLabel10.setBounds(8, 376, 655, 16);
    jLabel10.setText("Fehler oder Verbesserungsvorschläge können gern per Mail an max.mustermann@mail.example gemeldet werden.");
    jLabel10.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel10);


    // Unlike the other windows this one can be resized, but with the null layout the labels keep
    // their fixed positions and sizes.
    setResizable(true);

    setVisible(true);

    repaint();

  }


  /**
   * Opens the window on its own, independent of the rest of the program.
   */
  public static void main(String[] args) {
    ueber main = new ueber("ueber");
  }

}
