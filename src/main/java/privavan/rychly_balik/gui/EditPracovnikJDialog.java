/*
 * Form for adding a worker to the shift, with name fields, a worker-type combo box and licence
 * check boxes. The check boxes are enabled only while the executive type is selected. The combo
 * box holds type names, and getTyp maps the selected index back to the enum, so the item order
 * must stay that of TypPracovnika.values(). On confirm, potvrdit builds a VykonnyPracovnik with
 * the ticked licences or an AdministrativniPracovnik. It then hands the worker to the data model,
 * refreshes the worker table and closes.
 */
package privavan.rychly_balik.gui;

import privavan.rychly_balik.model.RychlyBalikDataService;
import privavan.rychly_balik.model.RychlyBalikException;
import privavan.rychly_balik.model.doprava.Riditelny;
import privavan.rychly_balik.model.personalistika.AdministrativniPracovnik;
import privavan.rychly_balik.model.personalistika.Pracovnik;
import privavan.rychly_balik.model.personalistika.VykonnyPracovnik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EnumSet;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog pro vytvoreni noveho pracovnika
 */
public class EditPracovnikJDialog extends FormularJDialog {

    JTextField jmenoTextField;
    JTextField prijmeniTextField;
    /**
     * Nabidka typu pracovnika v poradi Pracovnik.TypPracovnika.values()
     */
    JComboBox<String> typComboBox;
    /**
     * Opravneni, ktera lze vykonnemu pracovnikovi pridelit
     */
    JCheckBox[] opravneniCheckBoxes;

    public EditPracovnikJDialog(RychlyBalikGui parent, boolean modal, RychlyBalikDataService dataModel) {
        super(parent, "Nový pracovník", modal, dataModel, "Uložit");
        jmenoTextField = new JTextField(15);
        prijmeniTextField = new JTextField(15);
        typComboBox = new JComboBox<String>();
        // Items are added in values() order, so combo index i is ordinal i, which getTyp relies
        // on.
        for (Pracovnik.TypPracovnika typ : Pracovnik.TypPracovnika.values()) {
            typComboBox.addItem(typ.getName());
        }
        // Texty odpovidaji nazvum, ktere zna Riditelny.Opravneni.getOpravneniByName
        opravneniCheckBoxes = new JCheckBox[]{
            new JCheckBox(Riditelny.Opravneni.B.toString()),
            new JCheckBox(Riditelny.Opravneni.C.toString()),
            new JCheckBox(Riditelny.Opravneni.KOLO.toString())
        };
        // The check boxes share one panel so that together they fill a single cell of the
        // two-column form grid, next to their label.
        JPanel opravneniJPanel = new JPanel();
        for (JCheckBox checkBox : opravneniCheckBoxes) {
            opravneniJPanel.add(checkBox);
        }
        pridejPole("Jméno", jmenoTextField);
        pridejPole("Příjmení", prijmeniTextField);
        pridejPole("Typ pracovníka", typComboBox);
        pridejPole("Oprávnění", opravneniJPanel);

        typComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Opravneni ma jen vykonny pracovnik
                for (JCheckBox checkBox : opravneniCheckBoxes) {
                    // This is recomputed on every selection event. Switching to an administrative
                    // type disables the boxes but keeps their ticks, and potvrdit ignores the
                    // ticks for that type.
                    checkBox.setEnabled(getTyp() == Pracovnik.TypPracovnika.EXEC);
                }
            }
        });
        // The first item is already selected, but setSelectedIndex still fires the listener once,
        // so the check boxes start enabled or disabled to match the first type.
        typComboBox.setSelectedIndex(0);
        rozmisti();
    }

    Pracovnik.TypPracovnika getTyp() {
        // The type is found by position, so index 0 gives the first constant of values().
        return Pracovnik.TypPracovnika.values()[typComboBox.getSelectedIndex()];
    }

    /**
     * Vytvori pracovnika z vyplnenych udaju a prida ho do smeny
     */
    void potvrdit() {
        Pracovnik pracovnik;
        if (getTyp() == Pracovnik.TypPracovnika.EXEC) {
            // The set starts empty, so an executive worker with no box ticked gets an empty
            // licence set.
            Set<Riditelny.Opravneni> opravneni = EnumSet.noneOf(Riditelny.Opravneni.class);
            for (JCheckBox checkBox : opravneniCheckBoxes) {
                if (checkBox.isSelected()) {
                    // The check box text was built with toString, and getOpravneniByName maps it
                    // back to the same constant; ModelTest.opravneniPodleNazvu checks this round
                    // trip for every constant.
                    opravneni.add(Riditelny.Opravneni.getOpravneniByName(checkBox.getText()));
                }
            }
            pracovnik = new VykonnyPracovnik(jmenoTextField.getText(), prijmeniTextField.getText(), opravneni);
        } else {
            pracovnik = new AdministrativniPracovnik(jmenoTextField.getText(), prijmeniTextField.getText());
        }
        try {
            dataModel.pridejPracovnika(pracovnik);
        } catch (RychlyBalikException re) {
            // Pracovnik zustava ve smene, i kdyz se ho nepodarilo ulozit do DB
            zobrazChybu(re.getMessage());
        }
        rychlyBalikGui.aktualizujPracovniciGui();
        dispose();
    }
}
