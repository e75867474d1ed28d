/*
 * Form for adding one vehicle to the fleet. The constructor builds a type combo box plus capacity
 * and speed fields, and a listener on the combo box enables only the fields that the chosen type
 * marks as editable. On confirm, potvrdit parses just the fields the selected type needs and
 * builds the matching Doprava subclass. It then passes the vehicle to the data model, refreshes
 * the fleet table and closes. A parse or validation error shows a message and returns before
 * dispose, so the dialog stays open for correction.
 */
package privavan.rychly_balik.gui;

import privavan.rychly_balik.model.RychlyBalikDataService;
import privavan.rychly_balik.model.RychlyBalikException;
import privavan.rychly_balik.model.doprava.Dodavka;
import privavan.rychly_balik.model.doprava.Doprava;
import privavan.rychly_balik.model.doprava.Kolo;
import privavan.rychly_balik.model.doprava.Mhd;
import privavan.rychly_balik.model.doprava.Pickup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Dialog pro vytvoreni noveho dopravniho prostredku
 */
public class EditDopravaJDialog extends FormularJDialog {

    JComboBox<Doprava.TypDopravy> typComboBox;
    JTextField nosnostTextField;
    JTextField rychlostTextField;

    public EditDopravaJDialog(RychlyBalikGui parent, boolean modal, RychlyBalikDataService dataModel) {
        super(parent, "Nový dopravní prostředek", modal, dataModel, "Uložit");
        typComboBox = new JComboBox<Doprava.TypDopravy>(Doprava.TypDopravy.values());
        nosnostTextField = new JTextField(10);
        rychlostTextField = new JTextField(10);
        pridejPole("Typ", typComboBox);
        pridejPole("Nosnost (kg)", nosnostTextField);
        pridejPole("Rychlost (km/h)", rychlostTextField);

        // The listener is added after the combo box is filled, so no event fires for the initial
        // selection and both fields start enabled.
        typComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Doprava.TypDopravy typ = (Doprava.TypDopravy) typComboBox.getSelectedItem();
                nosnostTextField.setEnabled(typ.isNosnostEditable());
                rychlostTextField.setEnabled(typ.isRychlostEditable());
            }
        });
        rozmisti();
    }

    /**
     * Vytvori dopravni prostredek zvoleneho typu, jak to dela DbService.loadDopravniProstredky,
     * a prida ho do vozoveho parku
     */
    void potvrdit() {
        Doprava doprava;
        try {
            // Each case reads only the fields its constructor takes. DODAVKA reads neither field,
            // and MHD and PICK_UP parse only capacity, so text left in a disabled field is never
            // read.
            switch ((Doprava.TypDopravy) typComboBox.getSelectedItem()) {
                case KOLO:
                    doprava = new Kolo(Double.parseDouble(nosnostTextField.getText()),
                            Double.parseDouble(rychlostTextField.getText()));
                    break;
                case DODAVKA:
                    doprava = new Dodavka();
                    break;
                case MHD:
                    doprava = new Mhd(Double.parseDouble(nosnostTextField.getText()));
                    break;
                case PICK_UP:
                    doprava = new Pickup(Double.parseDouble(nosnostTextField.getText()));
                    break;
                default:
                    // This is reached for any TypDopravy value without a case above, and its
                    // message goes to the same error box as constructor validation errors.
                    throw new RychlyBalikException("Jiny dopravni prostredek neni mozny.");
            }
        } catch (NumberFormatException nfe) {
            zobrazChybu("Nosnost a rychlost musí být čísla.");
            return;
        } catch (RychlyBalikException re) {
            zobrazChybu(re.getMessage());
            return;
        }
        try {
            dataModel.pridejDopravniProstredek(doprava);
        } catch (RychlyBalikException re) {
            // Dopravni prostredek zustava ve vozovem parku, i kdyz se ho nepodarilo ulozit do DB
            zobrazChybu(re.getMessage());
        }
        // Only the fleet table is refreshed, because it is the one this dialog changes. This runs
        // after a failed save as well as after a successful one.
        rychlyBalikGui.aktualizujVozovyParkGui();
        dispose();
    }
}
