/*
 * Drives the main window through choosing which half-year results count, and through the Abitur
 * calculation. The tests check the hint text area, the selection markers, the shared message list
 * and the result window. Every test starts from the sample configuration with 10 points in every
 * semester and exam, so each asserted number follows from that baseline plus what the test types.
 * Checks by index, such as meldungen.get(1), depend on how many dialogs appeared earlier in the
 * same test, so adding a step that shows a dialog shifts them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Auswahl der Leistungen, Abiturberechnung, Zusatzprüfung. */
public class AbiturTest extends Bedienung {

  /**
   * Main window of the running program; set by each setup and reassigned by the test that
   * reconfigures with Chemie.
   */
  start w;

  @Before
  public void einrichtenUndPunkteEintragen() throws Exception {
    // einrichten deletes the stored data first, so configuration starts from scratch; punkte then
    // fills every subject once, starting and ending at Mathematik.
    w = einrichten();
    punkte(w, "10");
  }

  @After
  public void schliessen() throws Exception {
    aufraeumen();
  }

  String rechts() throws Exception {
    return ((JTextArea) feld(w, "jTextArea1")).getText();
  }

  /** Schaltet die Leistung eines Halbjahres (1..4) im aktuellen Fach um. */
  void verrechne(int hj) throws Exception {
    // hj picks the button from a four-entry table, so a value outside 1..4 throws
    // ArrayIndexOutOfBoundsException instead of clicking.
    klick(feld(w, new String[] { "jButton5", "jButton51", "jButton52", "jButton53" }[hj - 1]));
  }

  boolean markiert(int hj) throws Exception {
    // A half-year counts as chosen when its marker label is visible; a refused click leaves it
    // hidden.
    return ((JLabel) feld(w, new String[] { "jLabel11", "jLabel111", "jLabel112", "jLabel113" }[hj - 1])).isVisible();
  }

  /** Die fünf weiteren Leistungen des Beispielfalls: Musik 1+2, Geografie 1+2, Informatik 1. */
  void auswahlTreffen() throws Exception {
    // Opening selection mode shows an info dialog, which the listener in Bedienung answers and
    // records as message 0 of the test.
    klick(menue(w, "Leistungen zur Berechnung auswählen"));
    gehe(w, "Geografie");
    verrechne(1);
    verrechne(2);
    gehe(w, "Musik");
    verrechne(1);
    verrechne(2);
    gehe(w, "Informatik");
    verrechne(1);
  }

  abicalc berechne() throws Exception {
    // abicalc opens only when all checks pass; otherwise offen returns null and a recorded message
    // gives the reason.
    klick(menue(w, "Abiturberechnung durchführen"));
    return offen(abicalc.class);
  }

  @Test
  public void auswahlFolgtDenPflichtenUndDemMaximum() throws Exception {
    klick(menue(w, "Leistungen zur Berechnung auswählen"));
    // Before any choice, five picks are free and two of them must come from Musik.
    assertTrue(meldungen.get(0).startsWith("Um eine Halbjahresleistung"));
    assertTrue(rechts().contains("maximal 5 Werte wählbar") && rechts().contains("\n2 aus Musik"));
    gehe(w, "Geografie");
    verrechne(1);
    verrechne(2);
    gehe(w, "Informatik");
    verrechne(1);
    assertTrue(markiert(1) && rechts().contains("maximal 2 Werte wählbar"));
    // Three picks are made and two are left, and both must go to Musik, so a fourth Informatik
    // semester is refused and the count stays at 2.
    verrechne(4);
    assertTrue(meldungen.get(1).startsWith("Sie müssen noch mehr Pflichtauswahlen erfüllen"));
    assertFalse(markiert(4));
    assertTrue(rechts().contains("maximal 2 Werte wählbar"));
    gehe(w, "Musik");
    verrechne(1);
    verrechne(2);
    assertTrue(markiert(1) && markiert(2) && w.abi.auswahl_22_ready);
    assertTrue(rechts().startsWith("Sie haben die maximale Anzahl an Leistungen"));
    // Five picks are the maximum, so a sixth is refused with a fixed text as the third recorded
    // dialog.
    verrechne(3);
    assertEquals("Sie haben die Maximalanzahl an Auswahlen erreicht!", meldungen.get(2));
    assertFalse(markiert(3));
    // Deselecting Musik 2 frees one pick, clears the ready flag and again requires one more from
    // Musik.
    verrechne(2);
    assertFalse(markiert(2) || w.abi.auswahl_22_ready);
    assertTrue(rechts().contains("maximal 1 Wert wählbar") && rechts().contains("\n1 aus Musik"));
    // Four picks at 10 points each give 40.
    assertEquals(40, w.abi.container_leistungen22);
    gehe(w, "Geografie");
    // Raising the chosen Geografie semester 1 from 10 to 12 lifts the total to 42. Semester 3 is
    // refused because the one free pick must come from Musik.
    tippe(feld(w, "jTextField1"), "12");
    verrechne(3);
    assertFalse(markiert(3));
    assertEquals(42, w.abi.container_leistungen22);
  }

  @Test
  public void mitVierProfilfaechernZaehlenDieBereitsGewaehltenVierAus() throws Exception {
    // Closes the window from setup and deletes its data, so the program configures again with
    // Chemie as an extra subject.
    aufraeumen();
    new File("userdata.zg").delete();
    w = konfigurieren("Chemie");
    punkte(w, "10");
    klick(menue(w, "Leistungen zur Berechnung auswählen"));
    // With Chemie, four picks must come from Chemie or Physik, and nine are free in all.
    assertTrue(rechts().contains("maximal 9 Werte wählbar") && rechts().contains("\n4 aus Chemie ODER Physik"));
    gehe(w, "Physik");
    verrechne(1);
    verrechne(2);
    verrechne(3);
    gehe(w, "Musik");
    verrechne(1);
    verrechne(2);
    // Three Physik and two Musik picks leave four free, one of which must still be Physik.
    assertTrue(rechts().contains("maximal 4 Werte wählbar") && rechts().contains("\n1 aus Physik"));
    gehe(w, "Geografie");
    verrechne(1);
    assertTrue(markiert(1) && rechts().contains("maximal 3 Werte wählbar"));
    verrechne(2);
    gehe(w, "Informatik");
    verrechne(1);
    assertTrue(markiert(1) && rechts().contains("maximal 1 Wert wählbar"));
    // Geografie 1 and 2 and Informatik 1 leave one pick, which is reserved for Physik, so
    // Informatik 2 is refused.
    verrechne(2);
    assertTrue(letzte().startsWith("Sie müssen noch mehr Pflichtauswahlen erfüllen"));
    assertFalse(markiert(2));
  }

  @Test
  public void abiturnoteStimmtMitDerAufstellungUeberein() throws Exception {
    auswahlTreffen();
    abicalc a = berechne();
    // Index 1, because the selection-mode hint from auswahlTreffen is message 0.
    assertTrue(meldungen.get(1).startsWith("Ihre Leistungen genügen den Mindestanforderungen"));
    assertEquals("560", a.jLabel2.getText());
    assertEquals("2.3", a.jLabel4.getText());
    assertTrue(a.detail.contains("Gesamtsumme LEISTUNGSBLOCK A = 360\n"));
    assertTrue(a.detail.contains("Gesamtsumme TOTAL (= A+B) = 560\n"));
    // jButton1 stays hidden when the result passes.
    assertFalse(a.jButton1.isVisible());
    // jButton2 shows the full breakdown as a dialog whose text must equal the detail field.
    klick(a.jButton2);
    assertEquals(a.detail, meldungen.get(2));
  }

  @Test
  public void ohneVollstaendigeAuswahlOderZulassungKeinErgebnis() throws Exception {
    // With no selection made, the calculation is refused outright.
    berechne();
    assertTrue(letzte().startsWith("Um die Abiturleistung berechnen zu können"));
    assertEquals(null, offen(abicalc.class));
    auswahlTreffen();
    gehe(w, "Englisch");
    // An exam result of 02 in Englisch blocks the calculation and asks for a resit in Englisch;
    // the extra-exam button is enabled then.
    tippe(feld(w, "jTextField3"), "02");
    berechne();
    assertTrue(letzte().startsWith("Ihre Prüfungsergebnisse verlangen"));
    assertTrue(letzte().contains("Nachprüfungen ablegen:\nEnglisch\n"));
    assertEquals(null, offen(abicalc.class));
    assertTrue(((JButton) feld(w, "jButton6")).isEnabled());
    tippe(feld(w, "jTextField3"), "10");
    gehe(w, "Ethik");
    // With Englisch restored, 01 in the Ethik exam still opens the result window, but as a fail
    // with the grade label hidden; jButton1 states the exam rule that failed.
    tippe(feld(w, "jTextField3"), "01");
    abicalc a = berechne();
    assertEquals("Abitur nicht bestanden.", a.jLabel4.getText());
    assertFalse(a.jLabel3.isVisible());
    klick(a.jButton1);
    assertEquals("Nicht in allen Prüfungen wurden die erforderlichen 02 NP erreicht.\n", letzte());
    // Disposing the failed result window lets the later offen check find no abicalc at all.
    a.dispose();
    // Lowering semesters 1 and 2 to 03 in these four subjects breaks the half-year minimum, so no
    // result window opens.
    for (String f : new String[] { "Physik", "Musik", "Geografie", "Informatik" }) {
      gehe(w, f);
      tippe(feld(w, "jTextField1"), "03");
      tippe(feld(w, "jTextField11"), "03");
    }
    berechne();
    assertTrue(letzte().startsWith("Ihre Halbjahresleistungen entsprechen nicht den Mindestanforderungen"));
    assertEquals(null, offen(abicalc.class));
  }

  @Test
  public void hoechstensZweiZusatzpruefungenUndSieZaehlen() throws Exception {
    auswahlTreffen();
    // A calculation is run and closed before any extra exam is added.
    berechne().dispose();
    gehe(w, "Englisch");
    // The first extra exam shows its input field; the second, in Deutsch, is announced as the
    // last.
    klick(feld(w, "jButton6"));
    assertEquals("Dies ist die erste von maximal zwei möglichen Zusatzprüfungen", letzte());
    assertTrue(((JTextField) feld(w, "jTextField4")).isVisible());
    tippe(feld(w, "jTextField4"), "13");
    gehe(w, "Deutsch");
    klick(feld(w, "jButton6"));
    assertEquals("Dies ist die letzte Zusatzprüfung, die möglich ist", letzte());
    tippe(feld(w, "jTextField4"), "10");
    gehe(w, "Biologie");
    // After two extra exams, the button is disabled in further subjects.
    assertFalse(((JButton) feld(w, "jButton6")).isEnabled());
    abicalc a = berechne();
    // With extra exams of 13 in Englisch and 10 in Deutsch the total is 563, and the Englisch line
    // shows the doubled exam 20 plus the extra 13.
    assertEquals("563", a.jLabel2.getText());
    assertTrue(a.detail.contains("Englisch:         Abitur: 10 -> x2 = 20   +1x Zusatzprüfung:13 = 33\n"));
    a.dispose();
    gehe(w, "Englisch");
    // jButton1 removes the Englisch extra exam and hides its field, so the total returns to the
    // 560 of the baseline.
    klick(feld(w, "jButton1"));
    assertEquals("Diese Zusatzprüfung wird entfernt.", letzte());
    assertFalse(((JTextField) feld(w, "jTextField4")).isVisible());
    assertEquals("560", berechne().jLabel2.getText());
    gehe(w, "Sport");
    assertFalse(((JButton) feld(w, "jButton6")).isVisible());
    // For Sport the button is hidden, so the handler is called directly to reach its refusal
    // message.
    w.jButton6_ActionPerformed(null);
    assertEquals("Sie können für dieses Fach\nkeine Zusatzprüfung anlegen.", letzte());
  }
}
