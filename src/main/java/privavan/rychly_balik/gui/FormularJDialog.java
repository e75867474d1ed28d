/*
 * Base for the form dialogs. Subclasses create their fields, register each one with pridejPole,
 * then call rozmisti once to lay out the label and field grid above the confirm and cancel
 * buttons. The confirm button delegates to the subclass's potvrdit and cancel disposes the dialog.
 * zobrazChybu shows an error box owned by this dialog, titled with the dialog's title.
 */
package privavan.rychly_balik.gui;

import privavan.rychly_balik.model.RychlyBalikDataService;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Spolecny zaklad dialogu s formularem: pole s popisky, potvrzovaci tlacitko a tlacitko Zrušit
 */
abstract class FormularJDialog extends JDialog {

    RychlyBalikGui rychlyBalikGui;
    RychlyBalikDataService dataModel;
    JPanel poleJPanel;
    JButton potvrditButton;
    JButton zrusitButton;

    /**
     * potvrzeni is the text of the confirm button.
     */
    FormularJDialog(RychlyBalikGui parent, String titulek, boolean modal,
            RychlyBalikDataService dataModel, String potvrzeni) {
        super(parent, titulek, modal);
        this.rychlyBalikGui = parent;
        this.dataModel = dataModel;
        // Zero rows with two columns makes the grid grow by one row per pridejPole call, with the
        // label on the left and the field on the right.
        poleJPanel = new JPanel(new GridLayout(0, 2));
        potvrditButton = new JButton(potvrzeni);
        zrusitButton = new JButton("Zrušit");

        potvrditButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                potvrdit();
            }
        });

        zrusitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
    }

    void pridejPole(String popisek, JComponent pole) {
        poleJPanel.add(new JLabel(popisek));
        poleJPanel.add(pole);
    }

    /**
     * Rozmisti pole a tlacitka, vola se po pridani vsech poli
     */
    void rozmisti() {
        JPanel tlacitkaJPanel = new JPanel();
        tlacitkaJPanel.add(potvrditButton);
        tlacitkaJPanel.add(zrusitButton);
        getContentPane().add(poleJPanel, BorderLayout.CENTER);
        getContentPane().add(tlacitkaJPanel, BorderLayout.SOUTH);
        // pack sizes the dialog to the components present at this point, so rozmisti must come
        // after the last pridejPole.
        pack();
        setLocationRelativeTo(getParent());
    }

    void zobrazChybu(String zprava) {
        // The message dialog is modal, so the call returns only after the user closes it; the
        // tests answer it through Zpravy.
        JOptionPane.showMessageDialog(this, zprava, getTitle(), JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Provede akci dialogu po stisku potvrzovaciho tlacitka
     */
    abstract void potvrdit();
}
