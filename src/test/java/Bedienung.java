/*
 * Lets tests drive the program's Swing windows as a user would. It starts the program on its own
 * thread, clicks and types on the event dispatch thread, reaches components by field name or
 * caption, and polls until windows or states appear. A static AWT listener answers each modal
 * dialog as it opens: it records the message text and replies with the shared answer or file
 * choice. The static fields meldungen, antwort, datei and programm are shared by all tests in a
 * JVM, so aufraeumen must run after each test to close windows and restore the defaults.
 */
import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Hilfsmittel der Tests: bedient die Fenster des Programms wie ein Benutzer,
 * beantwortet modale Meldungen (antwort) und Dateiauswahl (datei, null = Abbrechen)
 * und merkt sich den Text jeder Meldung.
 */
class Bedienung {
  /**
   * A copy-on-write list, because the listener adds on the event thread while tests read on the
   * JUnit thread; entries follow the order in which dialogs opened.
   */
  static final List<String> meldungen = new CopyOnWriteArrayList<String>();
  /**
   * Reply given to every option dialog; volatile so that a value set by a test is seen on the
   * event thread.
   */
  static volatile int antwort = JOptionPane.YES_OPTION;
  static volatile File datei = null;
  static Thread programm = null;

  static {
    // Registered once per JVM for window events of all windows; only JDialogs that have just
    // opened are handled.
    Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
      if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog) {
        JDialog d = (JDialog) e.getSource();
        // Deferred with invokeLater because a modal dialog runs its own event loop after opening;
        // the queued task runs inside that loop and ends the dialog.
        SwingUtilities.invokeLater(() -> beantworte(d));
      }
    }, AWTEvent.WINDOW_EVENT_MASK);
  }

  static void beantworte(JDialog d) {
    JOptionPane p = suche(d, JOptionPane.class);
    if (p != null) {
      Object m = p.getMessage();
      // A message given as a component is read from the first JTextArea inside it; any other
      // message is recorded through String.valueOf.
      meldungen.add(m instanceof Component ? suche((Component) m, JTextArea.class).getText() : String.valueOf(m));
      // Setting the value closes the JOptionPane dialog, and the program receives that answer.
      p.setValue(antwort);
    }
    JFileChooser fc = suche(d, JFileChooser.class);
    // With no file set, a file chooser is cancelled; otherwise that file is selected and approved.
    if (fc != null && datei == null) fc.cancelSelection();
    if (fc != null && datei != null) {
      fc.setSelectedFile(datei);
      fc.approveSelection();
    }
  }

  /**
   * Throws IndexOutOfBoundsException when no dialog has been recorded.
   */
  static String letzte() {
    return meldungen.get(meldungen.size() - 1);
  }

  /**
   * Depth-first search that returns the first component of the given type, the start component
   * included, or null.
   */
  static <T> T suche(Component c, Class<T> art) {
    if (art.isInstance(c)) return art.cast(c);
    if (c instanceof Container) {
      for (Component k : ((Container) c).getComponents()) {
        T t = suche(k, art);
        if (t != null) return t;
      }
    }
    return null;
  }

  /** Wartet bis zu 20 s, bis die Bedingung einen Wert (nicht null, nicht false) liefert. */
  static <T> T warte(Callable<T> bedingung) throws Exception {
    // 400 tries, 50 ms apart, make the 20 seconds. Boolean.FALSE counts as "not yet", so both
    // boolean checks and lookups that return null work.
    for (int i = 0; i < 400; i++) {
      T t = bedingung.call();
      if (t != null && !Boolean.FALSE.equals(t)) return t;
      Thread.sleep(50);
    }
    throw new AssertionError("Zeit abgelaufen");
  }

  static void aufEdt(Runnable r) throws Exception {
    // invokeAndWait blocks the test until the action has run; if the action opens a modal dialog,
    // it returns only after the listener has answered it.
    SwingUtilities.invokeAndWait(r);
  }

  static void klick(AbstractButton b) throws Exception {
    aufEdt(b::doClick);
  }

  static void tippe(JTextField feld, String text) throws Exception {
    aufEdt(() -> feld.setText(text));
  }

  static void waehle(JComboBox<?> box, String eintrag) throws Exception {
    // Waits until the model lists the entry, since a non-editable combo box ignores a missing
    // item; the model must be a DefaultComboBoxModel.
    warte(() -> ((javax.swing.DefaultComboBoxModel<?>) box.getModel()).getIndexOf(eintrag) >= 0);
    aufEdt(() -> box.setSelectedItem(eintrag));
  }

  /** Das sichtbare Fenster der Klasse, oder null. */
  static <T extends Frame> T offen(Class<T> art) {
    for (Frame f : Frame.getFrames()) {
      // Frame.getFrames also returns disposed frames, so only frames still showing count; the
      // first match is returned.
      if (art.isInstance(f) && f.isShowing()) return art.cast(f);
    }
    return null;
  }

  static Abirechner lies(File f) throws Exception {
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
      // Reads one serialized Abirechner, the form in which the tests expect the data files.
      return (Abirechner) in.readObject();
    }
  }

  @SuppressWarnings("unchecked")
  static <T> T feld(Object o, String name) throws Exception {
    // getDeclaredField looks only at the runtime class itself, so inherited fields are not found;
    // the unchecked cast fails only where the caller uses the result.
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return (T) f.get(o);
  }

  static JMenuItem menue(start w, String text) {
    JMenuBar mb = w.getJMenuBar();
    for (int i = 0; i < mb.getMenuCount(); i++) {
      JMenu m = mb.getMenu(i);
      for (int j = 0; j < m.getItemCount(); j++) {
        // Matches the item text exactly across all menus of the bar; the first match wins.
        if (m.getItem(j).getText().equals(text)) return m.getItem(j);
      }
    }
    throw new AssertionError("kein Menüpunkt " + text);
  }

  /** Startet das Programm wie sein main im Arbeitsordner. */
  static void starte() {
    // main runs on its own thread so the test thread stays free to work the windows meanwhile.
    programm = new Thread(() -> start.main(new String[0]), "programm");
    programm.start();
  }

  static start hauptfenster() throws Exception {
    // Waits up to 20 s for main to return, then polls for the visible main window.
    programm.join(20000);
    return warte(() -> offen(start.class));
  }

  /** Erstkonfiguration: Name und belegte Fächer im Fenster konfig. */
  static konfig2 faecherBelegen(String name, String... faecher) throws Exception {
    konfig k = warte(() -> offen(konfig.class));
    warte(() -> k.jLabel1.getText().equals("Erstkonfiguration der Software")); // Abirechner füllt das Fenster noch
    tippe(k.jTextField1, name);
    for (String fach : faecher) {
      AbstractButton b = null;
      // Subject buttons are found by caption among the direct children of the content pane; if
      // several match, the last one is clicked.
      for (Component c : k.getContentPane().getComponents()) {
        if (c instanceof AbstractButton && ((AbstractButton) c).getText().equals(fach)) b = (AbstractButton) c;
      }
      klick(b);
    }
    // Confirming the first page leads to konfig2, which is awaited and returned.
    klick(k.jButton1);
    return warte(() -> offen(konfig2.class));
  }

  static void pruefungen(konfig2 k2, String p3, String p4, String p5) throws Exception {
    waehle(k2.jComboBox3, p3);
    waehle(k2.jComboBox4, p4);
    waehle(k2.jComboBox5, p5);
    klick(k2.jButton1);
  }

  static void muendlich(konfig2 k2, String fach) throws Exception {
    waehle(k2.jComboBox6, fach);
    klick(k2.jButton2);
  }

  static void leistungskurse(konfig2 k2, String lk1, String lk2) throws Exception {
    waehle(k2.jComboBox7, lk1);
    waehle(k2.jComboBox8, lk2);
    klick(k2.jButton3);
  }

  /** Der Beispielfall: Prüfungen Englisch, Biologie, Ethik (mündlich), LK Mathematik und Biologie. */
  static start einrichten() throws Exception {
    // Deleting the data file in the working directory forces the first configuration.
    new File("userdata.zg").delete();
    return konfigurieren();
  }

  /** Start mit unbrauchbarer oder fehlender userdata.zg: der Fall der Erstkonfiguration (mit weiteren Fächern). */
  static start konfigurieren(String... weitere) throws Exception {
    starte();
    // The eight base subjects are always selected; any extra ones are appended.
    List<String> faecher = new ArrayList<String>(Arrays.asList("Englisch", "Biologie", "Physik", "Ethik", "Geografie",
        "Musik", "Sozialkunde", "Informatik"));
    faecher.addAll(Arrays.asList(weitere));
    konfig2 k2 = faecherBelegen("Erika Muster", faecher.toArray(new String[0]));
    pruefungen(k2, "Englisch", "Biologie", "Ethik");
    muendlich(k2, "Ethik");
    leistungskurse(k2, "Mathematik", "Biologie");
    return hauptfenster();
  }

  static String fach(start w) throws Exception {
    return ((javax.swing.JLabel) feld(w, "jLabel2")).getText();
  }

  /** Blättert mit '>' zum Fach. */
  static void gehe(start w, String fach) throws Exception {
    // Capped at 25 clicks so that a subject that is absent fails instead of looping forever.
    for (int i = 0; i < 25 && !fach(w).equals(fach); i++) klick(feld(w, "jButton3"));
    if (!fach(w).equals(fach)) throw new AssertionError("Fach nicht gefunden: " + fach);
  }

  /** Trägt in jedes belegte Fach vier Halbjahre und die Prüfung mit denselben Punkten ein. */
  static void punkte(start w, String punkte) throws Exception {
    // The do-while fills the subject shown first and then advances. Starting on Mathematik, it
    // fills each subject once and stops when Mathematik comes round again.
    do {
      for (String f : new String[] { "jTextField1", "jTextField11", "jTextField111", "jTextField1111", "jTextField3" }) {
        tippe(feld(w, f), punkte);
      }
      klick(feld(w, "jButton3"));
    } while (!fach(w).equals("Mathematik"));
  }

  /** Schließt alle Fenster; das Programm läuft in den Tests nicht weiter. */
  static void aufraeumen() throws Exception {
    aufEdt(() -> {
      // Disposing on the event thread closes every frame, including those a test opened directly.
      for (Frame f : Frame.getFrames()) f.dispose();
    });
    // The program thread is joined so the next test does not start while it still runs.
    if (programm != null) programm.join(20000);
    // Reset of the shared state, so the next test starts with no messages, the answer YES and
    // cancelled file choosers.
    meldungen.clear();
    antwort = JOptionPane.YES_OPTION;
    datei = null;
  }
}
