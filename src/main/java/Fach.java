/*
 * Holds one subject's selection and role flags, its four half-year scores with their names, the
 * exam grade, the extra-exam data and the flags saying which half-years count toward the total.
 * set_average derives average from the four scores, and get_fach_info prints the main fields to
 * the console. Because it implements Serializable, instances can be written and read whole with
 * Java object serialization.
 */
import java.io.Serializable;

public class Fach implements Serializable {

	//Stammdaten des Faches (siehe Abirechner.konfiguration)
	
	String name = "";
	
	boolean gewaehlt = false;
	boolean pr = false;
	boolean lk = false;
	boolean mdl = false;
	boolean kernf = false;
	boolean profilf = false;
	boolean wahlpflf = false;
	boolean fs = false;
	boolean nawi = false;
	boolean ges = false;
	
	int label = 0;			//Wochenstunden: 4 oder 2
	int aufgabenfeld = 0;
	
	
	//Leistungen der vier Halbjahre und der Prüfung
	
	int hj1 = 0;
	int hj2 = 0;
	int hj3 = 0;
	int hj4 = 0;
	
	String hj1_name = "";
	String hj2_name = "";
	String hj3_name = "";
	String hj4_name = "";
	
	int abinote = 0;
	double average = 0.0;
	
	boolean zusatzpr = false;
	boolean zusatzpr_noetig = false;
	int zusatzpr_leistung = 0;
	int abiwichtung = 0;
	
	
	//Verrechnung: fest (LK, Prüfungsfach) oder frei ausgewählt (_22)
	
	boolean hj1_verrechnet = false;
	boolean hj2_verrechnet = false;
	boolean hj3_verrechnet = false;
	boolean hj4_verrechnet = false;
	
	boolean hj1_verrechnet_22 = false;
	boolean hj2_verrechnet_22 = false;
	boolean hj3_verrechnet_22 = false;
	boolean hj4_verrechnet_22 = false;
	
	
	public Fach(String name) {
		this.name = name;
	}
	
	//Durchschnitt der vier Halbjahre, Vergleichswert zur Abiturprüfung
	public void set_average() {
		// Dividing by 4.0 makes this a floating-point division, so fractions are kept: scores 10,
		// 11, 12 and 12 sum to 45, and the average is 11.25 rather than 11. Call it again after
		// any hj value changes, since average is only updated here.
		average = (hj1 + hj2 + hj3 + hj4) / 4.0;
	}
	
	public void get_fach_info() {
		System.out.println(name + ": gewählt " + gewaehlt + " | Prüfung " + pr + " | LK " + lk + " | mündlich " + mdl);
		System.out.println("HJ: " + hj1 + " " + hj2 + " " + hj3 + " " + hj4 + " | Abitur: " + abinote
				+ " | Zusatzprüfung: " + zusatzpr + " " + zusatzpr_leistung);
	}
}
