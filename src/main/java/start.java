/*
 * Runs a Swing window for entering and evaluating half-year points (hj1 to hj4), exam marks and
 * supplementary exam results for up to twenty subjects held in one Abirechner object, which is
 * stored with Java serialization as userdata.zg in the working directory. The constructor loads or
 * creates that object, runs its setup steps on first use and shows one subject at a time, chosen
 * by index_local; the arrow buttons step through the subjects whose gewaehlt flag is set. Almost
 * every handler first copies the visible fields back into abi.f[index_local] and adjusts
 * abi.container_leistungen22 for changed points of half-years that already count, so the shared
 * abi matches the screen before any computation, save or page change. The four row buttons add
 * half-years to the selection or remove them through pflichtauswahl22. The Abitur menu runs the
 * admission checks and writes a detailed text breakdown into an abicalc window.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Main frame and controller in one class. All components sit at fixed pixel bounds because the
 * content pane uses a null layout, so moving or resizing a widget means editing its setBounds
 * call. Only the abi model is written to disk by the code shown; the frame's own Serializable
 * status is not used by any save path here.
 */
public class start extends JFrame implements Serializable{
    private JMenuBar jmb = new JMenuBar();
    /**
     * Central model shared by every handler: subject records in abi.f (used at indices 1 to 20
     * throughout this class), selection totals, admission flags and the user name. It is read from
     * disk in the constructor, replaced only by restarting after a load, and set to null only by
     * the reset action, which then exits.
     */
    Abirechner abi = null;
    private JLabel jLabel1 = new JLabel();
    private JLabel jLabel2 = new JLabel();
    private JLabel jLabel3 = new JLabel();
    private JLabel jLabel4 = new JLabel();
    private JLabel jLabel5 = new JLabel();
    private JTextField jTextField1 = new JTextField();
    private JLabel jLabel6 = new JLabel();
    private JTextField jTextField11 = new JTextField();
    private JLabel jLabel61 = new JLabel();
    private JTextField jTextField111 = new JTextField();
    private JLabel jLabel611 = new JLabel();
    private JTextField jTextField1111 = new JTextField();
    private JTextField jTextField2 = new JTextField();
    private JTextField jTextField21 = new JTextField();
    private JTextField jTextField22 = new JTextField();
    private JTextField jTextField23 = new JTextField();
    private String [] jComboBox1Data = new String[] {};
    private JButton jButton3 = new JButton();
    private JButton jButton2 = new JButton();
    /**
     * Index into abi.f of the subject on screen. The constructor sets it to 1, and the navigation
     * handlers keep it in 1..20 by wrapping around. Every sync block writes the visible fields
     * into this subject, so it must be changed only after that sync has run.
     */
    int index_local = 0;
    /**
     * True only when the first-run setup ran during this start; it makes the constructor put
     * placeholder text into the four topic fields instead of keeping the names that were just
     * configured.
     */
    private boolean first = false;
    private JLabel jLabel8 = new JLabel();
    private JLabel jLabel9 = new JLabel();
    private JTextField jTextField3 = new JTextField();
    leistungen22 choice = null;
    /**
     * Count passed to every pflichtauswahl22 call, computed once as 22 minus abi.zaehler_22 when a
     * selection starts; e.g. zaehler_22 = 14 gives 8. It is separate from abi.auswahl, which the
     * row-button handlers test before adding a half-year.
     */
    public int auswahl;
    /**
     * Reasons for a failed result, collected by the final computation and handed to the result
     * window; the local t in jMenuItem_abicalc_action shadows this field and does not change it.
     */
    public String t = "";
    private JLabel jLabel7 = new JLabel();
    private JTextField jTextField4 = new JTextField();
    private JButton jButton1 = new JButton();
    public boolean read = false;
    /**
     * Shown in the about dialog and in the header of the result breakdown.
     */
    public String version = "0.820 RC1+ (Beta: 02.08.2010)";
    private JLabel jLabel10 = new JLabel();
    private JTextField jTextField5 = new JTextField();
    private JButton jButton4 = new JButton();
    
    
    private JButton jButton5 = new JButton();
    private JButton jButton51 = new JButton();
    private JButton jButton52 = new JButton();
    private JButton jButton53 = new JButton();
    boolean rechnen = false;
    
    private JScrollPane jScrollPane1 = new JScrollPane();
    private JTextArea jTextArea1 = new JTextArea("");
    
    /**
     * Per row button, a mirror of whether that half-year counts at the moment. Each row handler
     * tests this flag together with the exact button text, so one click follows only the add path
     * or only the remove path.
     */
    private boolean button5_clicked = false;
    private boolean button51_clicked = false;
    private boolean button52_clicked = false;
    private boolean button53_clicked = false;
    private JLabel jLabel11 = new JLabel();
        private JLabel jLabel111 = new JLabel();
        private JLabel jLabel112 = new JLabel();
        private JLabel jLabel113 = new JLabel();
private JButton jButton6 = new JButton();
	JMenuItem abicalculator = null;
	/**
	 * Result window from the latest final computation; a new one is created on every successful
	 * run, and its labels and detail text are filled afterwards.
	 */
	abicalc Abinote = null;
   
    /**
     * Builds the frame, then loads the model and fills the widgets for subject 1. The order
     * matters: abi must exist (loaded, or created and configured) before any widget reads abi.f,
     * and abicalculator must be created in the menu section before the auswahl_22_started branch
     * disables it.
     */
    public start(String title){
        super(title);
        // Closing goes only through the window listener below, which saves the current subject
        // before it exits; the default close action would skip that save.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        int frameWidth = 954;
        int frameHeight = 486;
        setSize(frameWidth,frameHeight);
        // Centres the frame on the screen; on a 1920x1080 screen x = (1920 - 954) / 2 = 483 and y
        // = (1080 - 486) / 2 = 297. The later setBounds call moves the frame to 20,20 anyway.
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (d.width - this.getSize().width) / 2;
        int y = (d.height - this.getSize().height) / 2;
        setLocation(x,y);
        final Container cp = getContentPane();
        // Null layout: every component needs explicit bounds, and nothing reflows when the window
        // is resized.
        cp.setLayout(null);
        // Close path: sync the fields of the current subject into abi, write abi to userdata.zg,
        // then exit.
        addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent evt){

        		// Integer.parseInt throws NumberFormatException on empty or non-numeric text. That
        		// ends this handler before the save and System.exit, so the window stays open with
        		// the data unsaved.
        		int hj1_lokal = Integer.parseInt(jTextField1.getText());
        		int hj2_lokal = Integer.parseInt(jTextField11.getText());
        		int hj3_lokal = Integer.parseInt(jTextField111.getText());
        		int hj4_lokal = Integer.parseInt(jTextField1111.getText());
        		
        		   // If a half-year that already counts (either verrechnet flag set) has a new
        		   // value on screen, the container total moves by the change. For example, stored
        		   // 8 and field 11 give differenz_werte = -3, so container_leistungen22 rises by
        		   // 3. This has to run before the assignments below overwrite the stored value,
        		   // or the difference would always be 0.
        		   if(hj1_lokal != abi.f[index_local].hj1 && (abi.f[index_local].hj1_verrechnet || abi.f[index_local].hj1_verrechnet_22)){
				    	int differenz_werte = abi.f[index_local].hj1 - hj1_lokal;
				    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
				    }					
				    if(hj2_lokal != abi.f[index_local].hj2 && (abi.f[index_local].hj2_verrechnet || abi.f[index_local].hj2_verrechnet_22)){
				    	int differenz_werte = abi.f[index_local].hj2 - hj2_lokal;
				    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
				    }
				    if(hj3_lokal != abi.f[index_local].hj3 && (abi.f[index_local].hj3_verrechnet || abi.f[index_local].hj3_verrechnet_22)){
				    	int differenz_werte = abi.f[index_local].hj3 - hj3_lokal;
				    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
				    }
				    if(hj4_lokal != abi.f[index_local].hj4 && (abi.f[index_local].hj4_verrechnet || abi.f[index_local].hj4_verrechnet_22)){
				    	int differenz_werte = abi.f[index_local].hj4 - hj4_lokal;
				    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
				    }
			       
        		// Copies every editable field of the current subject into abi.f[index_local]:
        		// points, exam mark, topic names and the supplementary result. The hidden exam and
        		// supplementary fields are parsed too, so they must always hold a number.
        		abi.f[index_local].hj1 = Integer.parseInt((jTextField1.getText()));
        		abi.f[index_local].hj2 = Integer.parseInt((jTextField11.getText()));
        		abi.f[index_local].hj3 = Integer.parseInt((jTextField111.getText()));
        		abi.f[index_local].hj4 = Integer.parseInt((jTextField1111.getText()));
                abi.f[index_local].abinote = Integer.parseInt((jTextField3.getText()));
        		abi.f[index_local].hj1_name = jTextField2.getText();
        		abi.f[index_local].hj2_name = jTextField21.getText();
        		abi.f[index_local].hj3_name = jTextField22.getText();
        		abi.f[index_local].hj4_name = jTextField23.getText();
        		abi.f[index_local].zusatzpr_leistung = Integer.parseInt(jTextField4.getText());
            	FileOutputStream fos = null;
            	ObjectOutputStream oos = null;
            	try {
            		// Overwrites userdata.zg in the working directory with the whole serialized
            		// abi. On any failure only a message appears, and the exit below runs anyway.
            		fos = new FileOutputStream("userdata.zg");
            		oos = new ObjectOutputStream(fos);
            		oos.writeObject(abi);
            		oos.close();
            		fos.close();
            		
            		}
            	catch(Exception ex)
            		{JOptionPane.showMessageDialog(null,"Achtung! Benutzerdaten konnten nicht auf die Festplatte gespeichert werden!","Fehler",JOptionPane.ERROR_MESSAGE);
            	}
                System.exit(0);
            }
        });
        //MENÜ #######################################################################################
    		JMenuBar jmb = new JMenuBar();
    		// The Datei menu holds load, external save and exit. Each item only forwards its event
    		// to a handler method further down.
    		JMenu Datei = new JMenu("Datei");
    		Datei.setMnemonic(KeyEvent.VK_A);
    		JMenuItem close = new JMenuItem("Beenden",KeyEvent.VK_T);
    		close.addActionListener(new ActionListener(){
	    			public void actionPerformed(ActionEvent evt){
	    				jMenuItem_close_action(evt);
	    			}
	    		});
    		JMenuItem load = new JMenuItem("Datenbank laden/ einlesen",KeyEvent.VK_A);
    		load.addActionListener(new ActionListener(){
    			public void actionPerformed(ActionEvent evt){
    				jMenuItem_load_action(evt);
    			}
    		});
    		JMenuItem save = new JMenuItem("Datenbank extern speichern",KeyEvent.VK_A);
    		save.addActionListener(new ActionListener(){
    			public void actionPerformed(ActionEvent evt){
    				jMenuItem_save_to_action(evt);
    			}
    		});
    		Datei.add(load);
    		Datei.add(save);
    		Datei.add(close);
    		jmb.add(Datei);
    			JMenu Bearbeiten = new JMenu("Bearbeiten");
    			Bearbeiten.setMnemonic(KeyEvent.VK_C);
    			// This item forwards to jMenuItem_fachwahl_action; the item is never added to a
    			// menu in the code shown.
    			JMenuItem fachwahl = new JMenuItem("Fächerauswahl korrigieren",KeyEvent.VK_Z);
    			fachwahl.addActionListener(new ActionListener(){
		    			public void actionPerformed(ActionEvent evt){
		    				jMenuItem_fachwahl_action(evt);
		    			}
		    		});
    			JMenuItem reset = new JMenuItem("Einstellungen zurücksetzen/ löschen",KeyEvent.VK_Y);
    			reset.addActionListener(new ActionListener(){
		    			public void actionPerformed(ActionEvent evt){
		    				jMenuItem_reset_action(evt);
		    			}
		    		});
    			Bearbeiten.add(reset);
    			JMenuItem name = new JMenuItem("Benutzername ändern",KeyEvent.VK_S);
    			name.addActionListener(new ActionListener(){
		    			public void actionPerformed(ActionEvent evt){
		    				jMenuItem_name_action(evt);
		    		}
		    		});
    			Bearbeiten.add(name);
        	jmb.add(Bearbeiten);
    			JMenu Abitur = new JMenu("Abitur");
    			JMenuItem check = new JMenuItem("Überprüfung");
    			// Kept as a field so that starting a selection can be turned off once a selection
    			// has begun, both here in the constructor and in jMenuItem_abicalc_action.
    			abicalculator = new JMenuItem("Leistungen zur Berechnung auswählen");
    			abicalculator.addActionListener(new ActionListener(){
		    			public void actionPerformed(ActionEvent evt){
		    				jMenuItem_abicalc_action(evt);
		    			}
		    		});
    			JMenuItem abiber = new JMenuItem("Abiturberechnung durchführen");
    			abiber.addActionListener(new ActionListener(){
		    			public void actionPerformed(ActionEvent evt){
		    				jMenuItem_abiber_action(evt);
		    			}
		    		});
    			Abitur.add(abicalculator);
    			Abitur.add(abiber);
    			Abitur.setMnemonic(KeyEvent.VK_B);
    		jmb.add(Abitur);
    		JMenu help = new JMenu("?");
    		JMenuItem ueber = new JMenuItem("Über...");
    		ueber.addActionListener(new ActionListener(){
    			public void actionPerformed(ActionEvent evt){
    				jMenuItem_ueber_action(evt);
    			}
    		});
    		help.add(ueber);
    		jmb.add(help);
    		setJMenuBar(jmb);
    	setResizable(true);
    	// The frame is made visible before most components are added; the repaint calls further
    	// down redraw it as widgets are placed.
    	setVisible(true);
    	setBounds(20, 20, 954, 486);
    	// The selection text panel stays hidden until a half-year selection has been started, or
    	// until a started selection is restored below.
    	jTextArea1.setVisible(false);
    	jScrollPane1.setVisible(false);
        jLabel1.setBounds(16, 0, 271, 32);
        jLabel1.setText("Leistungsverwaltung");
        jLabel1.setFont(new Font("MS Sans Serif", Font.BOLD, 17));
        cp.add(jLabel1);
        jLabel2.setBounds(16, 32, 182, 24);
        jLabel2.setText("FACHNAME HIER");
        jLabel2.setFont(new Font("MS Sans Serif", Font.BOLD | Font.ITALIC, 17));
        jLabel2.setForeground(Color.BLUE);
        cp.add(jLabel2);
        jLabel3.setBounds(232, 40, 138, 16);
        jLabel3.setText("Prüfungsfach?");
        jLabel3.setFont(new Font("MS Sans Serif", Font.BOLD, 13));
        jLabel3.setForeground(Color.RED);
        cp.add(jLabel3);
        jLabel4.setBounds(400, 40, 192, 16);
        jLabel4.setText("LK/ GK");
        jLabel4.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        jLabel4.setForeground(Color.RED);
        cp.add(jLabel4);
        jLabel5.setBounds(16, 96, 97, 16);
        jLabel5.setText("1. Semester");
        jLabel5.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel5);
        // The point fields hold two-digit text. Yellow marks a normal value; red, applied later
        // from the stored values, marks a value below 5.
        jTextField1.setBounds(464, 88, 49, 32);
        jTextField1.setText("00");
        jTextField1.setFont(new Font("MS Sans Serif", Font.PLAIN, 17));
        jTextField1.setBackground(Color.YELLOW);
        cp.add(jTextField1);
        jLabel6.setBounds(16, 152, 89, 16);
        jLabel6.setText("2. Semester");
        jLabel6.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));

        cp.add(jLabel6);
        jTextField11.setBounds(464, 144, 49, 32);
        jTextField11.setText("00");
        jTextField11.setFont(new Font("MS Sans Serif", Font.PLAIN, 17));
        jTextField11.setBackground(Color.YELLOW);
        cp.add(jTextField11);        
        jLabel61.setBounds(16, 208, 81, 16);
        jLabel61.setText("3. Semester");
        jLabel61.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel61);
        jTextField111.setBounds(464, 200, 49, 32);
        jTextField111.setText("00");
        jTextField111.setFont(new Font("MS Sans Serif", Font.PLAIN, 17));
        jTextField111.setBackground(Color.YELLOW);
        cp.add(jTextField111);
        jLabel611.setBounds(16, 264, 81, 16);
        jLabel611.setText("4. Semester");
        jLabel611.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel611);
        jTextField1111.setBounds(464, 256, 49, 32);
        jTextField1111.setText("00");
        jTextField1111.setFont(new Font("MS Sans Serif", Font.PLAIN, 17));
        jTextField1111.setBackground(Color.YELLOW);
        cp.add(jTextField1111);
    	// Any failure while reading falls back to a new Abirechner. That covers a missing file, a
    	// file that is not a Java serialization stream (as left by the reset action) and a stored
    	// class that no longer matches.
    	FileInputStream fis = null;
    	ObjectInputStream ois = null;
            try {
                fis = new FileInputStream("userdata.zg");
            	ois = new ObjectInputStream(fis);
    			abi = (Abirechner)ois.readObject();
    			ois.close();
            	}
            catch(Exception ex){
            		abi = new Abirechner();
            	}
            // A model that has not finished setup runs the configuration steps in order: general
            // settings, subjects created from them, then per-subject settings. Each step is
            // followed by an empty loop that spins until the matching abi flag (konfig, then
            // konfig2) turns true, so the constructor goes on only after setup is done. The result
            // is saved at once, and the next start skips this block.
            if(abi.konfig != true){
            	abi.konfiguration();
            	first = true;
            	while(abi.konfig!=true);
            	// Subjects are created only after konfig is true, because they are built from
            	// those settings.
            	abi.erstelle_faecher_nach_konf();
            	abi.konfiguration_faecher();
            	while(abi.konfig2!=true);
            	// Saves right after setup so that a crash later in the session does not repeat the
            	// first-run steps.
            	FileOutputStream fos = null;
            	ObjectOutputStream oos = null;
            	try {
            		fos = new FileOutputStream("userdata.zg");
            		oos = new ObjectOutputStream(fos);
            		oos.writeObject(abi);
            		oos.close();
            		fos.close();
            		
            		}
            	catch(Exception ex)
            		{JOptionPane.showMessageDialog(null,"Achtung! Benutzerdaten konnten nicht auf die Festplatte gespeichert werden!","Fehler",JOptionPane.ERROR_MESSAGE);
            	}
            }
        
        // The view always starts on subject 1, whether or not its gewaehlt flag is set.
        index_local = 1;
    	
        jLabel2.setText(abi.f[index_local].name);
        // Header labels: jLabel3 shows whether the subject is an exam subject, jLabel4 its course
        // level and jLabel8 whether the exam is oral or written. A subject that is lk, pr and mdl
        // matches none of the three jLabel8 lines, so jLabel8 keeps its earlier text; a non-exam
        // subject always has jLabel8 cleared by the last line.
        if(abi.f[index_local].pr) jLabel3.setText("Prüfungsfach");
        else jLabel3.setText("KEIN Prüfungsfach");
        if(abi.f[index_local].lk) jLabel4.setText("Leistungskursniveau");
        if(abi.f[index_local].lk==false & abi.f[index_local].pr==true) jLabel4.setText("Grundkursniveau");
        if(!abi.f[index_local].lk && !abi.f[index_local].pr) jLabel4.setText("");
        if(abi.f[index_local].mdl && !abi.f[index_local].lk) jLabel8.setText("mündliche Prüfung");
        if(!abi.f[index_local].mdl && abi.f[index_local].pr) jLabel8.setText("schriftliche Prüfung");
        if(!abi.f[index_local].pr) jLabel8.setText("");
        jTextField2.setText(abi.f[index_local].hj1_name);
        jTextField21.setText(abi.f[index_local].hj2_name);
        jTextField22.setText(abi.f[index_local].hj3_name);
        jTextField23.setText(abi.f[index_local].hj4_name);
        // A selection started in an earlier session is restored: the panel shows the stored
        // abi.txt and the start item stays disabled. Otherwise every selection widget stays
        // hidden.
        if(abi.auswahl_22_started){
        	jButton5.setVisible(true);
        	jButton51.setVisible(true);
        	jButton52.setVisible(true);
        	jButton53.setVisible(true);
        	jScrollPane1.setVisible(true);
        	jTextArea1.setVisible(true);
        	jTextArea1.setText(abi.txt);
        	jTextArea1.setEditable(false);
        	abicalculator.setEnabled(false);
        }
        else{
        	jButton5.setVisible(false);
        	jButton51.setVisible(false);
        	jButton52.setVisible(false);
        	jButton53.setVisible(false);
        	jScrollPane1.setVisible(false);
        	jTextArea1.setVisible(false);
        	jTextArea1.setEditable(false);
        }
        
        // Row button state for each half-year. If the half-year counts, the button offers removal;
        // if it counts through hjN_verrechnet rather than through the selection flag, the button
        // is disabled so it cannot be removed here. Otherwise the button offers to count the
        // value. buttonN_clicked always ends equal to the chosen label.
        if(abi.f[index_local].hj1_verrechnet_22 || abi.f[index_local].hj1_verrechnet){
        	jButton5.setText("Wert entfernen");
        	button5_clicked = true;
        	if(abi.f[index_local].hj1_verrechnet){
        		jButton5.setEnabled(false);
        	}
        }
        if(abi.f[index_local].hj1_verrechnet == false && abi.f[index_local].hj1_verrechnet_22 == false){
        	jButton5.setText("Leistung verrechnen");
        	button5_clicked = false;
        }
        if(abi.f[index_local].hj2_verrechnet_22 || abi.f[index_local].hj2_verrechnet){
        	jButton51.setText("Wert entfernen");
        	button51_clicked = true;
        	if(abi.f[index_local].hj2_verrechnet){
        		jButton51.setEnabled(false);
        	}
        }
        if(abi.f[index_local].hj2_verrechnet == false && abi.f[index_local].hj2_verrechnet_22 == false){
        	jButton51.setText("Leistung verrechnen");
        	button51_clicked = false;
        }
        if(abi.f[index_local].hj3_verrechnet_22 || abi.f[index_local].hj3_verrechnet){
        	jButton52.setText("Wert entfernen");
        	button52_clicked = true;
        	if(abi.f[index_local].hj3_verrechnet){
        		jButton52.setEnabled(false);
        	}
        }
        if(abi.f[index_local].hj3_verrechnet == false && abi.f[index_local].hj3_verrechnet_22 == false){
        	jButton52.setText("Leistung verrechnen");
        	button52_clicked = false;
        }
        if(abi.f[index_local].hj4_verrechnet_22 || abi.f[index_local].hj4_verrechnet){
        	jButton53.setText("Wert entfernen");
        	button53_clicked = true;
        	if(abi.f[index_local].hj4_verrechnet){
        		jButton53.setEnabled(false);
        	}
        }
        if(abi.f[index_local].hj4_verrechnet == false && abi.f[index_local].hj4_verrechnet_22 == false){
        	jButton53.setText("Leistung verrechnen");
        	button53_clicked = false;
        }
        
        // Values below 10 get a leading zero, so 7 is shown as 07. parseInt reads such text back
        // without trouble.
        if (abi.f[index_local].hj1 < 10) jTextField1.setText("0"+String.valueOf(abi.f[index_local].hj1));
        else jTextField1.setText(String.valueOf(abi.f[index_local].hj1));
        if (abi.f[index_local].hj2 < 10) jTextField11.setText("0"+String.valueOf(abi.f[index_local].hj2));
        else jTextField11.setText(String.valueOf(abi.f[index_local].hj2));
        if (abi.f[index_local].hj3 < 10) jTextField111.setText("0"+String.valueOf(abi.f[index_local].hj3));
        else jTextField111.setText(String.valueOf(abi.f[index_local].hj3));
        if (abi.f[index_local].hj4 < 10) jTextField1111.setText("0"+String.valueOf(abi.f[index_local].hj4));
        else jTextField1111.setText(String.valueOf(abi.f[index_local].hj4));
        if (abi.f[index_local].abinote < 10) jTextField3.setText("0"+String.valueOf(abi.f[index_local].abinote));
        else jTextField3.setText(String.valueOf(abi.f[index_local].abinote));
        if (abi.f[index_local].zusatzpr_leistung < 10) jTextField4.setText("0"+String.valueOf(abi.f[index_local].zusatzpr_leistung));
        else jTextField4.setText(String.valueOf(abi.f[index_local].zusatzpr_leistung));
        
        // get_fach_info runs on all twenty subjects only after subject 1 is already on screen, so
        // it cannot change what was just displayed.
        for(int i = 1; i<21; i++){abi.f[i].get_fach_info();}
        jTextField2.setBounds(104, 88, 329, 32);
        // Only on the first run are the four topic fields replaced by a placeholder, overwriting
        // the names set a few lines above.
        if(first == true)jTextField2.setText("THEMA / KURSNAME");
        jTextField2.setFont(new Font("MS Sans Serif", Font.PLAIN, 17));
        cp.add(jTextField2);

        jTextField21.setBounds(104, 144, 329, 32);
        jTextField21.setFont(new Font("MS Sans Serif", Font.PLAIN, 17));
        if(first == true)jTextField21.setText("THEMA / KURSNAME");
        cp.add(jTextField21);

        jTextField22.setBounds(104, 200, 329, 32);
        jTextField22.setFont(new Font("MS Sans Serif", Font.PLAIN, 17));
        if(first == true)jTextField22.setText("THEMA / KURSNAME");
        cp.add(jTextField22);
        
        jTextField23.setBounds(104, 256, 329, 32);
        jTextField23.setFont(new Font("MS Sans Serif", Font.PLAIN, 17));
        if(first == true)jTextField23.setText("THEMA / KURSNAME");
        cp.add(jTextField23);
        // The > and < buttons step to the next and previous chosen subject; both sync the current
        // one first.
        jButton3.setBounds(872, 16, 59, 41);
        jButton3.setText(">");
        jButton3.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                jButton3_ActionPerformed(evt);
            }
        });
        jButton3.setFont(new Font("MS Sans Serif", Font.PLAIN, 17));
        cp.add(jButton3);
        jButton2.setBounds(824, 32, 43, 25);
        jButton2.setText("<");
        jButton2.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                jButton2_ActionPerformed(evt);
            }
        });
        cp.add(jButton2);
        this.repaint();
        jLabel8.setBounds(552, 40, 134, 16);
        jLabel8.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        jLabel8.setForeground(Color.RED);
        cp.add(jLabel8);
        jLabel9.setBounds(328, 376, 124, 24);
        jLabel9.setFont(new Font("MS Sans Serif", Font.PLAIN, 17));
        cp.add(jLabel9);
        jLabel9.setText("Abiturprüfung");
        jTextField3.setBounds(456, 368, 65, 37);
        jTextField3.setFont(new Font("MS Sans Serif", Font.PLAIN, 21));
        jTextField3.setForeground(Color.BLACK);
        jTextField3.setBackground(Color.YELLOW);
        // The exam mark field appears only for exam subjects. It is still parsed on every sync, so
        // while hidden it keeps the last number written into it.
        if(abi.f[index_local].pr){
        jLabel9.setVisible(true);
        jTextField3.setVisible(true);
        }
        else{
        	jLabel9.setVisible(false);
        	jTextField3.setVisible(false);
        }
        cp.add(jTextField3);
        this.repaint();
        // The supplementary exam widgets start hidden and appear only when the subject has
        // zusatzpr; jButton1 is the control that removes that exam.
        jLabel7.setVisible(false);
        jTextField4.setVisible(false);
        if(abi.f[index_local].zusatzpr == true){
        	jLabel7.setVisible(true);
        	jTextField4.setVisible(true);
        	jButton1.setVisible(true);
        }
        jTextField1.setBackground(Color.yellow);
        jTextField11.setBackground(Color.yellow);
        jTextField111.setBackground(Color.yellow);
        jTextField1111.setBackground(Color.yellow);
        // The red background is decided from the stored values, not from the field text, so
        // editing a field does not recolour it until the subject is shown again.
        if(abi.f[index_local].hj1<5){
            jTextField1.setBackground(Color.red);
        }
        if(abi.f[index_local].hj2<5){
            jTextField11.setBackground(Color.red);
        }
        if(abi.f[index_local].hj3<5){
            jTextField111.setBackground(Color.red);
        }
        if(abi.f[index_local].hj4<5){
            jTextField1111.setBackground(Color.red);
        }

        this.repaint();
        jLabel7.setBounds(288, 328, 155, 16);
        jLabel7.setText("Zusatzprüfung mündlich");
        jLabel7.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel7);
        jTextField4.setBounds(464, 320, 49, 32);
        jTextField4.setFont(new Font("MS Sans Serif", Font.PLAIN, 17));
        jTextField4.setForeground(Color.BLACK);
        jTextField4.setBackground(Color.YELLOW);
        cp.add(jTextField4);
        this.repaint();
        jButton1.setBounds(528, 320, 91, 25);
        jButton1.setText("entfernen");
        jButton1.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                jButton1_ActionPerformed(evt);
            }
        });
        cp.add(jButton1);
        // jButton1 (remove supplementary exam) is visible exactly when the subject has one; the
        // jButton6 checks further down rely on that.
        if(abi.f[index_local].zusatzpr == true){
        	jButton1.setVisible(true);
        }
        else jButton1.setVisible(false);
        this.repaint();
        jLabel10.setBounds(464, 8, 308, 20);
        jLabel10.setText("jLabel10");
        jLabel10.setFont(new Font("MS Sans Serif", Font.PLAIN, 15));
        // The name label and the edit field jTextField5 share almost the same bounds;
        // jMenuItem_name_action and jButton4_ActionPerformed switch between them.
        jLabel10.setText(abi.user);
        cp.add(jLabel10);
        this.repaint();
        jTextField5.setBounds(464, 8, 305, 24);
        jTextField5.setText("jTextField5");
        cp.add(jTextField5);
        jButton4.setBounds(400, 8, 59, 25);
        jButton4.setText("OK");
        jButton4.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                jButton4_ActionPerformed(evt);
            }
        });
        cp.add(jButton4);
        // The edit field and its OK button stay hidden until a name change is requested from the
        // menu.
        jButton4.setVisible(false);
        jTextField5.setVisible(false);
        this.repaint();
        // Row buttons for half-years 1 to 4. Each handler toggles one half-year in the selection;
        // the labels were already set from the flags above.
        jButton5.setBounds(528, 88, 139, 25);
        jButton5.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                jButton5_ActionPerformed(evt);
            }
        });
        jButton5.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
        cp.add(jButton5);
        jButton51.setBounds(528, 144, 139, 25);
        jButton51.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                jButton51_ActionPerformed(evt);
            }
        });
        jButton51.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
        cp.add(jButton51);
        jButton52.setBounds(528, 200, 139, 25);
        jButton52.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                jButton52_ActionPerformed(evt);
            }
        });
        jButton52.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
        cp.add(jButton52);
        jButton53.setBounds(528, 256, 139, 25);
        jButton53.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                jButton53_ActionPerformed(evt);
            }
        });
        jButton53.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
        cp.add(jButton53);
        this.repaint();
        // The scroll pane wraps the read-only text area that shows the selection rules returned by
        // pflichtauswahl22.
        jScrollPane1.setBounds(688, 80, 249, 345);
        cp.add(jScrollPane1);
        jTextArea1.setBounds(14, 38, 185, 89);
        jScrollPane1.setViewportView(jTextArea1);
        
        jTextArea1.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
        
        
        jLabel11.setBounds(448, 96, 13, 16);
        jLabel11.setText("t");
        jLabel11.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel11);
        jLabel111.setBounds(448, 152, 13, 16);
        jLabel111.setText("t");
        jLabel111.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel111);
        jLabel112.setBounds(448, 208, 13, 16);
        jLabel112.setText("t");
        jLabel112.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel112);
        jLabel113.setBounds(448, 264, 13, 16);
        jLabel113.setText("t");
        jLabel113.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel113);
        // The marker labels next to the point fields show which half-years count; the placeholder
        // text is replaced by the multiplication sign before any of them is shown.
        jLabel11.setText("×");
        jLabel111.setText("×");
        jLabel112.setText("×");
        jLabel113.setText("×");
        jLabel11.setVisible(false);
        jLabel111.setVisible(false);
        jLabel112.setVisible(false);
        jLabel113.setVisible(false);
        // A marker is shown when either the fixed flag or the selection flag counts that
        // half-year.
        if(abi.f[index_local].hj1_verrechnet || abi.f[index_local].hj1_verrechnet_22 ){
        	jLabel11.setVisible(true);
        }
        if(abi.f[index_local].hj2_verrechnet || abi.f[index_local].hj2_verrechnet_22  ){
        	jLabel111.setVisible(true);
        }
        if(abi.f[index_local].hj3_verrechnet || abi.f[index_local].hj3_verrechnet_22  ){
        	jLabel112.setVisible(true);
        }
        if(abi.f[index_local].hj4_verrechnet || abi.f[index_local].hj4_verrechnet_22 ){
        	jLabel113.setVisible(true);
        }
        //BUTTON ZUR ANLAGE EINER ZUSATZPRÜFUNG
        jButton6.setBounds(528, 376, 131, 25);
        // Button for adding a supplementary or re-examination to the current subject.
        jButton6.setText("Zusatz-/Nachprüfung");
        jButton6.setMargin(new Insets(2,2,2,2));
        jButton6.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                jButton6_ActionPerformed(evt);
            }
        });
        jButton6.setFont(new Font("MS Sans Serif", Font.PLAIN, 11));
        cp.add(jButton6);
        
        //Überprüft, ob der Button zum Hinzufügen einer Zusatzprüfung initial ausgeschaltet werden muß
        if(jButton1.isVisible()){jButton6.setVisible(false);}
        
        //Aktiviert den Button nur, wenn eine weitere Zusatzprüfung erlaubt oder für dieses Fach gefordert ist
        if(jButton6.isVisible()){
            // jButton6 starts disabled and is enabled when the obligation is marked fulfilled with
            // fewer than two supplementary exams in total, or when the current subject matches one
            // of the four nonzero zusatzprindex slots; any one of these enables it. Because a
            // visible jButton6 means no supplementary exam exists here, the related widgets are
            // hidden too.
            jButton6.setEnabled(false);
        if(abi.zusatzpr_pflicht_abgegolten && abi.zusatzpr_ges < 2){
            jButton6.setEnabled(true);
        }    	
        if(abi.zusatzprindex1 != 0 && abi.zusatzprindex1 == index_local ){
            jButton6.setEnabled(true);
        }
        if(abi.zusatzprindex2 != 0 && abi.zusatzprindex2 == index_local ){
            jButton6.setEnabled(true);
        }
        if(abi.zusatzprindex3 != 0 && abi.zusatzprindex3 == index_local ){
            jButton6.setEnabled(true);
        }
        if(abi.zusatzprindex4 != 0 && abi.zusatzprindex4 == index_local ){
                jButton6.setEnabled(true);
            }
    	jButton1.setVisible(false);
    	jLabel7.setVisible(false);
    	jTextField4.setVisible(false);
        }
        this.repaint();
    }
    /**
     * Entry point: the constructor builds, loads and shows the window itself, so nothing else is
     * needed here.
     */
    public static void main(String[] args) {
        String version_ = "";
        start window = new start("zg Pass'n Flunk " + version_);
    }
    public void jMenuItem_fachwahl_action(ActionEvent evt) {
    }
    /**
     * Opens the about window and puts the version string into its first label.
     */
    public void jMenuItem_ueber_action(ActionEvent evt) {
		ueber window = new ueber("Versionshinweise");
		window.jLabel1.setText(version);    	
    }
    /**
     * Adds a supplementary oral exam, allowed only for a written exam subject (pr and not mdl).
     * The checks run in sequence on the same count: at zusatzpr_ges 0 the first-exam branch runs
     * and the increment below gives 1; at 1 the last-exam branch runs and gives 2; at 2 the
     * decrement and the increment cancel, so the count stays 2 and nothing is created.
     */
    public void jButton6_ActionPerformed(ActionEvent evt) {
    	if( abi.f[index_local].pr && !abi.f[index_local].mdl ){
    		if(abi.zusatzpr_ges==0){
    			JOptionPane.showMessageDialog(this,"Dies ist die erste von maximal zwei möglichen Zusatzprüfungen","Zusatzprüfung",JOptionPane.ERROR_MESSAGE);
    			jTextField4.setVisible(true);
    			jLabel7.setVisible(true);
    			jButton1.setVisible(true);
    			abi.f[index_local].zusatzpr = true;
    			jButton6.setVisible(false);
    			}
    		if(abi.zusatzpr_ges==1){
    			JOptionPane.showMessageDialog(this,"Dies ist die letzte Zusatzprüfung, die möglich ist","Zusatzprüfung",JOptionPane.ERROR_MESSAGE);
    			jTextField4.setVisible(true);
    			jLabel7.setVisible(true);
    			jButton1.setVisible(true);
    			abi.f[index_local].zusatzpr = true;
    			jButton6.setVisible(false);
    			}
    		if(abi.zusatzpr_ges==2){
    			JOptionPane.showMessageDialog(this,"Keine weiteren Zusatzprüfungen möglich: Maximum erreicht!","Zusatzprüfung",JOptionPane.ERROR_MESSAGE);
    			abi.zusatzpr_ges--;
    			}
    		// Runs after whichever branch applied; the decrement in the maximum branch keeps this
    		// increment from going past 2.
    		abi.zusatzpr_ges++;
    		this.repaint();
    		abi.read = true;
            // Marks the obligation fulfilled when the current subject is the only nonzero required
            // slot. With slots 7,0,0,0 and index_local 7, the sum 7 minus 7 is 0, so the test
            // passes; with slots 7,9,0,0 it gives 9 and fails.
            if((index_local == abi.zusatzprindex1 || index_local == abi.zusatzprindex2 || index_local == abi.zusatzprindex3  || index_local == abi.zusatzprindex4) && ((abi.zusatzprindex1+abi.zusatzprindex2+abi.zusatzprindex3+abi.zusatzprindex4-index_local)==0)){
            	abi.zusatzpr_pflicht_abgegolten = true;
            }
    	}
    	else JOptionPane.showMessageDialog(this,"Sie können für dieses Fach\nkeine Zusatzprüfung anlegen.","Zusatzprüfung",JOptionPane.ERROR_MESSAGE);

    }
    /**
     * Reset after confirmation. It overwrites userdata.zg with twenty spaces rather than deleting
     * it; at the next start ObjectInputStream rejects that content, so the constructor creates a
     * new Abirechner and runs setup again.
     */
    public void jMenuItem_reset_action(ActionEvent evt) {
    	int ret = JOptionPane.showConfirmDialog(this,"Möchten Sie wirklich alle gesetzten Einstellungen löschen\nund auf die Standardwerte zurücksetzen?","Zurücksetzen des Programmes",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
    	if(ret == JOptionPane.YES_OPTION){
    		abi = null;
        	FileOutputStream fos = null;
        	try {
        		fos = new FileOutputStream("userdata.zg");
				for(int i = 0; i < 20; i++){
					fos.write(' ');
        		}
        		fos.close();
        		JOptionPane.showMessageDialog(null,"Die Benutzerdaten wurden erfolgreich gelöscht und\ndas Programm wird nun beendet. Sie können\ndie Software anschließend neustarten.","Zurücksetzen des Programmes",JOptionPane.ERROR_MESSAGE);
        		}
        	catch(Exception ex)
        		{JOptionPane.showMessageDialog(null,"Die Benutzerdaten konnten nicht gelöscht werden.\nÜberprüfen Sie einen möglichen Schreibschutz!","Fehler",JOptionPane.ERROR_MESSAGE);
        	}
        	// Exits whether or not the write worked, so the running session never continues with
        	// abi set to null.
        	System.exit(0);
    	}
    }

    /**
     * Replaces userdata.zg with a chosen file, but only after that file has been read in as an
     * Abirechner. The running abi is left as it is, and the program exits so the next start loads
     * the copy. A cancelled chooser gives a null file; getPath then throws inside the try, which
     * ends in the error message, and the existing data is not changed.
     */
    public void jMenuItem_load_action(ActionEvent evt) {

    	FileOutputStream fos = null;
    	ObjectOutputStream oos = null;
    	FileInputStream fis = null;
    	ObjectInputStream ois = null;
    	Abirechner loading = new Abirechner();
		String verzeichnis = "";
    	// Asks first, because a successful load replaces the stored data without merging.
    	int ret = JOptionPane.showConfirmDialog(this,"Durch das Einlesen einer Datenbank werden vorhandene Daten überschrieben.\nMöchten Sie Ihre gespeicherten Daten nicht verlieren, so klicken Sie jetzt\nauf 'Nein' und speichern Sie die vorhandene Datenbank zunächst ab.\n\nMöchten Sie jetzt wirklich eine neue Datenbank einlesen?","Achtung!",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        	if(ret == JOptionPane.YES_OPTION){
        			try {
        				JFileChooser fc = new JFileChooser();
            		
        				fc.showOpenDialog(this);
        				// A cancelled open dialog makes getSelectedFile return null, so this line
        				// throws and control goes to the catch.
        				verzeichnis = fc.getSelectedFile() . getPath();

        				fis = new FileInputStream(verzeichnis);
        				ois = new ObjectInputStream (fis);
        				loading = (Abirechner)ois.readObject();
        	
        				// userdata.zg is opened for writing only after readObject has succeeded,
        				// so a file that cannot be read never truncates the current data.
        				fos = new FileOutputStream("userdata.zg");
        				oos = new ObjectOutputStream(fos);
        				oos.writeObject(loading);
        				oos.close();
        				fos.close();
        				JOptionPane.showMessageDialog(this,"Die Datenbank wurde erfolgreich durch die zu ladenden\nDaten ersetzt. Die Software wird nun beendet.\n\nStarten Sie das Programm neu, um mit der neu\neingelesenen Datenbank arbeiten zu können.","Erfolg!",JOptionPane.ERROR_MESSAGE);
        				System.exit(0);}
        			catch(Exception ex){
        				// On failure the input stream is closed before the message is shown.
        				if(fis != null) try { fis.close(); } catch(Exception e) {}
         		   		JOptionPane.showMessageDialog(this,"Die gewählten Daten konnten nicht gelesen werden.\nDie vorhandene Datenbank wurde nicht verändert.","Fehler",JOptionPane.ERROR_MESSAGE);
         		   
        			}
        		}
        	
    }
    /**
     * Syncs the current subject, then writes abi as userdata.zg into a folder the user picks. The
     * working-directory copy is not touched; it is only written on exit.
     */
    public void jMenuItem_save_to_action(ActionEvent evt) {
		int hj1_lokal = Integer.parseInt(jTextField1.getText());
		int hj2_lokal = Integer.parseInt(jTextField11.getText());
		int hj3_lokal = Integer.parseInt(jTextField111.getText());
		int hj4_lokal = Integer.parseInt(jTextField1111.getText());
		
		   if(hj1_lokal != abi.f[index_local].hj1 && (abi.f[index_local].hj1_verrechnet || abi.f[index_local].hj1_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj1 - hj1_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }					
		    if(hj2_lokal != abi.f[index_local].hj2 && (abi.f[index_local].hj2_verrechnet || abi.f[index_local].hj2_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj2 - hj2_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj3_lokal != abi.f[index_local].hj3 && (abi.f[index_local].hj3_verrechnet || abi.f[index_local].hj3_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj3 - hj3_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj4_lokal != abi.f[index_local].hj4 && (abi.f[index_local].hj4_verrechnet || abi.f[index_local].hj4_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj4 - hj4_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
	       
		abi.f[index_local].hj1 = Integer.parseInt((jTextField1.getText()));
		abi.f[index_local].hj2 = Integer.parseInt((jTextField11.getText()));
		abi.f[index_local].hj3 = Integer.parseInt((jTextField111.getText()));
		abi.f[index_local].hj4 = Integer.parseInt((jTextField1111.getText()));
        abi.f[index_local].abinote = Integer.parseInt((jTextField3.getText()));
		abi.f[index_local].hj1_name = jTextField2.getText();
		abi.f[index_local].hj2_name = jTextField21.getText();
		abi.f[index_local].hj3_name = jTextField22.getText();
		abi.f[index_local].hj4_name = jTextField23.getText();
		abi.f[index_local].zusatzpr_leistung = Integer.parseInt(jTextField4.getText());
		String verzeichnis = "";
        FileOutputStream fos1 = null;
        ObjectOutputStream oos1 = null;
        JFileChooser fc = new JFileChooser();
		// Only folders can be chosen, so the file name is always userdata.zg, joined to the folder
		// path with a forward slash.
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fc.showSaveDialog(this);
        // Abbruch des Dialogs: kein Verzeichnis gewählt
        if(fc.getSelectedFile() == null) return;
        verzeichnis = fc.getSelectedFile() . getPath();
        // An existing userdata.zg in the chosen folder is overwritten without asking.
        String verzeichnis1 = verzeichnis + "/userdata.zg";
        System.out.println(verzeichnis1);
    	try {
    		fos1 = new FileOutputStream(verzeichnis1);
    		oos1 = new ObjectOutputStream(fos1);
    		oos1.writeObject(abi);
    		oos1.close();
    		fos1.close();
    		JOptionPane.showMessageDialog(null,"Die Benutzerdaten wurden erfolgreich gespeichert!","Erfolg",JOptionPane.ERROR_MESSAGE);
    		}
    	catch(Exception ex)
    		{JOptionPane.showMessageDialog(null,"Die Benutzerdaten konnten nicht gespeichert werden","Fehler",JOptionPane.ERROR_MESSAGE);
    	}
    	
    	
    }
    /**
     * Swaps the name label for the edit field, pre-filled with the current name; jButton4 confirms
     * the change.
     */
    public void jMenuItem_name_action(ActionEvent evt) {
    	jLabel10.setVisible(false);
    	jButton4.setVisible(true);
    	jTextField5.setVisible(true);
    	jTextField5.setText(abi.user);
    	
    	
    }
    /**
     * Starts the half-year selection. After the usual sync, auswahl_22_started is forced to false,
     * so the block below always runs: prepare_abinote_rechnung, then auswahl = 22 -
     * abi.zaehler_22, then the initial text from pflichtauswahl22(auswahl,0,0,0), after which the
     * flag is set again. The panel and row buttons are then shown and the menu item is disabled.
     */
    public void jMenuItem_abicalc_action(ActionEvent evt) {
    	
		int hj1_lokal = Integer.parseInt(jTextField1.getText());
		int hj2_lokal = Integer.parseInt(jTextField11.getText());
		int hj3_lokal = Integer.parseInt(jTextField111.getText());
		int hj4_lokal = Integer.parseInt(jTextField1111.getText());
		
		   if(hj1_lokal != abi.f[index_local].hj1 && (abi.f[index_local].hj1_verrechnet || abi.f[index_local].hj1_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj1 - hj1_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }					
		    if(hj2_lokal != abi.f[index_local].hj2 && (abi.f[index_local].hj2_verrechnet || abi.f[index_local].hj2_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj2 - hj2_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj3_lokal != abi.f[index_local].hj3 && (abi.f[index_local].hj3_verrechnet || abi.f[index_local].hj3_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj3 - hj3_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj4_lokal != abi.f[index_local].hj4 && (abi.f[index_local].hj4_verrechnet || abi.f[index_local].hj4_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj4 - hj4_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
			// Cleared before the fields are written back so that the test below always passes and
			// the selection state is rebuilt from scratch.
			abi.auswahl_22_started = false;
    	
        // Console trace of the totals at three points of this method; output only, it has no
        // effect on state.
        System.out.println("1 Container: "+abi.container_leistungen22 + "\n");
        System.out.println("1 A: "+abi.block_a + "\n");
        System.out.println("1 B: "+abi.block_b + "\n");
        System.out.println("1 TOTAL: "+abi.gesamtpunkte + "\n");
        
		abi.f[index_local].hj1 = Integer.parseInt((jTextField1.getText()));
		abi.f[index_local].hj2 = Integer.parseInt((jTextField11.getText()));
		abi.f[index_local].hj3 = Integer.parseInt((jTextField111.getText()));
		abi.f[index_local].hj4 = Integer.parseInt((jTextField1111.getText()));
        abi.f[index_local].abinote = Integer.parseInt((jTextField3.getText()));
		abi.f[index_local].hj1_name = jTextField2.getText();
		abi.f[index_local].hj2_name = jTextField21.getText();
		abi.f[index_local].hj3_name = jTextField22.getText();
		abi.f[index_local].hj4_name = jTextField23.getText();
		abi.f[index_local].zusatzpr_leistung = Integer.parseInt(jTextField4.getText());
    	
		if(abi.auswahl_22_started == false){
	        // prepare_abinote_rechnung runs before auswahl is computed, since auswahl is derived
	        // from abi.zaehler_22.
	        abi.prepare_abinote_rechnung();
	        System.out.println("2 Container: "+abi.container_leistungen22 + "\n");
	        System.out.println("2 A: "+abi.block_a + "\n");
	        System.out.println("2 B: "+abi.block_b + "\n");
	        System.out.println("2 TOTAL: "+abi.gesamtpunkte + "\n");
	        auswahl = 22 - abi.zaehler_22;
	    	// Passing 0 for subject, half-year and direction asks pflichtauswahl22 for the current
	    	// rules text without adding or removing anything.
	    	String t = abi.pflichtauswahl22(auswahl,0,0,0);
	    	jTextArea1.setText(t);
			System.out.println("t: " + t);
			System.out.println("3 Container: "+abi.container_leistungen22 + "\n");
			System.out.println("3 A: "+abi.block_a + "\n");
	        System.out.println("3 B: "+abi.block_b + "\n");
	        System.out.println("3 TOTAL: "+abi.gesamtpunkte + "\n");
			abi.auswahl_22_started = true;
			
			JOptionPane.showMessageDialog(null,"Um eine Halbjahresleistung in die Abiturnote einfließen zu lassen,\nklicken Sie den jeweiligen Button neben dem Punktwert. Auf diesem\nWege können Sie die Auswahl auch stornieren.\n\nBeachten Sie die Anmerkungen über Beschränkungen rechts.","Auswahl von Halbjahresleistungen zur Berechnung",JOptionPane.ERROR_MESSAGE);
		}
    	
    	// The row buttons are all enabled first, then disabled again one by one where a half-year
    	// counts through the fixed flag.
    	jButton5.setVisible(true);
    	jButton51.setVisible(true);
    	jButton52.setVisible(true);
    	jButton53.setVisible(true);

    	jTextArea1.setVisible(true);
    	jScrollPane1.setVisible(true);
    	jButton5.setEnabled(true);
    	jButton51.setEnabled(true);
    	jButton52.setEnabled(true);
    	jButton53.setEnabled(true);

        if(abi.f[index_local].hj1_verrechnet_22 || abi.f[index_local].hj1_verrechnet){
        	jButton5.setText("Wert entfernen");
        	button5_clicked = true;
        	if(abi.f[index_local].hj1_verrechnet){
        		jButton5.setEnabled(false);
        	}
        }
        if(abi.f[index_local].hj1_verrechnet == false && abi.f[index_local].hj1_verrechnet_22 == false){
        	jButton5.setText("Leistung verrechnen");
        	button5_clicked = false;
        }
        if(abi.f[index_local].hj2_verrechnet_22 || abi.f[index_local].hj2_verrechnet){
        	jButton51.setText("Wert entfernen");
        	button51_clicked = true;
        	if(abi.f[index_local].hj2_verrechnet){
        		jButton51.setEnabled(false);
        	}
        }
        if(abi.f[index_local].hj2_verrechnet == false && abi.f[index_local].hj2_verrechnet_22 == false){
        	jButton51.setText("Leistung verrechnen");
        	button51_clicked = false;
        }
        if(abi.f[index_local].hj3_verrechnet_22 || abi.f[index_local].hj3_verrechnet){
        	jButton52.setText("Wert entfernen");
        	button52_clicked = true;
        	if(abi.f[index_local].hj3_verrechnet){
        		jButton52.setEnabled(false);
        	}
        }
        if(abi.f[index_local].hj3_verrechnet == false && abi.f[index_local].hj3_verrechnet_22 == false){
        	jButton52.setText("Leistung verrechnen");
        	button52_clicked = false;
        }
        if(abi.f[index_local].hj4_verrechnet_22 || abi.f[index_local].hj4_verrechnet){
        	jButton53.setText("Wert entfernen");
        	button53_clicked = true;
        	if(abi.f[index_local].hj4_verrechnet){
        		jButton53.setEnabled(false);
        	}
        }
        if(abi.f[index_local].hj4_verrechnet == false && abi.f[index_local].hj4_verrechnet_22 == false){
        	jButton53.setText("Leistung verrechnen");
        	button53_clicked = false;
        }
        // Disabled until a later start of the program finds auswahl_22_started unset; the flag
        // stays true once this method has run.
        abicalculator.setEnabled(false);
    }
    /**
     * Final computation. It syncs the current subject, requires auswahl_22_ready, calls
     * berechne_abinote, and calls zulassungspruefung only when block_a is at least 180. From there
     * abi.zugelassen decides what follows: check_for_zusatzpr can demand supplementary oral exams,
     * which are judged below, and only a ready and admitted state opens the result window with the
     * pass checks and the text breakdown.
     */
    public void jMenuItem_abiber_action(ActionEvent evt) {
    	
		int hj1_lokal = Integer.parseInt(jTextField1.getText());
		int hj2_lokal = Integer.parseInt(jTextField11.getText());
		int hj3_lokal = Integer.parseInt(jTextField111.getText());
		int hj4_lokal = Integer.parseInt(jTextField1111.getText());
		
		   if(hj1_lokal != abi.f[index_local].hj1 && (abi.f[index_local].hj1_verrechnet || abi.f[index_local].hj1_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj1 - hj1_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }					
		    if(hj2_lokal != abi.f[index_local].hj2 && (abi.f[index_local].hj2_verrechnet || abi.f[index_local].hj2_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj2 - hj2_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj3_lokal != abi.f[index_local].hj3 && (abi.f[index_local].hj3_verrechnet || abi.f[index_local].hj3_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj3 - hj3_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj4_lokal != abi.f[index_local].hj4 && (abi.f[index_local].hj4_verrechnet || abi.f[index_local].hj4_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj4 - hj4_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
	       
		abi.f[index_local].hj1 = Integer.parseInt((jTextField1.getText()));
		abi.f[index_local].hj2 = Integer.parseInt((jTextField11.getText()));
		abi.f[index_local].hj3 = Integer.parseInt((jTextField111.getText()));
		abi.f[index_local].hj4 = Integer.parseInt((jTextField1111.getText()));
        abi.f[index_local].abinote = Integer.parseInt((jTextField3.getText()));
		abi.f[index_local].hj1_name = jTextField2.getText();
		abi.f[index_local].hj2_name = jTextField21.getText();
		abi.f[index_local].hj3_name = jTextField22.getText();
		abi.f[index_local].hj4_name = jTextField23.getText();
		abi.f[index_local].zusatzpr_leistung = Integer.parseInt(jTextField4.getText());
    	
        // Without a completed selection the computation is skipped, but the zugelassen checks
        // below still read whatever value that flag already had.
        if(abi.auswahl_22_ready == false){JOptionPane.showMessageDialog(null,"Um die Abiturleistung berechnen zu können, müssen Sie weitere Halbjahresleistungen\nauswählen, die in die Berechnung eingehen sollen. Klicken Sie im Menü 'Abitur' auf\n'Leistungen zur Berechnung auswählen', um Ihre Auswahl zu treffen.","Weitere Angaben erforderlich",JOptionPane.ERROR_MESSAGE);}
        else{
        	abi.berechne_abinote();
	 	    // Below 180 points in block_a the admission check is not called, so zugelassen keeps
	 	    // its earlier value.
	 	    if(abi.auswahl_22_ready && abi.block_a >= 180){abi.zulassungspruefung();
	        }
	 	    if(abi.zugelassen == false) JOptionPane.showMessageDialog(null,"Ihre Halbjahresleistungen entsprechen nicht den Mindestanforderungen\nzur Zulassung zum Abitur. Berechnung kann nicht erfolgen!","Abiturberechnung nicht möglich",JOptionPane.ERROR_MESSAGE);
        }
        if(abi.zugelassen == true){
          abi.check_for_zusatzpr();
          // A positive check_zus first removes admission; each nonzero slot below can then restore
          // it or keep it removed.
          if(abi.check_zus >0){
        	abi.zugelassen = false;
        	String str = "Ihre Prüfungsergebnisse verlangen, dass Sie die\nfolgenden mündlichen Nachprüfungen ablegen:\n";
    		int counter = 0;
    		int defizit = 0;
        	// For each nonzero required slot: if that subject has no supplementary exam yet, its
        	// name goes into the message, defizit rises, and jButton6 is enabled if it is the
        	// subject on screen. If it already has one, the slot is cleared to 0 and counter
        	// rises. zusatzpr_noetig is set to true just before the test, so only zusatzpr decides
        	// which branch runs.
        	if(abi.zusatzprindex1 != 0){
        		abi.f[abi.zusatzprindex1].zusatzpr_noetig = true;
        		
        		if(abi.f[abi.zusatzprindex1].zusatzpr_noetig != false){
        			if (abi.f[abi.zusatzprindex1].zusatzpr == false){
        				abi.zugelassen = false;
        				abi.zusatzpr_pflicht_abgegolten = false;
        			str = str + abi.f[abi.zusatzprindex1].name + "\n";
        			defizit++;
        			if(index_local == abi.zusatzprindex1){
        				jButton6.setEnabled(true);
        			}
        		}
        		else{
        			// Clearing the slot means later runs no longer list this subject, and the
        			// jButton6 checks stop matching it.
        			abi.zusatzprindex1 = 0;
        			abi.zugelassen = true;
        			abi.zusatzpr_pflicht_abgegolten = true;
        			counter++;
        			}
        		}
        	}
       	// Slots 2 to 4 repeat the same handling as slot 1.
       	if(abi.zusatzprindex2 != 0){
       		abi.f[abi.zusatzprindex2].zusatzpr_noetig = true;
       		
       		if(abi.f[abi.zusatzprindex2].zusatzpr_noetig != false){
        			if (abi.f[abi.zusatzprindex2].zusatzpr == false){
        				abi.zugelassen = false;
        				abi.zusatzpr_pflicht_abgegolten = false;
        			str = str + abi.f[abi.zusatzprindex2].name + "\n";
        			defizit++;
        			if(index_local == abi.zusatzprindex2){
        				jButton6.setEnabled(true);
        			}
        		}
        		else{
        			abi.zusatzprindex2 = 0;
        			abi.zugelassen = true;
        			abi.zusatzpr_pflicht_abgegolten = true;
        			counter++;
        			}
        		}
        	}
       	if(abi.zusatzprindex3 != 0){
       		abi.f[abi.zusatzprindex3].zusatzpr_noetig = true;
       		
       		if(abi.f[abi.zusatzprindex3].zusatzpr_noetig != false){
        			if (abi.f[abi.zusatzprindex3].zusatzpr == false){
        				abi.zugelassen = false;
        				abi.zusatzpr_pflicht_abgegolten = false;
        			str = str + abi.f[abi.zusatzprindex3].name + "\n";
        			defizit++;
        			if(index_local == abi.zusatzprindex3){
        				jButton6.setEnabled(true);
        			}
        		}
        		else{
        			abi.zusatzprindex3 = 0;
        			abi.zugelassen = true;
        			abi.zusatzpr_pflicht_abgegolten = true;
        			counter++;
        			}
        		}
        	}
       	if(abi.zusatzprindex4 != 0){
       		abi.f[abi.zusatzprindex4].zusatzpr_noetig = true;
       		
       		if(abi.f[abi.zusatzprindex4].zusatzpr_noetig != false){
        			if (abi.f[abi.zusatzprindex4].zusatzpr == false){
        				abi.zugelassen = false;
        				abi.zusatzpr_pflicht_abgegolten = false;
        			str = str + abi.f[abi.zusatzprindex4].name + "\n";
        			defizit++;
        			if(index_local == abi.zusatzprindex4){
        				jButton6.setEnabled(true);
        			}
        		}
        		else{
        			abi.zusatzprindex4 = 0;
        			abi.zugelassen = true;
        			abi.zusatzpr_pflicht_abgegolten = true;
        			counter++;
        			}
        		}
        	}
       	// Console trace of the two counters used in the decision below.
       	System.out.println("DEFIZIT: "+defizit);
       	System.out.println("COUNTER: "+counter);
       	// This final decision overrides the per-slot results. With defizit 0 and counter 1, 0 < 1
       	// admits; with defizit 1 and counter 1 it does not. Above a defizit of 2, only counter 2
       	// admits. Two supplementary exams in total (zusatzpr_ges 2) admit in every case.
       	if(defizit <= 2){
       		if(defizit < counter){abi.zugelassen = true; abi.zusatzpr_pflicht_abgegolten = true;}
       		else{abi.zugelassen = false;abi.zusatzpr_pflicht_abgegolten = false;}
       	}
       	if(defizit > 2 && counter == 2){abi.zugelassen = true; abi.zusatzpr_pflicht_abgegolten = true;}
       	if(abi.zusatzpr_ges==2) {abi.zugelassen = true; abi.zusatzpr_pflicht_abgegolten = true;}
       	// The message is shown only when admission stays withdrawn; a check_zus above 2 adds the
       	// note about the two-exam maximum.
       	str = str + "\nBitte legen Sie entsprechend dieser Vorgabe Werte\nfür mündliche Nachprüfungen an.";
       	if(abi.check_zus>2) str = str + "\nBeachten Sie, dass Sie jedoch maximal\nzwei Zusatzprüfungen ablegen können!";
       	if(abi.zugelassen == false)JOptionPane.showMessageDialog(null,str,"Abiturberechnung nicht möglich",JOptionPane.ERROR_MESSAGE);
        this.repaint();
      }
        }
 	    // The result window opens only for a ready selection with admission.
 	    // get_gesamtpunkte_und_gesamtnote fills gesamtpunkte and abinote before the window shows
 	    // them.
 	    if( abi.auswahl_22_ready && abi.zugelassen == true ){
 	    	JOptionPane.showMessageDialog(null,"Ihre Leistungen genügen den Mindestanforderungen\nzur Zulassung zum Abitur. Die Berechnung erfolgt jetzt.","Erfolg",JOptionPane.ERROR_MESSAGE);
 	    	abi.get_gesamtpunkte_und_gesamtnote();
 	    	// Created with the current value of field t, which still holds the text of the
 	    	// previous evaluation; t is rebuilt below and handed over only for a failed result.
 	    	Abinote = new abicalc ("Abiturleistung",t);
	      	Abinote.setBounds(100, 100, 300, 300);
    		Abinote.jLabel2.setText(String.valueOf(abi.gesamtpunkte));
      		// The total is shown, then reset to 0 on abi; the breakdown below recomputes its own
      		// sums from abi.f.
      		abi.gesamtpunkte = 0;
      		// abi.abinote uses 666.0 as the not-passed marker and 111.0 for a result better than
      		// 1.0, as the label texts below show; only other values appear as a grade.
      		if(abi.abinote != 666.0 && abi.abinote != 111.0) Abinote.jLabel4.setText(String.valueOf(abi.abinote));
     		// Starting from empty, t holds only the reasons of this run.
     		t = "";
       		if(abi.abinote == 666.0) t = t + "Erforderliche Gesamtmindestpunktzahl nicht erreicht.\n";
     		int checkmind02 = 0;
     		// Weighted exam result for each exam subject: 3 x abinote, or 2 x abinote plus the
     		// supplementary result. A value below 6 counts as a failed exam; abinote 1 gives 3 and
     		// fails, abinote 2 gives exactly 6 and passes.
     		for(int i = 1; i <= 20; i++){
     			if(abi.f[i].pr != false){
     				if(abi.f[i].zusatzpr) abi.f[i].abiwichtung = 2*abi.f[i].abinote + abi.f[i].zusatzpr_leistung ;
     				else abi.f[i].abiwichtung = 3*abi.f[i].abinote;
     				if(abi.f[i].abiwichtung < 6) checkmind02++;
     			}
     		} 
     		// A single exam below the minimum is enough to set the not-passed marker.
     		if(checkmind02 > 0){
     			abi.abinote = 666.0;
     			t = t + "Nicht in allen Prüfungen wurden die erforderlichen 02 NP erreicht.\n";
     		}
     		// Counts the exam subjects whose weighted result reaches 15 (abinote 5 x 3 = 15) and
     		// how many of them are lk. Fewer than two such subjects, or two or more without any lk
     		// among them, set the not-passed marker with the same message.
     		int check05_2x = 0;
     		int check05_2x_lk = 0;
     		for(int i = 1; i <= 20; i++){
     			if(abi.f[i].pr != false && abi.f[i].abiwichtung >= 15){
     				check05_2x++;
     				if(abi.f[i].lk != false) check05_2x_lk ++;
     			}
     		}
     		if(check05_2x >= 2){
     			if(check05_2x_lk < 1){
     				abi.abinote = 666.0;
     				t = t + "Sie haben nicht in mindestens zwei Prüfungsfächern (davon mind. ein LK-Fach) 05 NP erreicht.\n";
     			}
     		}
     		else{
     			abi.abinote = 666.0;
     			t = t + "Sie haben nicht in mindestens zwei Prüfungsfächern (davon mind. ein LK-Fach) 05 NP erreicht.\n";
     		}
     		// Block B must reach 100 points; block_b comes from abi and is not recomputed here.
     		if(abi.block_b < 100){
     			abi.abinote = 666.0;
     			t = t + "Sie haben im Leistungsblock B nicht die erforderliche Mindestzahl von 100 Punkten erreicht.\n";
     		}
    		// Any failed check replaces the grade with the not-passed text and shows the button
    		// that brings up the reasons in t.
    		if(abi.abinote == 666.0){
    			Abinote.jLabel4.setText("Abitur nicht bestanden.");
    			Abinote.jLabel3.setVisible(false);
    			Abinote.jLabel4.setFont(new Font("MS Sans Serif", Font.BOLD, 18));
    			Abinote.jButton1.setVisible(true);
    		    Abinote.t = t;
    		}
    		// The better-than-1.0 marker gets only a label text; the grade label is left as set
    		// above.
    		if(abi.abinote == 111.0){
    			Abinote.jLabel4.setText("Wert besser als 1.0.");
				Abinote.jLabel4.setFont(new Font("MS Sans Serif", Font.BOLD, 18));
    		}                    	
 	    
      // Builds the plain-text breakdown in Abinote.detail. Its sums are recomputed from abi.f, not
      // read from block_a or block_b, so they show how each total is made up.
      Abinote.detail = "";
      Abinote.detail = Abinote.detail + "zg Pass'n Flunk " + version + " Abiturnotenberechnung von K. Muster\n";
      Abinote.detail = Abinote.detail + "Berechnung für "+ abi.user + "\n";
      Abinote.detail = Abinote.detail + "===========================================================================\n";
      Abinote.detail = Abinote.detail + "LEISTUNGSBLOCK A:\n\n1) doppelt gewichtete Fächer:\n\n";
			// indexdoppelt1 gets the first lk subject and indexdoppelt2 the last, because every
			// later lk overwrites it; with exactly two lk subjects these are the two. pr3index and
			// pr4index get the first two non-lk exam subjects, and pr5index the last of any after
			// them. An index with no matching subject stays 0.
			int indexdoppelt1=0; int indexdoppelt2=0;int pr3index=0; int pr4index=0; int pr5index=0;
			for(int i=1;i<=20;i++){
				if(abi.f[i].lk==true){
					if(indexdoppelt1 == 0){indexdoppelt1 = i;
					}
					else{indexdoppelt2 = i;
					}
				}
			}
			for(int i=1;i<=20;i++){
				if(abi.f[i].pr ==true && abi.f[i].lk==false){
					if(pr3index == 0){pr3index = i;
					}
					else if(pr4index==0){pr4index = i;
					}
					else {pr5index = i;
					}
				}
			}	
      // Pads each name to one column. lngz starts as a single space and gets 16 minus the name
      // length more, so a 10-character name plus colon plus 7 spaces is 18 characters, the same as
      // a 14-character name plus colon plus 3 spaces. Names longer than 16 give a negative count
      // and keep the single space.
      int [] lng = new int [21];
	  String [] lngz = new String[21];
      for(int i = 0; i < 21; i++) lngz[i]=" ";
      for(int j = 1; j <=20; j++){
    	  lng[j] = abi.f[j].name.length();
    	  lng[j] = 14-lng[j]+2;
    	  for(int i = 0; i < lng[j]; i++) lngz[j] = lngz[j] + " ";
      }      
			// LK rows count 2 x (hj1 + hj2 + hj3) + hj4; for example 10, 11, 12 and 13 give 2 x 33
			// + 13 = 79.
			int doppelthj1 = 2 * (abi.f[indexdoppelt1].hj1 + abi.f[indexdoppelt1].hj2+abi.f[indexdoppelt1].hj3) + abi.f[indexdoppelt1].hj4;
			int doppelthj2 = 2 * (abi.f[indexdoppelt2].hj1 + abi.f[indexdoppelt2].hj2+abi.f[indexdoppelt2].hj3) + abi.f[indexdoppelt2].hj4;
			// The other exam subjects add only hj1 + hj2 + hj3 to block A; their hj4 appears under
			// block B.
			int pr3hj = abi.f[pr3index].hj1 + abi.f[pr3index].hj2 + abi.f[pr3index].hj3;
			int pr4hj = abi.f[pr4index].hj1 + abi.f[pr4index].hj2 + abi.f[pr4index].hj3;
			int pr5hj = abi.f[pr5index].hj1 + abi.f[pr5index].hj2 + abi.f[pr5index].hj3;
			
			// Each value below 10 gets a leading zero, so the columns line up; this pattern
			// repeats for every printed point value below.
			Abinote.detail = Abinote.detail + abi.f[indexdoppelt1].name+ ":" + lngz[indexdoppelt1] +"2x (1.HJ: ";
			if(abi.f[indexdoppelt1].hj1<10) Abinote.detail = Abinote.detail + "0" + abi.f[indexdoppelt1].hj1 + " +2.HJ: ";
			else Abinote.detail = Abinote.detail + abi.f[indexdoppelt1].hj1 + " +2.HJ: ";
			if(abi.f[indexdoppelt1].hj2<10) Abinote.detail = Abinote.detail + "0" + abi.f[indexdoppelt1].hj2 + " +3.HJ: ";
			else Abinote.detail = Abinote.detail + abi.f[indexdoppelt1].hj2 + " +3.HJ: ";
			if(abi.f[indexdoppelt1].hj3<10) Abinote.detail = Abinote.detail + "0" + abi.f[indexdoppelt1].hj3 + ") + 1x 4.HJ: ";
			else Abinote.detail = Abinote.detail + abi.f[indexdoppelt1].hj3 + ") + 1x 4.HJ: ";
			if(abi.f[indexdoppelt1].hj4<10) Abinote.detail = Abinote.detail + "0" + abi.f[indexdoppelt1].hj4 + " = "+ doppelthj1+"\n";
			else Abinote.detail = Abinote.detail + abi.f[indexdoppelt1].hj4 + " = "+ doppelthj1+"\n";

			Abinote.detail = Abinote.detail + abi.f[indexdoppelt2].name + ":" + lngz[indexdoppelt2] +"2x (1.HJ: ";
			if(abi.f[indexdoppelt2].hj1<10) Abinote.detail = Abinote.detail + "0" + abi.f[indexdoppelt2].hj1 + " +2.HJ: ";
			else Abinote.detail = Abinote.detail + abi.f[indexdoppelt2].hj1 + " +2.HJ: ";
			if(abi.f[indexdoppelt2].hj2<10) Abinote.detail = Abinote.detail + "0" + abi.f[indexdoppelt2].hj2 + " +3.HJ: ";
			else Abinote.detail = Abinote.detail + abi.f[indexdoppelt2].hj2 + " +3.HJ: ";
			if(abi.f[indexdoppelt2].hj3<10) Abinote.detail = Abinote.detail + "0" + abi.f[indexdoppelt2].hj3 + ") + 1x 4.HJ: ";
			else Abinote.detail = Abinote.detail + abi.f[indexdoppelt2].hj3 + ") + 1x 4.HJ: ";
			if(abi.f[indexdoppelt2].hj4<10) Abinote.detail = Abinote.detail + "0" + abi.f[indexdoppelt2].hj4 + " = "+ doppelthj2+"\n";
			else Abinote.detail = Abinote.detail + abi.f[indexdoppelt2].hj4 + " = "+ doppelthj2+"\n";
			
			// The minimum shown next to each sum is only printed text; no check here compares
			// against it.
			Abinote.detail = Abinote.detail + "\nSUMME 1 = " + (doppelthj1 + doppelthj2) + "  (mind. 70)\n";
			Abinote.detail = Abinote.detail + "========================\n\n" ;
			Abinote.detail = Abinote.detail + "2) weitere Prüfungsfächer und Halbjahresleistungen:\n\n";
			
			Abinote.detail = Abinote.detail + abi.f[pr3index].name + ":"+ lngz[pr3index] + "1.HJ: ";
			if(abi.f[pr3index].hj1<10) Abinote.detail = Abinote.detail + "0" + abi.f[pr3index].hj1 + " +2.HJ: ";
			else Abinote.detail = Abinote.detail + abi.f[pr3index].hj1 + " +2.HJ: ";
			if(abi.f[pr3index].hj2<10) Abinote.detail = Abinote.detail + "0" + abi.f[pr3index].hj2 + " +3.HJ: ";
			else Abinote.detail = Abinote.detail + abi.f[pr3index].hj2 + " +3.HJ: ";
			if(abi.f[pr3index].hj3<10) Abinote.detail = Abinote.detail + "0" + abi.f[pr3index].hj3 + " = "+pr3hj+"\n";
			else Abinote.detail = Abinote.detail + abi.f[pr3index].hj3 + " = "+pr3hj+"\n";
			Abinote.detail = Abinote.detail + abi.f[pr4index].name+":"+ lngz[pr4index] + "1.HJ: ";
			if(abi.f[pr4index].hj1<10) Abinote.detail = Abinote.detail + "0" + abi.f[pr4index].hj1 + " +2.HJ: ";
			else Abinote.detail = Abinote.detail + abi.f[pr4index].hj1 + " +2.HJ: ";
			if(abi.f[pr4index].hj2<10) Abinote.detail = Abinote.detail + "0" + abi.f[pr4index].hj2 + " +3.HJ: ";
			else Abinote.detail = Abinote.detail + abi.f[pr4index].hj2 + " +3.HJ: ";
			if(abi.f[pr4index].hj3<10) Abinote.detail = Abinote.detail + "0" + abi.f[pr4index].hj3 + " = "+pr4hj+"\n";
			else Abinote.detail = Abinote.detail + abi.f[pr4index].hj3 + " = "+pr4hj+"\n";
			Abinote.detail = Abinote.detail + abi.f[pr5index].name+":"+ lngz[pr5index] + "1.HJ: ";
			if(abi.f[pr5index].hj1<10) Abinote.detail = Abinote.detail + "0" + abi.f[pr5index].hj1 + " +2.HJ: ";
			else Abinote.detail = Abinote.detail + abi.f[pr5index].hj1 + " +2.HJ: ";
			if(abi.f[pr5index].hj2<10) Abinote.detail = Abinote.detail + "0" + abi.f[pr5index].hj2 + " +3.HJ: ";
			else Abinote.detail = Abinote.detail + abi.f[pr5index].hj2 + " +3.HJ: ";
			if(abi.f[pr5index].hj3<10) Abinote.detail = Abinote.detail + "0" + abi.f[pr5index].hj3 + " = "+pr5hj+"\n";
			else Abinote.detail = Abinote.detail + abi.f[pr5index].hj3 + " = "+pr5hj+"\n";
			
			// summe2 starts with the three further exam subjects, then gains every counted
			// half-year of the chosen non-exam subjects.
			int summe2 = 0;
			summe2 = pr3hj+pr4hj+pr5hj;
			
			// Chosen non-exam subjects with label 4 get a single line listing only their counted
			// half-years and a line sum. Each counted value also adds to summe2.
			for(int i = 1; i <= 20; i++){
				if(abi.f[i].pr == false && abi.f[i].label==4 && abi.f[i].gewaehlt==true){
					// The if without braces guards only the name; each half-year test below checks
					// its own flags, and the same test closes the line with the sum.
					if(abi.f[i].hj1_verrechnet || abi.f[i].hj1_verrechnet_22 || abi.f[i].hj2_verrechnet || abi.f[i].hj2_verrechnet_22 || abi.f[i].hj3_verrechnet || abi.f[i].hj3_verrechnet_22 || abi.f[i].hj4_verrechnet || abi.f[i].hj4_verrechnet_22)
					Abinote.detail = Abinote.detail + abi.f[i].name+":"+ lngz[i];
					int zeilensumme = 0;
					 if(abi.f[i].hj1_verrechnet == true || abi.f[i].hj1_verrechnet_22 == true){
							if(abi.f[i].hj1<10) Abinote.detail = Abinote.detail+ "1.HJ: " + "0" + abi.f[i].hj1;						
							else Abinote.detail = Abinote.detail + "1.HJ: " + abi.f[i].hj1;
			              summe2=summe2+abi.f[i].hj1;
			              zeilensumme += abi.f[i].hj1;
					}
					 if(abi.f[i].hj2_verrechnet == true || abi.f[i].hj2_verrechnet_22 == true){
							if(abi.f[i].hj2<10) Abinote.detail = Abinote.detail + " +2.HJ: " + "0" + abi.f[i].hj2;
								 
							else Abinote.detail = Abinote.detail + " +2.HJ: " + abi.f[i].hj2;
				          summe2=summe2+abi.f[i].hj2;
				          zeilensumme += abi.f[i].hj2;
					}
					 if(abi.f[i].hj3_verrechnet == true || abi.f[i].hj3_verrechnet_22 == true){
						if(abi.f[i].hj3<10) Abinote.detail = Abinote.detail + " +3.HJ: " + "0" + abi.f[i].hj3;
							 
						else Abinote.detail = Abinote.detail + " +3.HJ: " + abi.f[i].hj3;
					          summe2=summe2+abi.f[i].hj3;
					          zeilensumme += abi.f[i].hj3;
					}
					 if(abi.f[i].hj4_verrechnet == true || abi.f[i].hj4_verrechnet_22 == true){
						if(abi.f[i].hj4<10) Abinote.detail = Abinote.detail + " +4.HJ: "  +"0"+abi.f[i].hj4;
						 
						else Abinote.detail = Abinote.detail + " +4.HJ: " + abi.f[i].hj4;
					          summe2=summe2+abi.f[i].hj4;
					          zeilensumme += abi.f[i].hj4;
					}
					 
					 if(abi.f[i].hj1_verrechnet || abi.f[i].hj1_verrechnet_22 || abi.f[i].hj2_verrechnet || abi.f[i].hj2_verrechnet_22 || abi.f[i].hj3_verrechnet || abi.f[i].hj3_verrechnet_22 || abi.f[i].hj4_verrechnet || abi.f[i].hj4_verrechnet_22)
						 Abinote.detail = Abinote.detail + " = "+zeilensumme+"\n";
				}
			}
			// Other chosen non-exam subjects get one line per counted half-year, each repeating
			// the subject name.
			for(int i = 1; i <= 20; i++){
				if(abi.f[i].gewaehlt == true && abi.f[i].pr==false && abi.f[i].label!=4){
					if(abi.f[i].hj1_verrechnet || abi.f[i].hj1_verrechnet_22){Abinote.detail = Abinote.detail + abi.f[i].name+":"+ lngz[i]+"1.HJ: ";
						if(abi.f[i].hj1<10){Abinote.detail = Abinote.detail + "0"+ abi.f[i].hj1+"\n";
						}
						else Abinote.detail = Abinote.detail + abi.f[i].hj1+"\n";
						summe2=summe2+abi.f[i].hj1;}
					if(abi.f[i].hj2_verrechnet || abi.f[i].hj2_verrechnet_22){Abinote.detail = Abinote.detail + abi.f[i].name+":"+ lngz[i]+"2.HJ: ";
						if(abi.f[i].hj2<10){Abinote.detail = Abinote.detail + "0"+ abi.f[i].hj2+"\n";
						}
						else Abinote.detail = Abinote.detail + abi.f[i].hj2+"\n";
						summe2=summe2+abi.f[i].hj2;}
					if(abi.f[i].hj3_verrechnet || abi.f[i].hj3_verrechnet_22){Abinote.detail = Abinote.detail + abi.f[i].name+":"+ lngz[i]+"3.HJ: ";
						if(abi.f[i].hj3<10){Abinote.detail = Abinote.detail + "0"+ abi.f[i].hj3+"\n";
						}
						else Abinote.detail = Abinote.detail + abi.f[i].hj3+"\n";
						summe2=summe2+abi.f[i].hj3;}
					if(abi.f[i].hj4_verrechnet || abi.f[i].hj4_verrechnet_22){Abinote.detail = Abinote.detail + abi.f[i].name+":"+ lngz[i]+"4.HJ: ";
						if(abi.f[i].hj4<10){Abinote.detail = Abinote.detail + "0"+ abi.f[i].hj4+"\n";
						}
						else Abinote.detail = Abinote.detail + abi.f[i].hj4+"\n";
						summe2=summe2+abi.f[i].hj4;}
			
				}
			}
			 Abinote.detail = Abinote.detail +"\nSUMME 2 = " +summe2 + "  (mind. 110)\n";
			 Abinote.detail = Abinote.detail +"=========================\n";
			 // Block A total, e.g. LK rows 79 and 70 with summe2 150 give 299.
			 Abinote.detail = Abinote.detail +"\n---------> Gesamtsumme LEISTUNGSBLOCK A = " +(doppelthj1+doppelthj2+summe2) + "\n";
			 Abinote.detail = Abinote.detail +"=============================================\n\n";
			 Abinote.detail = Abinote.detail + "LEISTUNGSBLOCK B:\n\n3) KHJ4 der Prüfungsfächer:\n\n";
			 int summe3 = 0;
			 int summe4 = 0;
			 // Block B part one: hj4 of every exam subject, LK subjects included.
			 for(int i =1 ;i<=20; i++){
				 if(abi.f[i].pr !=false){
					 Abinote.detail = Abinote.detail + abi.f[i].name+":"+ lngz[i]+"4.HJ: ";
					 if(abi.f[i].hj4<10){Abinote.detail = Abinote.detail+"0"+abi.f[i].hj4+"\n";
					 }
					 else Abinote.detail = Abinote.detail+abi.f[i].hj4+"\n";
					 summe3 = summe3 + abi.f[i].hj4;
				 }
			 }
			 Abinote.detail = Abinote.detail +"\nSUMME 3 = " + summe3 + "\n";
			 Abinote.detail = Abinote.detail +"===============\n";
			 Abinote.detail = Abinote.detail +"\n3) Abiturprüfungen in dreifacher Wertung:\n\n";
			 // Block B part two: each exam counted threefold, or twice plus the supplementary
			 // result; e.g. abinote 8 with a supplementary 10 gives 2 x 8 + 10 = 26.
			 for(int i =1 ;i<=20; i++){
				 if(abi.f[i].pr != false && abi.f[i].zusatzpr == false){				 
						 Abinote.detail = Abinote.detail+abi.f[i].name+":"+ lngz[i]+"Abitur: ";
						 if(abi.f[i].abinote<10) Abinote.detail = Abinote.detail + "0" + abi.f[i].abinote+" (mind. 02 NP) -> x3 = ";
						 else Abinote.detail = Abinote.detail + abi.f[i].abinote+" (mind. 02 NP) -> x3 = ";
						 if((3*abi.f[i].abinote) < 10)   Abinote.detail = Abinote.detail + ("0" + (3*(abi.f[i].abinote)))+"\n";
						 else Abinote.detail = Abinote.detail + (3*(abi.f[i].abinote))+"\n";
						 summe4 = summe4 + 3*abi.f[i].abinote;				
				 	 }
				 	 if(abi.f[i].pr != false && abi.f[i].zusatzpr == true){
				 		int summe = 0;
				 		 summe = 2*abi.f[i].abinote + abi.f[i].zusatzpr_leistung;
						 Abinote.detail = Abinote.detail+abi.f[i].name+":"+ lngz[i]+"Abitur: ";
						 if(abi.f[i].abinote<10) Abinote.detail = Abinote.detail + "0" + abi.f[i].abinote+" -> x2 = ";
						 else Abinote.detail = Abinote.detail +  abi.f[i].abinote+" -> x2 = ";
						 if((2*abi.f[i].abinote) < 10)  Abinote.detail = Abinote.detail + "0" + (2*abi.f[i].abinote)+"   +1x Zusatzprüfung:";
						 else Abinote.detail = Abinote.detail + (2*abi.f[i].abinote)+"   +1x Zusatzprüfung:";
						 if((abi.f[i].zusatzpr_leistung) < 10)  Abinote.detail = Abinote.detail + "0" + abi.f[i].zusatzpr_leistung + " = " + summe+"\n";
						 else Abinote.detail = Abinote.detail + abi.f[i].zusatzpr_leistung + " = " + summe+"\n";
						 summe4 = summe4 + summe;
				 	 }
			}
			 // Minimum printed for the exam part of block B; as above it is text only.
			 Abinote.detail = Abinote.detail +"\nSUMME 4 = " + summe4 +" (mindestens 48) \n";
			 Abinote.detail = Abinote.detail +"=============================\n";
			 Abinote.detail = Abinote.detail +"\n---------> Gesamtsumme LEISTUNGSBLOCK B = " + (summe3+summe4) +"\n";
			 Abinote.detail = Abinote.detail +"=============================================\n";
			 // The total here is summed from the parts shown and can differ from the gesamtpunkte
			 // printed in the window if abi computes it another way.
			 Abinote.detail = Abinote.detail +"\n---------------> Gesamtsumme TOTAL (= A+B) = " + (doppelthj1+doppelthj2+summe2+summe3+summe4) +"\n";
			 Abinote.detail = Abinote.detail +"================================================\n\n";
			 // The grade line appears only when neither marker value is set.
			 if(abi.abinote != 111.0 && abi.abinote != 666.0){
				 Abinote.detail = Abinote.detail +"Dies entspricht einer Abiturnote von " + abi.abinote +"\n";
				 Abinote.detail = Abinote.detail +"                                     ===\n\n";
			 }
			 if(abi.abinote == 666.0){
				 Abinote.detail = Abinote.detail +"Abitur nicht bestanden.\n\n";
			 }
			 if(abi.abinote == 111.0){
				 Abinote.detail = Abinote.detail +"Abiturnote besser als 1.0.\n\n";
			 }
			 Abinote.detail = Abinote.detail +"Punkteverteilung im Abitur:\n\n";
			 // A fixed table of point ranges and grades added as text; the grade itself comes from
			 // abi.abinote, not from this table.
			 Abinote.detail = Abinote.detail +"768 NP - 840 NP --> 1.0" + "          " + "499 NP - 515 NP --> 2.6\n";
			 Abinote.detail = Abinote.detail +"751 NP - 767 NP --> 1.1" + "          " + "482 NP - 498 NP --> 2.7\n";
			 Abinote.detail = Abinote.detail +"734 NP - 750 NP --> 1.2" + "          " + "465 NP - 481 NP --> 2.8\n";
			 Abinote.detail = Abinote.detail +"717 NP - 733 NP --> 1.3" + "          " + "449 NP - 464 NP --> 2.9\n";
			 Abinote.detail = Abinote.detail +"701 NP - 716 NP --> 1.4" + "          " + "432 NP - 448 NP --> 3.0\n";
			 Abinote.detail = Abinote.detail +"684 NP - 700 NP --> 1.5" + "          " + "415 NP - 431 NP --> 3.1\n";
			 Abinote.detail = Abinote.detail +"667 NP - 683 NP --> 1.6" + "          " + "398 NP - 414 NP --> 3.2\n";
			 Abinote.detail = Abinote.detail +"650 NP - 666 NP --> 1.7" + "          " + "381 NP - 397 NP --> 3.3\n";
			 Abinote.detail = Abinote.detail +"633 NP - 649 NP --> 1.8" + "          " + "365 NP - 380 NP --> 3.4\n";
			 Abinote.detail = Abinote.detail +"617 NP - 632 NP --> 1.9" + "          " + "348 NP - 364 NP --> 3.5\n";
			 Abinote.detail = Abinote.detail +"600 NP - 616 NP --> 2.0" + "          " + "331 NP - 347 NP --> 3.6\n";
			 Abinote.detail = Abinote.detail +"583 NP - 599 NP --> 2.1" + "          " + "314 NP - 330 NP --> 3.7\n";
			 Abinote.detail = Abinote.detail +"566 NP - 582 NP --> 2.2" + "          " + "297 NP - 313 NP --> 3.8\n";
			 Abinote.detail = Abinote.detail +"549 NP - 565 NP --> 2.3" + "          " + "281 NP - 296 NP --> 3.9\n";
			 Abinote.detail = Abinote.detail +"533 NP - 548 NP --> 2.4" + "                   " + "280 NP --> 4.0\n";
			 Abinote.detail = Abinote.detail +"516 NP - 532 NP --> 2.5";
       }
 	    
    }
    /**
     * Exit from the menu: the same sync and save as the window listener, after which the program
     * exits even if the save failed.
     */
    public void jMenuItem_close_action(ActionEvent evt) {
		int hj1_lokal = Integer.parseInt(jTextField1.getText());
		int hj2_lokal = Integer.parseInt(jTextField11.getText());
		int hj3_lokal = Integer.parseInt(jTextField111.getText());
		int hj4_lokal = Integer.parseInt(jTextField1111.getText());
		
		   if(hj1_lokal != abi.f[index_local].hj1 && (abi.f[index_local].hj1_verrechnet || abi.f[index_local].hj1_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj1 - hj1_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }					
		    if(hj2_lokal != abi.f[index_local].hj2 && (abi.f[index_local].hj2_verrechnet || abi.f[index_local].hj2_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj2 - hj2_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj3_lokal != abi.f[index_local].hj3 && (abi.f[index_local].hj3_verrechnet || abi.f[index_local].hj3_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj3 - hj3_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj4_lokal != abi.f[index_local].hj4 && (abi.f[index_local].hj4_verrechnet || abi.f[index_local].hj4_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj4 - hj4_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
	       
		abi.f[index_local].hj1 = Integer.parseInt((jTextField1.getText()));
		abi.f[index_local].hj2 = Integer.parseInt((jTextField11.getText()));
		abi.f[index_local].hj3 = Integer.parseInt((jTextField111.getText()));
		abi.f[index_local].hj4 = Integer.parseInt((jTextField1111.getText()));
        abi.f[index_local].abinote = Integer.parseInt((jTextField3.getText()));
		abi.f[index_local].hj1_name = jTextField2.getText();
		abi.f[index_local].hj2_name = jTextField21.getText();
		abi.f[index_local].hj3_name = jTextField22.getText();
		abi.f[index_local].hj4_name = jTextField23.getText();
		abi.f[index_local].zusatzpr_leistung = Integer.parseInt(jTextField4.getText());

    	// The sync above must finish first, or the saved file would miss the edits of the subject
    	// on screen.
    	FileOutputStream fos = null;
    	ObjectOutputStream oos = null;
    	try {
    		fos = new FileOutputStream("userdata.zg");
    		oos = new ObjectOutputStream(fos);
    		oos.writeObject(abi);
    		oos.close();
    		fos.close();
    		
    		}
    	catch(Exception ex)
    		{JOptionPane.showMessageDialog(null,"Achtung! Benutzerdaten konnten nicht auf die Festplatte gespeichert werden!","Fehler",JOptionPane.ERROR_MESSAGE);
    	}System.exit(0);
    	
    }
    /**
     * Syncs the current subject, moves to the next chosen subject and refreshes every widget from
     * it. The search wraps from 20 to 1 and needs at least one subject with gewaehlt set, or the
     * loop never ends. From 19, with only 2 and 19 chosen, it checks 20, wraps to 1, then stops at
     * 2.
     */
    public void jButton3_ActionPerformed(ActionEvent evt) {
		int hj1_lokal = Integer.parseInt(jTextField1.getText());
		int hj2_lokal = Integer.parseInt(jTextField11.getText());
		int hj3_lokal = Integer.parseInt(jTextField111.getText());
		int hj4_lokal = Integer.parseInt(jTextField1111.getText());
		
		   if(hj1_lokal != abi.f[index_local].hj1 && (abi.f[index_local].hj1_verrechnet || abi.f[index_local].hj1_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj1 - hj1_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }					
		    if(hj2_lokal != abi.f[index_local].hj2 && (abi.f[index_local].hj2_verrechnet || abi.f[index_local].hj2_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj2 - hj2_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj3_lokal != abi.f[index_local].hj3 && (abi.f[index_local].hj3_verrechnet || abi.f[index_local].hj3_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj3 - hj3_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj4_lokal != abi.f[index_local].hj4 && (abi.f[index_local].hj4_verrechnet || abi.f[index_local].hj4_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj4 - hj4_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
	       
		abi.f[index_local].hj1 = Integer.parseInt((jTextField1.getText()));
		abi.f[index_local].hj2 = Integer.parseInt((jTextField11.getText()));
		abi.f[index_local].hj3 = Integer.parseInt((jTextField111.getText()));
		abi.f[index_local].hj4 = Integer.parseInt((jTextField1111.getText()));
		abi.f[index_local].hj1_name = jTextField2.getText();
		abi.f[index_local].hj2_name = jTextField21.getText();
		abi.f[index_local].hj3_name = jTextField22.getText();
		abi.f[index_local].hj4_name = jTextField23.getText();
        abi.f[index_local].abinote = Integer.parseInt((jTextField3.getText()));
		abi.f[index_local].zusatzpr_leistung = Integer.parseInt(jTextField4.getText());
	       
		index_local ++;
		if(index_local> 20) index_local = 1;
		while(abi.f[index_local].gewaehlt == false){
			index_local++;
			if(index_local> 20) index_local = 1;
		}
        // Header labels use the same rules as in the constructor, including the case where jLabel8
        // keeps its earlier text.
        jLabel2.setText(abi.f[index_local].name);
        if(abi.f[index_local].pr) jLabel3.setText("Prüfungsfach");
        else jLabel3.setText("KEIN Prüfungsfach");
        if(abi.f[index_local].lk) jLabel4.setText("Leistungskursniveau");
        if(abi.f[index_local].lk==false & abi.f[index_local].pr==true) jLabel4.setText("Grundkursniveau");
        if(!abi.f[index_local].lk && !abi.f[index_local].pr) jLabel4.setText("");
        if(abi.f[index_local].mdl && !abi.f[index_local].lk) jLabel8.setText("mündliche Prüfung");
        if(!abi.f[index_local].mdl && abi.f[index_local].pr) jLabel8.setText("schriftliche Prüfung");
        if(!abi.f[index_local].pr) jLabel8.setText("");
        jTextField2.setText(abi.f[index_local].hj1_name);
        jTextField21.setText(abi.f[index_local].hj2_name);
        jTextField22.setText(abi.f[index_local].hj3_name);
        jTextField23.setText(abi.f[index_local].hj4_name);
        if (abi.f[index_local].hj1 < 10) jTextField1.setText("0"+String.valueOf(abi.f[index_local].hj1));
        else jTextField1.setText(String.valueOf(abi.f[index_local].hj1));
        if (abi.f[index_local].hj2 < 10) jTextField11.setText("0"+String.valueOf(abi.f[index_local].hj2));
        else jTextField11.setText(String.valueOf(abi.f[index_local].hj2));
        if (abi.f[index_local].hj3 < 10) jTextField111.setText("0"+String.valueOf(abi.f[index_local].hj3));
        else jTextField111.setText(String.valueOf(abi.f[index_local].hj3));
        if (abi.f[index_local].hj4 < 10) jTextField1111.setText("0"+String.valueOf(abi.f[index_local].hj4));
        else jTextField1111.setText(String.valueOf(abi.f[index_local].hj4));
        if (abi.f[index_local].abinote < 10) jTextField3.setText("0"+String.valueOf(abi.f[index_local].abinote));
        else jTextField3.setText(String.valueOf(abi.f[index_local].abinote));
    	if(abi.f[index_local].pr){
            jLabel9.setVisible(true);
            jTextField3.setVisible(true);
            }
            else{
            	jLabel9.setVisible(false);
            	jTextField3.setVisible(false);
            }
        if (abi.f[index_local].zusatzpr_leistung < 10) jTextField4.setText("0"+String.valueOf(abi.f[index_local].zusatzpr_leistung));
        else jTextField4.setText(String.valueOf(abi.f[index_local].zusatzpr_leistung));
        jLabel7.setVisible(false);
        jTextField4.setVisible(false);
        jButton1.setVisible(false);
        // For a subject with a supplementary exam its widgets are shown. Otherwise jButton6 is
        // shown only for a written exam subject.
        if(abi.f[index_local].zusatzpr == true){
        	jLabel7.setVisible(true);
        	jTextField4.setVisible(true);
        	jButton1.setVisible(true);
        }
        else if( abi.f[index_local].pr && !abi.f[index_local].mdl ) jButton6.setVisible(true);
        else jButton6.setVisible(false);
        // Colours reset to yellow before the red check, so a red field from the previous subject
        // does not carry over.
        jTextField1.setBackground(Color.yellow);
        jTextField1.setBackground(Color.yellow);
        jTextField11.setBackground(Color.yellow);
        jTextField111.setBackground(Color.yellow);
        jTextField1111.setBackground(Color.yellow);
        jLabel11.setVisible(false);
    	jLabel111.setVisible(false);
    	jLabel112.setVisible(false);
    	jLabel113.setVisible(false);
        if(abi.f[index_local].hj1_verrechnet || abi.f[index_local].hj1_verrechnet_22 ){
        	jLabel11.setVisible(true);
        }
        if(abi.f[index_local].hj2_verrechnet || abi.f[index_local].hj2_verrechnet_22  ){
        	jLabel111.setVisible(true);
        }
        if(abi.f[index_local].hj3_verrechnet || abi.f[index_local].hj3_verrechnet_22  ){
        	jLabel112.setVisible(true);
        }
        if(abi.f[index_local].hj4_verrechnet || abi.f[index_local].hj4_verrechnet_22 ){
        	jLabel113.setVisible(true);
        }

        if(abi.f[index_local].hj1<5){
            jTextField1.setBackground(Color.red);
        }
        if(abi.f[index_local].hj2<5){
            jTextField11.setBackground(Color.red);
        }
        if(abi.f[index_local].hj3<5){
            jTextField111.setBackground(Color.red);
        }
        if(abi.f[index_local].hj4<5){
            jTextField1111.setBackground(Color.red);
        }
    	// All row buttons are enabled again before the per-row rules, so a button disabled on the
    	// previous subject does not stay disabled here.
    	jButton5.setEnabled(true);
    	jButton51.setEnabled(true);
    	jButton52.setEnabled(true);
    	jButton53.setEnabled(true);

        if(abi.f[index_local].hj1_verrechnet_22 || abi.f[index_local].hj1_verrechnet){
        	jButton5.setText("Wert entfernen");
        	button5_clicked = true;
        	if(abi.f[index_local].hj1_verrechnet){
        		jButton5.setEnabled(false);
        	}
        }
        if(abi.f[index_local].hj1_verrechnet == false && abi.f[index_local].hj1_verrechnet_22 == false){
        	jButton5.setText("Leistung verrechnen");
        	button5_clicked = false;
        }
        if(abi.f[index_local].hj2_verrechnet_22 || abi.f[index_local].hj2_verrechnet){
        	jButton51.setText("Wert entfernen");
        	button51_clicked = true;
        	if(abi.f[index_local].hj2_verrechnet){
        		jButton51.setEnabled(false);
        	}
        }
        if(abi.f[index_local].hj2_verrechnet == false && abi.f[index_local].hj2_verrechnet_22 == false){
        	jButton51.setText("Leistung verrechnen");
        	button51_clicked = false;
        }
        if(abi.f[index_local].hj3_verrechnet_22 || abi.f[index_local].hj3_verrechnet){
        	jButton52.setText("Wert entfernen");
        	button52_clicked = true;
        	if(abi.f[index_local].hj3_verrechnet){
        		jButton52.setEnabled(false);
        	}
        }
        if(abi.f[index_local].hj3_verrechnet == false && abi.f[index_local].hj3_verrechnet_22 == false){
        	jButton52.setText("Leistung verrechnen");
        	button52_clicked = false;
        }
        if(abi.f[index_local].hj4_verrechnet_22 || abi.f[index_local].hj4_verrechnet){
        	jButton53.setText("Wert entfernen");
        	button53_clicked = true;
        	if(abi.f[index_local].hj4_verrechnet){
        		jButton53.setEnabled(false);
        	}
        }
        if(abi.f[index_local].hj4_verrechnet == false && abi.f[index_local].hj4_verrechnet_22 == false){
        	jButton53.setText("Leistung verrechnen");
        	button53_clicked = false;
        }
        this.repaint();
        //Überprüft, ob der Button zum Hinzufügen einer Zusatzprüfung ausgeschaltet werden muß, da bereits eine angelegt ist
        if(jButton1.isVisible()){jButton6.setVisible(false);}
        //Überprüft, ob der Button zum Hinzufügen einer Zusatzprüfung eingeschaltet werden muß, da Maximalzahl nicht erreicht
        if(jButton6.isVisible()){
        	// The same enabling rules for jButton6 as in the constructor; they run only when no
        	// supplementary exam exists for this subject.
        	jButton6.setEnabled(false);
            if(abi.zusatzpr_pflicht_abgegolten && abi.zusatzpr_ges < 2){
            	jButton6.setEnabled(true);
            }    	
            if(abi.zusatzprindex1 != 0 && abi.zusatzprindex1 == index_local ){
            	jButton6.setEnabled(true);
            }
            if(abi.zusatzprindex2 != 0 && abi.zusatzprindex2 == index_local ){
            	jButton6.setEnabled(true);
            }
            if(abi.zusatzprindex3 != 0 && abi.zusatzprindex3 == index_local ){
            	jButton6.setEnabled(true);
        }
            if(abi.zusatzprindex4 != 0 && abi.zusatzprindex4 == index_local ){
            	jButton6.setEnabled(true);
        }
    	jButton1.setVisible(false);
    	jLabel7.setVisible(false);
    	jTextField4.setVisible(false);
        }
        this.repaint();

    }
    /**
     * Mirror of the next-subject handler going backwards, wrapping from 1 to 20, with the same
     * need for at least one chosen subject.
     */
    public void jButton2_ActionPerformed(ActionEvent evt) {
		int hj1_lokal = Integer.parseInt(jTextField1.getText());
		int hj2_lokal = Integer.parseInt(jTextField11.getText());
		int hj3_lokal = Integer.parseInt(jTextField111.getText());
		int hj4_lokal = Integer.parseInt(jTextField1111.getText());
		
		   if(hj1_lokal != abi.f[index_local].hj1 && (abi.f[index_local].hj1_verrechnet || abi.f[index_local].hj1_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj1 - hj1_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }					
		    if(hj2_lokal != abi.f[index_local].hj2 && (abi.f[index_local].hj2_verrechnet || abi.f[index_local].hj2_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj2 - hj2_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj3_lokal != abi.f[index_local].hj3 && (abi.f[index_local].hj3_verrechnet || abi.f[index_local].hj3_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj3 - hj3_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj4_lokal != abi.f[index_local].hj4 && (abi.f[index_local].hj4_verrechnet || abi.f[index_local].hj4_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj4 - hj4_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
	       
		abi.f[index_local].hj1 = Integer.parseInt((jTextField1.getText()));
		abi.f[index_local].hj2 = Integer.parseInt((jTextField11.getText()));
		abi.f[index_local].hj3 = Integer.parseInt((jTextField111.getText()));
		abi.f[index_local].hj4 = Integer.parseInt((jTextField1111.getText()));
		abi.f[index_local].hj1_name = jTextField2.getText();
		abi.f[index_local].hj2_name = jTextField21.getText();
		abi.f[index_local].hj3_name = jTextField22.getText();
		abi.f[index_local].hj4_name = jTextField23.getText();
        abi.f[index_local].abinote = Integer.parseInt((jTextField3.getText()));
		abi.f[index_local].zusatzpr_leistung = Integer.parseInt(jTextField4.getText());
		// Moves only after the sync, so the edits land in the subject being left.
		index_local --;
		if(index_local < 1) index_local= 20;
		while(abi.f[index_local].gewaehlt == false){
			index_local--;
			if(index_local < 1) index_local= 20;
		}
        jLabel2.setText(abi.f[index_local].name);
        if(abi.f[index_local].pr) jLabel3.setText("Prüfungsfach");
        else jLabel3.setText("KEIN Prüfungsfach");
        if(abi.f[index_local].lk) jLabel4.setText("Leistungskursniveau");
        if(abi.f[index_local].lk==false & abi.f[index_local].pr==true) jLabel4.setText("Grundkursniveau");
        if(!abi.f[index_local].lk && !abi.f[index_local].pr) jLabel4.setText("");
        if(abi.f[index_local].mdl && !abi.f[index_local].lk) jLabel8.setText("mündliche Prüfung");
        if(!abi.f[index_local].mdl && abi.f[index_local].pr) jLabel8.setText("schriftliche Prüfung");
        if(!abi.f[index_local].pr) jLabel8.setText("");
        jTextField2.setText(abi.f[index_local].hj1_name);
        jTextField21.setText(abi.f[index_local].hj2_name);
        jTextField22.setText(abi.f[index_local].hj3_name);
        jTextField23.setText(abi.f[index_local].hj4_name);
        if (abi.f[index_local].hj1 < 10) jTextField1.setText("0"+String.valueOf(abi.f[index_local].hj1));
        else jTextField1.setText(String.valueOf(abi.f[index_local].hj1));
        if (abi.f[index_local].hj2 < 10) jTextField11.setText("0"+String.valueOf(abi.f[index_local].hj2));
        else jTextField11.setText(String.valueOf(abi.f[index_local].hj2));
        if (abi.f[index_local].hj3 < 10) jTextField111.setText("0"+String.valueOf(abi.f[index_local].hj3));
        else jTextField111.setText(String.valueOf(abi.f[index_local].hj3));
        if (abi.f[index_local].hj4 < 10) jTextField1111.setText("0"+String.valueOf(abi.f[index_local].hj4));
        else jTextField1111.setText(String.valueOf(abi.f[index_local].hj4));
        if (abi.f[index_local].abinote < 10) jTextField3.setText("0"+String.valueOf(abi.f[index_local].abinote));
        else jTextField3.setText(String.valueOf(abi.f[index_local].abinote));
        if (abi.f[index_local].zusatzpr_leistung < 10) jTextField4.setText("0"+String.valueOf(abi.f[index_local].zusatzpr_leistung));
        else jTextField4.setText(String.valueOf(abi.f[index_local].zusatzpr_leistung));
        if(abi.f[index_local].pr){
            jLabel9.setVisible(true);
            jTextField3.setVisible(true);
            }
            else{
            	jLabel9.setVisible(false);
            	jTextField3.setVisible(false);
            }
        jTextField1.setBackground(Color.yellow);
        jTextField11.setBackground(Color.yellow);
        jTextField111.setBackground(Color.yellow);
        jTextField1111.setBackground(Color.yellow);
        jLabel7.setVisible(false);
        jTextField4.setVisible(false);
        jButton1.setVisible(false);
        // Supplementary widgets and jButton6 follow the same rules as when moving forward.
        if(abi.f[index_local].zusatzpr == true){
        	jLabel7.setVisible(true);
        	jTextField4.setVisible(true);
        	jButton1.setVisible(true);
        }
        else if( abi.f[index_local].pr && !abi.f[index_local].mdl ) jButton6.setVisible(true);
        else jButton6.setVisible(false);
    	jLabel11.setVisible(false);
    	jLabel111.setVisible(false);
    	jLabel112.setVisible(false);
    	jLabel113.setVisible(false);
        if(abi.f[index_local].hj1_verrechnet || abi.f[index_local].hj1_verrechnet_22 ){
        	jLabel11.setVisible(true);
        }
        if(abi.f[index_local].hj2_verrechnet || abi.f[index_local].hj2_verrechnet_22  ){
        	jLabel111.setVisible(true);
        }
        if(abi.f[index_local].hj3_verrechnet || abi.f[index_local].hj3_verrechnet_22  ){
        	jLabel112.setVisible(true);
        }
        if(abi.f[index_local].hj4_verrechnet || abi.f[index_local].hj4_verrechnet_22 ){
        	jLabel113.setVisible(true);
        }
    	
        if(abi.f[index_local].hj1<5){
            jTextField1.setBackground(Color.red);
        }
        if(abi.f[index_local].hj2<5){
            jTextField11.setBackground(Color.red);
        }
        if(abi.f[index_local].hj3<5){
            jTextField111.setBackground(Color.red);
        }
        if(abi.f[index_local].hj4<5){
            jTextField1111.setBackground(Color.red);
        }
        // Re-enabled first so that the disabling below reflects only this subject.
        jButton5.setEnabled(true);
    	jButton51.setEnabled(true);
    	jButton52.setEnabled(true);
    	jButton53.setEnabled(true);

        if(abi.f[index_local].hj1_verrechnet_22 || abi.f[index_local].hj1_verrechnet){
        	jButton5.setText("Wert entfernen");
        	button5_clicked = true;
        	if(abi.f[index_local].hj1_verrechnet){
        		jButton5.setEnabled(false);
        	}
        }
        if(abi.f[index_local].hj1_verrechnet == false && abi.f[index_local].hj1_verrechnet_22 == false){
        	jButton5.setText("Leistung verrechnen");
        	button5_clicked = false;
        }
        if(abi.f[index_local].hj2_verrechnet_22 || abi.f[index_local].hj2_verrechnet){
        	jButton51.setText("Wert entfernen");
        	button51_clicked = true;
        	if(abi.f[index_local].hj2_verrechnet){
        		jButton51.setEnabled(false);
        	}
        }
        if(abi.f[index_local].hj2_verrechnet == false && abi.f[index_local].hj2_verrechnet_22 == false){
        	jButton51.setText("Leistung verrechnen");
        	button51_clicked = false;
        }
        if(abi.f[index_local].hj3_verrechnet_22 || abi.f[index_local].hj3_verrechnet){
        	jButton52.setText("Wert entfernen");
        	button52_clicked = true;
        	if(abi.f[index_local].hj3_verrechnet){
        		jButton52.setEnabled(false);
        	}
        }
        if(abi.f[index_local].hj3_verrechnet == false && abi.f[index_local].hj3_verrechnet_22 == false){
        	jButton52.setText("Leistung verrechnen");
        	button52_clicked = false;
        }
        if(abi.f[index_local].hj4_verrechnet_22 || abi.f[index_local].hj4_verrechnet){
        	jButton53.setText("Wert entfernen");
        	button53_clicked = true;
        	if(abi.f[index_local].hj4_verrechnet){
        		jButton53.setEnabled(false);
        	}
        }
        if(abi.f[index_local].hj4_verrechnet == false && abi.f[index_local].hj4_verrechnet_22 == false){
        	jButton53.setText("Leistung verrechnen");
        	button53_clicked = false;
        }
        
        this.repaint();
        //Überprüft, ob der Button zum Hinzufügen einer Zusatzprüfung ausgeschaltet werden muß, da bereits eine angelegt ist
        if(jButton1.isVisible()){jButton6.setVisible(false);}
        //Überprüft, ob der Button zum Hinzufügen einer Zusatzprüfung eingeschaltet werden muß, da Maximalzahl nicht erreicht
        if(jButton6.isVisible()){
        	jButton6.setEnabled(false);
            if(abi.zusatzpr_pflicht_abgegolten && abi.zusatzpr_ges < 2){
            	jButton6.setEnabled(true);
            }    	
            if(abi.zusatzprindex1 != 0 && abi.zusatzprindex1 == index_local ){
            	jButton6.setEnabled(true);
            }
            if(abi.zusatzprindex2 != 0 && abi.zusatzprindex2 == index_local ){
            	jButton6.setEnabled(true);
            }
            if(abi.zusatzprindex3 != 0 && abi.zusatzprindex3 == index_local ){
            	jButton6.setEnabled(true);
        }
            if(abi.zusatzprindex4 != 0 && abi.zusatzprindex4 == index_local ){
            	jButton6.setEnabled(true);
        }
    	jButton1.setVisible(false);
    	jLabel7.setVisible(false);
    	jTextField4.setVisible(false);
        }
        this.repaint();
       
       // Console dump of both flags for every half-year of all twenty subjects; output only.
       for(int i = 1; i<21; i++){
        	System.out.println(abi.f[i].name);
        	System.out.println("Hj1: " + String.valueOf(abi.f[i].hj1_verrechnet) + " | " + String.valueOf(abi.f[i].hj1_verrechnet_22));
        	System.out.println("Hj2: " + String.valueOf(abi.f[i].hj2_verrechnet) + " | " + String.valueOf(abi.f[i].hj2_verrechnet_22));
        	System.out.println("Hj3: " + String.valueOf(abi.f[i].hj3_verrechnet) + " | " + String.valueOf(abi.f[i].hj3_verrechnet_22));
        	System.out.println("Hj4: " + String.valueOf(abi.f[i].hj4_verrechnet) + " | " + String.valueOf(abi.f[i].hj4_verrechnet_22));
        }
                
    }
    /**
     * Syncs the current subject, runs check_for_zusatzpr and appends its zusatzpr_info text to the
     * selection panel.
     */
    public void jMenuItem_zusatzpr_info_action(ActionEvent evt) {
    	
        	int hj1_lokal = Integer.parseInt(jTextField1.getText());
    		int hj2_lokal = Integer.parseInt(jTextField11.getText());
    		int hj3_lokal = Integer.parseInt(jTextField111.getText());
    		int hj4_lokal = Integer.parseInt(jTextField1111.getText());
    		
    		   if(hj1_lokal != abi.f[index_local].hj1 && (abi.f[index_local].hj1_verrechnet || abi.f[index_local].hj1_verrechnet_22)){
    		    	int differenz_werte = abi.f[index_local].hj1 - hj1_lokal;
    		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
    		    }					
    		    if(hj2_lokal != abi.f[index_local].hj2 && (abi.f[index_local].hj2_verrechnet || abi.f[index_local].hj2_verrechnet_22)){
    		    	int differenz_werte = abi.f[index_local].hj2 - hj2_lokal;
    		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
    		    }
    		    if(hj3_lokal != abi.f[index_local].hj3 && (abi.f[index_local].hj3_verrechnet || abi.f[index_local].hj3_verrechnet_22)){
    		    	int differenz_werte = abi.f[index_local].hj3 - hj3_lokal;
    		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
    		    }
    		    if(hj4_lokal != abi.f[index_local].hj4 && (abi.f[index_local].hj4_verrechnet || abi.f[index_local].hj4_verrechnet_22)){
    		    	int differenz_werte = abi.f[index_local].hj4 - hj4_lokal;
    		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
    		    }
    	       
    		abi.f[index_local].hj1 = Integer.parseInt((jTextField1.getText()));
    		abi.f[index_local].hj2 = Integer.parseInt((jTextField11.getText()));
    		abi.f[index_local].hj3 = Integer.parseInt((jTextField111.getText()));
    		abi.f[index_local].hj4 = Integer.parseInt((jTextField1111.getText()));
    		abi.f[index_local].hj1_name = jTextField2.getText();
    		abi.f[index_local].hj2_name = jTextField21.getText();
    		abi.f[index_local].hj3_name = jTextField22.getText();
    		abi.f[index_local].hj4_name = jTextField23.getText();
            abi.f[index_local].abinote = Integer.parseInt((jTextField3.getText()));
    		abi.f[index_local].zusatzpr_leistung = Integer.parseInt(jTextField4.getText());
	       

    	// check_for_zusatzpr reads the values just synced, so it sees the fields as they are on
    	// screen.
    	abi.check_for_zusatzpr();
		jTextArea1.append("\n\n" + abi.zusatzpr_info);
		abi.read=true;

    }
    /**
     * Removes the supplementary exam of the current subject after the usual sync. Its result
     * resets to 0, zusatzpr_ges drops by one and jButton6 comes back. Every written exam subject
     * is then averaged again; one whose average is more than 6 above its exam mark, e.g. 11
     * against 4, clears zusatzpr_pflicht_abgegolten.
     */
    public void jButton1_ActionPerformed(ActionEvent evt) {
		int hj1_lokal = Integer.parseInt(jTextField1.getText());
		int hj2_lokal = Integer.parseInt(jTextField11.getText());
		int hj3_lokal = Integer.parseInt(jTextField111.getText());
		int hj4_lokal = Integer.parseInt(jTextField1111.getText());
		
		   if(hj1_lokal != abi.f[index_local].hj1 && (abi.f[index_local].hj1_verrechnet || abi.f[index_local].hj1_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj1 - hj1_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }					
		    if(hj2_lokal != abi.f[index_local].hj2 && (abi.f[index_local].hj2_verrechnet || abi.f[index_local].hj2_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj2 - hj2_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj3_lokal != abi.f[index_local].hj3 && (abi.f[index_local].hj3_verrechnet || abi.f[index_local].hj3_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj3 - hj3_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj4_lokal != abi.f[index_local].hj4 && (abi.f[index_local].hj4_verrechnet || abi.f[index_local].hj4_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj4 - hj4_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
	       
		abi.f[index_local].hj1 = Integer.parseInt((jTextField1.getText()));
		abi.f[index_local].hj2 = Integer.parseInt((jTextField11.getText()));
		abi.f[index_local].hj3 = Integer.parseInt((jTextField111.getText()));
		abi.f[index_local].hj4 = Integer.parseInt((jTextField1111.getText()));
		abi.f[index_local].hj1_name = jTextField2.getText();
		abi.f[index_local].hj2_name = jTextField21.getText();
		abi.f[index_local].hj3_name = jTextField22.getText();
		abi.f[index_local].hj4_name = jTextField23.getText();
        abi.f[index_local].abinote = Integer.parseInt((jTextField3.getText()));
		abi.f[index_local].zusatzpr_leistung = Integer.parseInt(jTextField4.getText());
	       
    	// The message only informs; the exam is removed without asking for confirmation.
    	JOptionPane.showMessageDialog(this,"Diese Zusatzprüfung wird entfernt.","Löschen",		JOptionPane.ERROR_MESSAGE);
    	abi.f[index_local].zusatzpr = false;
    	abi.f[index_local].zusatzpr_leistung = 0;
    	jTextField4.setText("00");
    	jTextField4.setVisible(false);
    	jLabel7.setVisible(false);
    	abi.zusatzpr_ges--;
    	jButton1.setVisible(false);
    	jButton6.setVisible(true);
    	// set_average runs before average is read, so the test uses the values as they stand.
    	for(int i = 1; i<= 20; i++){
    		if(abi.f[i].pr && !abi.f[i].mdl){
    			abi.f[i].set_average();
    			if(abi.f[i].average - abi.f[i].abinote > 6) abi.zusatzpr_pflicht_abgegolten = false;
    			
    		}
    	}
    }
    /**
     * Confirms the name edit: stores the text as abi.user and switches back to the label.
     */
    public void jButton4_ActionPerformed(ActionEvent evt) {
    	abi.user = jTextField5.getText();
    	jLabel10.setText(abi.user);
    	jLabel10.setVisible(true);
    	jTextField5.setVisible(false);
    	jButton4.setVisible(false);
    	this.repaint();
    	
    }

    /**
     * Puts hj1 of the current subject into the selection or takes it out. Adding is refused when
     * abi.auswahl is 0 or less, and also when abi.auswahl - 1 is below abi.differenz for a subject
     * outside the listed indices, unless abi.auswahl is 1. For example, abi.auswahl 3 with
     * differenz 4 gives 2 < 4 and blocks. Removing passes -1 to pflichtauswahl22.
     */
    public void jButton5_ActionPerformed(ActionEvent evt) {
		int hj1_lokal = Integer.parseInt(jTextField1.getText());
		int hj2_lokal = Integer.parseInt(jTextField11.getText());
		int hj3_lokal = Integer.parseInt(jTextField111.getText());
		int hj4_lokal = Integer.parseInt(jTextField1111.getText());
		
		   if(hj1_lokal != abi.f[index_local].hj1 && (abi.f[index_local].hj1_verrechnet || abi.f[index_local].hj1_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj1 - hj1_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }					
		    if(hj2_lokal != abi.f[index_local].hj2 && (abi.f[index_local].hj2_verrechnet || abi.f[index_local].hj2_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj2 - hj2_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj3_lokal != abi.f[index_local].hj3 && (abi.f[index_local].hj3_verrechnet || abi.f[index_local].hj3_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj3 - hj3_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj4_lokal != abi.f[index_local].hj4 && (abi.f[index_local].hj4_verrechnet || abi.f[index_local].hj4_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj4 - hj4_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
	       
		abi.f[index_local].hj1 = Integer.parseInt((jTextField1.getText()));
		abi.f[index_local].hj2 = Integer.parseInt((jTextField11.getText()));
		abi.f[index_local].hj3 = Integer.parseInt((jTextField111.getText()));
		abi.f[index_local].hj4 = Integer.parseInt((jTextField1111.getText()));
        abi.f[index_local].abinote = Integer.parseInt((jTextField3.getText()));
		abi.f[index_local].hj1_name = jTextField2.getText();
		abi.f[index_local].hj2_name = jTextField21.getText();
		abi.f[index_local].hj3_name = jTextField22.getText();
		abi.f[index_local].hj4_name = jTextField23.getText();
		abi.f[index_local].zusatzpr_leistung = Integer.parseInt(jTextField4.getText());
	       
    	
    	
    		boolean go_on =  true;
    		// Snapshot of the container before the call, used to see whether pflichtauswahl22
    		// accepted the value.
    		int check = abi.container_leistungen22;
    	// Both the label and the mirror flag must show the not-counted state for the add path to
    	// run.
    	if(jButton5.getText().equals("Leistung verrechnen") && !button5_clicked){
    		//Prüft, ob noch offene Pflichtauswahlen Vorrang haben
			if((abi.auswahl-1)<abi.differenz && index_local != 9 && index_local != 10 &&index_local !=11 &&(index_local!=12)&&(index_local!=13)&&(index_local!=18)&&(index_local!= 3)&&(index_local!= 4)&&(index_local!= 5)&&(index_local!=6)&&(index_local!=7)&&(index_local!=8)&&(abi.auswahl!=1) && (abi.auswahl!=0)){
				go_on = false;
				System.out.println("Scheitert an 1");}
    		if(go_on == false) JOptionPane.showMessageDialog(null,"Sie müssen noch mehr Pflichtauswahlen erfüllen als\nSie Leistungen auswählen können.\nBitte erfüllen Sie zunächst die rechts angezeigten Pflichtauswahlen!\nBeachten Sie auch: Bei den Pflichtauswahlen müssen\ndie gewählten Werte jeweils aus EINEM Fach stammen!","Achtung!",JOptionPane.ERROR_MESSAGE);
    		//Prüft auf bereits erreichte Maximalauswahl
    		if((abi.auswahl-1) < 0){
				// abi.auswahl of 0 or less means no selection is left; this test runs even after
				// the first one has already refused.
				go_on = false;
				System.out.println("Scheitert an 14");
    			JOptionPane.showMessageDialog(null,"Sie haben die Maximalanzahl an Auswahlen erreicht!","Achtung",JOptionPane.ERROR_MESSAGE);}
    		if(go_on == true){
        	    this.repaint();
            	jButton5.setText("Wert entfernen ");
            	abi.f[index_local].hj1_verrechnet_22 = true;
            	button5_clicked = true;
            	// Adds with direction 1 and half-year 1, then shows the returned rules text.
            	jTextArea1.setText(abi.pflichtauswahl22(auswahl,index_local,1,1));
        	    // An unchanged container means the value was not taken, so the flag, the mirror
        	    // and the label are rolled back to the not-counted state.
        	    if (check == abi.container_leistungen22){
        	    	jButton5.setText("Leistung verrechnen");
        	    	button5_clicked = false;
        	    	abi.f[index_local].hj1_verrechnet_22 = false;
        	    }
    	}
    	
    	}
        // Removal path. It compares against the text without the trailing space, so it cannot
        // match the temporary label the add path has just set.
        if(jButton5.getText().equals("Wert entfernen") && button5_clicked == true){
        	this.repaint();
        	jButton5.setText("Leistung verrechnen ");
        	abi.f[index_local].hj1_verrechnet_22 = false;
        	button5_clicked = false;
        	jTextArea1.setText(abi.pflichtauswahl22(auswahl,index_local,1,-1));
        	
        }
        // Der vorübergehende Text mit Leerzeichen verhindert, dass beide Zweige im selben Klick greifen
        if(jButton5.getText().equals("Wert entfernen ")){
        	jButton5.setText("Wert entfernen");
        }
        if(jButton5.getText().equals("Leistung verrechnen ")){
        	jButton5.setText("Leistung verrechnen");
        }
        // The marker follows the flags after the click.
        jLabel11.setVisible(false);
        if(abi.f[index_local].hj1_verrechnet || abi.f[index_local].hj1_verrechnet_22 ){
        	jLabel11.setVisible(true);
        }
        
        
    }
    // Geänderte Punkte bereits verrechneter Leistungen im Container nachführen, bevor sie übernommen werden
    public void container_nachfuehren() {
		// Same four checks as the inline sync blocks: a counted half-year whose field differs
		// moves the container by the change; stored 12 and field 10 give differenz_werte 2,
		// lowering the container by 2.
		int hj1_lokal = Integer.parseInt(jTextField1.getText());
		int hj2_lokal = Integer.parseInt(jTextField11.getText());
		int hj3_lokal = Integer.parseInt(jTextField111.getText());
		int hj4_lokal = Integer.parseInt(jTextField1111.getText());
		
		   if(hj1_lokal != abi.f[index_local].hj1 && (abi.f[index_local].hj1_verrechnet || abi.f[index_local].hj1_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj1 - hj1_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }					
		    if(hj2_lokal != abi.f[index_local].hj2 && (abi.f[index_local].hj2_verrechnet || abi.f[index_local].hj2_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj2 - hj2_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj3_lokal != abi.f[index_local].hj3 && (abi.f[index_local].hj3_verrechnet || abi.f[index_local].hj3_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj3 - hj3_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
		    if(hj4_lokal != abi.f[index_local].hj4 && (abi.f[index_local].hj4_verrechnet || abi.f[index_local].hj4_verrechnet_22)){
		    	int differenz_werte = abi.f[index_local].hj4 - hj4_lokal;
		    	abi.container_leistungen22 = abi.container_leistungen22 - differenz_werte;
		    }
    }
    /**
     * Same toggle as jButton5_ActionPerformed but for hj2, passing 2 as the half-year number to
     * pflichtauswahl22.
     */
    public void jButton51_ActionPerformed(ActionEvent evt) {
		// Must run before the assignments below, which overwrite the stored values it compares
		// against.
		container_nachfuehren();
		abi.f[index_local].hj1 = Integer.parseInt((jTextField1.getText()));
		abi.f[index_local].hj2 = Integer.parseInt((jTextField11.getText()));
		abi.f[index_local].hj3 = Integer.parseInt((jTextField111.getText()));
		abi.f[index_local].hj4 = Integer.parseInt((jTextField1111.getText()));
        abi.f[index_local].abinote = Integer.parseInt((jTextField3.getText()));
		abi.f[index_local].hj1_name = jTextField2.getText();
		abi.f[index_local].hj2_name = jTextField21.getText();
		abi.f[index_local].hj3_name = jTextField22.getText();
		abi.f[index_local].hj4_name = jTextField23.getText();
		abi.f[index_local].zusatzpr_leistung = Integer.parseInt(jTextField4.getText());
	       
    	
	   boolean go_on =  true;
	   int check = abi.container_leistungen22;
		// Uses the same blocking rules as the first row.
		if(jButton51.getText().equals("Leistung verrechnen") && !button51_clicked){
    		//Prüft, ob noch offene Pflichtauswahlen Vorrang haben
			if((abi.auswahl-1)<abi.differenz && index_local != 9 && index_local != 10 &&index_local !=11 &&(index_local!=12)&&(index_local!=13)&&(index_local!=18)&&(index_local!= 3)&&(index_local!= 4)&&(index_local!= 5)&&(index_local!=6)&&(index_local!=7)&&(index_local!=8)&&(abi.auswahl!=1) && (abi.auswahl!=0)){
				go_on = false;
				System.out.println("Scheitert an 1");}
    		if(go_on == false) JOptionPane.showMessageDialog(null,"Sie müssen noch mehr Pflichtauswahlen erfüllen als\nSie Leistungen auswählen können.\nBitte erfüllen Sie zunächst die rechts angezeigten Pflichtauswahlen!","Achtung!",JOptionPane.ERROR_MESSAGE);
    		//Prüft auf bereits erreichte Maximalauswahl
    		if((abi.auswahl-1) < 0){
				go_on = false;
				System.out.println("Scheitert an 14");
    			JOptionPane.showMessageDialog(null,"Sie haben die Maximalanzahl an Auswahlen erreicht!","Achtung",JOptionPane.ERROR_MESSAGE);}
    		if(go_on == true){this.repaint();
            	jButton51.setText("Wert entfernen ");
            	abi.f[index_local].hj2_verrechnet_22 = true;
            	button51_clicked = true;
            	jTextArea1.setText(abi.pflichtauswahl22(auswahl,index_local,2,1));
        	    if (check == abi.container_leistungen22){
        	    	jButton51.setText("Leistung verrechnen");
        	    	button51_clicked = false;
        	    	abi.f[index_local].hj2_verrechnet_22 = false;
        	    }
        	}
        }
        if(jButton51.getText().equals("Wert entfernen") && button51_clicked == true){
        	this.repaint();
        	jButton51.setText("Leistung verrechnen ");
        	abi.f[index_local].hj2_verrechnet_22 = false;
        	button51_clicked = false;
        	jTextArea1.setText(abi.pflichtauswahl22(auswahl,index_local,2,-1));
        }
        if(jButton51.getText().equals("Wert entfernen ")){
        	jButton51.setText("Wert entfernen");
        }
        if(jButton51.getText().equals("Leistung verrechnen ")){
        	jButton51.setText("Leistung verrechnen");
        }
        jLabel111.setVisible(false);
        if(abi.f[index_local].hj2_verrechnet || abi.f[index_local].hj2_verrechnet_22 ){
        	jLabel111.setVisible(true);
        }
        
    }
    /**
     * Same toggle for hj3, passing 3 as the half-year number.
     */
    public void jButton52_ActionPerformed(ActionEvent evt) {
		container_nachfuehren();
		abi.f[index_local].hj1 = Integer.parseInt((jTextField1.getText()));
		abi.f[index_local].hj2 = Integer.parseInt((jTextField11.getText()));
		abi.f[index_local].hj3 = Integer.parseInt((jTextField111.getText()));
		abi.f[index_local].hj4 = Integer.parseInt((jTextField1111.getText()));
        abi.f[index_local].abinote = Integer.parseInt((jTextField3.getText()));
		abi.f[index_local].hj1_name = jTextField2.getText();
		abi.f[index_local].hj2_name = jTextField21.getText();
		abi.f[index_local].hj3_name = jTextField22.getText();
		abi.f[index_local].hj4_name = jTextField23.getText();
		abi.f[index_local].zusatzpr_leistung = Integer.parseInt(jTextField4.getText());
    	boolean go_on =  true;
    	int check = abi.container_leistungen22;
		if(jButton52.getText().equals("Leistung verrechnen") && !button52_clicked){
    		//Prüft, ob noch offene Pflichtauswahlen Vorrang haben
			if((abi.auswahl-1)<abi.differenz && index_local != 9 && index_local != 10 &&index_local !=11 &&(index_local!=12)&&(index_local!=13)&&(index_local!=18)&&(index_local!= 3)&&(index_local!= 4)&&(index_local!= 5)&&(index_local!=6)&&(index_local!=7)&&(index_local!=8)&&(abi.auswahl!=1) && (abi.auswahl!=0)){
				go_on = false;
				System.out.println("Scheitert an 1");}
    		if(go_on == false) JOptionPane.showMessageDialog(null,"Sie müssen noch mehr Pflichtauswahlen erfüllen als\nSie Leistungen auswählen können.\nBitte erfüllen Sie zunächst die rechts angezeigten Pflichtauswahlen!","Achtung!",JOptionPane.ERROR_MESSAGE);
    		//Prüft auf bereits erreichte Maximalauswahl
    		if((abi.auswahl-1) < 0){
				go_on = false;
				System.out.println("Scheitert an 14");
    			JOptionPane.showMessageDialog(null,"Sie haben die Maximalanzahl an Auswahlen erreicht!","Achtung",JOptionPane.ERROR_MESSAGE);}
    		if(go_on == true){
            	this.repaint();
            	jButton52.setText("Wert entfernen ");
            	abi.f[index_local].hj3_verrechnet_22 = true;
            	button52_clicked = true;
            	jTextArea1.setText(abi.pflichtauswahl22(auswahl,index_local,3,1));
        	    if (check == abi.container_leistungen22){
        	    	jButton52.setText("Leistung verrechnen");
        	    	button52_clicked = false;
        	    	abi.f[index_local].hj3_verrechnet_22 = false;
        	    }
        	}
    	}	
        if(jButton52.getText().equals("Wert entfernen") && button52_clicked == true){
        	this.repaint();
        	jButton52.setText("Leistung verrechnen ");
        	abi.f[index_local].hj3_verrechnet_22 = false;
        	button52_clicked = false;
        	System.out.println("Auswahl: " + auswahl);
        	jTextArea1.setText(abi.pflichtauswahl22(auswahl,index_local,3,-1));
        }
        if(jButton52.getText().equals("Wert entfernen ")){
        	jButton52.setText("Wert entfernen");
        }
        if(jButton52.getText().equals("Leistung verrechnen ")){
        	jButton52.setText("Leistung verrechnen");
        }
        jLabel112.setVisible(false);
        if(abi.f[index_local].hj3_verrechnet || abi.f[index_local].hj3_verrechnet_22 ){
        	jLabel112.setVisible(true);
        }
        
        
    } 
    /**
     * Same toggle for hj4, passing 4 as the half-year number.
     */
    public void jButton53_ActionPerformed(ActionEvent evt) {
		container_nachfuehren();
		abi.f[index_local].hj1 = Integer.parseInt((jTextField1.getText()));
		abi.f[index_local].hj2 = Integer.parseInt((jTextField11.getText()));
		abi.f[index_local].hj3 = Integer.parseInt((jTextField111.getText()));
		abi.f[index_local].hj4 = Integer.parseInt((jTextField1111.getText()));
        abi.f[index_local].abinote = Integer.parseInt((jTextField3.getText()));
		abi.f[index_local].hj1_name = jTextField2.getText();
		abi.f[index_local].hj2_name = jTextField21.getText();
		abi.f[index_local].hj3_name = jTextField22.getText();
		abi.f[index_local].hj4_name = jTextField23.getText();
		abi.f[index_local].zusatzpr_leistung = Integer.parseInt(jTextField4.getText());
    	boolean go_on =  true;
    	int check = abi.container_leistungen22;
		if(jButton53.getText().equals("Leistung verrechnen") && !button53_clicked){
    		//Prüft, ob noch offene Pflichtauswahlen Vorrang haben
			if((abi.auswahl-1)<abi.differenz && index_local != 9 && index_local != 10 &&index_local !=11 &&(index_local!=12)&&(index_local!=13)&&(index_local!=18)&&(index_local!= 3)&&(index_local!= 4)&&(index_local!= 5)&&(index_local!=6)&&(index_local!=7)&&(index_local!=8)&&(abi.auswahl!=1) && (abi.auswahl!=0)){
				go_on = false;
				System.out.println("Scheitert an 1");}
    		if(go_on == false) JOptionPane.showMessageDialog(null,"Sie müssen noch mehr Pflichtauswahlen erfüllen als\nSie Leistungen auswählen können.\nBitte erfüllen Sie zunächst die rechts angezeigten Pflichtauswahlen!","Achtung!",JOptionPane.ERROR_MESSAGE);
    		//Prüft auf bereits erreichte Maximalauswahl
    		if((abi.auswahl-1) < 0){
				go_on = false;
				System.out.println("Scheitert an 14");
    			JOptionPane.showMessageDialog(null,"Sie haben die Maximalanzahl an Auswahlen erreicht!","Achtung",JOptionPane.ERROR_MESSAGE);}
    		if(go_on == true){
            	this.repaint();
            	jButton53.setText("Wert entfernen ");
            	abi.f[index_local].hj4_verrechnet_22 = true;
            	button53_clicked = true;
            	jTextArea1.setText(abi.pflichtauswahl22(auswahl,index_local,4,1));
    	    if (check == abi.container_leistungen22){
    	    	jButton53.setText("Leistung verrechnen");
    	    	button53_clicked = false;
    	    	abi.f[index_local].hj4_verrechnet_22 = false;
    	    }
        	}
    	}	
        if(jButton53.getText().equals("Wert entfernen") && button53_clicked == true){
        	this.repaint();
        	jButton53.setText("Leistung verrechnen ");
        	abi.f[index_local].hj4_verrechnet_22 = false;
        	button53_clicked = false;
        	jTextArea1.setText(abi.pflichtauswahl22(auswahl,index_local,4,-1));
        }
        if(jButton53.getText().equals("Wert entfernen ")){
        	jButton53.setText("Wert entfernen");
        }
        if(jButton53.getText().equals("Leistung verrechnen ")){
        	jButton53.setText("Leistung verrechnen");
        }
        jLabel113.setVisible(false);
        if(abi.f[index_local].hj4_verrechnet || abi.f[index_local].hj4_verrechnet_22 ){
        	jLabel113.setVisible(true);
        }
        
        
    }       
    
}
