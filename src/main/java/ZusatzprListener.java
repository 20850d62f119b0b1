/*
 * Forwards every action event it receives, unchanged, to jButton6_ActionPerformed on the start
 * window it was created with.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZusatzprListener implements ActionListener {
	ZusatzprListener(start owner) {
      this.owner = owner;
   }
   final start owner;
   public void actionPerformed(ActionEvent evt) {
      owner.jButton6_ActionPerformed(evt);
   }
}
