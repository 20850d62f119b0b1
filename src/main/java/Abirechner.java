/*
 * Holds the whole state of a grade calculator over twenty subjects kept in f[1..20], plus the
 * Swing dialogs that fill it. konfiguration builds the subject table and the first dialog.
 * erstelle_faecher_nach_konf and pruefe_faecherzahl take the picked subjects from that dialog.
 * konfiguration_faecher then steps through a second dialog that sets the pr, mdl and lk flags.
 * prepare_abinote_rechnung and pflichtauswahl22 decide which half-year scores count; the latter
 * adds or removes single user-picked scores in container_leistungen22, enforces per-group minimum
 * picks and returns a hint text. berechne_abinote, get_gesamtpunkte_und_gesamtnote,
 * zulassungspruefung and check_for_zusatzpr then turn the counted scores into block sums, a grade,
 * an admission flag and extra-exam flags. Apart from the return values of pruefe_faecherzahl and
 * pflichtauswahl22, data passes only through instance fields, so konfiguration must run before any
 * method that reads f.
 */
import java.io.Serializable;

import javax.swing.JOptionPane;

/**
 * Implements Serializable with default serialization, so every non-transient instance field
 * belongs to the serialized state, including the dialog references k and k2 and the array f.
 */
public class Abirechner implements Serializable {

	
	//Alles, was nur einmal ausgeführt werden muss:
	
	boolean konfig = false;
	/**
	 * Set to true only as the final statement of konfiguration_faecher, after all three dialog
	 * stages have been read.
	 */
	boolean konfig2 = false;
	
	/**
	 * Reset to false at the start of every konfiguration_faecher call.
	 */
	boolean konfig2_tryagain = false;
	boolean konfig2_error = false;
	
	/**
	 * Default text placed in the first dialog's text field; konfiguration replaces it with
	 * whatever the field holds when the dialog closes.
	 */
	String user = "Ihr Name";
	
	/**
	 * Incremented once for each selected radio button in erstelle_faecher_nach_konf and compared
	 * against 11 in pruefe_faecherzahl; neither method resets it.
	 */
	int faecheranzahl = 0;
	int anzahl_lk = 0;
	int anzahl_pr = 0;
	
	/**
	 * Dialogs created by konfiguration and konfiguration_faecher. erstelle_faecher_nach_konf reads
	 * k's radio buttons, so k must exist before that method is called.
	 */
	konfig k = null;
	konfig2 k2 = null;
	
	/**
	 * Subject table with 21 slots, where subject number equals array index. pflichtauswahl22
	 * hard-codes these indices: 3..8 are the profile subjects, 9 Ethik, 10 Religion, 11 Geografie,
	 * 12 Musik, 13 Kunsterziehung, 18 Sozialkunde.
	 */
	Fach[] f;
	
    abicalc Abinoten = null;

	
    //Für die Abiturberechnung notwendig
    
	int block_a = 0;	//Teilblock I nach neuer Ausnahme
	/**
	 * Recomputed from zero in berechne_abinote from the fourth half-year and the exam results of
	 * every pr subject.
	 */
	int block_b = 0;	//Teilblock II nach neuer Ausnahme
	/**
	 * get_gesamtpunkte_und_gesamtnote adds block_a and block_b onto this value and does not
	 * replace it, so it must be 0 before that call for the total to equal the two blocks.
	 */
	int gesamtpunkte = 0;
	/**
	 * Besides the grade bands, two out-of-range markers can appear here: 666.0 for totals below
	 * 280 and 111 for totals above 840.
	 */
	double abinote = 0.0;
	
    /**
     * Number of half-year scores counted automatically. prepare_abinote_rechnung adds onto the
     * current value, while berechne_abinote first sets it back to 0.
     */
    int zaehler_22 = 0;
    
    
    //Für Kurs-Auswahl 22 notwendig
    
    leistungen22 choice = null;
    boolean auswahl_erfolgt = false;
    String fachauswahl = "";
    
    //Für zusatzpr_auswahl notwendig
    int zusatzpr_ges = 0;
    int abiwichtung = 0;
    
	boolean read = false;
	
    /**
     * pflichtauswahl22 runs its setup block only while this is false; that method itself never
     * changes it.
     */
    boolean auswahl_22_started = false;
    /**
     * Set by pflichtauswahl22: true once no free picks remain (auswahl 0), false while picks are
     * left.
     */
    boolean auswahl_22_ready = false;
    
    /**
     * Result of zulassungspruefung; both counters must stay within their limits for it to be true.
     */
    boolean zugelassen = false;
    
    /**
     * Counted lk half-years 1 to 3 below 5 points; more than 2 clears zugelassen.
     */
    int lk_unter05 = 0;
    /**
     * Counted half-years of non-lk subjects below 5 points, excluding the fourth half-year of pr
     * subjects; more than 6 clears zugelassen.
     */
    int leistungen22_unter05 = 0;
    
    /**
     * Running sum of the points of user-picked half-years. pflichtauswahl22 adds or subtracts one
     * score per call, and berechne_abinote copies the sum into block_a.
     */
    int container_leistungen22 = 0;
    
    /**
     * Number of written exam subjects found by check_for_zusatzpr whose average exceeds the exam
     * result by more than 6.0.
     */
    int check_zus = 0;
    String zusatzpr_info = "";
    
    /**
     * First four subject indices needing an extra exam, filled in order. 0 marks an empty slot,
     * which works because subject indices start at 1.
     */
    int zusatzprindex1 = 0;
    int zusatzprindex2 = 0;
    int zusatzprindex3 = 0;
    int zusatzprindex4 = 0;
    
    /**
     * Set to true by check_for_zusatzpr when no subject needs an extra exam; that method never
     * sets it back to false.
     */
    boolean zusatzpr_pflicht_abgegolten = false;
    
    
    
    /**
     * Free picks remaining in pflichtauswahl22. It is taken from auswahl2 only in the setup call,
     * then decremented for each addition and incremented for each removal.
     */
    int auswahl = 0;
    /**
     * Each group below uses three ints: the required number of picks (set to 2 or 0 in
     * pflichtauswahl22's setup), the picks counted so far, and the label. The label holds the
     * index of the subject the group became bound to on its first pick, and 0 means the group is
     * still unbound.
     */
    int relethgeosk = 0;
    int relethgeosk_chosen = 0;
    int relethgeosk_label = 0;
    
    int ethgeo = 0;
    int ethgeo_chosen = 0;
    int ethgeo_label = 0;
    
    int ethsk = 0;
    int ethsk_chosen = 0;
    int ethsk_label = 0;
    
    int relgeo = 0;
    int relgeo_chosen = 0;
    int relgeo_label = 0;
    
    int relsk = 0;
    int relsk_chosen = 0;
    int relsk_label = 0;
 
    int ethrelgeo = 0;
    int ethrelgeo_chosen = 0;
    int ethrelgeo_label = 0;
    
    int ethrelsk = 0;
    int ethrelsk_chosen = 0;
    int ethrelsk_label = 0;
    
    int ethgeosk = 0;
    int ethgeosk_chosen = 0;
    int ethgeosk_label = 0;
    
    int relgeosk = 0;
    int relgeosk_chosen = 0;
    int relgeosk_label = 0;
       
    /**
     * mu and ku have no label because each is bound to one fixed subject: Musik (12) or
     * Kunsterziehung (13).
     */
    int mu = 0;
    int mu_chosen = 0;
    
    int ku = 0;
    int ku_chosen = 0;
    
    /**
     * Musik-or-Kunsterziehung group, used instead of mu and ku when both subjects are chosen
     * without exam.
     */
    int kumu = 0;
    int kumu_chosen = 0;
    int kumu_label = 0;
    
    /**
     * rel, sk, geo and eth are bound to fixed subjects 10, 18, 11 and 9. pflichtauswahl22 reads
     * and counts them but does not set their required value.
     */
    int rel = 0;
    int rel_chosen = 0;
    
    int sk = 0;
    int sk_chosen = 0;
    
    int geo = 0;
    int geo_chosen = 0;
    
    int eth = 0;
    int eth_chosen = 0;
    
    /**
     * Sums over all groups of required and picked counts. differenz is picked minus required, plus
     * the open profile picks when bed0 holds; it feeds only the debug output.
     */
    int summe_moeglich = 0;
    int summe_gewaehlt = 0;
    int differenz = 0;
    
    /**
     * Hint text returned by pflichtauswahl22; it is reassigned from scratch whenever auswahl is at
     * least 1.
     */
    String txt = "";
    
    /**
     * Reset to 0 at the start of pflichtauswahl22's text step.
     */
    int error = 0;
    
    
    
	
    /**
     * Builds all twenty subjects with their fixed attributes, then opens the first dialog and
     * blocks the caller until the dialog is hidden. Because the wait is a sleep loop, running this
     * on the Swing event dispatch thread would stop that thread from handling the dialog's events.
     */
    public void konfiguration() {

    // Allocates 21 slots so subjects can be addressed 1..20. Slot 0 stays null, and every loop in
    // the class starts at 1.
    f = new Fach[21];
    for (int i = 1; i<=20; i++){
        f[i]=null;
    }
    
    // Mathematik and Deutsch start out chosen and as exam subjects. konfiguration_faecher relies
    // on this by locking them into the first two exam boxes.
    f[1] = new Fach("Mathematik");
    f[1].gewaehlt = true;
    f[1].pr = true;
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
    
    // Indices 3..8 are the six profile subjects with label 4. pflichtauswahl22's four-of-these
    // handling loops over exactly this index range, so these entries must keep their positions.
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
    
    // Ethik, Religion, Geografie and Sozialkunde (9, 10, 11, 18) carry the ges flag and are the
    // subjects behind the combined group requirements in pflichtauswahl22.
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
    
    // Sport starts chosen with aufgabenfeld 0. konfiguration_faecher never offers it in any exam
    // box, so it cannot become pr or lk through the dialog.
    f[16] = new Fach("Sport");
    f[16].label = 2;
    f[16].gewaehlt = true;
    f[16].wahlpflf = true;
    f[16].aufgabenfeld = 0;


    // Geschichte starts chosen as a label-4 subject that is not a profile subject. When it is not
    // an exam subject, the non-profile label-4 rule counts all four of its half-years.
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
  
    // First dialog, pre-filled with the current user name.
    k = new konfig("Erstkonfiguration");
    k.jTextField1.setText(user);
    k.setBounds(50, 50, 650, 300);
    k.jLabel1.setText("Erstkonfiguration der Software");
    
    
    // Polls every 50 ms until the dialog is no longer visible. An interruption is swallowed and
    // the polling continues.
    while (k.isVisible()) { try { Thread.sleep(50); } catch (InterruptedException e) {} }
    // Read only after the dialog closes, so edits the user made are kept.
    user = k.jTextField1.getText();

    // Records the dialog's own completion state; this method does not check it further.
    konfig = k.ready();
       
    }
    
    /**
     * Three-stage dialog flow. It waits for k2.ready1, ready2 and ready3 in turn, reads each
     * stage's combo boxes, and then prepares the next stage. It reads gewaehlt, so
     * erstelle_faecher_nach_konf must have run first.
     */
    public void konfiguration_faecher(){
    	
  
        // Cleared on entry to every call.
        konfig2_tryagain = false;
        k2 = new konfig2("Fächer bearbeiten");
        k2.setBounds(50, 50, 650, 300); 
        
        //Prüfung Belegung GKG
        
        if (f[1].gewaehlt == true){
        	// Mathematik is added to box 1 before any other subject and the box is disabled, which
        	// fixes it as the first exam subject. Deutsch is fixed in box 2 the same way.
        	k2.jComboBox1.addItem(f[1].name);
            k2.jComboBox1.setSelectedItem(f[1].name);
        	k2.jComboBox1.setEnabled(false);
        }
        
        if (f[2].gewaehlt == true){
        	k2.jComboBox2.addItem(f[2].name);
        	k2.jComboBox2.setSelectedItem(f[2].name);
        	k2.jComboBox2.setEnabled(false);
        }
        
        
        //Erstellung der Combobox zur GKE-Auswahl
        if (f[3].gewaehlt == true) {
        	// Each chosen subject among 3..15 and 17..20 is offered in all five boxes, so each box
        	// lists them in index order. Sport (16) is skipped in every box.
        	k2.jComboBox1.addItem(f[3].name);
        	k2.jComboBox2.addItem(f[3].name);
        	k2.jComboBox3.addItem(f[3].name);
        	k2.jComboBox4.addItem(f[3].name);
        	k2.jComboBox5.addItem(f[3].name);
        }
       
        if (f[4].gewaehlt == true) {
        	k2.jComboBox1.addItem(f[4].name);
        	k2.jComboBox2.addItem(f[4].name);
        	k2.jComboBox3.addItem(f[4].name);
        	k2.jComboBox4.addItem(f[4].name);
        	k2.jComboBox5.addItem(f[4].name);
        }
        
        if (f[5].gewaehlt == true) {
        	k2.jComboBox1.addItem(f[5].name);
        	k2.jComboBox2.addItem(f[5].name);
        	k2.jComboBox3.addItem(f[5].name);
        	k2.jComboBox4.addItem(f[5].name);
        	k2.jComboBox5.addItem(f[5].name);
        }
        
        if (f[6].gewaehlt == true) {
        	k2.jComboBox1.addItem(f[6].name);
        	k2.jComboBox2.addItem(f[6].name);
        	k2.jComboBox3.addItem(f[6].name);
        	k2.jComboBox4.addItem(f[6].name);
        	k2.jComboBox5.addItem(f[6].name);
        }
        
        if (f[7].gewaehlt == true) {
        	k2.jComboBox1.addItem(f[7].name);
        	k2.jComboBox2.addItem(f[7].name);
        	k2.jComboBox3.addItem(f[7].name);
        	k2.jComboBox4.addItem(f[7].name);
        	k2.jComboBox5.addItem(f[7].name);
        }
        
        if (f[8].gewaehlt == true) {
        	k2.jComboBox1.addItem(f[8].name);
        	k2.jComboBox2.addItem(f[8].name);
        	k2.jComboBox3.addItem(f[8].name);
        	k2.jComboBox4.addItem(f[8].name);
        	k2.jComboBox5.addItem(f[8].name);
        }
        
        if (f[9].gewaehlt == true) {
        	k2.jComboBox1.addItem(f[9].name);
        	k2.jComboBox2.addItem(f[9].name);
        	k2.jComboBox3.addItem(f[9].name);
         	k2.jComboBox4.addItem(f[9].name);
        	k2.jComboBox5.addItem(f[9].name);
        }
        
    
        if (f[10].gewaehlt == true) {
        	k2.jComboBox1.addItem(f[10].name);
        	k2.jComboBox2.addItem(f[10].name);
        	k2.jComboBox3.addItem(f[10].name);
        	k2.jComboBox4.addItem(f[10].name);
        	k2.jComboBox5.addItem(f[10].name);
        }
        
        if (f[11].gewaehlt == true) {
        	k2.jComboBox1.addItem(f[11].name);
        	k2.jComboBox2.addItem(f[11].name);
        	k2.jComboBox3.addItem(f[11].name);
         	k2.jComboBox4.addItem(f[11].name);
        	k2.jComboBox5.addItem(f[11].name);
        }
        
        if (f[12].gewaehlt == true) {
        	k2.jComboBox1.addItem(f[12].name);
        	k2.jComboBox2.addItem(f[12].name);
        	k2.jComboBox3.addItem(f[12].name);
        	k2.jComboBox4.addItem(f[12].name);
        	k2.jComboBox5.addItem(f[12].name);
        }
        
        if (f[13].gewaehlt == true) {
        	k2.jComboBox1.addItem(f[13].name);
        	k2.jComboBox2.addItem(f[13].name);
        	k2.jComboBox3.addItem(f[13].name);
        	k2.jComboBox4.addItem(f[13].name);
        	k2.jComboBox5.addItem(f[13].name);
        }
        
        if (f[14].gewaehlt == true) {
        	k2.jComboBox1.addItem(f[14].name);
        	k2.jComboBox2.addItem(f[14].name);
        	k2.jComboBox3.addItem(f[14].name);
        	k2.jComboBox4.addItem(f[14].name);
        	k2.jComboBox5.addItem(f[14].name);
        }
        
        if (f[15].gewaehlt == true) {
        	k2.jComboBox1.addItem(f[15].name);
        	k2.jComboBox2.addItem(f[15].name);
        	k2.jComboBox3.addItem(f[15].name);
        	k2.jComboBox4.addItem(f[15].name);
        	k2.jComboBox5.addItem(f[15].name);
        }
        
        if (f[17].gewaehlt == true) {
        	k2.jComboBox1.addItem(f[17].name);
        	k2.jComboBox2.addItem(f[17].name);
        	k2.jComboBox3.addItem(f[17].name);
        	k2.jComboBox4.addItem(f[17].name);
        	k2.jComboBox5.addItem(f[17].name);
        }
      
        if (f[18].gewaehlt == true) {
        	k2.jComboBox1.addItem(f[18].name);
        	k2.jComboBox2.addItem(f[18].name);
        	k2.jComboBox3.addItem(f[18].name);
        	k2.jComboBox4.addItem(f[18].name);
        	k2.jComboBox5.addItem(f[18].name);
        }
        
        if (f[19].gewaehlt == true) {
        	k2.jComboBox1.addItem(f[19].name);
        	k2.jComboBox2.addItem(f[19].name);
        	k2.jComboBox3.addItem(f[19].name);
        	k2.jComboBox4.addItem(f[19].name);
        	k2.jComboBox5.addItem(f[19].name);
        }
        
        if (f[20].gewaehlt == true) {
        	k2.jComboBox1.addItem(f[20].name);
        	k2.jComboBox2.addItem(f[20].name);
        	k2.jComboBox3.addItem(f[20].name);
        	k2.jComboBox4.addItem(f[20].name);
        	k2.jComboBox5.addItem(f[20].name);
        }
        
        // Stage one ends once the dialog sets ready1.
        while (!k2.ready1) { try { Thread.sleep(50); } catch (InterruptedException e) {} }
             	
      	// Stage two shows box 6 and freezes boxes 3 to 5 so their selections cannot change while
      	// they are read.
      	k2.jLabel2.setVisible(true);
    	k2.jComboBox6.setVisible(true);
    	
    	k2.jButton1.setVisible(false);
		k2.jComboBox3.setEnabled(false);
		k2.jComboBox4.setEnabled(false);
		k2.jComboBox5.setEnabled(false);
		k2.jButton2.setVisible(true);
    	
    	
    	
    	//Prüfung zusätzlicher Prüfungsfächer
    	
    	f[1].pr = true;
    	// Together with the line above, keeps Mathematik and Deutsch marked as exam subjects no
    	// matter what the boxes hold; boxes 1 and 2 are not read.
    	f[2].pr = true;
    	
		// Any subject selected in box 3, 4 or 5 becomes pr and is offered in box 6. For example,
		// Englisch in box 3 and Biologie in box 5 give box 6 the items Englisch and Biologie.
		// Choosing the same subject in two boxes marks it only once.
		String wahl3 = (String)k2.jComboBox3.getSelectedItem();
		String wahl4 = (String)k2.jComboBox4.getSelectedItem();
		String wahl5 = (String)k2.jComboBox5.getSelectedItem();
		if (wahl3.equals(f[3].name) || wahl4.equals(f[3].name) || wahl5.equals(f[3].name)) { 
			f[3].pr = true;
			k2.jComboBox6.addItem(f[3].name);
		}
		if (wahl3.equals(f[4].name) || wahl4.equals(f[4].name) || wahl5.equals(f[4].name)) {
			f[4].pr = true;
			k2.jComboBox6.addItem(f[4].name);
		}
		if (wahl3.equals(f[5].name) || wahl4.equals(f[5].name) || wahl5.equals(f[5].name)) { 
			f[5].pr = true;
			k2.jComboBox6.addItem(f[5].name);
		}
		if (wahl3.equals(f[6].name) || wahl4.equals(f[6].name) || wahl5.equals(f[6].name)) { 
			f[6].pr = true;
			k2.jComboBox6.addItem(f[6].name);
		}
		if (wahl3.equals(f[7].name) || wahl4.equals(f[7].name) || wahl5.equals(f[7].name)) { 
			f[7].pr = true;
			k2.jComboBox6.addItem(f[7].name);
		}
		if (wahl3.equals(f[8].name) || wahl4.equals(f[8].name) || wahl5.equals(f[8].name)) { 
			f[8].pr = true;
			k2.jComboBox6.addItem(f[8].name);
		}
		if (wahl3.equals(f[9].name) || wahl4.equals(f[9].name) || wahl5.equals(f[9].name)) { 
			f[9].pr = true;
			k2.jComboBox6.addItem(f[9].name);
		}
		if (wahl3.equals(f[10].name) || wahl4.equals(f[10].name)   || wahl5.equals(f[10].name)) { 
			f[10].pr = true;
			k2.jComboBox6.addItem(f[10].name);
		}
		if (wahl3.equals(f[11].name) || wahl4.equals(f[11].name) || wahl5.equals(f[11].name)) { 
			f[11].pr = true;
			k2.jComboBox6.addItem(f[11].name);
		}
		
		if (wahl3.equals(f[12].name) || wahl4.equals(f[12].name) || wahl5.equals(f[12].name)) { 
			f[12].pr = true;
			k2.jComboBox6.addItem(f[12].name);
		}
		if (wahl3.equals(f[13].name) || wahl4.equals(f[13].name) || wahl5.equals(f[13].name)) { 
			f[13].pr = true;
			k2.jComboBox6.addItem(f[13].name);
		}
		if (wahl3.equals(f[14].name) || wahl4.equals(f[14].name) || wahl5.equals(f[14].name)) { 
			f[14].pr = true;
			k2.jComboBox6.addItem(f[14].name);
		}
		
		if (wahl3.equals(f[15].name) || wahl4.equals(f[15].name) || wahl5.equals(f[15].name)) { 
			f[15].pr = true;
			k2.jComboBox6.addItem(f[15].name);
		}
		if (wahl3.equals(f[17].name) || wahl4.equals(f[17].name) || wahl5.equals(f[17].name)) { 
			f[17].pr = true;
			k2.jComboBox6.addItem(f[17].name);
		}
		if (wahl3.equals(f[18].name) || wahl4.equals(f[18].name) || wahl5.equals(f[18].name)) { 
			f[18].pr = true;
			k2.jComboBox6.addItem(f[18].name);
		}
		if (wahl3.equals(f[19].name) || wahl4.equals(f[19].name) || wahl5.equals(f[19].name)) { 
			f[19].pr = true;
			k2.jComboBox6.addItem(f[19].name);
		}
		if (wahl3.equals(f[20].name) || wahl4.equals(f[20].name) || wahl5.equals(f[20].name)) { 
			f[20].pr = true;
			k2.jComboBox6.addItem(f[20].name);
		}
	
		// Stage two ends once the dialog sets ready2.
		while (!k2.ready2) { try { Thread.sleep(50); } catch (InterruptedException e) {} }
		
		// The box-6 subject gets mdl. Mathematik and Deutsch are never offered in box 6 and are
		// not tested here, so they keep mdl false.
		String wahl6 = (String)k2.jComboBox6.getSelectedItem();
		
		if (wahl6.equals(f[3].name)) { 
			f[3].mdl = true;
		}
		if (wahl6.equals(f[4].name)) { 
			f[4].mdl = true;
		}
		if (wahl6.equals(f[5].name)) { 
			f[5].mdl = true;
		}
		if (wahl6.equals(f[6].name)) { 
			f[6].mdl = true;
		}
		if (wahl6.equals(f[7].name)) { 
			f[7].mdl = true;
		}
			if (wahl6.equals(f[8].name)) { 
			f[8].mdl = true;
		}
		if (wahl6.equals(f[9].name)) { 
			f[9].mdl = true;
		}
		if (wahl6.equals(f[10].name)) { 
			f[10].mdl = true;
		}
		if (wahl6.equals(f[11].name)) { 
			f[11].mdl = true;
		}
		if (wahl6.equals(f[12].name)) { 
			f[12].mdl = true;
		}
		if (wahl6.equals(f[13].name)) { 
			f[13].mdl = true;
		}
		if (wahl6.equals(f[14].name)) { 
			f[14].mdl = true;
		}
		if (wahl6.equals(f[15].name)) { 
			f[15].mdl = true;
		}
		if (wahl6.equals(f[16].name)) { 
			f[16].mdl = true;
		}
		if (wahl6.equals(f[17].name)) { 
			f[17].mdl = true;
		}
		if (wahl6.equals(f[18].name)) { 
			f[18].mdl = true;
		}
		if (wahl6.equals(f[19].name)) { 
			f[19].mdl = true;
		}
		if (wahl6.equals(f[20].name)) { 
			f[20].mdl = true;
		}
				
		//Prüfung Belegung LK
		
		k2.jLabel3.setVisible(true);
    	// Stage three shows boxes 7 and 8 and locks box 6.
    	k2.jComboBox7.setVisible(true);
    	k2.jComboBox8.setVisible(true);
    	k2.jComboBox6.setEnabled(false);
    	k2.jButton2.setVisible(false);
    	k2.jButton3.setVisible(true);
    	
		// Boxes 7 and 8 always offer Mathematik and Deutsch, plus every written exam subject among
		// 3..8 and Geschichte. The mdl subject and exam subjects from 9..20 other than 17 are
		// never offered for lk.
		k2.jComboBox7.addItem(f[1].name);
		k2.jComboBox8.addItem(f[1].name);
		
		k2.jComboBox7.addItem(f[2].name);
		k2.jComboBox8.addItem(f[2].name);
		
		if (f[3].pr == true && f[3].mdl == false) {
			k2.jComboBox7.addItem(f[3].name);
			k2.jComboBox8.addItem(f[3].name);
			
		}
		if (f[4].pr == true && f[4].mdl == false){
			k2.jComboBox7.addItem(f[4].name);
			k2.jComboBox8.addItem(f[4].name);
		}
		
		if (f[5].pr == true && f[5].mdl == false){
			k2.jComboBox7.addItem(f[5].name);
			k2.jComboBox8.addItem(f[5].name);
		}
		
		if (f[6].pr == true && f[6].mdl == false){
			k2.jComboBox7.addItem(f[6].name);
			k2.jComboBox8.addItem(f[6].name);
		}
		
		if (f[7].pr == true && f[7].mdl == false){
			k2.jComboBox7.addItem(f[7].name);
			k2.jComboBox8.addItem(f[7].name);
		}
		
		if (f[8].pr == true && f[8].mdl == false) {
			k2.jComboBox7.addItem(f[8].name);
			k2.jComboBox8.addItem(f[8].name);
		}
		
		if (f[17].pr == true && f[17].mdl == false) {
			k2.jComboBox7.addItem(f[17].name);
			k2.jComboBox8.addItem(f[17].name);
		}
		
		// Stage three ends once the dialog sets ready3.
		while (!k2.ready3) { try { Thread.sleep(50); } catch (InterruptedException e) {} }
		
		// The subjects selected in boxes 7 and 8 get lk. Choosing the same subject in both boxes
		// leaves only one lk subject.
		String wahl7 = (String)k2.jComboBox7.getSelectedItem();
		String wahl8 = (String)k2.jComboBox8.getSelectedItem();
		
		if (wahl7.equals(f[1].name) || wahl8.equals(f[1].name)) { 
			f[1].lk = true;
		}
		if (wahl7.equals(f[2].name) || wahl8.equals(f[2].name)) { 
			f[2].lk = true;
		}
		if (wahl7.equals(f[3].name) || wahl8.equals(f[3].name)) { 
			f[3].lk = true;
		}
		if (wahl7.equals(f[4].name) || wahl8.equals(f[4].name)) { 
			f[4].lk = true;
		}
		if (wahl7.equals(f[5].name) || wahl8.equals(f[5].name)) { 
			f[5].lk = true;
		}
			if (wahl7.equals(f[6].name) || wahl8.equals(f[6].name)) { 
			f[6].lk = true;
		}
		if (wahl7.equals(f[7].name) || wahl8.equals(f[7].name)) { 
			f[7].lk = true;
		}
		if (wahl7.equals(f[8].name) || wahl8.equals(f[8].name)) { 
			f[8].lk = true;
		}
		if (wahl7.equals(f[9].name) || wahl8.equals(f[9].name)) { 
			f[9].lk = true;
		}
		if (wahl7.equals(f[10].name) || wahl8.equals(f[10].name)) { 
			f[10].lk = true;
		}
		if (wahl7.equals(f[11].name) || wahl8.equals(f[11].name)) { 
			f[11].lk = true;
		}
		if (wahl7.equals(f[12].name) || wahl8.equals(f[12].name)) { 
			f[12].lk = true;
		}
		if (wahl7.equals(f[13].name) || wahl8.equals(f[13].name)) { 
			f[13].lk = true;
		}
		if (wahl7.equals(f[14].name) || wahl8.equals(f[14].name)) { 
			f[14].lk = true;
		}
		if (wahl7.equals(f[15].name) || wahl8.equals(f[15].name)) { 
			f[15].lk = true;
		}
		if (wahl7.equals(f[16].name) || wahl8.equals(f[16].name)) { 
			f[16].lk = true;
		}
		if (wahl7.equals(f[17].name) || wahl8.equals(f[17].name)) { 
			f[17].lk = true;
		}
		if (wahl7.equals(f[18].name) || wahl8.equals(f[18].name)) { 
			f[18].lk = true;
		}
		if (wahl7.equals(f[19].name) || wahl8.equals(f[19].name)) { 
			f[19].lk = true;
		}
		if (wahl7.equals(f[20].name) || wahl8.equals(f[20].name)) {
			f[20].lk = true;
		}
		
		// Reached only after all three stages have been read.
		konfig2 = true;
        
	}
    
    /**
     * Returns true when at least 11 subjects were counted; otherwise shows a modal error and
     * returns false. For example, 10 yields false.
     */
    public boolean pruefe_faecherzahl(){
    	
    	boolean sufficient = true;
    	
    	if (faecheranzahl < 11 ){
    		sufficient = false;
    		JOptionPane.showMessageDialog(null, "Zu wenige Fächer ausgewählt!", "Achtung!", JOptionPane.ERROR_MESSAGE);
    	}
    	
    	return sufficient;
    	
    	}
    
    /**
     * Maps radio button n to f[n]. It only sets gewaehlt to true, never to false, so preset
     * subjects stay chosen even when their button is off, but they add to faecheranzahl only when
     * their button is selected.
     */
    public void erstelle_faecher_nach_konf(){
    	
    	//Markierung der in der Konfiguration gewählten Fächer
    	
    	if (k.jRadioButton1.isSelected()) {
            f[1].gewaehlt = true;
            faecheranzahl++;
        }

        if (k.jRadioButton2.isSelected()) {
            f[2].gewaehlt = true;
            faecheranzahl++;
        }

        if (k.jRadioButton3.isSelected()) {
            f[3].gewaehlt = true;
            faecheranzahl++;
        }
        if (k.jRadioButton4.isSelected()) {
            f[4].gewaehlt = true;
            faecheranzahl++;
        }
        if (k.jRadioButton5.isSelected()) {
            f[5].gewaehlt = true;
            faecheranzahl++;
        }
        if (k.jRadioButton6.isSelected()) {
            f[6].gewaehlt = true;
            faecheranzahl++;
        }
                
        if (k.jRadioButton7.isSelected()) {
            f[7].gewaehlt = true;
            faecheranzahl++;
        }
        
        if (k.jRadioButton8.isSelected()) {
            f[8].gewaehlt = true;
            faecheranzahl++;
        }
        
        if (k.jRadioButton9.isSelected()) {
            f[9].gewaehlt = true;
            faecheranzahl++;
        }

        if (k.jRadioButton10.isSelected()) {
            f[10].gewaehlt = true;
            faecheranzahl++;
        }

        if (k.jRadioButton11.isSelected()) {
            f[11].gewaehlt = true;
            faecheranzahl++;
        }
        if (k.jRadioButton12.isSelected()) {
            f[12].gewaehlt = true;
            faecheranzahl++;
        }
        if (k.jRadioButton13.isSelected()) {
            f[13].gewaehlt = true;
            faecheranzahl++;
        }
        if (k.jRadioButton14.isSelected()) {
            f[14].gewaehlt = true;
            faecheranzahl++;
        }
                
        if (k.jRadioButton15.isSelected()) {
            f[15].gewaehlt = true;
            faecheranzahl++;
        }
        
        if (k.jRadioButton16.isSelected()) {
            f[16].gewaehlt = true;
            faecheranzahl++;
        }
        
        if (k.jRadioButton17.isSelected()) {
            f[17].gewaehlt = true;
            faecheranzahl++;
        }
        
        if (k.jRadioButton18.isSelected()) {
            f[18].gewaehlt = true;
            faecheranzahl++;
        }
        
       if (k.jRadioButton19.isSelected()) {
            f[19].gewaehlt = true;
            faecheranzahl++;
        }
        
       if (k.jRadioButton20.isSelected()) {
            f[20].gewaehlt = true;
            faecheranzahl++;
        }
    }
    
    public void prepare_abinote_rechnung(){
    	
    	//LK: alle vier Halbjahre werden verrechnet
           for (int i = 1; i<=20;i++){
        	   if (f[i].lk == true) {
        		   f[i].hj1_verrechnet = true;
        		   f[i].hj2_verrechnet = true;
        		   f[i].hj3_verrechnet = true;
        		   f[i].hj4_verrechnet = true;
        		   
           }
           
    	}
    //Prüfung Pflichtfächer ohne LK, Überprüfung auf 1:1 Einbringung der Leistungspunkte von 12/1
    	
           for (int i = 1; i<=20;i++){
        	   // Each exam subject that is not lk counts half-years 1 to 3 and adds 3 to
        	   // zaehler_22; its fourth half-year is counted below for block B.
        	   if (f[i].pr == true && f[i].lk == false){
        		   zaehler_22 = zaehler_22+3;
        		   f[i].hj1_verrechnet = true;
        		   f[i].hj2_verrechnet = true;
        		   f[i].hj3_verrechnet = true;
        	   }
           }
           
    //Alternativ: 3 vierstündige Profilfächer, die vierstündig belegt wurden
    		  int zaehler_4std = 0;
    		  // Counts chosen profile subjects. Exactly 3 triggers the rule below. With 4 or more
    		  // the rule is skipped, and pflichtauswahl22's bed0 handling instead asks the user to
    		  // pick four of their half-years.
    		  for (int i = 1; i<=20;i++){
    			  if (f[i].profilf == true && f[i].label == 4 && f[i].gewaehlt == true){
    				 zaehler_4std++;
    			  }
    		  }
    		  
    		  // Example: Englisch, Biologie and Chemie chosen with only Englisch as exam gives
    		  // Biologie and Chemie four counted half-years each, so zaehler_22 grows by 8.
    		  if (zaehler_4std == 3) {
    			  for (int i = 1; i<=20;i++){
    				  if (f[i].pr == false && f[i].profilf == true && f[i].gewaehlt == true){
    					  zaehler_22 = zaehler_22+4;
    					  f[i].hj1_verrechnet = true;
    					  f[i].hj2_verrechnet = true;
    					  f[i].hj3_verrechnet = true;
    					  f[i].hj4_verrechnet = true;
    				  }
    			  }
    		  }
      
    		  // Chosen label-4 subjects that are neither exam nor profile subjects count all four
    		  // half-years. Mathematik and Deutsch are pr, so in practice this applies to
    		  // Geschichte when it is not examined.
    		  for (int i = 1; i<=20;i++){
    			  if (f[i].pr == false && f[i].profilf == false && f[i].label == 4 && f[i].gewaehlt == true){
    				  zaehler_22 = zaehler_22+4;
    				  f[i].hj1_verrechnet = true;
    				  f[i].hj2_verrechnet = true;
    				  f[i].hj3_verrechnet = true;
    				  f[i].hj4_verrechnet = true;
    				  
    			  }
    			  
    			}
              
    		  // Debug output of the automatic count.
    		  System.out.println(String.valueOf(zaehler_22));
    		//hj4 zur Gewinnung der Gesamtpunkte notwendig
    		
    		for (int i = 1; i<=20;i++){
    			// Marks the fourth half-year of every exam subject, which berechne_abinote adds to
    			// block B.
    			if (f[i].pr==true){
    				f[i].hj4_verrechnet = true;
    			}
    		}
    		
    		// Debug output; at this point the block fields still hold their earlier values.
    		System.out.println("Container: " + container_leistungen22 + "\n");
            System.out.println("A: " + block_a + "\n");
            System.out.println("B: " + block_b + "\n");
            System.out.println("TOTAL: " + gesamtpunkte + "\n");
        
    }
    
    /**
     * Should run after the user's picks in pflichtauswahl22, because container_leistungen22 is
     * folded into block_a first. The remaining steps repeat prepare_abinote_rechnung's selection
     * rules, but sum points instead of only marking half-years.
     */
    public void berechne_abinote() {
    	
        //Prüfung Teilblock A
    	
    	block_a = 0;
    	
    	block_a += container_leistungen22;

    	// lk subjects weigh half-years 1 to 3 double and the fourth single. For example, 10, 11,
    	// 12 and 13 points give 20+22+24+13 = 79.
    	for (int i = 1; i<=20;i++){
    		if (f[i].lk == true) {
    			block_a += 2*f[i].hj1;
    			block_a += 2*f[i].hj2;
    			block_a += 2*f[i].hj3;
    			block_a += f[i].hj4;
    			
    			f[i].hj1_verrechnet = true;
    			f[i].hj2_verrechnet = true;
    			f[i].hj3_verrechnet = true;
    			f[i].hj4_verrechnet = true;
    		}
    	}
    	
    	
    	// Restarts the automatic count, which the loops below rebuild.
    	zaehler_22 = 0;
    
    	//Prüfung Pflichtfächer ohne LK, Überprüfung auf 1:1 Einbringung der Leistungspunkte von 12/1
    	
          for (int i = 1; i<=20;i++){
       	   // Exam subjects that are not lk add half-years 1 to 3 at single weight; their fourth
       	   // half-year goes to block B.
       	   if (f[i].pr == true && f[i].lk == false){
       		   block_a += f[i].hj1;
       		   block_a += f[i].hj2;
       		   block_a += f[i].hj3;
       		   
       		   zaehler_22 = zaehler_22+3;
       		   f[i].hj1_verrechnet = true;
       		   f[i].hj2_verrechnet = true;
       		   f[i].hj3_verrechnet = true;
       		  
       	   }
          }

          
          //Alternativ: 3 vierstündige Profilfächer, die vierstündig belegt wurden
  		  int zaehler_4std = 0;
  		  // Same three-profile-subject test as in prepare_abinote_rechnung; the print inside runs
  		  // once per match.
  		  for (int i = 1; i<=20;i++){
  			  if(f[i].label == 4&& f[i].gewaehlt == true && f[i].profilf == true){
  				 zaehler_4std++;
  				 System.out.println("ZAHLER_4STD: 2"+zaehler_4std);
  			  }
  		  }
  		  
  		  // With exactly three profile subjects, the non-exam ones add all four half-years and 4
  		  // each to zaehler_22.
  		  if (zaehler_4std == 3){
  			  for (int i = 1; i<=20; i++){
  				  if (f[i].pr == false && f[i].profilf == true && f[i].gewaehlt == true){
  					  block_a += f[i].hj1;
  					  block_a += f[i].hj2;
  					  block_a += f[i].hj3;
  					  block_a += f[i].hj4;
  					  zaehler_22 = zaehler_22+4;
  				  }
  			  }
  		  }
    
  		  // Non-exam, non-profile label-4 subjects add all four half-years to block_a without
  		  // changing zaehler_22.
  		  for (int i = 1; i<=20;i++){
  			  if (f[i].pr == false && f[i].profilf == false && f[i].gewaehlt == true && f[i].label == 4){
  				  block_a += f[i].hj1;
  				  block_a += f[i].hj2;
  				  block_a += f[i].hj3;
  				  block_a += f[i].hj4;
  			}
  		}
            
  		// Debug output.
  		System.out.println(String.valueOf(zaehler_22));
    	
        
        
        //Prüfung Teilblock B
    	
    	block_b = 0;
    	
    	// Block B takes, for each exam subject, the fourth half-year plus the exam result weighted
    	// three times.
    	for (int i = 1; i <= 20; i++){
    		
    		if (f[i].pr == true){
    			
    		block_b += f[i].hj4;
    		
    		// Without an extra exam the result counts three times; with one it counts twice plus
    		// zusatzpr_leistung. For example, hj4 10 and result 9 give 10+27 = 37, and with an
    		// extra-exam score of 12 they give 10+18+12 = 40.
    		if (f[i].zusatzpr == false) 
    			block_b += 3 * f[i].abinote;
    		
    		else
    			block_b = block_b + 2 * f[i].abinote + f[i].zusatzpr_leistung;
    		
    		f[i].hj4_verrechnet = true;
    		
    		}
    		
    	}
    	
		// Debug output; gesamtpunkte is not updated until get_gesamtpunkte_und_gesamtnote runs.
		System.out.println("Container: " + container_leistungen22 + "\n");
        System.out.println("A: " + block_a + "\n");
        System.out.println("B: " + block_b + "\n");
        System.out.println("TOTAL: " + gesamtpunkte + "\n");

    }
    
    
    /**
     * Adds both blocks to gesamtpunkte, then maps the total to a grade through disjoint ranges, so
     * at most one branch assigns. For example, block_a 400 and block_b 200 give 600, which maps to
     * 2.0.
     */
    public void get_gesamtpunkte_und_gesamtnote() {
    	
    	gesamtpunkte = gesamtpunkte + block_a + block_b;	
    		
    			// Totals below 280 fall under no grade band and are marked with 666.0.
    			if (gesamtpunkte < 280) {
    				
    			abinote = 666.0;
    			
    	}
    	
        // 280 is the lowest total that receives a grade.
        if (gesamtpunkte == 280) {
        	
            abinote = 4.0;

        }

        // Bands are 16 or 17 points wide and drop by 0.1 each. For example, 290 lies in 281..296
        // and gives 3.9.
        if (gesamtpunkte >= 281 && gesamtpunkte <= 296) {
        	
            abinote = 3.9;

        }

        if (gesamtpunkte >= 297 && gesamtpunkte <= 313) {
        	
            abinote = 3.8;

        }

        if (gesamtpunkte >= 314 && gesamtpunkte <= 330) {
        	
            abinote = 3.7;

        }

        if (gesamtpunkte >= 331 && gesamtpunkte <= 347) {
        	
            abinote = 3.6;

        }

        if (gesamtpunkte >= 348 && gesamtpunkte <= 364) {
        	
            abinote = 3.5;

        }

        if (gesamtpunkte >= 365 && gesamtpunkte <= 380) {
        	
            abinote = 3.4;

        }

        if (gesamtpunkte >= 381 && gesamtpunkte <= 397) {
        	
            abinote = 3.3;

        }

        if (gesamtpunkte >= 398 && gesamtpunkte <= 414) {
        	
            abinote = 3.2;

        }

        if (gesamtpunkte >= 415 && gesamtpunkte <= 431) {
        	
            abinote = 3.1;

        }

        if (gesamtpunkte >= 432 && gesamtpunkte <= 448) {
        	
            abinote = 3;

        }

        if (gesamtpunkte >= 449 && gesamtpunkte <= 464) {
        	
            abinote = 2.9;

        }

        if (gesamtpunkte >= 465 && gesamtpunkte <= 481) {
        	
            abinote = 2.8;

        }

        if (gesamtpunkte >= 482 && gesamtpunkte <= 498) {
        	
            abinote = 2.7;

        }

        if (gesamtpunkte >= 499 && gesamtpunkte <= 515) {
        	
            abinote = 2.6;

        }

        if (gesamtpunkte >= 516 && gesamtpunkte <= 532) {
        	
            abinote = 2.5;

        }


        if (gesamtpunkte >= 533 && gesamtpunkte <= 548) {
        	
            abinote = 2.4;

        }

        if (gesamtpunkte >= 549 && gesamtpunkte <= 565) {
        	
            abinote = 2.3;

        }

        if (gesamtpunkte >= 566 && gesamtpunkte <= 582) {
        	
            abinote = 2.2;

        }

        if (gesamtpunkte >= 583 && gesamtpunkte <= 599) {
            abinote = 2.1;

        }

        if (gesamtpunkte >= 600 && gesamtpunkte <= 616) {
            abinote = 2;

        }

        if (gesamtpunkte >= 617 && gesamtpunkte <= 632) {
            abinote = 1.9;

        }

        if (gesamtpunkte >= 633 && gesamtpunkte <= 649) {
            abinote = 1.8;

        }

        if (gesamtpunkte >= 650 && gesamtpunkte <= 666) {
            abinote = 1.7;

        }

        if (gesamtpunkte >= 667 && gesamtpunkte <= 683) {
            abinote = 1.6;

        }

        if (gesamtpunkte >= 684 && gesamtpunkte <= 700) {
            abinote = 1.5;

        }

        if (gesamtpunkte >= 701 && gesamtpunkte <= 716) {
            abinote = 1.4;

        }

        if (gesamtpunkte >= 717 && gesamtpunkte <= 733) {
            abinote = 1.3;

        }

        if (gesamtpunkte >= 734 && gesamtpunkte <= 750) {
            abinote = 1.2;

        }

        if (gesamtpunkte >= 751 && gesamtpunkte <= 767) {
            abinote = 1.1;

        }

        // Every total from 768 up to 840 maps to 1.0.
        if (gesamtpunkte >= 768 && gesamtpunkte <= 840) {
            abinote = 1.0;

        }

        // Totals above 840 are marked with 111.
        if (gesamtpunkte > 840) {
            abinote = 111;

        }        
        
        
    }
    
    //Methode zur Auswahl der 22-Punkte bei Pflichtauswahl
    public String pflichtauswahl22(int auswahl2, int fachnr, int hj, int plusminus){
    	
    	// Handles one step of the picker for extra half-year scores. fachnr 0 is a setup or
    	// refresh call; otherwise half-year hj of subject fachnr is added (plusminus 1) or removed
    	// (plusminus -1). The method keeps the group requirements, blocks additions that would
    	// leave too few free picks for them, updates container_leistungen22 and the _22 flags, and
    	// returns the hint text. check starts true and becomes false while any requirement is
    	// unmet.
    	boolean check = true;
    	// bed0 means more than three profile subjects are chosen. bed1 to bed6 mean Musik,
    	// Kunsterziehung, Ethik, Religion, Geografie or Sozialkunde is chosen but not examined.
    	// bed7 (Ethik and Religion) and bed8 (Geografie and Sozialkunde) are combined only in the
    	// setup block.
    	boolean bed0 = false;
    	boolean bed1 = false;
    	boolean bed2 = false;
    	boolean bed3 = false;
    	boolean bed4 = false;
    	boolean bed5 = false;
    	boolean bed6 = false;
    	boolean bed7 = false;
    	boolean bed8 = false;
    	
    	// Number of already counted half-years among non-exam subjects 3..8, the last such
    	// subject, and the resulting hint line.
    	int zaehler4stdverrechnet=0;
    	int vierstdverrechnet_fachnr = 0;
    	String str4std = "";
    	
    	
    	
    	int zaehler_4std = 0;
    	
    	
    	
    	// Counts chosen profile subjects without testing label; every profile subject has label 4
    	// in konfiguration, so this matches the count in prepare_abinote_rechnung.
    	for (int i = 1; i<= 20; i++){
    		if (f[i].profilf == true && f[i].gewaehlt == true)
    		zaehler_4std++;
    	}
    	
    	
    	if (zaehler_4std > 3) {
    		bed0 = true;
    	}
    	
    	if (f[12].gewaehlt && !f[12].pr){
    		bed1 = true;
    }
    	if (f[13].gewaehlt && !f[13].pr) {
    		bed2 = true;
    }
    	
    	
    	if (f[9].gewaehlt && !f[9].pr) {
    		bed3 = true;
    }
    	if (f[10].gewaehlt && !f[10].pr) {
    		bed4 = true;
    }
    	if (f[11].gewaehlt && !f[11].pr) {
    		bed5 = true;
    }
    	if (f[18].gewaehlt && !f[18].pr) {
    		bed6 = true;
    }
    	
    	
    	
    	  //**********************************
      	//* 1) Globale, für alle möglichen Auswahlbedingungen geltende Werte ermitteln
      	//**********************************
    	
    	if (fachnr == 0 && auswahl_22_started == false){
    		// Setup runs only for fachnr 0 while auswahl_22_started is false. Each requirement it
    		// sets also has its picked counter and label reset to 0.
    		check = false;
    	
    	// Musik alone requires 2 Musik picks and Kunsterziehung alone 2 Kunsterziehung picks. When
    	// both are present, kumu requires 2 picks from either and mu and ku are cleared; when
    	// neither is present, kumu is 0.
    	if (bed1 && !bed2) {
      		mu = 2;
      		mu_chosen = 0;
      	}
      	
      	if (!bed1 && bed2) {
      		ku = 2;
      		ku_chosen = 0;
      	}
    	
    	if (!bed1 && !bed2) {
    		kumu = 0;
    		kumu_chosen = 0;
    		kumu_label = 0;
    	}
    	
    	if (bed1 && bed2) {
    		kumu = 2;
    		kumu_chosen = 0;
    		kumu_label = 0;
    		
    		
    		ku = 0;
    		mu = 0;
    		
    		ku_chosen = 0;
    		mu_chosen = 0;
    	}
    	
    	
    	//Relethgeosk
    	
    	if (bed3 == true && bed4 == true)
    		bed7 = true;
    	// bed8 pairs Geografie with Sozialkunde, just as bed7 pairs Ethik with Religion.
    	if (bed5 == true && bed6 == true)
    		bed8 = true;
    	
    	// Each qualifying pair of subjects requires 2 picks from either subject of the pair.
    	if (bed3 && bed5) {
    		ethgeo = 2;
    		ethgeo_chosen = 0;
    		ethgeo_label = 0;
    	}
    	
    	if (bed3 && bed6) {
    		ethsk = 2;
    		ethsk_chosen= 0;
    		ethsk_label = 0;
    	}
    	
    	
    	if (bed4 && bed5) {
    		relgeo = 2;
    		relgeo_chosen= 0;
    		relgeo_label = 0;
    		
    	}
    	
    	if (bed4 && bed6) {
    		relsk = 2;
    		relsk_chosen= 0;
    		relsk_label = 0;
    		
    	}
    	
    	// A qualifying triple replaces the pairs it covers. For example, Ethik, Religion and
    	// Geografie without exam and no Sozialkunde first set ethgeo and relgeo, then replace both
    	// with ethrelgeo = 2.
    	if (bed7 && bed5) {
    		ethrelgeo = 2;
    		ethrelgeo_chosen=0;
    		ethrelgeo_label = 0;
    		
    		ethgeo = 0;
    		relgeo = 0;
    	}
    	
    	if (bed7 && bed6) {
    		ethrelsk = 2;
    		ethrelsk_chosen = 0;
    		ethrelsk_label = 0;
    		
    		ethsk = 0;
    		relsk = 0;
    	}
    	
    	if (bed3 && bed8) {
    		ethgeosk = 2;
    		ethgeosk_chosen=0;
    		ethgeosk_label = 0;
    		
    		
    		ethgeo = 0;
    		ethsk = 0;
    	}
    	
    	if (bed4 && bed8) {
    		relgeosk = 2;
    		relgeosk_chosen=0;
    		relgeosk_label = 0;
    		
    		
    		relgeo = 0;
    		relsk = 0;
    	}
    	
    	// When all four are present, one requirement of 2 from any of them replaces every pair and
    	// triple.
    	if (bed7 && bed8) {
    		relethgeosk = 2;
    		relethgeosk_chosen = 0;
    		relethgeosk_label = 0;
    		
    		relgeo = 0;
    		relsk = 0;
    		ethgeo = 0;
    		ethsk = 0;
    		ethrelgeo = 0;
    		ethrelsk = 0;
    		ethgeosk = 0;
    		relgeosk = 0;
    	}
    	
    	// auswahl is taken from the caller only here; later calls ignore auswahl2.
    	auswahl =auswahl2;
    	
    	//4std
    	
    	if (bed0 == true) {
    		
    		// Counts counted half-years of non-exam subjects 3..8 and remembers the last such
    		// subject. For example, two counted Chemie half-years give a count of 2 with Chemie as
    		// the subject.
    		for (int i=3; i<= 8; i++){
    			if (f[i].pr == false){
    				if(f[i].hj1_verrechnet || f[i].hj1_verrechnet_22) {
    					zaehler4stdverrechnet++;
    					vierstdverrechnet_fachnr = i;
    				}
    				if(f[i].hj2_verrechnet || f[i].hj2_verrechnet_22){
    					zaehler4stdverrechnet++;
    					vierstdverrechnet_fachnr = i;
    				}
    				if(f[i].hj3_verrechnet || f[i].hj3_verrechnet_22){
    					zaehler4stdverrechnet++;
    					vierstdverrechnet_fachnr = i;
    				}
    				if(f[i].hj4_verrechnet || f[i].hj4_verrechnet_22){
    					zaehler4stdverrechnet++;
    					vierstdverrechnet_fachnr = i;
    				}
    			}
    			
    		}
    	
    		// Builds a line such as "4 aus Biologie ODER Chemie". The test for a trailing 's'
    		// tells the initial "aus" apart from an appended name, which works because none of the
    		// names at indices 3..8 ends in a lowercase s.
    		if (zaehler4stdverrechnet == 0){
    			str4std = ""+(4-zaehler4stdverrechnet)+" aus";
    			for (int i=3; i<=8; i++){
    				if (f[i].pr == false && f[i].gewaehlt == true){
    					if (str4std.charAt(str4std.length()-1)=='s')
    						str4std=str4std+" "+f[i].name;
    					else
    						str4std=str4std+" ODER "+f[i].name;
    				}
    			}
    		
    		}
    		// Once some half-years are counted, the hint names only the last subject found, for
    		// example "2 aus Chemie".
    		if (zaehler4stdverrechnet > 0){
    			str4std=""+(4-zaehler4stdverrechnet)+" aus ";
    	    	str4std = str4std + f[vierstdverrechnet_fachnr].name;
    		}
    	
    	}
    }
    
  //Spezialfall: mehr als drei Profilfächer, vor dieser Auswahl verrechnete Leistungen der nicht geprüften zählen
    
    if (fachnr != 0 && bed0 == true){
    	// During picks, recounts the same half-years, but skips the slot currently being added so
    	// that its state before this call is measured.
    	for (int i=3; i<= 8; i++){
    		boolean[] verrechnet = {f[i].hj1_verrechnet || f[i].hj1_verrechnet_22, f[i].hj2_verrechnet || f[i].hj2_verrechnet_22,
    				f[i].hj3_verrechnet || f[i].hj3_verrechnet_22, f[i].hj4_verrechnet || f[i].hj4_verrechnet_22};
    		for (int h=1; h<=4; h++){
    			if (f[i].pr == false && verrechnet[h-1] && !(i == fachnr && h == hj && plusminus > 0)) {
    				zaehler4stdverrechnet++;
    				vierstdverrechnet_fachnr = i;
    			}
    		}
    	}
    }
    
  //********************************************
    //* 2) Bedingungen für Einbringung (Summe erreicht)
    //********************************************
    
    summe_moeglich = kumu+mu+ku+relethgeosk+ethgeo+ethsk+relgeo
    		+relsk+ethrelgeo+ethrelsk+ethgeosk+relgeosk+eth+sk+rel+geo;
    
    // Sum of picks already made across all groups.
    summe_gewaehlt = kumu_chosen+mu_chosen+ku_chosen+relethgeosk_chosen+ethgeo_chosen
    		+ethsk_chosen+relgeo_chosen+relsk_chosen+ethrelgeo_chosen+ethrelsk_chosen
    		+ethgeosk_chosen+relgeosk_chosen+eth_chosen+sk_chosen+rel_chosen+geo_chosen;
    
    // Picked minus required. It is negative while requirements are open, for example -2 with one
    // untouched group of 2.
    differenz = summe_gewaehlt-summe_moeglich;
    
    if(bed0 == true) {
    	// With bed0, the open profile picks (4 minus the count) are added.
    	differenz = differenz +(4-zaehler4stdverrechnet);
    }
    
    
  //**********************************
      //* 4) Spezialfall 4 aus 6-Fächer
      //**********************************
    
   boolean goon_einbringung = true;
    
   // Debug output.
   System.out.println("AUSWAHL: "+auswahl);
    
    
    
    // Blocks an addition outside subjects 3..8 when no profile half-year is counted yet and
    // exactly 4 free picks remain, because all of them are needed for the four profile picks.
    if (bed0 && zaehler4stdverrechnet == 0 && auswahl == 4 && (fachnr < 3 || fachnr > 8) && (plusminus > 0))
    	goon_einbringung = false;
    
    // Once profile half-years are counted, blocks an addition from any other subject when the free
    // picks equal the open profile picks. For example, 1 counted leaves 3 open, so with auswahl 3
    // only the remembered subject is accepted.
    if (bed0 && zaehler4stdverrechnet > 0 &&auswahl == (4-zaehler4stdverrechnet) && 
    		fachnr != vierstdverrechnet_fachnr && (plusminus > 0))
    	goon_einbringung = false;
    
    
    //check gewisser doppelter oder dreifacher Bedingungen
    
    if (kumu-kumu_chosen > 0 && auswahl == (kumu-kumu_chosen) && fachnr != 12 && fachnr != 13
    		&& (plusminus > 0))
    	goon_einbringung = false;
    
    // Same rule for each group: if the free picks equal the group's open picks, only a subject of
    // that group may be added. For example, ku 2 with none picked and auswahl 2 refuses anything
    // but Kunsterziehung.
    if (ku-ku_chosen > 0 && auswahl == (ku-ku_chosen) && fachnr != 13 && (plusminus > 0))
    	goon_einbringung = false;
    
    if (mu-mu_chosen > 0 && auswahl == (mu-mu_chosen) && fachnr != 12 && (plusminus > 0))
    	goon_einbringung = false;
    
    // Group rules accept any subject of the group, whether or not the group is already bound to a
    // label.
    if (relethgeosk-relethgeosk_chosen > 0 && auswahl == relethgeosk-relethgeosk_chosen &&
    		fachnr != 9 && fachnr != 10 && fachnr != 11 && fachnr != 18 && (plusminus > 0))
    	goon_einbringung = false;
    
    if (ethgeo - ethgeo_chosen > 0 && auswahl == ethgeo-ethgeo_chosen &&
    		fachnr != 9 && fachnr != 11 && (plusminus > 0))
    	goon_einbringung = false;

    if (ethsk - ethsk_chosen > 0 && auswahl == ethsk-ethsk_chosen &&
    		fachnr != 9 && fachnr != 18 && (plusminus > 0))
    	goon_einbringung = false;

    if (relgeo - relgeo_chosen > 0 && auswahl == relgeo-relgeo_chosen &&
    		fachnr != 10 && fachnr != 11 && (plusminus > 0))
    	goon_einbringung = false;


    if (relsk - relsk_chosen > 0 && auswahl == relsk-relsk_chosen &&
    		fachnr != 10 && fachnr != 18 && (plusminus > 0))
    	goon_einbringung = false;

    if (ethrelgeo - ethrelgeo_chosen > 0 && auswahl == ethrelgeo-ethrelgeo_chosen &&
    		fachnr != 9 &&fachnr != 10 && fachnr != 11 && (plusminus > 0)) {
    	
    	goon_einbringung  = false;
    }

    if (ethrelsk - ethrelsk_chosen > 0 && auswahl == ethrelsk-ethrelsk_chosen &&
    		fachnr != 9 && fachnr != 10 && fachnr != 18 && (plusminus > 0)) {
    	
    	goon_einbringung = false;
    }

    if (ethgeosk - ethgeosk_chosen > 0 && auswahl == ethgeosk-ethgeosk_chosen &&
    		fachnr != 9 && fachnr != 11 && fachnr != 18 && (plusminus > 0)) {
    	
    	goon_einbringung = false;
    }

    if (relgeosk - relgeosk_chosen > 0 && auswahl == relgeosk-relgeosk_chosen &&
    		fachnr != 10 && fachnr != 11 && fachnr != 18 && (plusminus > 0)) {
    	
    	goon_einbringung = false;
    }

    // The single-subject requirements follow the same pattern for Ethik, Religion, Geografie and
    // Sozialkunde.
    if (eth - eth_chosen > 0 && auswahl == eth-eth_chosen &&
    		fachnr != 9 && (plusminus > 0)) {
    	
    	goon_einbringung = false;
    }

    if (rel - rel_chosen > 0 && auswahl == rel-rel_chosen &&
    		fachnr != 10 && (plusminus > 0)) {
    	
    	goon_einbringung = false;
    }

    if (geo - geo_chosen > 0 && auswahl == geo-geo_chosen &&
    		fachnr != 11 && (plusminus > 0)) {
    	
    	goon_einbringung = false;
    }

    if (sk - sk_chosen > 0 && auswahl == sk-sk_chosen &&
    		fachnr != 18 && (plusminus > 0)) {
    	
    	goon_einbringung = false;
    }


    // A blocked addition shows the message and sets plusminus to 0, so the counters, flags and
    // container below stay unchanged for this call.
    if (goon_einbringung == false) {
    	JOptionPane.showMessageDialog(null,	"Sie müssen noch mehr Pflichtauswahlen erfüllen als\n"
    			+ "Sie Leistungen auswählen können.\nBitte erfüllen Sie zunächst die rechts anezeigten"
    			+ " Pflichtauswahlen!", "Achtung!", JOptionPane.ERROR_MESSAGE);
    	plusminus = 0;
    }
  //*****************************************
    //* 5)Auswahl(eintrag) soll verrechnet werden, Überprüfung, ob (noch) gültig
    //*****************************************
     
    if (plusminus > 0)
    auswahl--;
    
    // The free-pick counter reacts to the sign only, whereas the score update below requires
    // plusminus to be exactly 1 or -1.
    if (plusminus < 0)
    auswahl++;
    
    // The first pick of a subject belonging to an unbound group binds that group to it. From then
    // on, only that subject advances the group's picked counter.
    if (fachnr != 0) {
    	if(ethsk == 2 && ethsk_chosen == 0 && ethsk_label == 0 && 
    		(fachnr == 9 || fachnr == 18)) {
    		
    		ethsk_label = fachnr;
    	}
    	
    	if(ethgeo == 2 && ethgeo_chosen == 0 && ethgeo_label == 0 &&
    		(fachnr == 9 || fachnr == 11)) {
    		
    		ethgeo_label = fachnr;
    		
    	}
    	
    	if(relgeo == 2 && relgeo_chosen == 0 && relgeo_label == 0 && 
    			(fachnr == 10 || fachnr == 11)) {
    		
    		relgeo_label = fachnr;
    	}
    	
    	if(relsk == 2 && relsk_chosen == 0 && relsk_label == 0 && 
    			(fachnr == 10 || fachnr == 18)) {
    		
    		relsk_label = fachnr;
    	}
    	
    	if(ethrelgeo == 2 && ethrelgeo_chosen == 0 && ethrelgeo_label == 0 && 
    			(fachnr == 9 || fachnr == 10 || fachnr == 11)) {
    		
    		ethrelgeo_label = fachnr;
    	}
    	
    	if(ethrelsk == 2 && ethrelsk_chosen == 0 && ethrelsk_label == 0 && 
    			(fachnr == 9 || fachnr == 10 || fachnr == 18)) {
    		
    		ethrelsk_label = fachnr;
    	}
    	
    	if(ethgeosk == 2 && ethgeosk_chosen == 0 && ethgeosk_label == 0 && 
    			(fachnr == 9 || fachnr == 11 || fachnr == 18)) {
    		
    		ethgeosk_label = fachnr;
    	}
    	
    	if(relgeosk == 2 && relgeosk_chosen == 0 && relgeosk_label == 0 && 
    			(fachnr == 10 || fachnr == 11 || fachnr == 18)) {
    		
    		relgeosk_label = fachnr;
    	}    	
    	
    	if(relethgeosk == 2 && relethgeosk_chosen == 0 && relethgeosk_label == 0 && 
    			(fachnr == 9 || fachnr == 10 || fachnr == 11 || fachnr == 18)) {
    		
    		relethgeosk_label = fachnr;
    	}
    	
    	// The Musik-or-Kunsterziehung group binds in the same way.
    	if (kumu == 2 && kumu_chosen == 0 && kumu_label == 0 &&
    			(fachnr == 12 || fachnr == 13)) {
    		
    		kumu_label = fachnr;
    		
    	}

    }
    
    // Applies the pick: sets or clears the matching _22 flag and adds or subtracts the score.
    if (fachnr != 0) {
    
    	if (plusminus == 1){
    	
    	// For example, adding half-year 2 of Ethik with 11 points sets f[9].hj2_verrechnet_22 and
    	// raises container_leistungen22 by 11.
    	if(hj == 1) {
    		f[fachnr].hj1_verrechnet_22 = true;
    		container_leistungen22 += f[fachnr].hj1;
    	}
    	if(hj == 2) {
    		f[fachnr].hj2_verrechnet_22 = true;
    		container_leistungen22 += f[fachnr].hj2;
    	}
    	if(hj == 3) {
    		f[fachnr].hj3_verrechnet_22 = true;
    		container_leistungen22 += f[fachnr].hj3;
    	}
    	if(hj == 4) {
    		f[fachnr].hj4_verrechnet_22 = true;
    		container_leistungen22 +=f[fachnr].hj4;
    	}
    	
    }
    // Removing subtracts the same half-year's score and clears its flag, which undoes an earlier
    // addition of that slot.
    if (plusminus == -1) {
    	if(hj == 1) {
    		f[fachnr].hj1_verrechnet_22 = false;
    		container_leistungen22-= f[fachnr].hj1;
    	}
    	if(hj == 2) {
    		f[fachnr].hj2_verrechnet_22 = false;
    		container_leistungen22-= f[fachnr].hj2;
    	}
    	if(hj == 3) {
    		f[fachnr].hj3_verrechnet_22 = false;
    		container_leistungen22-= f[fachnr].hj3;
    	}
    	if(hj == 4) {
    		f[fachnr].hj4_verrechnet_22 = false;
    		container_leistungen22-= f[fachnr].hj4;
    	}
    }
    
}

    
  //Spezialfall: mehr als drei Profilfächer, verrechnete Leistungen der nicht geprüften neu zählen
    
	if (fachnr != 0 && bed0 == true){
    	
    	// Recounts after the update so that the hint reflects the pick just applied.
    	zaehler4stdverrechnet = 0;
    	for (int i=3; i<= 8; i++){
    		if (f[i].pr == false){
    			if(f[i].hj1_verrechnet || f[i].hj1_verrechnet_22) {
    				zaehler4stdverrechnet++;
    				vierstdverrechnet_fachnr = i;
    			}
    			if(f[i].hj2_verrechnet || f[i].hj2_verrechnet_22){
    				zaehler4stdverrechnet++;
    				vierstdverrechnet_fachnr = i;
    			}
    			if(f[i].hj3_verrechnet || f[i].hj3_verrechnet_22){
    				zaehler4stdverrechnet++;
    				vierstdverrechnet_fachnr = i;
    			}
    			if(f[i].hj4_verrechnet || f[i].hj4_verrechnet_22){
    				zaehler4stdverrechnet++;
    				vierstdverrechnet_fachnr = i;
    			}
    		}
    		
    	}
    	if (zaehler4stdverrechnet == 0){
    		

    		// Rebuilds the hint exactly as in the setup block.
    		str4std = ""+(4-zaehler4stdverrechnet)+" aus";
    		for (int i=3; i<=8; i++){
    			if (f[i].pr == false && f[i].gewaehlt == true){
    				if (str4std.charAt(str4std.length()-1)=='s')
    					str4std=str4std+" "+f[i].name;
    				else
    					str4std=str4std+" ODER "+f[i].name;
    			}
    		}
    		
    	}
    	if (zaehler4stdverrechnet > 0){
    		str4std=""+(4-zaehler4stdverrechnet)+" aus ";
    		str4std = str4std + f[vierstdverrechnet_fachnr].name;
    	}
    	
    	
    }
    
  //****************************************************
  //* 3) Prüfung der einzelnen Bedingungen nach Auswahl
  //****************************************************
    
    //Ausgang: es wurde etwas verrechnet
    
    if (fachnr!=0) {
    	    	
    	//pruefe, ob die Wahl richtig gewählt wurde, nachweisen
    	
		if (ethsk == 2) {
    		
    		
					// Advances the picked count of a bound group only for its label subject. When
					// the count returns to 0, the label is freed so that another subject of the
					// group can claim it.
					if (fachnr == ethsk_label ) {
						ethsk_chosen = ethsk_chosen+plusminus;
						if (ethsk_chosen == 0){
							ethsk_label = 0;
						}
    			}
    			
        		// Any group with open picks leaves check false, which adds the mandatory-pick
        		// header and footer to the text.
        		if (ethsk-ethsk_chosen>0)
        			check=false;  			
    		}
    		
    	
    		
    		if (ethgeo == 2) {
    			
    			if (fachnr == ethgeo_label) {
						ethgeo_chosen = ethgeo_chosen+plusminus;
						if (ethgeo_chosen == 0){
							ethgeo_label = 0;
						}
    			}
    			
    			if (ethgeo-ethgeo_chosen>0)
        			check=false;
    		
    			}
    		
    		
    		if (relgeo == 2) {
    		
    			
    			
				if (fachnr == relgeo_label ) {
						relgeo_chosen = relgeo_chosen+plusminus;
						if (relgeo_chosen == 0){
							relgeo_label = 0;
						}
    			}
    		
    			if (relgeo-relgeo_chosen>0)
        			check=false;
    		}
    		
    		
    		if (relsk == 2) {
    		
    			
    			if (fachnr == relsk_label ) {
					relsk_chosen = relsk_chosen+plusminus;
					if (relsk_chosen == 0){
						relsk_label = 0;
					}
    			}
    		
    			if (relsk-relsk_chosen>0)
        			check=false;
    		}
    		
    		if (ethrelgeo == 2) {
    		
    			
    			if (fachnr == ethrelgeo_label ) {
					ethrelgeo_chosen = ethrelgeo_chosen+plusminus;
					if (ethrelgeo_chosen == 0){
						ethrelgeo_label = 0;
					}
    			}
    		
    			if (ethrelgeo-ethrelgeo_chosen>0)
        			check=false;

    		}
    		
    		
    		if (ethrelsk == 2) {
    		
    			
    			if (fachnr == ethrelsk_label ) {
					ethrelsk_chosen = ethrelsk_chosen+plusminus;
					if (ethrelsk_chosen == 0){
						ethrelsk_label = 0;
					}
        			}
        		
        			if (ethrelsk-ethrelsk_chosen>0)
            			check=false;
        		}
    		
    		if (ethgeosk == 2) {
        		
    			
    			
    			if (fachnr == ethgeosk_label ) {
					ethgeosk_chosen = ethgeosk_chosen+plusminus;
					if (ethgeosk_chosen == 0){
						ethgeosk_label = 0;
					}
        			}
        		
        			if (ethgeosk-ethgeosk_chosen>0)
            			check=false;
        		}
    		
    		
    		if (relgeosk == 2) {
        		
    			
    			
    			if (fachnr == relgeosk_label ) {
					relgeosk_chosen = relgeosk_chosen+plusminus;
					if (relgeosk_chosen == 0){
						relgeosk_label = 0;
					}
        			}
        		
        			if (relgeosk-relgeosk_chosen>0)
            			check=false;
        		}    		
    		
    		if (relethgeosk == 2) {
        		
    			
    			
    			if (fachnr == relethgeosk_label ) {
					relethgeosk_chosen = relethgeosk_chosen+plusminus;
					if (relethgeosk_chosen == 0){
						relethgeosk_label = 0;
					}
        			}
        		
        			if (relethgeosk-relethgeosk_chosen>0)
            			check=false;
        		}  
    		
    		if (kumu == 2) {    		
    			if (fachnr == kumu_label) {
    				kumu_chosen = kumu_chosen + plusminus;
    				if (kumu_chosen == 0)
    					kumu_label = 0;
    			}
    			
    			if (kumu-kumu_chosen>0)
        			check=false;
    		}
    		
    		// ku, mu and the single-subject groups count only picks of their fixed subject.
    		if (ku == 2) {    		
    			if (fachnr == 13) {
    				ku_chosen = ku_chosen + plusminus;
    			}
    			
    			if (ku-ku_chosen>0)
        			check=false;
    		}
    		
    		if (mu == 2) {    		
    			if (fachnr == 12) {
    				mu_chosen = mu_chosen + plusminus;
    			}
    			
    			if (mu-mu_chosen>0)
        			check=false;
    		}
    		
    		  		
    		if (rel == 2) {    		
    			if (fachnr == 10) {
    				rel_chosen = rel_chosen + plusminus;
    			}
    			
    			if (rel-rel_chosen>0) {
    				check=false;
    			}
    		}
    		
    		if (sk == 2) {    		
    			if (fachnr == 18) {
    				sk_chosen = sk_chosen + plusminus;
    			}
    			
    			if (sk-sk_chosen>0)
        			check=false;
    		}
    		
    		if (geo == 2) {    		
    			if (fachnr == 11) {
    				geo_chosen = geo_chosen + plusminus;
    			}
    			
    			if (geo-geo_chosen>0)
        			check=false;
    		}
    		  		
    		if (eth == 2) {    		
    			if (fachnr == 9) {
    				eth_chosen = eth_chosen + plusminus;
    			}
    			
    			if (eth-eth_chosen>0)
        			check=false;
    		}
 	   }
    
    //********************
    //* 4) Text generieren
    //********************

    error = 0;
    
    // Starts a fresh text when at least one pick remains, discarding the previous call's text.
    if (auswahl > 1) {
        txt="Bitte beachten:\nEs sind ";
        txt = txt + "maximal " + auswahl;
        txt = txt + " Werte wählbar.\n";
    }
    if (auswahl == 1) {
        txt = "Bitte beachten:\nEs ist ";
        txt = txt + "maximal " + auswahl;
        txt = txt + " Wert wählbar.\n";
    }
    

    // The header appears only while some requirement is open, or on the setup call.
    if (!check)
        txt=txt+"\nPFLICHTEINBRINGUNG:\n";
    
    // Debug output.
    System.out.println("C: "+differenz);
    
    
    	
    	
    // Without bed0 the count is 0 and str4std is empty, so this appends only a line break.
    if (zaehler4stdverrechnet < 4)
    	txt=txt+"\n"+str4std;
    	
    	// Each open group adds a line with its open count and either the group's subject list or,
    	// once bound, the name of the bound subject. For example, ethsk 2 with 1 picked and label
    	// 9 adds "1 aus Ethik".
    	if (ethsk >0 && ethsk_chosen != ethsk && (ethsk-ethsk_chosen)>0) {
    		txt=txt+"\n"+(ethsk-ethsk_chosen);
    		if (ethsk_label == 0)
    			txt = txt + " aus Eth/ Soz";
    		else
    			txt = txt + " aus " + f[ethsk_label].name;
    		
    	}
    	
    	if (ethgeo>0 && ethgeo_chosen != ethgeo && (ethgeo-ethgeo_chosen)>0) {
    		txt=txt+"\n"+(ethgeo-ethgeo_chosen);
    		if (ethgeo_label == 0)
    			txt = txt + " aus Eth/ Geo";
    		else
    			txt = txt + " aus " + f[ethgeo_label].name;
    		
    	}
    	
    	if (relgeo>0 && relgeo_chosen != relgeo && (relgeo-relgeo_chosen)>0) {
    		txt=txt+"\n"+(relgeo-relgeo_chosen);
    		if (relgeo_label == 0)
    			txt = txt + " aus Reli/ Geo";
    		else
    			txt = txt + " aus " + f[relgeo_label].name;
    		
    	}

  		if (relsk>0 && relsk_chosen != relsk && (relsk-relsk_chosen)>0) {
      		txt=txt+"\n"+(relsk-relsk_chosen);
        	if (relsk_label == 0)
    			txt = txt + " aus Reli/ Sozi";
    			else
    			txt = txt + " aus " + f[relsk_label].name;
    		
      	}
    	
    	if (ethrelgeo>0 && ethrelgeo_chosen != ethrelgeo && (ethrelgeo-ethrelgeo_chosen)>0) {
    		txt=txt+"\n"+(ethrelgeo-ethrelgeo_chosen);
    		if (ethrelgeo_label == 0)
    			txt = txt + " aus Eth/ Reli/ Geo";
    		else
    			txt = txt + " aus " + f[ethrelgeo_label].name;
    		
    	}

    	if (ethrelsk>0 && ethrelsk_chosen != ethrelsk && (ethrelsk-ethrelsk_chosen)>0) {
    		txt=txt+"\n"+(ethrelsk-ethrelsk_chosen);
    		if (ethrelsk_label == 0)
    			txt = txt + " aus Eth/ Reli/ Sozi";
    		else
    			txt = txt + " aus " + f[ethrelsk_label].name;
    		
    	}

    	if (ethgeosk>0 && ethgeosk_chosen != ethgeosk && (ethgeosk-ethgeosk_chosen)>0){
       		txt=txt+"\n"+(ethgeosk-ethgeosk_chosen);
       		if (ethgeosk_label == 0)
       			txt = txt + " aus Eth/ Geo/ Sozi";
       		else
    			txt = txt + " aus " + f[ethgeosk_label].name;
       		
       	}
    	
    	if (relgeosk>0 && relgeosk_chosen != relgeosk && (relgeosk-relgeosk_chosen)>0){
       		txt=txt+"\n"+(relgeosk-relgeosk_chosen);
       		if (relgeosk_label == 0)
       			txt = txt + " aus Reli/ Geo/ Sozi";
       		else
    			txt = txt + " aus " + f[relgeosk_label].name;
       		
       	}

    	if (relethgeosk>0 && relethgeosk_chosen != relethgeosk && (relethgeosk-relethgeosk_chosen)>0){
       		txt=txt+"\n"+(relethgeosk-relethgeosk_chosen);
       		if (relethgeosk_label == 0)
       			txt = txt + " aus Reli/ Eth/ Geo/ Sozi";
       		else
    			txt = txt + " aus " + f[relethgeosk_label].name;
       		
       	}

    	// Musik-or-Kunsterziehung group line, worded the same way.
    	if (kumu >0 && kumu_chosen != kumu && (kumu-kumu_chosen)>0) {
    		txt=txt+"\n"+(kumu-kumu_chosen);
    		if (kumu_label == 0)
    			txt = txt + " aus Kunst / Musik";
    		else
    			txt = txt + " aus " + f[kumu_label].name;
    		
    	}
    	// Fixed-subject groups always name their own subject.
    	if (ku>0 && ku_chosen != ku && (ku-ku_chosen)>0){
       		txt=txt+"\n"+(ku-ku_chosen);
       		txt=txt+" aus "+f[13].name;
       		
       	}
    	
    	if (mu>0 && mu_chosen != mu && (mu-mu_chosen)>0){
       		txt=txt+"\n"+(mu-mu_chosen);
       		txt=txt+" aus "+f[12].name;
       		
       	}



    	if (rel>0 && rel_chosen != rel && (rel-rel_chosen)>0){
       		txt=txt+"\n"+(rel-rel_chosen);
       		txt=txt+" aus "+f[10].name;
       		
       	}


    	if (sk>0 && sk_chosen != sk && (sk-sk_chosen)>0){
       		txt=txt+"\n"+(sk-sk_chosen);
       		txt=txt+" aus "+f[18].name;
       		
       	}


    	if (geo>0 && geo_chosen != geo && (geo-geo_chosen)>0){
       		txt=txt+"\n"+(geo-geo_chosen);
       		txt=txt+" aus "+f[11].name;
       		
       	}


    	if (eth>0 && eth_chosen != eth && (eth-eth_chosen)>0){
       		txt=txt+"\n"+(eth-eth_chosen);
       		txt=txt+" aus "+f[9].name;
       		
    }

   	    // Footer explaining that a group's picks must come from a single subject.
   	    if (!check)
    	txt=txt+"\n\nDie Leistungen bei den Pflichtwerten müssen\njeweils aus ein und demselben Fach stammen!";
   	    
   	    // With no picks left, the whole text is replaced by a notice, and the picker is marked as
   	    // ready.
   	    if (auswahl == 0){
    		txt="Sie haben die maximale Anzahl an Leistungen\n"
    				+ "verrechnet. Um andere Werte einzubeziehen,\n"
    				+ "können Sie andere ausgewählte Punktwerte\n"
    				+ "wieder streichen.";
    			auswahl_22_ready = true;
   	    }
   	    
   	   // Any remaining pick marks the picker as not ready.
   	   if (auswahl > 0){
   		auswahl_22_ready = false;
	    }
   	   
	   // Debug output of the sums.
	   System.out.println("METHODE: CONTAINER: "+container_leistungen22);
	   
	   	System.out.println("Container: " + container_leistungen22 + "\n");
        System.out.println("A: " + block_a + "\n");
        System.out.println("B: " + block_b + "\n");
        System.out.println("TOTAL: " + gesamtpunkte + "\n");
   	   
   	
    
    
    // Returns txt. Because the field also keeps this text, the next call's text depends on it when
    // auswahl is not at least 1.
    return txt;
    
    }
    
    /**
     * Counts counted half-years (automatically or user-picked) that are below 5 points, separately
     * for lk and other subjects, then sets zugelassen.
     */
    public void zulassungspruefung(){
    	
    	// Both counters start from 0 on every call.
    	leistungen22_unter05 = 0;
    	lk_unter05 = 0;
    	
    	for (int i=1; i<=20; i++) {
    		// For non-lk subjects, half-years 1 to 3 count, and the fourth half-year counts only
    		// for non-exam subjects, because exam subjects' fourth half-year belongs to block B.
    		if (f[i].lk == false) {
    			if((f[i].hj1_verrechnet || f[i].hj1_verrechnet_22) && f[i].hj1<5)
    				leistungen22_unter05++;
    			if((f[i].hj2_verrechnet || f[i].hj2_verrechnet_22) && f[i].hj2<5)
    				leistungen22_unter05++;
    			if((f[i].hj3_verrechnet || f[i].hj3_verrechnet_22) && f[i].hj3<5)
    				leistungen22_unter05++;
    			if((f[i].hj4_verrechnet || f[i].hj4_verrechnet_22) 
    					&& f[i].pr == false && f[i].hj4<5)
    				leistungen22_unter05++;
    		}
    	}
    	// For lk subjects, only half-years 1 to 3 are checked.
    	for (int i = 1; i<=20 ; i++) {
    		if(f[i].lk == true) {
    			if((f[i].hj1_verrechnet || f[i].hj1_verrechnet_22) && f[i].hj1<5)
    				lk_unter05++;
    			if((f[i].hj2_verrechnet || f[i].hj2_verrechnet_22) && f[i].hj2<5)
    				lk_unter05++;
    			if((f[i].hj3_verrechnet || f[i].hj3_verrechnet_22) && f[i].hj3<5)
    				lk_unter05++;
    		}
    	}
    	
    	
    	// The two conditions are exact complements, so one of them always assigns. For example, 3
    	// lk half-years under 5 points, or 7 others, mean not admitted.
    	if (lk_unter05 > 2 || leistungen22_unter05 > 6) {
    		zugelassen = false;
    		
    	}
    		
    		
    	if (lk_unter05 <=2 && leistungen22_unter05 <=6){
    		zugelassen = true;
    	}
    	
    	
    	// Debug list of every counted half-year under 5 points, including some (lk and exam fourth
    	// half-years) that the counters above skip.
    	System.out.println("PRÜFUNG: UNTER 05");
    for (int i=1; i<=20; i++) {
    	if((f[i].hj1_verrechnet || f[i].hj1_verrechnet_22) && f[i].hj1<5)
    		System.out.println(f[i].name+" HJ1: "+f[i].hj1);
    	if((f[i].hj2_verrechnet || f[i].hj2_verrechnet_22) && f[i].hj2<5)
    		System.out.println(f[i].name+" HJ2: "+f[i].hj2);
    	if((f[i].hj3_verrechnet || f[i].hj3_verrechnet_22) && f[i].hj3<5)
    		System.out.println(f[i].name+" HJ3: "+f[i].hj3);
    	if((f[i].hj4_verrechnet || f[i].hj4_verrechnet_22) && f[i].hj4<5)
    		System.out.println(f[i].name+" HJ4: "+f[i].hj4);
    }
    
    // Debug output of the non-lk count.
    System.out.println(leistungen22_unter05+" Prüfung 05 beendet");
    	
    }
    
    /**
     * Finds written exam subjects whose average exceeds their exam result by more than 6.0, flags
     * them as needing an extra exam, and records up to four of their indices.
     */
    public void check_for_zusatzpr(){
    	
    	// Counters and index slots restart on each call.
    	check_zus = 0;
    	zusatzprindex1 = 0;
    	zusatzprindex2 = 0;
    	zusatzprindex3 = 0;
    	zusatzprindex4 = 0;
    	
    	String namen_zusatz = "";
    	String namen_zusatz_noetig = "";
    	
    	//1) Erstellung der Indizes
    	
        for (int i = 1; i<=20;i++){
        	// Only written exam subjects are checked; the oral one (mdl) is skipped.
        	if (f[i].pr == true && f[i].mdl == false){ 		
        		// Called before average is read, so the comparison uses the value it leaves.
        		f[i].set_average();
        		// The difference must be strictly greater than 6.0. For example, average 11.5 and
        		// result 5 give 6.5, which flags the subject, while a difference of exactly 6.0
        		// does not.
        		if (f[i].average - f[i].abinote >6.0){
        			
        			// Builds a comma-separated name list, placing a separator before every name
        			// except the first.
        			if (namen_zusatz_noetig.equals("") == false)
        				namen_zusatz_noetig = namen_zusatz_noetig+", ";
        			namen_zusatz_noetig = namen_zusatz_noetig+f[i].name;
        			check_zus++;
        			f[i].zusatzpr_noetig = true;

					// Stores the index in the first empty slot. A fifth match is still counted in
					// check_zus but gets no slot.
					if (zusatzprindex1 == 0)
						zusatzprindex1=i;
					else
						if (zusatzprindex2 == 0)
							zusatzprindex2= i;
						else
							if (zusatzprindex3 == 0) 
								zusatzprindex3 = i;
							else
								if (zusatzprindex4 == 0)
									zusatzprindex4= i;
       			}
				}
    		}
    	
    	// Debug output.
    	System.out.println("CHECK_ZUS: "+check_zus);
    	System.out.println("pflicht abgegolten: "+zusatzpr_pflicht_abgegolten);
    	
    	// With no subject flagged, the extra-exam obligation counts as met; otherwise the flag
    	// keeps its previous value.
    	if (check_zus == 0) {
    		zusatzpr_pflicht_abgegolten = true;
    	}
   	}
    
}
