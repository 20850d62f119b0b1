/*
 * Exercises the configured main window. The tests enter results and keep them while paging through
 * subjects, colour low scores, save the data to another folder, and reject a file that is not a
 * database. They also rename the user and open the about window. Each test starts from the sample
 * configuration without entering points first, and checks dialogs through the recorded messages.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Halbjahresleistungen, extern speichern, ungültige Datei, Benutzername, Über. */
public class HauptfensterTest extends Bedienung {

  @Rule
  public TemporaryFolder ordner = new TemporaryFolder();

  start w;

  @Before
  public void einrichtenUndStarten() throws Exception {
    w = einrichten();
  }

  @After
  public void schliessen() throws Exception {
    aufraeumen();
  }

  @Test
  public void leistungenBleibenBeimBlaetternUndUnter05WirdRot() throws Exception {
    tippe(feld(w, "jTextField2"), "Analysis");
    tippe(feld(w, "jTextField1"), "12");
    tippe(feld(w, "jTextField11"), "03");
    List<String> folge = new ArrayList<String>();
    do {
      // Paging with '>' from Mathematik visits every subject once, in a fixed order, before coming
      // back round.
      klick(feld(w, "jButton3"));
      folge.add(fach(w));
    } while (!fach(w).equals("Mathematik"));
    assertEquals("[Deutsch, Englisch, Biologie, Physik, Ethik, Geografie, Musik, Sport, Geschichte, Sozialkunde, "
        + "Informatik, Mathematik]", folge.toString());
    // jButton2 steps back one subject; stepping forward again must show what was typed in
    // Mathematik.
    klick(feld(w, "jButton2"));
    assertEquals("Informatik", fach(w));
    klick(feld(w, "jButton3"));
    assertEquals("Analysis", ((JTextField) feld(w, "jTextField2")).getText());
    assertEquals("12", ((JTextField) feld(w, "jTextField1")).getText());
    assertEquals("03", ((JTextField) feld(w, "jTextField11")).getText());
    // A score of 12 is shown yellow and 03 red.
    assertEquals(Color.yellow, ((JTextField) feld(w, "jTextField1")).getBackground());
    assertEquals(Color.red, ((JTextField) feld(w, "jTextField11")).getBackground());
  }

  @Test
  public void externSpeichernSchreibtInDenOrdnerUndAbbrechenNichts() throws Exception {
    tippe(feld(w, "jTextField1"), "14");
    // A null file cancels the chooser, and nothing may be written to the folder.
    datei = null;
    klick(menue(w, "Datenbank extern speichern"));
    assertEquals(0, ordner.getRoot().list().length);
    // Choosing the folder stores userdata.zg inside it, holding the typed 14.
    datei = ordner.getRoot();
    klick(menue(w, "Datenbank extern speichern"));
    assertEquals("Die Benutzerdaten wurden erfolgreich gespeichert!", meldungen.get(0));
    assertEquals(14, lies(new File(ordner.getRoot(), "userdata.zg")).f[1].hj1);
    // The save window is built directly with a path in the folder that does not exist, and saving
    // must fail with a message.
    save fenster = new save("save", w.abi);
    tippe(feld(fenster, "jTextField1"), new File(ordner.getRoot(), "fehlt").getPath());
    klick(feld(fenster, "jButton1"));
    assertEquals("Die Benutzerdaten konnten nicht gespeichert werden", letzte());
  }

  @Test
  public void ladenEinerDateiOhneDatenbankAendertNichts() throws Exception {
    byte[] vorher = Files.readAllBytes(new File("userdata.zg").toPath());
    // The chooser returns a text file. After the warning and the read error, the data file must be
    // byte-for-byte unchanged and the window still open.
    datei = ordner.newFile("notizen.txt");
    Files.write(datei.toPath(), "keine Datenbank".getBytes());
    klick(menue(w, "Datenbank laden/ einlesen"));
    assertTrue(meldungen.get(0).startsWith("Durch das Einlesen einer Datenbank"));
    assertTrue(meldungen.get(1).startsWith("Die gewählten Daten konnten nicht gelesen werden."));
    assertArrayEquals(vorher, Files.readAllBytes(new File("userdata.zg").toPath()));
    assertTrue(w.isShowing());
  }

  @Test
  public void benutzernameWirdGeaendert() throws Exception {
    klick(menue(w, "Benutzername ändern"));
    JTextField eingabe = feld(w, "jTextField5");
    assertTrue(eingabe.isVisible());
    assertEquals("Erika Muster", eingabe.getText());
    tippe(eingabe, "Max Muster");
    // jButton4 confirms the new name: the label and the stored user change, and the input field
    // hides.
    klick(feld(w, "jButton4"));
    assertEquals("Max Muster", ((JLabel) feld(w, "jLabel10")).getText());
    assertEquals("Max Muster", w.abi.user);
    assertFalse(eingabe.isVisible());
  }

  @Test
  public void ueberZeigtDieVersion() throws Exception {
    klick(menue(w, "Über..."));
    ueber u = offen(ueber.class);
    assertEquals("Versionshinweise", u.getTitle());
    // The about window shows the version field of the main window.
    assertEquals(w.version, u.jLabel1.getText());
  }
}
