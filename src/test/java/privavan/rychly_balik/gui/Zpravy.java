package privavan.rychly_balik.gui;

import privavan.rychly_balik.model.RychlyBalikDataService;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Pomocne funkce testu GUI: odpovida na JOptionPane, ktere by jinak blokovalo test.
 */
class Zpravy {

    /**
     * Provede akci, na prvni zobrazeny JOptionPane odpovi zadanou hodnotou a vrati jeho zpravu,
     * nebo null, kdyz se zadny nezobrazil.
     */
    static String odpovez(Object hodnota, Runnable akce) throws InterruptedException {
        AtomicReference<String> zprava = new AtomicReference<>();
        AtomicBoolean hotovo = new AtomicBoolean();
        Thread hlidac = new Thread(() -> {
            while (!hotovo.get() && zprava.get() == null) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isVisible()
                            && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                        JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                        zprava.set(String.valueOf(pane.getMessage()));
                        SwingUtilities.invokeLater(() -> pane.setValue(hodnota));
                    }
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        hlidac.setDaemon(true);
        hlidac.start();
        akce.run();
        hotovo.set(true);
        hlidac.join(1000);
        return zprava.get();
    }

    static String zavri(Runnable akce) throws InterruptedException {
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
