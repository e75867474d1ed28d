package privavan.rychly_balik.gui;

import privavan.rychly_balik.model.RychlyBalikDataService;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentEvent;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Pomocne funkce testu GUI: odpovida na JOptionPane, ktere by jinak blokovalo test.
 */
class Zpravy {

    /**
     * Provede akci na vlakne Swingu a na kazdy JOptionPane zobrazeny do jejiho konce odpovi zadanou
     * hodnotou; vrati zpravu posledniho z nich, nebo null, kdyz se zadny nezobrazil.
     */
    static String odpovez(Object hodnota, Runnable akce) throws Exception {
        AtomicReference<String> zprava = new AtomicReference<>();
        AWTEventListener hlidac = new AWTEventListener() {
            public void eventDispatched(AWTEvent event) {
                if (event.getID() == ComponentEvent.COMPONENT_SHOWN && event.getSource() instanceof JDialog
                        && ((JDialog) event.getSource()).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) ((JDialog) event.getSource()).getContentPane().getComponent(0);
                    zprava.set(String.valueOf(pane.getMessage()));
                    // Odpoved az po udalosti zobrazeni, pri ktere si JOptionPane hodnotu vynuluje
                    SwingUtilities.invokeLater(() -> pane.setValue(hodnota));
                }
            }
        };
        Toolkit.getDefaultToolkit().addAWTEventListener(hlidac, AWTEvent.COMPONENT_EVENT_MASK);
        try {
            SwingUtilities.invokeAndWait(akce);
        } finally {
            Toolkit.getDefaultToolkit().removeAWTEventListener(hlidac);
        }
        return zprava.get();
    }

    static String zavri(Runnable akce) throws Exception {
        return odpovez(JOptionPane.OK_OPTION, akce);
    }

    /**
     * Datova sluzba nad prazdnou databazi v pameti s vytvorenymi tabulkami
     */
    static RychlyBalikDataService data(String db) throws Exception {
        RychlyBalikDataService dataModel = new RychlyBalikDataService();
        dataModel.getDbService().setUrl("jdbc:derby:memory:" + db + ";create=true");
        dataModel.getDbService().createTables();
        return dataModel;
    }
}
