/*
 * Asks for a directory, defaulting to "C:/". On "Speichern" it writes the given Abirechner object
 * by Java serialization to userdata.zg in that directory, then its fachauswahl string to res.zg
 * beside it. Any failure in either step, such as a missing directory, a null abi or an object that
 * cannot be serialized, is caught and reported with an error dialog. Success shows no message and
 * the window stays open.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class save extends JFrame {
  private JLabel jLabel1 = new JLabel();
  private JTextField jTextField1 = new JTextField();
  private JButton jButton1 = new JButton();
  private JButton jButton2 = new JButton();
  public Abirechner abi = null;

  public save(String title, Abirechner abi) {
    super(title);
    this.abi = abi;

    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

    int frameWidth = 406;
    int frameHeight = 182;
    setSize(frameWidth, frameHeight);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    int x = (d.width - getSize().width) / 2;
    int y = (d.height - getSize().height) / 2;
    setLocation(x, y);
    Container cp = getContentPane();
    cp.setLayout(null);

    jLabel1.setBounds(16, 8, 342, 16);
    jLabel1.setText("Geben Sie den Speicherort für die Datenbank ein:");
    jLabel1.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel1);
    jTextField1.setBounds(16, 40, 345, 24);
    jTextField1.setText("C:/");
    cp.add(jTextField1);
    jButton1.setBounds(232, 80, 123, 25);
    jButton1.setText("Speichern");
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1_ActionPerformed(evt);
      }
    });

    cp.add(jButton1);
    jButton2.setBounds(232, 112, 123, 25);
    jButton2.setText("Abbrechen");
    jButton2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton2_ActionPerformed(evt);
      }
    });

    cp.add(jButton2);


    setResizable(false);

    setVisible(true);

  }

  public void jButton1_ActionPerformed(ActionEvent evt) {
    String verzeichnis = jTextField1.getText();
    FileOutputStream fos = null;
    ObjectOutputStream oos =null;
    String verzeichnis1 = verzeichnis + "/userdata.zg";
    String verzeichnis2 = verzeichnis + "/res.zg";
    try {

      fos = new FileOutputStream(verzeichnis1);
      oos = new ObjectOutputStream(fos);

      oos.writeObject(abi);
      // Closing the ObjectOutputStream also closes the first FileOutputStream, so fos can be
      // reused for the second file.
      oos.close();

      fos = new FileOutputStream(verzeichnis2);

	    char c = ' ';

	    // Each char is written as one byte holding its low eight bits, the same form leistungen22
	    // uses for res.zg.
	    for (int i=0; i<abi.fachauswahl.length();i++){

	    				c = abi.fachauswahl.charAt(i);
	    				fos.write(c);
	    }
	    fos.close();
    } catch (Exception ex) {
    	// fos refers to whichever file was being written when the failure happened, and anything
    	// already written stays on disk.
    	if (fos != null) try { fos.close(); } catch (Exception e) {}
    	JOptionPane.showMessageDialog(this, "Die Benutzerdaten konnten nicht gespeichert werden", "Fehler", JOptionPane.ERROR_MESSAGE);}
  }

  public void jButton2_ActionPerformed(ActionEvent evt) {
  }
}
