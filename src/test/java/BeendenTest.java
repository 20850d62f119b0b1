/*
 * Runs the actions that end the program (closing, loading a database, resetting) in a separate JVM
 * through Kind, inside a temporary folder, and then checks the data file left behind. Setup builds
 * a configured database in the working directory and copies it into that folder, so each child
 * starts from the sample data.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Beenden, Datenbank laden, Zurücksetzen: jeweils in einem eigenen Prozess im temporären Ordner. */
public class BeendenTest extends Bedienung {

  @Rule
  public TemporaryFolder ordner = new TemporaryFolder();

  File daten;

  @Before
  public void datenbankAnlegen() throws Exception {
    // einrichten writes userdata.zg in the working directory; aufraeumen closes the program before
    // the file is copied.
    einrichten();
    aufraeumen();
    daten = new File(ordner.getRoot(), "userdata.zg");
    Files.copy(new File("userdata.zg").toPath(), daten.toPath());
  }

  @After
  public void schliessen() throws Exception {
    aufraeumen();
  }

  int kind(String... args) throws Exception {
    String[] befehl = new String[args.length + 4];
    befehl[0] = System.getProperty("java.home") + "/bin/java";
    befehl[1] = "-cp";
    befehl[2] = System.getProperty("java.class.path");
    befehl[3] = "Kind";
    System.arraycopy(args, 0, befehl, 4, args.length);
    // The child runs in the temporary folder with this JVM's class path; its combined output goes
    // to ausgabe.txt.
    Process p = new ProcessBuilder(befehl).directory(ordner.getRoot()).redirectErrorStream(true)
        .redirectOutput(new File(ordner.getRoot(), "ausgabe.txt")).start();
    // A child still running after 60 s is killed, and the second waitFor returns its exit code.
    // Kind exits with 2 when the program did not end by itself, so 0 means the process ended with
    // status 0 first.
    if (!p.waitFor(60, TimeUnit.SECONDS)) p.destroyForcibly();
    return p.waitFor();
  }

  @Test
  public void beendenUndSchliessenSpeichernDasGetippte() throws Exception {
    // Typing 13 and choosing Beenden must save it; closing the window must save 07 the same way.
    assertEquals(0, kind("beenden", "13"));
    assertEquals(13, lies(daten).f[1].hj1);
    assertEquals(0, kind("schliessen", "07"));
    // The file saved on closing is copied back to the working directory, and a fresh start must
    // show the typed values.
    Files.copy(daten.toPath(), new File("userdata.zg").toPath(), StandardCopyOption.REPLACE_EXISTING);
    starte();
    start w = hauptfenster();
    assertEquals("07", ((JTextField) feld(w, "jTextField1")).getText());
    assertEquals("Analysis", ((JTextField) feld(w, "jTextField2")).getText());
  }

  @Test
  public void ladenErsetztDieDatenbankUndBeendet() throws Exception {
    Abirechner fremd = lies(daten);
    // The copy differs only in its user name, so finding that name in the folder's file shows the
    // load replaced the database.
    fremd.user = "Bernd Muster";
    File datei = new File(ordner.getRoot(), "fremd.zg");
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(datei))) {
      out.writeObject(fremd);
    }
    assertEquals(0, kind("laden", datei.getPath()));
    assertEquals("Bernd Muster", lies(daten).user);
  }

  @Test
  public void zuruecksetzenLeertDieDatenUndDerNaechsteStartKonfiguriertNeu() throws Exception {
    assertEquals(0, kind("zuruecksetzen"));
    // After a reset the file holds twenty spaces; the next start treats that as unusable data and
    // configures anew.
    assertEquals("                    ", new String(Files.readAllBytes(daten.toPath())));
    Files.copy(daten.toPath(), new File("userdata.zg").toPath(), StandardCopyOption.REPLACE_EXISTING);
    assertTrue(konfigurieren().abi.konfig);
  }
}
