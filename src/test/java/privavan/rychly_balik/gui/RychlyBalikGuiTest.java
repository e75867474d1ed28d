/*
 * Tests for the main window. They cover start-up through main, with its tab titles and
 * disconnected status, and deleting the selected row on the worker tab, both allowed and refused.
 * They also cover disconnecting after a confirmation.
 */
package privavan.rychly_balik.gui;

import privavan.rychly_balik.model.RychlyBalikDataService;
import privavan.rychly_balik.model.Zasilka;
import privavan.rychly_balik.model.doprava.Pickup;
import privavan.rychly_balik.model.doprava.Riditelny;
import privavan.rychly_balik.model.personalistika.AdministrativniPracovnik;
import privavan.rychly_balik.model.personalistika.VykonnyPracovnik;

import java.awt.Frame;

import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RychlyBalikGuiTest {

    @Test
    public void startOtevreOknoSeZalozkamiNadSeznamyDat() throws Exception {
        RychlyBalikGui.main(new String[0]);
        // This flushes tasks already queued on the Swing thread before the window is looked up.
        SwingUtilities.invokeAndWait(() -> { });
        RychlyBalikGui gui = null;
        // main does not return the window, so the test takes the showing RychlyBalikGui found
        // among all frames.
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof RychlyBalikGui && frame.isShowing()) {
                gui = (RychlyBalikGui) frame;
            }
        }
        assertEquals("Zásilky", gui.mainTabbedPane.getTitleAt(0));
        assertEquals("Pracovníci", gui.mainTabbedPane.getTitleAt(1));
        assertEquals("Vozový park", gui.mainTabbedPane.getTitleAt(2));
        assertEquals("DB odpojena", gui.dbConnectionStatusLabel.getText());

        // Data added directly to the model appears only after aktualizujGui refreshes the tables.
        gui.dataModel.getSeznamZasilek().add(new Zasilka(2, 5));
        gui.dataModel.getVozovyPark().vloz(new Pickup(1500));
        gui.aktualizujGui();
        // A shipment with no worker shows "nepřiřazeno" in column 2.
        assertEquals("nepřiřazeno", gui.zasilkyJTable.getValueAt(0, 2));
        assertEquals("Pickup", gui.vozovyParkJTable.getValueAt(0, 0));
        assertEquals(0, gui.pracovniciJTable.getRowCount());
        gui.dispose();
    }

    @Test
    public void smazatOdebereVybranyRadekNeboOdmitne() throws Exception {
        RychlyBalikDataService dataModel = new RychlyBalikDataService();
        AdministrativniPracovnik eva = new AdministrativniPracovnik("Eva", "Malá");
        VykonnyPracovnik jan = new VykonnyPracovnik("Jan", "Novák", Riditelny.Opravneni.B);
        dataModel.getSmena().vloz(eva);
        dataModel.getSmena().vloz(jan);
        dataModel.getVozovyPark().vloz(new Pickup(1500));
        dataModel.getSeznamZasilek().add(new Zasilka(100, 5, jan));
        RychlyBalikGui gui = new RychlyBalikGui(dataModel);
        // Tab index 1 is the worker tab, so smazat acts on the worker table.
        gui.mainTabbedPane.setSelectedIndex(1);

        // With nothing selected, the click removes nothing and both workers remain.
        gui.smazatButton.doClick();
        assertEquals(2, gui.pracovniciJTable.getRowCount());

        // Row 0 is Eva, who delivers nothing, so she is removed and Jan moves to row 0.
        gui.pracovniciJTable.setRowSelectionInterval(0, 0);
        gui.smazatButton.doClick();
        assertEquals(1, gui.pracovniciJTable.getRowCount());
        assertEquals("Jan", gui.pracovniciJTable.getValueAt(0, 0));

        gui.pracovniciJTable.setRowSelectionInterval(0, 0);
        // Jan delivers the shipment, so removal is refused and the model's message appears with
        // the GUI's prefix.
        String zprava = Zpravy.zavri(() -> gui.smazatButton.doClick());
        assertEquals("Chyba pri mazani objektu: Nelze odebrat pracovníka, který aktuálně doručuje zásilku",
                zprava);
        assertEquals(1, dataModel.getSmena().getSeznamPracovniku().size());
        gui.dispose();
    }

    @Test
    public void odpojeniZavreSpojeniAStavZcervena() throws Exception {
        RychlyBalikDataService dataModel = Zpravy.data("odpojeni");
        RychlyBalikGui gui = new RychlyBalikGui(dataModel);
        // The connected flag is set directly instead of going through the connect dialog.
        gui.setIsConnectedToDB(true);
        gui.aktualizujGui();
        assertEquals("DB připojena", gui.dbConnectionStatusLabel.getText());

        // disconnectDb first asks for confirmation. zavri answers with OK_OPTION, and the label
        // and closed connection then show the disconnect was carried out.
        assertTrue(Zpravy.zavri(() -> gui.disconnectDb()).startsWith("Skutecne"));
        assertEquals("DB odpojena", gui.dbConnectionStatusLabel.getText());
        assertTrue(dataModel.getDbService().getConnection().isClosed());
        gui.dispose();
    }
}
