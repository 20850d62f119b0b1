/*
 * Lets the user pick a set number of further point entries for the exam calculation from a combo
 * box, one per click of "Weiter", and records each accepted pick in the file res.zg. The
 * constructor shows the window and stores the number of picks in duration. Each accepted click in
 * jButton1_ActionPerformed writes the accumulated selections, removes the chosen entry and counts
 * duration down. When duration reaches zero the controls switch to a finished state, and the next
 * click disposes the window. Entries whose code reads "Spo" are accepted at most three times.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.io.FileOutputStream;
import java.io.Serializable;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class leistungen22 extends JFrame implements Serializable {
  public JLabel jLabel1 = new JLabel();
  public JLabel jLabel2 = new JLabel();
  public JLabel jLabel3 = new JLabel();
  public JLabel jLabel4 = new JLabel();
  public JLabel jLabel5 = new JLabel();
  public JLabel jLabel6 = new JLabel();
  public JLabel jLabel7 = new JLabel();
  public String[] jComboBox1Data = { };
  /**
   * Nothing in this class adds entries, so the box starts empty, yet the handler needs a selected
   * string entry on each click while picks remain.
   */
  public JComboBox jComboBox1 = new JComboBox(jComboBox1Data);
  public String[] jComboBox2Data = { };
  public String[] jComboBox3Data = { };
  public String[] jComboBox11Data = { };
  public String[] jComboBox21Data = { };
  public String[] jComboBox31Data = { };
  public String[] jComboBox12Data = { };
  public String[] jComboBox22Data = { };
  public String[] jComboBox32Data = { };
  public String[] jComboBox13Data = { };
  public String[] jComboBox23Data = { };
  public String[] jComboBox33Data = { };
  public String[] jComboBox14Data = { };
  public String[] jComboBox24Data = { };
  public String[] jComboBox34Data = { };
  public String[] jComboBox15Data = { };
  public String[] jComboBox25Data = { };
  public String[] jComboBox35Data = { };
  public String[] jComboBox16Data = { };
  public String[] jComboBox26Data = { };
  public String[] jComboBox36Data = { };
  public String[] jComboBox17Data = { };
  public String[] jComboBox27Data = { };
  public String[] jComboBox37Data = { };
  public JButton jButton1 = new JButton();
  private JLabel jLabel8 = new JLabel();
  /**
   * Set to true on every click made while picks remain, including clicks whose Sport pick is
   * refused.
   */
  public boolean go = false;
  public String auswahl = "";
  /**
   * Accumulates the first eight characters of every accepted entry with '|' removed. It is never
   * cleared, so each write of res.zg contains all accepted picks so far.
   */
  public String fin ="";
  public int duration;
  private JLabel jLabel9 = new JLabel();
  /**
   * Number of accepted entries with code "Spo"; the handler refuses a fourth.
   */
  int sport = 0;


  public leistungen22(String title, int duration){
    super(title);

    jLabel9.setVisible(false);
    // With the attached WindowAdapter overriding nothing, the title-bar close does nothing. Within
    // this class the window closes only through the button once duration is zero.
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter(){
                      }
                     );

    int frameWidth = 600;
    int frameHeight = 329;
    setSize(frameWidth, frameHeight);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    int x = (d.width - getSize().width) / 2;
    int y = (d.height - getSize().height) / 2;
    setLocation(x, y);
    Container cp = getContentPane();
    cp.setLayout(null);

    jLabel1.setBounds(8, 8, 442, 16);
    jLabel1.setText("Auswahl weiterer Leistungen f\u00fcr die Abiturpr\u00fcfung");
    jLabel1.setFont(new Font("MS Sans Serif", Font.BOLD, 13));
    cp.add(jLabel1);
    jLabel2.setBounds(8, 32, 131, 16);
    jLabel2.setText("W\u00e4hlen Sie weitere");
    jLabel2.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel2);
    jLabel3.setBounds(152, 32, 343, 16);
    jLabel3.setText("Leistungen aus, die in die Abiturrechnung eingehen sollen.");
    jLabel3.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel3);
    // Shows the remaining pick count. It starts at "0" and is set to the decremented duration
    // after each accepted pick.
    jLabel4.setBounds(130, 28, 11, 20);
    jLabel4.setText("0");
    jLabel4.setFont(new Font("MS Sans Serif", Font.BOLD, 15));
    cp.add(jLabel4);
    jLabel5.setBounds(8, 56, 126, 16);
    jLabel5.setText("dabei mindestens:");
    jLabel5.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel5);
    jLabel6.setBounds(160, 56, 411, 16);
    jLabel6.setText("Textzeile 1 ");
    jLabel6.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel6);
    jLabel7.setBounds(160, 80, 392, 16);
    jLabel7.setText("Textzeile 2");
    jLabel7.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
    cp.add(jLabel7);
    jComboBox1.setBounds(96, 144, 361, 24);
    cp.add(jComboBox1);
    jButton1.setBounds(432, 208, 123, 25);
    jButton1.setText("Weiter");
    jButton1.addActionListener(
      new ActionListener(){
        public void actionPerformed(ActionEvent evt){
          jButton1_ActionPerformed(evt);
        }
      }
    );
    cp.add(jButton1);
    jLabel8.setBounds(8, 112, 281, 16);
    jLabel8.setText("W\u00e4hlen Sie einen Punktwert aus:");
    jLabel8.setFont(new Font("MS Sans Serif", Font.BOLD, 13));
    jLabel8.setForeground(new Color(0, 0, 255));
    cp.add(jLabel8);
    jLabel9.setBounds(96, 176, 419, 16);
    jLabel9.setText("De erforderlichen Werte wurden erfolgreich ausgew\u00e4hlt. ");
    jLabel9.setFont(new Font("MS Sans Serif", Font.BOLD, 13));
    jLabel9.setForeground(new Color(0, 0, 255));
    cp.add(jLabel9);

    setResizable(false);
    setVisible(true);

    repaint();
    // duration is stored after the window is shown; it counts the picks still expected.
    this.duration = duration;
    

  }

  public void jButton1_ActionPerformed(ActionEvent evt){
    System.out.println(String.valueOf(duration));
    System.out.println("Sport vorher" + sport);

    // A positive count means picks remain. At zero the same button, then labelled "Schließen",
    // disposes the window.
    if (duration>0){
      go=true;
      auswahl = (String)jComboBox1.getSelectedItem();


      // Characters 5 to 7 form a three-letter code. The entry must have at least eight characters,
      // because a shorter one, or no selection at all, makes this throw before anything is written
      // or counted.
      char a1 = auswahl.charAt(5);
      char a2 = auswahl.charAt(6);
      char a3  = auswahl.charAt(7);
      String a4 = "" + a1 + a2 + a3 ;
      System.out.println(a4);
      boolean go_on = false;
      // Only the code "Spo" is limited: sport rises from 0 to 3 on the first three such picks, and
      // the fourth is refused with go_on false.
      if (a4.equals("Spo")){
        if (sport >=3){
          go_on = false;
        }
        if (sport <3){
          sport++;
          go_on = true;
        }
      } else {
        go_on = true;
      }
// A refused pick writes nothing, keeps the entry in the list and leaves duration unchanged.
if (go_on==false){
        JOptionPane.showMessageDialog(null,"Sie können maximal drei Halbjahresleistungen des Faches Sport wählen!","Fehler",JOptionPane.ERROR_MESSAGE);

      }


      if (go_on==true){
        FileOutputStream fos = null;
        

        try{
          // Opens res.zg in the working directory without append, so each accepted pick rewrites
          // the whole file from fin.
          fos = new FileOutputStream("res.zg");

          // Copies characters 0 to 7 minus '|' into fin; for an entry "12|3|Spo rest", that adds
          // "123Spo".
          for (int i=0;i<8;i++){
            char z = auswahl.charAt(i);
              
              
              String h1 = "|";
              String h2 = "";
              h2 = h2 + z;
              if (!h1.equals(h2)) {
                this.fin = this.fin + z;
            }
            
          }

          for (int t =0; t<this.fin.length(); t++){
              char c = fin.charAt(t);
              // write(int) stores only the low eight bits of each char, so characters above 255
              // lose their high byte.
              fos.write(c);
          }
          
          fos.close();
        } catch (Exception ex) {
          // On any write failure the stream is closed and a message is printed, but the pick is
          // still removed and counted below.
          if (fos != null) try { fos.close(); } catch (Exception e) {}
          System.out.println("Kein Festplattenzugriff möglich. Abbruch!");
        }

        // This int shadows the String field auswahl for the rest of the block. Removing the chosen
        // entry keeps it from being picked twice.
        int auswahl = jComboBox1.getSelectedIndex();
        jComboBox1.removeItemAt(auswahl);
        repaint();

        // On the last pick (duration 1) the combo box and prompt are hidden and the confirmation
        // is shown before the count drops to 0. Starting from duration 2, two accepted clicks
        // finish the picks and a third click closes the window.
        if (duration==1){
          jComboBox1.setVisible(false);
          jButton1.setText("Schließen");
          jLabel8.setVisible(false);
          jLabel9.setVisible(true);
        }
        duration--;
        jLabel4.setText(String.valueOf(duration));

      }

    }else {
      this.dispose();
    }
  System.out.println(String.valueOf(sport));
  }


  public static void main(String[] args) {
    // Started with duration 0, the first click goes straight to dispose.
    leistungen22 main = new leistungen22("leistungen22",0);
  }

}
