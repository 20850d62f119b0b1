/*
 * Builds a fixed-size Swing window, centered on the screen, that reports how many oral
 * supplementary exams already exist and how many more may still be added, out of a limit of two.
 * It also offers a combo box and a "Freischalten" button. Pressing the button only sets the public
 * ready flag, so callers have to check ready and read jComboBox1 themselves.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Dialog zum Hinzufügen weiterer mündlicher Prüfungen.
 */
public class zusatzpr extends JFrame {
    public JLabel jLabel1        = new JLabel();
    public JLabel jLabel2        = new JLabel();
    public JLabel jLabel3        = new JLabel();
    public JLabel jLabel4        = new JLabel();
    
    public String[] jComboBox1Data = new String[0];
    /**
     * Built from the zero-length array above, so the box starts empty and items must be added
     * through jComboBox1.
     */
    public JComboBox jComboBox1 = new JComboBox(jComboBox1Data);
    
    public JButton jButton1 = new JButton();
    
    public int zusatzpr_ges = 0;
    public boolean ready = false;

    /**
     * Konstruiere den Dialog.
     *
     * @param title - Titel.
     * @param zusatzpr_ges - wird in zusatzpr_ges übernommen.
     */   
    public zusatzpr (String title, int zusatzpr_ges) {
        super(title);
        
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setSize(404,300);
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Centering example: on a 1920-pixel-wide screen, x = (1920 - 404) / 2 = 758.
        int x = (int) (d.getWidth() - getSize().getWidth())/2;
        int y = (int) (d.getHeight() - getSize().getHeight())/2;
        setLocation(x, y);

        Container cp = getContentPane();

        // With no layout manager, the setBounds positions below are used exactly as given.
        cp.setLayout(null);
        
        jLabel1.setBounds(8,8,305,16);
        jLabel1.setText("Mündlichen Zusatzprüfungen hinzufügen");
        jLabel1.setFont(new Font("MS Sans Serif", Font.BOLD, 13));
        cp.add(jLabel1);
        jLabel2.setBounds(8,32,317,16);
        jLabel2.setText("Es wurden noch keine Zusatzprüfungen angelegt. ");
        jLabel2.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel2);
        jLabel3.setBounds(8,48,359,16);
        jLabel3.setText("Sie können noch maximal zwei Zusatzprüfungen hinzufügen.");
        // A count of zero keeps the default texts. A count of 1 gives "Bereits angelegte
        // Zusatzprüfungen: 1" and "noch maximal 1 weitere".
        if (zusatzpr_ges > 0) {
            jLabel2.setText("Bereits angelegte Zusatzprüfungen: " + zusatzpr_ges);
            jLabel3.setText("Sie können noch maximal " + (2 - zusatzpr_ges) + " weitere hinzufügen.");
        }
        jLabel3.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel3);

        jLabel4.setBounds(8,80,45,16);
        jLabel4.setText("TEXT 1");
        jLabel4.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel4);

        jComboBox1.setBounds(8,104,225,24);
        cp.add(jComboBox1);
        
        jButton1.setBounds(248,104,123,25);
        jButton1.setText("Freischalten");
        jButton1.addActionListener(new ActionListener()
        { public void actionPerformed(ActionEvent e)
            { jButton1_ActionPerformed(e); } });
        cp.add(jButton1);

        setResizable(false);
        setVisible(true);
        
        // The field is assigned only after the window is already visible; the labels above read
        // the parameter.
        this.zusatzpr_ges = zusatzpr_ges;
    }

    public void jButton1_ActionPerformed(ActionEvent e) {
        // The window stays open, and no code here sets ready back to false.
        ready = true;
    }
}
