/*
 * Tests for connecting through ConnectDbJDialog to an in-memory Derby database. The first test
 * stores a worker and a shipment through DbService, connects, and checks that the tables show them
 * and still show each record once after a second connect. The second test checks that an unknown
 * database produces an error and leaves the status disconnected.
 */
package privavan.rychly_balik.gui;

import privavan.rychly_balik.model.RychlyBalikDataService;
import privavan.rychly_balik.model.RychlyBalikException;
import privavan.rychly_balik.model.Zasilka;
import privavan.rychly_balik.model.db_service.DbService;
import privavan.rychly_balik.model.doprava.Riditelny;
import privavan.rychly_balik.model.personalistika.VykonnyPracovnik;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ConnectDbJDialogTest {

    @Test
    public void pripojeniNacteUlozenaData() throws Exception {
        // Zpravy.data creates the tables in the in-memory database "pripojeni". The dialog below
        // connects to the same URL, so it sees these rows.
        DbService db = Zpravy.data("pripojeni").getDbService();
        VykonnyPracovnik jan = new VykonnyPracovnik("Jan", "Novák", Riditelny.Opravneni.B);
        db.addPracovnik(jan);
        db.addZasilka(new Zasilka(1200, 15, jan));

        RychlyBalikDataService dataModel = new RychlyBalikDataService();
        RychlyBalikGui gui = new RychlyBalikGui(dataModel);
        ConnectDbJDialog dialog = new ConnectDbJDialog(gui, true, dataModel);
        // This checks that the user field is prefilled from the DbService defaults.
        assertEquals("rb_user", dialog.userTextField.getText());
        dialog.urlTextField.setText("jdbc:derby:memory:pripojeni;create=true");
        dialog.potvrditButton.doClick();

        assertTrue(gui.isIsConnectedToDB());
        assertEquals("DB připojena", gui.dbConnectionStatusLabel.getText());
        assertEquals("Dodávka", gui.vozovyParkJTable.getValueAt(0, 0));
        assertEquals("Jan", gui.pracovniciJTable.getValueAt(0, 0));
        // Column 2 of the shipment table holds the assigned worker's full name.
        assertEquals("Jan Novák", gui.zasilkyJTable.getValueAt(0, 2));
        // Nactena zasilka doruci pracovnik ze smeny, proto ho nelze odebrat
        try {
            dataModel.odeberPracovnika(dataModel.getSmena().getSeznamPracovniku().get(0));
            fail();
        } catch (RychlyBalikException re) {
            assertEquals(1, dataModel.getSmena().getSeznamPracovniku().size());
        }

        // Druhe pripojeni ukaze kazdy ulozeny zaznam jednou
        ConnectDbJDialog znovu = new ConnectDbJDialog(gui, true, dataModel);
        znovu.urlTextField.setText("jdbc:derby:memory:pripojeni;create=true");
        znovu.potvrditButton.doClick();
        assertEquals(1, gui.vozovyParkJTable.getRowCount());
        assertEquals(1, gui.pracovniciJTable.getRowCount());
        assertEquals(1, gui.zasilkyJTable.getRowCount());
        gui.dispose();
    }

    @Test
    public void neexistujiciDatabazeZobraziChybu() throws Exception {
        RychlyBalikDataService dataModel = new RychlyBalikDataService();
        RychlyBalikGui gui = new RychlyBalikGui(dataModel);
        ConnectDbJDialog dialog = new ConnectDbJDialog(gui, true, dataModel);
        // The URL has no ";create=true", so Derby will not create the missing database and
        // getConnection fails inside potvrdit.
        dialog.urlTextField.setText("jdbc:derby:memory:neexistuje");
        // zavri runs the click on the Swing thread, closes the error box and returns its text.
        String zprava = Zpravy.zavri(() -> dialog.potvrditButton.doClick());

        assertTrue(zprava, zprava.contains("neexistuje"));
        assertFalse(gui.isIsConnectedToDB());
        assertEquals("DB odpojena", gui.dbConnectionStatusLabel.getText());
        gui.dispose();
    }
}
