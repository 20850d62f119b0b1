import java.awt.event.WindowEvent;
import java.io.File;

/**
 * Kindprozess der Tests für Abläufe, die das Programm beenden (Beenden, Laden, Zurücksetzen): startet es im
 * aktuellen Ordner und bedient es. Endet das Programm nicht selbst, endet der Prozess mit 2.
 */
public class Kind extends Bedienung {
  public static void main(String[] args) throws Exception {
    starte();
    start w = hauptfenster();
    if (args[0].equals("beenden") || args[0].equals("schliessen")) {
      tippe(feld(w, "jTextField2"), "Analysis");
      tippe(feld(w, "jTextField1"), args[1]);
    }
    if (args[0].equals("beenden")) klick(menue(w, "Beenden"));
    // Sends the same event as the window's close button.
    if (args[0].equals("schliessen")) aufEdt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
    if (args[0].equals("laden")) {
      datei = new File(args[1]);
      klick(menue(w, "Datenbank laden/ einlesen"));
    }
    if (args[0].equals("zuruecksetzen")) klick(menue(w, "Einstellungen zurücksetzen/ löschen"));
    // Reached only if the program did not exit by itself; BeendenTest treats exit code 2 as
    // failure.
    System.exit(2);
  }
}
