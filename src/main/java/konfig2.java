/*
 * Builds a fixed-position Swing window in which a student picks exam subjects in three steps,
 * checking each step against rules held in a table of Fach objects. The constructor lays out the
 * controls and hides the labels, combo boxes and buttons of steps two and three. It then fills
 * f[1] to f[20] with per-subject flags. Each button handler reads its combo boxes, compares the
 * selected names with f entries, shows an error dialog on failure and on success sets a ready
 * flag. Step one writes the pr flags, step two sets mdl and reads pr, and step three reads both,
 * so the handlers rely on being run in that order.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.Serializable;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

/**
 * Its fields are public or package-private, so the ready flags, t and f stay readable from outside
 * after the window is disposed.
 */
public class konfig2 extends JFrame implements Serializable {
	
    /**
     * Each combo box is built from an empty array, so it starts with no items, a selected index of
     * -1 and a null selected item.
     */
    public String[] jComboBox1Data = {};
    public JComboBox jComboBox1 = new JComboBox(jComboBox1Data);
    public JLabel jLabel1 = new JLabel();
    public String[] jComboBox2Data = {};
    public JComboBox jComboBox2 = new JComboBox(jComboBox2Data);
    public String[] jComboBox3Data = {};
    public JComboBox jComboBox3 = new JComboBox(jComboBox3Data);
    public String[] jList1Data = {};
    public String[] jComboBox4Data = {};
    public JComboBox jComboBox4 = new JComboBox(jComboBox4Data);
    public String[] jComboBox5Data = {};
    public JComboBox jComboBox5 = new JComboBox(jComboBox5Data);
    public JLabel jLabel2 = new JLabel();
    public String[] jComboBox6Data = {};
    public JComboBox jComboBox6 = new JComboBox(jComboBox6Data);
    public JLabel jLabel3 = new JLabel();
    public String[] jComboBox7Data = {};
    public JComboBox jComboBox7 = new JComboBox(jComboBox7Data);
    public String[] jComboBox8Data = {};
    public JComboBox jComboBox8 = new JComboBox(jComboBox8Data);
    public JButton jButton1 = new JButton();
    /**
     * Set to true by the matching button handler only when its step passes every check; button 2
     * also sets ready2 back to false when a two-hour subject is chosen for a written exam.
     */
    boolean ready1 = false;
    boolean ready2 = false;
    boolean ready3 = false;
    /**
     * Holds the oral subject's name once step two succeeds; steps one and two declare local
     * variables also named t that hide this field, which is why step two writes it as this.t.
     */
    public String t = "";
    public JButton jButton2 = new JButton();
    public JButton jButton3 = new JButton();
    /**
     * Used at indices 1 to 20 only, and slot 0 is never filled. The handlers address subjects by
     * fixed index, for example f[16] as Sport and f[17] as Geschichte, so reordering these entries
     * changes every check.
     */
    public Fach[] f = new Fach[21];

    public konfig2(String title) {
        super(title);
        // The window ignores the close button; within this class only jButton3_ActionPerformed
        // closes it, through dispose.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        int frameWidth = 650;
        int frameHeight = 300;
        setSize(frameWidth, frameHeight);
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the window: on a 1920 by 1080 screen x = (1920 - 650) / 2 = 635 and y = (1080 -
        // 300) / 2 = 390.
        int x = (d.width - getSize().width) / 2;
        int y = (d.height - getSize().height) / 2;
        setLocation(x, y);
        Container cp = getContentPane();
        // With a null layout every component needs explicit bounds, which is why each one gets
        // setBounds before it is added.
        cp.setLayout(null);
        jComboBox1.setBounds(8, 40, 97, 24);
        cp.add(jComboBox1);
        jLabel1.setBounds(8, 8, 413, 16);
        jLabel1.setText("W\u00e4hlen Sie zun\u00e4chst 5 Pr\u00fcfungsf\u00e4cher f\u00fcr die Abiturpr\u00fcfung.");
        jLabel1.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel1);
        jComboBox2.setBounds(120, 40, 97, 24);
        cp.add(jComboBox2);
        jComboBox3.setBounds(232, 40, 97, 24);
        cp.add(jComboBox3);
        jComboBox4.setBounds(344, 40, 97, 24);
        cp.add(jComboBox4);
        jComboBox5.setBounds(456, 40, 97, 24);
        cp.add(jComboBox5);
        jLabel2.setBounds(8, 96, 308, 16);
        jLabel2.setText("In welchem Fach werden Sie m\u00fcndlich gepr\u00fcft?");
        jLabel2.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel2);
        jComboBox6.setBounds(8, 120, 145, 24);
        cp.add(jComboBox6);
        jLabel3.setBounds(8, 168, 486, 16);
        jLabel3.setText("In welchen F\u00e4chern werden Sie schriftlich auf Leistungskursniveau gepr\u00fcft?");
        jLabel3.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel3);
        jComboBox7.setBounds(8, 192, 145, 24);
        cp.add(jComboBox7);
        jComboBox8.setBounds(200, 192, 145, 24);
        cp.add(jComboBox8);
        jButton1.setBounds(520, 80, 75, 25);
        jButton1.setText("Weiter");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1_ActionPerformed(evt);
            }
        });
        cp.add(jButton1);
        // The controls for the oral and higher-level steps, and their buttons, start hidden; this
        // constructor does not show them again.
        jLabel2.setVisible(false);
        jLabel3.setVisible(false);
        jComboBox6.setVisible(false);
        jComboBox7.setVisible(false);
        jComboBox8.setVisible(false);
        jButton2.setBounds(520, 120, 75, 25);
        jButton2.setText("Weiter");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2_ActionPerformed(evt);
            }
        });
        cp.add(jButton2);
        jButton3.setBounds(520, 192, 75, 25);
        jButton3.setText("Fertig!");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3_ActionPerformed(evt);
            }
        });
        cp.add(jButton3);
        jButton2.setVisible(false);
        jButton3.setVisible(false);
        setResizable(false);
        setVisible(true);
// Vorsorglich alle Eintraege zuruecksetzen
        for (int i = 1; i <= 20; i++) {
            f[i] = null;
        }
// Objekte der Klasse Fach deklarieren: Name, gewählt, (schr.) Prüfungsfach,
// Label, fs (Fs/Profilf.), nawi/ges(ellschaftfw), profilf.
        f[1] = new Fach("Mathematik");
        f[1].gewaehlt = true;
        f[1].pr = true;
        // label 4 marks a four-hour subject; step one counts these in counter4h, and step two
        // rejects any written subject whose label is 2.
        f[1].label = 4;
        f[1].kernf = true;
        f[1].aufgabenfeld = 3;
        f[1].nawi = true;
        f[2] = new Fach("Deutsch");
        f[2].gewaehlt = true;
        f[2].pr = true;
        f[2].label = 4;
        f[2].kernf = true;
        f[2].aufgabenfeld = 1;
        f[2].fs = true;
        f[3] = new Fach("Englisch");
        f[3].label = 4;
        f[3].profilf = true;
        f[3].aufgabenfeld = 1;
        f[3].fs = true;
        f[4] = new Fach("zweite FS");
        f[4].label = 4;
        f[4].profilf = true;
        f[4].aufgabenfeld = 1;
        f[4].fs = true;
        f[5] = new Fach("dritte FS");
        f[5].label = 4;
        f[5].profilf = true;
        f[5].aufgabenfeld = 1;
        f[5].fs = true;
        f[6] = new Fach("Biologie");
        f[6].label = 4;
        f[6].profilf = true;
        f[6].aufgabenfeld = 3;
        f[6].nawi = true;
        f[7] = new Fach("Chemie");
        f[7].label = 4;
        f[7].profilf = true;
        f[7].aufgabenfeld = 3;
        f[7].nawi = true;
        f[8] = new Fach("Physik");
        f[8].label = 4;
        f[8].profilf = true;
        f[8].aufgabenfeld = 3;
        f[8].nawi = true;
        f[9] = new Fach("Ethik");
        f[9].label = 2;
        f[9].wahlpflf = true;
        f[9].aufgabenfeld = 2;
        f[9].ges = true;
        f[10] = new Fach("Religion");
        f[10].label = 2;
        f[10].wahlpflf = true;
        f[10].aufgabenfeld = 2;
        f[10].ges = true;
        f[11] = new Fach("Geografie");
        f[11].label = 2;
        f[11].wahlpflf = true;
        f[11].aufgabenfeld = 2;
        f[11].ges = true;
        f[12] = new Fach("Musik");
        f[12].label = 2;
        f[12].wahlpflf = true;
        f[12].aufgabenfeld = 1;
        f[13] = new Fach("Kunsterziehung");
        f[13].label = 2;
        f[13].wahlpflf = true;
        f[13].aufgabenfeld = 1;
        f[14] = new Fach("Psychologie");
        f[14].label = 2;
        f[14].wahlpflf = true;
        f[14].aufgabenfeld = 2;
        f[14].ges = true;
        f[15] = new Fach("Rechtskunde");
        f[15].label = 2;
        f[15].wahlpflf = true;
        f[15].aufgabenfeld = 2;
        f[15].ges = true;
        // Sport is the only entry with aufgabenfeld 0, and step one never tests its name, so it
        // adds to none of the field counters there.
        f[16] = new Fach("Sport");
        f[16].label = 2;
        f[16].gewaehlt = true;
        f[16].wahlpflf = true;
        f[16].aufgabenfeld = 0;
        // Geschichte is label 4 like the languages and sciences, and steps two and three count it
        // together with the sciences.
        f[17] = new Fach("Geschichte");
        f[17].gewaehlt = true;
        f[17].label = 4;
        f[17].kernf = true;
        f[17].aufgabenfeld = 2;
        f[17].ges = true;
        f[18] = new Fach("Sozialkunde");
        f[18].label = 2;
        f[18].wahlpflf = true;
        f[18].aufgabenfeld = 2;
        f[18].ges = true;
        f[19] = new Fach("Informatik");
        f[19].label = 2;
        f[19].wahlpflf = true;
        f[19].aufgabenfeld = 3;
        f[19].nawi = true;
        f[20] = new Fach("Astronomie");
        f[20].label = 2;
        f[20].wahlpflf = true;
        f[20].aufgabenfeld = 3;
        f[20].nawi = true;
    }

//Button 1   
    public void jButton1_ActionPerformed(ActionEvent evt) {
        // Only combo boxes 3 to 5 are read, and their indices must all differ. With the empty
        // initial lists all three are -1, so the duplicate dialog appears.
        int a = jComboBox3.getSelectedIndex();
        int b = jComboBox4.getSelectedIndex();
        int c = jComboBox5.getSelectedIndex();
        String r = "";
        String s = "";
        // This local t hides the field t, so the field keeps its value during step one.
        String t = "";
        boolean check1 = false;
        boolean check2 = false;
// Fehlerpruefung Prüfungsfaecher
        if ((a != b) && (a != c) && (b != c)) {
            check2 = true;
            // The counters start with Deutsch already in sprlk, Mathematik in manawi and both in
            // counter4h, since those two are always written subjects.
            int sprlk = 1;
            int ges = 0;
            int manawi = 1;
            int counter4h = 2;
            r = (String) jComboBox3.getSelectedItem();
            s = (String) jComboBox4.getSelectedItem();
            t = (String) jComboBox5.getSelectedItem();
            // Each test adds one per matching subject among the three picks, and a four-hour pick
            // also raises counter4h.
            if (r.equals(f[3].name) || s.equals(f[3].name) || t.equals(f[3].name)) {
                sprlk++;
                counter4h++;
            }
            if (r.equals(f[4].name) || s.equals(f[4].name) || t.equals(f[4].name)) {
                sprlk++;
                counter4h++;
            }
            if (r.equals(f[5].name) || s.equals(f[5].name) || t.equals(f[5].name)) {
                sprlk++;
                counter4h++;
            }
            if (r.equals(f[6].name) || s.equals(f[6].name) || t.equals(f[6].name)) {
                manawi++;
                counter4h++;
            }
            if (r.equals(f[7].name) || s.equals(f[7].name) || t.equals(f[7].name)) {
                manawi++;
                counter4h++;
            }
            if (r.equals(f[8].name) || s.equals(f[8].name) || t.equals(f[8].name)) {
                manawi++;
                counter4h++;
            }
            if (r.equals(f[9].name) || s.equals(f[9].name) || t.equals(f[9].name)) {
                ges++;
            }
            if (r.equals(f[10].name) || s.equals(f[10].name) || t.equals(f[10].name)) {
                ges++;
            }
            if (r.equals(f[11].name) || s.equals(f[11].name) || t.equals(f[11].name)) {
                ges++;
            }
            if (r.equals(f[12].name) || s.equals(f[12].name) || t.equals(f[12].name)) {
                sprlk++;
            }
            if (r.equals(f[13].name) || s.equals(f[13].name) || t.equals(f[13].name)) {
                sprlk++;
            }
            if (r.equals(f[14].name) || s.equals(f[14].name) || t.equals(f[14].name)) {
                ges++;
            }
            if (r.equals(f[15].name) || s.equals(f[15].name) || t.equals(f[15].name)) {
                ges++;
            }
            if (r.equals(f[17].name) || s.equals(f[17].name) || t.equals(f[17].name)) {
                ges++;
                counter4h++;
            }
            if (r.equals(f[18].name) || s.equals(f[18].name) || t.equals(f[18].name)) {
                ges++;
            }
            if (r.equals(f[19].name) || s.equals(f[19].name) || t.equals(f[19].name)) {
                manawi++;
            }
            if (r.equals(f[20].name) || s.equals(f[20].name) || t.equals(f[20].name)) {
                manawi++;
            }
            // Because sprlk and manawi start at 1 and only grow, only ges and counter4h can fail
            // here. At least one pick must raise ges, and at least two of the three picks must be
            // four-hour subjects. Example: Englisch, Physik and Ethik give sprlk 2, manawi 2, ges
            // 1 and counter4h 4, which passes. Englisch, Musik and Kunsterziehung leave ges at 0
            // and counter4h at 3, which fails.
            if ((manawi != 0) && (ges != 0) && (sprlk != 0) && (counter4h >= 4)) {
                check1 = true;
            }
            // This is the exact negation of the test above, so each click either sets check1 or
            // shows this dialog, never both.
            if ((manawi == 0) || (ges == 0) || (sprlk == 0) || (counter4h < 4)) {
                JOptionPane.showMessageDialog(null, "Bitte w\u00e4hlen Sie aus jedem Aufgabenfeld\n(Natur-, Gesellschafts- und sprachlich-literarisch-k\u00fcnstlerische Wissenschaften)\n mindestens ein Pr\u00fcfungsfach aus.\nBeachten Sie die Anzahl der Kern- bzw. Profilf\u00e4cher!", "Fehler", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(null, "Bitte w\u00e4hlen Sie ausschlie\u00dflich unterschiedliche Pr\u00fcfungsf\u00e4cher aus!", "Fehler", JOptionPane.ERROR_MESSAGE);
        }
        // check2 is true only when the three indices differ, so both flags together mean every
        // rule above passed.
        if (check1 == true && check2 == true) {
            ready1 = true;
// Merken der schr. Prüfungsfaecher
            for (int i = 3; i <= 20; i++) {
                f[i].pr = false;
            }
            if (r.equals(f[3].name) || s.equals(f[3].name) || t.equals(f[3].name)) {
                f[3].pr = true;
            }
            if (r.equals(f[4].name) || s.equals(f[4].name) || t.equals(f[4].name)) {
                f[4].pr = true;
            }
            if (r.equals(f[5].name) || s.equals(f[5].name) || t.equals(f[5].name)) {
                f[5].pr = true;
            }
            if (r.equals(f[6].name) || s.equals(f[6].name) || t.equals(f[6].name)) {
                f[6].pr = true;
            }
            if (r.equals(f[7].name) || s.equals(f[7].name) || t.equals(f[7].name)) {
                f[7].pr = true;
            }
            if (r.equals(f[8].name) || s.equals(f[8].name) || t.equals(f[8].name)) {
                f[8].pr = true;
            }
            if (r.equals(f[9].name) || s.equals(f[9].name) || t.equals(f[9].name)) {
                f[9].pr = true;
            }
            if (r.equals(f[10].name) || s.equals(f[10].name) || t.equals(f[10].name)) {
                f[10].pr = true;
            }
            if (r.equals(f[11].name) || s.equals(f[11].name) || t.equals(f[11].name)) {
                f[11].pr = true;
            }
            if (r.equals(f[12].name) || s.equals(f[12].name) || t.equals(f[12].name)) {
                f[12].pr = true;
            }
            if (r.equals(f[13].name) || s.equals(f[13].name) || t.equals(f[13].name)) {
                f[13].pr = true;
            }
            if (r.equals(f[14].name) || s.equals(f[14].name) || t.equals(f[14].name)) {
                f[14].pr = true;
            }
            if (r.equals(f[15].name) || s.equals(f[15].name) || t.equals(f[15].name)) {
                f[15].pr = true;
            }
            if (r.equals(f[17].name) || s.equals(f[17].name) || t.equals(f[17].name)) {
                f[17].pr = true;
            }
            if (r.equals(f[18].name) || s.equals(f[18].name) || t.equals(f[18].name)) {
                f[18].pr = true;
            }
            if (r.equals(f[19].name) || s.equals(f[19].name) || t.equals(f[19].name)) {
                f[19].pr = true;
            }
            if (r.equals(f[20].name) || s.equals(f[20].name) || t.equals(f[20].name)) {
                f[20].pr = true;
            }
        }
    }

//Button 2    
    public void jButton2_ActionPerformed(ActionEvent evt) {
        // The selected item is cast and compared by name with each subject from index 3 up, and
        // the match gets its mdl flag.
        String u = (String) jComboBox6.getSelectedItem();
        if (u.equals(f[3].name)) {
            f[3].mdl = true;
        }
        if (u.equals(f[4].name)) {
            f[4].mdl = true;
        }
        if (u.equals(f[5].name)) {
            f[5].mdl = true;
        }
        if (u.equals(f[6].name)) {
            f[6].mdl = true;
        }
        if (u.equals(f[7].name)) {
            f[7].mdl = true;
        }
        if (u.equals(f[8].name)) {
            f[8].mdl = true;
        }
        if (u.equals(f[9].name)) {
            f[9].mdl = true;
        }
        if (u.equals(f[10].name)) {
            f[10].mdl = true;
        }
        if (u.equals(f[11].name)) {
            f[11].mdl = true;
        }
        if (u.equals(f[12].name)) {
            f[12].mdl = true;
        }
        if (u.equals(f[13].name)) {
            f[13].mdl = true;
        }
        if (u.equals(f[14].name)) {
            f[14].mdl = true;
        }
        if (u.equals(f[15].name)) {
            f[15].mdl = true;
        }
        if (u.equals(f[16].name)) {
            f[16].mdl = true;
        }
        if (u.equals(f[17].name)) {
            f[17].mdl = true;
        }
        if (u.equals(f[18].name)) {
            f[18].mdl = true;
        }
        if (u.equals(f[19].name)) {
            f[19].mdl = true;
        }
        if (u.equals(f[20].name)) {
            f[20].mdl = true;
        }
        int fs = 0;
        int nawioderge = 0;
// Fehlercheck: Ausreichend Fs bzw nawi/ges
        for (int i = 3; i <= 20; i++) {
            if (f[i].pr == true && f[i].mdl == false) {
                if (f[i].fs) {
                    fs++;
                }
                if (f[i].nawi) {
                    nawioderge++;
                }
                if (f[i].name.equals("Geschichte")) {
                    nawioderge++;
                }
            }
        }
        boolean go_on = true;
// Fehlerpruefung: korrekte Anzahl vierstuendiger Fächer
        for (int j = 1; j <= 20; j++) {
            if (f[j].pr == true && f[j].mdl == false && f[j].label == 2) {
                String t = "Sie haben ein zweist\u00fcndiges Fach zur schriftlichen Pr\u00fcfung gew\u00e4hlt. Dies ist jedoch nicht realisierbar!";
                JOptionPane.showMessageDialog(null, t, "Konfiguration nicht m\u00f6glich", JOptionPane.ERROR_MESSAGE);
                ready2 = false;
                go_on = false;
                for (int i = 1; i <= 20; i++) {
                    f[i].mdl = false;
                }
            }
        }
// Fortsetzen, wenn Fehlercheck bestanden             
        if (go_on == true) {
            // Passes when exactly one language or exactly one science-or-Geschichte subject stays
            // written. Example: written Englisch, Physik and Ethik with oral Ethik leave fs 1 and
            // nawioderge 1 and pass. Oral Physik instead leaves Ethik written, which the two-hour
            // check above rejects.
            if ((nawioderge == 1) || (fs == 1)) {
                ready2 = true;
                this.t = (String) jComboBox6.getSelectedItem();
            } else {
                String t = "Beachten Sie, dass neben Mathematik und Deutsch auch\neine Fremdsprache, sowie eine Naturwissenschaft oder\nGeschichte verbindliche schriftliche Pr\u00fcfungsf\u00e4cher sind.\nBitte korrigieren Sie Ihre Auswahl.\nIhre aktuellen schriftlichen Pr\u00fcfungsf\u00e4cher sind:\n";
                // Lists every subject still marked written and not oral, including Mathematik and
                // Deutsch from index 1.
                for (int i = 1; i <= 20; i++) {
                    if (f[i].pr == true && f[i].mdl == false) {
                        t = t + f[i].name + "\n";
                    }
                }
                JOptionPane.showMessageDialog(null, t, "Konfiguration nicht m\u00f6glich", JOptionPane.ERROR_MESSAGE);
                // Clearing mdl undoes this click's oral choice so the next attempt starts fresh.
                for (int i = 1; i <= 20; i++) {
                    f[i].mdl = false;
                }
            }
        }
    }

//Button 3
    public void jButton3_ActionPerformed(ActionEvent evt) {
        // Unlike step one, a duplicate here does not stop the method; check1 stays false and the
        // remaining checks still run.
        int a = jComboBox7.getSelectedIndex();
        int b = jComboBox8.getSelectedIndex();
        boolean check1 = false;
        if (a == b) {
            JOptionPane.showMessageDialog(null, "Bitte w\u00e4hlen Sie ausschlie\u00dflich unterschiedliche Pr\u00fcfungsf\u00e4cher aus!", "Fehler", JOptionPane.ERROR_MESSAGE);
        } else {
            check1 = true;
        }
        int lkfs = 0;
        int lkgenawi = 0;
        // doppeltgew counts the distinct subjects among the two picks that are Mathematik,
        // Deutsch, one of the three languages, one of the three sciences or Geschichte. A subject
        // named in both boxes counts only once.
        int doppeltgew = 0;
        boolean check3 = false;
        String v = (String) jComboBox7.getSelectedItem();
        String w = (String) jComboBox8.getSelectedItem();
        if (v.equals(f[1].name) || w.equals(f[1].name)) {
            doppeltgew++;
        }
        if (v.equals(f[2].name) || w.equals(f[2].name)) {
            doppeltgew++;
        }
        if (v.equals(f[3].name) || w.equals(f[3].name)) {
            doppeltgew++;
            lkfs++;
        }
        if (v.equals(f[4].name) || w.equals(f[4].name)) {
            doppeltgew++;
            lkfs++;
        }
        if (v.equals(f[5].name) || w.equals(f[5].name)) {
            doppeltgew++;
            lkfs++;
        }
        if (v.equals(f[6].name) || w.equals(f[6].name)) {
            lkgenawi++;
            doppeltgew++;
        }
        if (v.equals(f[7].name) || w.equals(f[7].name)) {
            lkgenawi++;
            doppeltgew++;
        }
        if (v.equals(f[8].name) || w.equals(f[8].name)) {
            lkgenawi++;
            doppeltgew++;
        }
        if (v.equals(f[17].name) || w.equals(f[17].name)) {
            lkgenawi++;
            doppeltgew++;
        }
        // Both picks must come from that set; otherwise the method ends without any dialog.
        // Example: Mathematik and Englisch give doppeltgew 2, lkfs 1 and lkgenawi 0, which passes.
        // Englisch and zweite FS give lkfs 2 and the language message.
        if (doppeltgew == 2) {
            if (lkgenawi <= 1 && lkfs <= 1) {
                check3 = true;
                boolean abi_correct = true;
                boolean check2 = false;
                // The selection is rejected if Sport, or any other subject with wahlpflf set, is
                // still marked written and not oral. Every label 2 entry in f has wahlpflf set.
                if (f[16].pr == true) {
                    abi_correct = false;
                }
                for (int i = 1; i <= 20; i++) {
                    if (f[i].pr == true && f[i].wahlpflf == true && f[i].mdl == false) {
                        abi_correct = false;
                    }
                }
                if (abi_correct == true) {
                    check2 = true;
                    // check2 and check3 are already true at this point, so this only tests check1,
                    // the distinct-index test.
                    if (check1 == true && check2 == true && check3 == true) {
                        ready3 = true;
                        // dispose releases the window, while its public fields and the f table
                        // stay readable.
                        dispose();
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Ihre getroffene F\u00e4cherauswahl f\u00fcr die Abiturpr\u00fcfung enth\u00e4lt Fehler\nund kann nach geltenden Pr\u00fcfungsverordnungen nicht\numgesetzt werden. W\u00e4hlen Sie f\u00fcr schriftliche Pr\u00fcfungen\nausschlie\u00dflich viertst\u00fcndige F\u00e4cher (Profilf\u00e4cher) aus!", "Konfiguration nicht m\u00f6glich", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                JOptionPane.showMessageDialog(null, "Sie k\u00f6nnen f\u00fcr Leistungskurse h\u00f6chstens eine Fremdsprache\nsowie eine Naturwissenschaft oder Geschichte w\u00e4hlen.", "Konfiguration nicht m\u00f6glich", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    static public void main(String args[]) {
        // Only creates the window; the constructor sizes it and makes it visible itself.
        new konfig2("konfig2");
    }
}
