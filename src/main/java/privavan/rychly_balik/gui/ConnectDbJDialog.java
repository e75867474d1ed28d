package privavan.rychly_balik.gui;

import privavan.rychly_balik.model.RychlyBalikDataService;
import privavan.rychly_balik.model.RychlyBalikException;
import privavan.rychly_balik.model.db_service.DbService;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Dialog pro pripojeni k databazi a nacteni dat
 */
public class ConnectDbJDialog extends FormularJDialog {

    JTextField urlTextField;
    JTextField userTextField;
    JPasswordField passwordField;

    public ConnectDbJDialog(RychlyBalikGui parent, boolean modal, RychlyBalikDataService dataModel) {
        super(parent, "Připojit k DB", modal, dataModel, "Připojit");
        // Vychozi hodnoty pripojeni jsou prevzaty z DbService
        DbService vychozi = new DbService();
        urlTextField = new JTextField(vychozi.getUrl(), 30);
        userTextField = new JTextField(vychozi.getUser());
        passwordField = new JPasswordField(vychozi.getPassword());
        pridejPole("URL", urlTextField);
        pridejPole("Uživatel", userTextField);
        pridejPole("Heslo", passwordField);
        rozmisti();
    }

    /**
     * Otevre nove spojeni, pri prvnim pouziti vytvori tabulky a nacte data
     */
    void potvrdit() {
        // closeConnection leaves a DbService closed, so every connection gets a new one.
        DbService dbService = new DbService();
        dbService.setUrl(urlTextField.getText());
        dbService.setUser(userTextField.getText());
        dbService.setPassword(new String(passwordField.getPassword()));
        try {
            dbService.getConnection();
        } catch (Exception ex) {
            Logger.getLogger(ConnectDbJDialog.class.getName()).log(Level.SEVERE, null, ex);
            zobrazChybu("Chyba při připojování k DB: " + ex.getMessage());
            return;
        }
        dataModel.setDbService(dbService);
        try {
            dbService.createTables();
        } catch (SQLException ex) {
            // Tabulky uz existuji
        }
        try {
            dataModel.loadData();
        } catch (RychlyBalikException re) {
            // Spojeni zustava otevrene, zobrazi se to, co se podarilo nacist
            zobrazChybu(re.getMessage());
        }
        rychlyBalikGui.setIsConnectedToDB(true);
        rychlyBalikGui.aktualizujGui();
        dispose();
    }
}
