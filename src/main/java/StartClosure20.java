import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartClosure20 implements ActionListener {
	StartClosure20(start owner) {
      this.owner = owner;
   }
   final start owner;
   public void actionPerformed(ActionEvent evt) {
      owner.jButton6_ActionPerformed(evt);
   }
}
