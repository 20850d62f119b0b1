/*
 * Covers the first configuration. A start without a data file goes through konfig and konfig2, and
 * a later start opens the main window directly. konfig2 answers each invalid choice with one
 * dialog and accepts a valid set. A last test opens several windows through their own main
 * methods.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

/** Erster Start und Konfiguration, die Prüfungen von konfig2, einzelne Fenster. */
public class ErstkonfigurationTest extends Bedienung {

  @After
  public void schliessen() throws Exception {
    aufraeumen();
  }

  @Test
  public void ersterStartKonfiguriertUndZweiterStartFuehrtDirektInsHauptfenster() throws Exception {
    start w = einrichten();
    // After configuration the main window shows Mathematik with its exam and advanced-course
    // labels, and no dialog has appeared.
    assertEquals("Mathematik", fach(w));
    assertEquals("Prüfungsfach", ((JLabel) feld(w, "jLabel3")).getText());
    assertEquals("Leistungskursniveau", ((JLabel) feld(w, "jLabel4")).getText());
    assertEquals("Erika Muster", ((JLabel) feld(w, "jLabel10")).getText());
    assertTrue(new File("userdata.zg").length() > 0);
    assertEquals("[]", meldungen.toString());
    aufraeumen();

    // The second start reads the saved file, so konfig must not open, and the stored user and
    // flags come back.
    starte();
    w = hauptfenster();
    assertNull(offen(konfig.class));
    assertEquals("Erika Muster", w.abi.user);
    assertTrue(w.abi.f[6].lk && w.abi.f[9].mdl && w.abi.f[3].pr && !w.abi.f[8].pr);
  }

  @Test
  public void pruefungsfaecherUndLeistungskurseMuessenGueltigSein() throws Exception {
    new File("userdata.zg").delete();
    starte();
    konfig2 k2 = faecherBelegen("Test", "Englisch", "Biologie", "Physik", "Ethik", "Geografie");
    // Each invalid step adds exactly one message and keeps konfig2 open, so the next call retries
    // on the same window; a total of four shows that the valid steps raised none.
    pruefungen(k2, "Englisch", "Englisch", "Biologie");
    assertTrue(meldungen.get(0).startsWith("Bitte wählen Sie ausschließlich unterschiedliche"));
    pruefungen(k2, "Englisch", "Biologie", "Physik");
    assertTrue(meldungen.get(1).startsWith("Bitte wählen Sie aus jedem Aufgabenfeld"));
    pruefungen(k2, "Englisch", "Biologie", "Ethik");
    // Englisch is rejected as the oral exam, and Ethik is accepted.
    muendlich(k2, "Englisch");
    assertTrue(meldungen.get(2).startsWith("Sie haben ein zweistündiges Fach zur schriftlichen Prüfung gewählt"));
    muendlich(k2, "Ethik");
    leistungskurse(k2, "Mathematik", "Mathematik");
    assertTrue(meldungen.get(3).startsWith("Bitte wählen Sie ausschließlich unterschiedliche"));
    leistungskurse(k2, "Englisch", "Biologie");
    start w = hauptfenster();
    assertEquals(4, meldungen.size());
    assertTrue(w.abi.f[3].lk && w.abi.f[6].lk && !w.abi.f[1].lk && w.abi.f[9].mdl);
  }

  @Test
  public void schriftlichGehoerenFremdspracheOderNaturwissenschaftDazu() throws Exception {
    new File("userdata.zg").delete();
    starte();
    konfig2 k2 = faecherBelegen("Test", "Englisch", "Biologie", "Ethik");
    // Choosing Englisch orally leaves Biologie and Geschichte as the only written exams, and the
    // hint lists them at its end.
    pruefungen(k2, "Englisch", "Biologie", "Geschichte");
    muendlich(k2, "Englisch");
    assertTrue(meldungen.get(0).startsWith("Beachten Sie, dass neben Mathematik und Deutsch"));
    assertTrue(meldungen.get(0).endsWith("Biologie\nGeschichte\n"));
    muendlich(k2, "Biologie");
    // Switching the oral choice to Biologie raises no message, and the entry at index 3 must not
    // carry the oral flag.
    assertFalse(k2.f[3].mdl);
    leistungskurse(k2, "Deutsch", "Geschichte");
    start w = hauptfenster();
    assertEquals(1, meldungen.size());
    assertTrue(w.abi.f[17].lk && w.abi.f[6].mdl);
  }

  @Test
  public void einzelneFensterOeffnenAllein() throws Exception {
    // Each main is called with null and must open its window by itself; the untouched combo boxes
    // of konfig2 then fail the distinct-subjects check.
    konfig2.main(null);
    kumu.main(null);
    leistungen22.main(null);
    ueber.main(null);
    klick(offen(konfig2.class).jButton1);
    assertEquals("Bitte wählen Sie ausschließlich unterschiedliche Prüfungsfächer aus!", meldungen.get(0));
    assertEquals("kumu", offen(kumu.class).getTitle());
    assertEquals("leistungen22", offen(leistungen22.class).getTitle());
    assertEquals("ueber", offen(ueber.class).getTitle());
  }
}
