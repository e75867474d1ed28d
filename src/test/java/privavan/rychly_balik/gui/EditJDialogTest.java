/*
 * Tests that drive the three add dialogs through their fields and confirm button, each against its
 * own in-memory database from Zpravy.data. They check that accepted input reaches the table, and
 * for shipments also the database. They also check that rejected input shows the expected message
 * and adds no row.
 */
package privavan.rychly_balik.gui;

import privavan.rychly_balik.model.RychlyBalikDataService;
import privavan.rychly_balik.model.doprava.Doprava;
import privavan.rychly_balik.model.doprava.Pickup;
import privavan.rychly_balik.model.doprava.Riditelny;
import privavan.rychly_balik.model.personalistika.AdministrativniPracovnik;
import privavan.rychly_balik.model.personalistika.VykonnyPracovnik;

import java.util.EnumSet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EditJDialogTest {

    @Test
    public void novaZasilkaSPracovnikem() throws Exception {
        // A fleet vehicle and an executive worker are set up first, so that the 1200 kg shipment
        // assigned to Jan passes the capability check in potvrdit.
        RychlyBalikDataService dataModel = Zpravy.data("zasilka");
        dataModel.pridejDopravniProstredek(new Pickup(1500));
        dataModel.pridejPracovnika(new VykonnyPracovnik("Jan", "Novák", Riditelny.Opravneni.B));
        RychlyBalikGui gui = new RychlyBalikGui(dataModel);
        EditZasilkaJDialog dialog = new EditZasilkaJDialog(gui, true, dataModel);
        dialog.hmotnostTextField.setText("1200");
        dialog.vzdalenostTextField.setText("15");
        // Index 1 is the first worker, Jan, because index 0 is the unassigned entry.
        dialog.pracovnikComboBox.setSelectedIndex(1);
        dialog.potvrditButton.doClick();

        assertEquals(1200.0, gui.zasilkyJTable.getValueAt(0, 0));
        assertEquals(15.0, gui.zasilkyJTable.getValueAt(0, 1));
        assertEquals("Jan Novák", gui.zasilkyJTable.getValueAt(0, 2));
        // This confirms the shipment was also saved through DbService, not only added in memory.
        assertEquals(1, dataModel.getDbService().loadZasilky().size());
        gui.dispose();
    }

    @Test
    public void novaZasilkaOdmitnuta() throws Exception {
        RychlyBalikDataService dataModel = Zpravy.data("zasilkaOdmitnuta");
        dataModel.pridejDopravniProstredek(new Pickup(1500));
        dataModel.pridejPracovnika(new VykonnyPracovnik("Jan", "Novák", Riditelny.Opravneni.B));
        dataModel.pridejPracovnika(new AdministrativniPracovnik("Eva", "Malá"));
        RychlyBalikGui gui = new RychlyBalikGui(dataModel);
        EditZasilkaJDialog dialog = new EditZasilkaJDialog(gui, true, dataModel);
        // The first attempt uses an unparsable weight, so the dialog's own number message is
        // expected.
        dialog.hmotnostTextField.setText("abc");
        dialog.vzdalenostTextField.setText("15");
        assertEquals("Hmotnost a vzdálenost musí být čísla.",
                Zpravy.zavri(() -> dialog.potvrditButton.doClick()));

        // 3000 kg exceeds the only vehicle, the 1500 kg pickup, so the capability check throws and
        // its message is shown.
        dialog.hmotnostTextField.setText("3000");
        dialog.pracovnikComboBox.setSelectedIndex(1);
        assertTrue(Zpravy.zavri(() -> dialog.potvrditButton.doClick()).startsWith("Zasilku neni mozne dorucit"));

        // 20 kg fits, but index 2 is Eva, an administrative worker. The check returns false and
        // the dialog's own refusal message appears.
        dialog.hmotnostTextField.setText("20");
        dialog.pracovnikComboBox.setSelectedIndex(2);
        assertEquals("Pracovník Eva Malá nemůže tuto zásilku doručit.",
                Zpravy.zavri(() -> dialog.potvrditButton.doClick()));
        // None of the three attempts added a shipment, because each one returned before
        // pridejZasilku.
        assertEquals(0, gui.zasilkyJTable.getRowCount());
        gui.dispose();
    }

    @Test
    public void novyVykonnyPracovnikSOpravnenimi() throws Exception {
        RychlyBalikDataService dataModel = Zpravy.data("pracovnik");
        RychlyBalikGui gui = new RychlyBalikGui(dataModel);
        EditPracovnikJDialog dialog = new EditPracovnikJDialog(gui, true, dataModel);
        dialog.jmenoTextField.setText("Jan");
        dialog.prijmeniTextField.setText("Novák");
        // The type is selected by its display name, because the combo box holds names rather than
        // enum values.
        dialog.typComboBox.setSelectedItem("Vykonny");
        // Boxes 0 and 2 are B and KOLO, in the order the dialog creates them.
        dialog.opravneniCheckBoxes[0].setSelected(true);
        dialog.opravneniCheckBoxes[2].setSelected(true);
        dialog.potvrditButton.doClick();

        VykonnyPracovnik jan = dataModel.getSmena().getSeznamVykonnychPracovniku().get(0);
        assertEquals(EnumSet.of(Riditelny.Opravneni.B, Riditelny.Opravneni.KOLO), jan.getOpravneni());
        assertEquals("Vykonny", gui.pracovniciJTable.getValueAt(0, 2));
        assertEquals(jan.getOpravneni(), gui.pracovniciJTable.getValueAt(0, 3));
        gui.dispose();
    }

    @Test
    public void novyDopravniProstredekNeboOdmitnuti() throws Exception {
        RychlyBalikDataService dataModel = Zpravy.data("doprava");
        RychlyBalikGui gui = new RychlyBalikGui(dataModel);
        EditDopravaJDialog dialog = new EditDopravaJDialog(gui, true, dataModel);
        dialog.typComboBox.setSelectedItem(Doprava.TypDopravy.KOLO);
        dialog.nosnostTextField.setText("12");
        dialog.rychlostTextField.setText("20");
        // 12 kg exceeds the bike limit. The dialog stays open, so the same instance is reused with
        // corrected input.
        assertEquals("Prekrocena max nosnost kola (10.0 kg).",
                Zpravy.zavri(() -> dialog.potvrditButton.doClick()));
        assertEquals(0, gui.vozovyParkJTable.getRowCount());

        dialog.nosnostTextField.setText("5");
        dialog.potvrditButton.doClick();
        assertEquals("Kolo", gui.vozovyParkJTable.getValueAt(0, 0));
        assertEquals(5.0, gui.vozovyParkJTable.getValueAt(0, 1));
        assertEquals(20.0, gui.vozovyParkJTable.getValueAt(0, 2));
        assertEquals(12.5, gui.vozovyParkJTable.getValueAt(0, 3));
        // After a successful save the dialog is disposed, so it is no longer displayable.
        assertFalse(dialog.isDisplayable());
        gui.dispose();
    }
}
