/*
 * Form for adding a shipment, with weight and distance fields plus a combo box of shift workers
 * headed by an unassigned entry. On confirm, potvrdit parses both numbers, maps the chosen index
 * to a worker and builds the Zasilka. When a worker is chosen, it first asks the data model
 * whether that worker can deliver it. Only then does it add the shipment, refresh the shipment
 * table and close; any parse, validation or capability error shows a message and keeps the dialog
 * open.
 */
package privavan.rychly_balik.gui;

import privavan.rychly_balik.model.RychlyBalikDataService;
import privavan.rychly_balik.model.RychlyBalikException;
import privavan.rychly_balik.model.Zasilka;
import privavan.rychly_balik.model.personalistika.Pracovnik;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Dialog pro vytvoreni nove zasilky
 */
public class EditZasilkaJDialog extends FormularJDialog {

    /**
     * Pracovnici smeny v poradi nabidky, prvni polozka nabidky je "nepřiřazeno"
     */
    List<Pracovnik> pracovnici;
    JTextField hmotnostTextField;
    JTextField vzdalenostTextField;
    JComboBox<String> pracovnikComboBox;

    public EditZasilkaJDialog(RychlyBalikGui parent, boolean modal, RychlyBalikDataService dataModel) {
        super(parent, "Nová zásilka", modal, dataModel, "Uložit");
        // Combo items from index 1 onward mirror this list, so combo index i maps to
        // pracovnici.get(i - 1).
        pracovnici = dataModel.getSmena().getSeznamPracovniku();
        hmotnostTextField = new JTextField(10);
        vzdalenostTextField = new JTextField(10);
        pracovnikComboBox = new JComboBox<String>();
        pracovnikComboBox.addItem("nepřiřazeno");
        for (Pracovnik pracovnik : pracovnici) {
            pracovnikComboBox.addItem(pracovnik.getJmenoAPrijmeni());
        }
        pridejPole("Hmotnost (kg)", hmotnostTextField);
        pridejPole("Vzdálenost (km)", vzdalenostTextField);
        pridejPole("Dodává pracovník", pracovnikComboBox);
        rozmisti();
    }

    /**
     * Vytvori zasilku z vyplnenych udaju a prida ji do systemu
     */
    void potvrdit() {
        Zasilka zasilka;
        try {
            double hmotnost = Double.parseDouble(hmotnostTextField.getText());
            double vzdalenost = Double.parseDouble(vzdalenostTextField.getText());
            int index = pracovnikComboBox.getSelectedIndex();
            // Index 0 is the unassigned entry and gives null; for example, index 2 gives the
            // second worker in the list.
            Pracovnik pracovnik = index > 0 ? pracovnici.get(index - 1) : null;
            // The Zasilka constructor rejects a non-positive weight or distance with
            // RychlyBalikException, which the catch below shows.
            zasilka = new Zasilka(hmotnost, vzdalenost, pracovnik);
            // The capability check can return false, which gives the message below. It can also
            // throw RychlyBalikException when no fleet vehicle fits the shipment, and that message
            // is shown by the catch below.
            if (pracovnik != null && !dataModel.isPracovnikSchopenDorucit(zasilka, pracovnik)) {
                zobrazChybu("Pracovník " + pracovnik.getJmenoAPrijmeni()
                        + " nemůže tuto zásilku doručit.");
                return;
            }
        } catch (NumberFormatException nfe) {
            zobrazChybu("Hmotnost a vzdálenost musí být čísla.");
            return;
        } catch (RychlyBalikException re) {
            zobrazChybu(re.getMessage());
            return;
        }
        try {
            dataModel.pridejZasilku(zasilka);
        } catch (RychlyBalikException re) {
            // Zasilka zustava v pameti, i kdyz se ji nepodarilo ulozit do DB
            zobrazChybu(re.getMessage());
        }
        rychlyBalikGui.aktualizujZasilkyGui();
        dispose();
    }
}
