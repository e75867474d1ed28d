/*
 * Builds the main Swing window for a parcel service: a menu bar with items for creating records
 * and for connecting to or disconnecting from the database, a coloured status label, three tables
 * (shipments, workers, fleet) in a tabbed pane, and a delete button below them. Every table model
 * and dialog reads the shared RychlyBalikDataService, so it must be stored before createGui runs.
 * Menu items open modal dialogs that get this frame and the data service. aktualizujGui redraws
 * the status label from isConnectedToDB and tells each table that its data changed. The delete
 * handler finds the selected tab by its scroll pane's name, removes that row's object through the
 * data service and notifies the table model.
 */
package privavan.rychly_balik.gui;

import privavan.rychly_balik.gui.table_models.DopravaTableModel;
import privavan.rychly_balik.gui.table_models.SmenaTableModel;
import privavan.rychly_balik.gui.table_models.ZasilkyTableModel;
import privavan.rychly_balik.model.RychlyBalikDataService;
import privavan.rychly_balik.model.RychlyBalikException;
import privavan.rychly_balik.model.Zasilka;
import privavan.rychly_balik.model.doprava.Doprava;
import privavan.rychly_balik.model.personalistika.Pracovnik;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class RychlyBalikGui extends JFrame {

    /**
     * Shared data service that supplies the lists behind all three tables and is passed to every
     * dialog; it is set in the constructor before createGui, which reads from it at once.
     */
    RychlyBalikDataService dataModel;
    /**
     * Hlavni menu okna
     */
    JMenuBar mainMenuBar;
    /**
     * Menu "Novy..."
     */
    JMenu novyMenu;
    /**
     * Polozka menu pro vytvoreni nove zasilky
     */
    JMenuItem novaZasilkaMenuItem;
    /**
     * Polozka menu pro vytvoreni noveho pracovnika
     */
    JMenuItem novyPracovnikaMenuItem;
    /**
     * Polozka menu pro vytvoreni noveho vozidla
     */
    JMenuItem novaDopravaMenuItem;
    /***
     * Menu s polozkami pro praci s databazi
     */
    JMenu dbMenu;
    /**
     * Polozka menu Databaze pro pripojeni k databazi
     */
    JMenuItem connectDbMenuItem;
    /**
     * Polozka menu Databaze pro odpojeni od databaze
     */
    JMenuItem disconnectDbMenuItem;
    /**
     * Hlavni polozka GUI okna
     */
    JTabbedPane mainTabbedPane;
    /**
     * Button pro smazani vybraneho objektu v aktualni zalozce
     */
    JButton smazatButton;
    /**
     * Zobrazovani tabulka se seznamem zasilek
     */
    JTable zasilkyJTable;
    /**
     * Zobrazovaci tabulka se seznamem zamestnancu
     */
    JTable pracovniciJTable;
    /**
     * Zobrazovaci tabulka vozoveho parku
     */
    JTable vozovyParkJTable;
    /**
     * Posuvny kontejner pro tabulku zasilek
     */
    JScrollPane zasilkyScrollPane;
    /**
     * Posuvny kontejner pro tabulku vozoveho parku
     */
    JScrollPane vozovyParkScrollPane;
    /**
     * Posuvny kontejner pro tabulku pracovniku
     */
    JScrollPane pracovniciScrollPane;
    /**
     * Status pripojeni k databazi
     */
    JLabel dbConnectionStatusLabel;
    


    /**
     * Datova struktura pro uchovavani seznamu zaloze v GUI
     */
    public  enum Zalozka {

        /**
         * Each display text serves both as a tab title and as the name of that tab's scroll pane,
         * and getZalozkaByName maps it back, so the three texts must stay distinct.
         */
        ZASILKY("Zásilky"), VOZOVY_PARK("Vozový park"), SMENA("Pracovníci");
        private  String name;

        Zalozka(String name) {
            this.name = name;
        }

        @Override
        /**
         * Funkce pro nadefinovani toho, co se ma zobrazit pri vypsani objektu
         * enumu jako typ String
         */
        public String toString() {
            return this.name;
        }

        /**
         * Funkce pro vraceni enum pro zadanou zalozku po jeji zadani
         * zadanym retezcem
         * @param name Zalozka, ktera se ma vratit
         * @return Zadana zalozka
         */
        public static Zalozka getZalozkaByName(String name) {
            // Compares the whole text exactly, so "Pracovníci" gives SMENA while "pracovníci"
            // matches nothing; calling equals on a null name throws NullPointerException.
            if (name.equals(SMENA.name)) {
                return SMENA;
            } else if (name.equals(VOZOVY_PARK.name)) {
                return VOZOVY_PARK;
            } else if (name.equals(ZASILKY.name)) {
                return ZASILKY;
            } else {
                // Any text that matches no constant, for example a scroll pane whose name was
                // never set, gives null.
                return null;
            }
            
        }
    }

    /**
     * Uchovava, jestli je aplikace pripojena k databazi
     */
    boolean isConnectedToDB = false;

    //konstruuje formular
    public RychlyBalikGui() {
        // Convenience constructor that makes a new data service of its own.
        this(new RychlyBalikDataService());          
    }

    /**
     * The service is assigned first because createGui builds the table models from its lists.
     */
    public RychlyBalikGui(RychlyBalikDataService rychlyBalikData) {
        dataModel = rychlyBalikData;
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(600, 450));
        createGui();
        // pack sizes the frame to its contents' preferred size instead of the 800x600 set above;
        // the 600x450 minimum still limits how small it gets.
        pack();

    }

    public static void main(String[] args) {
        // Creates and shows the frame on the Swing event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new RychlyBalikGui().setVisible(true);
            }
        });
    }

    /**
     * Funkce pro vytvoreni celeho GUI
     */
    public void createGui() {
        // The status label starts as disconnected in red, which matches the initial false value of
        // isConnectedToDB.
        mainMenuBar = new JMenuBar();
        dbConnectionStatusLabel = new JLabel("DB odpojena");
        dbConnectionStatusLabel.setForeground(Color.red);
        novyMenu = new JMenu();
        novaZasilkaMenuItem = new JMenuItem();
        novyPracovnikaMenuItem = new JMenuItem();
        novaDopravaMenuItem = new JMenuItem();
        novyMenu.setText("Nový...");

        smazatButton = new JButton();
        smazatButton.setIcon(new ImageIcon(getClass().getResource("/resources/trash-bin.gif")));
        smazatButton.setSize(20, 20);
        
        // Shortcuts are Ctrl+Z, Ctrl+P and Ctrl+D for the three "new" items, and Ctrl+C and Ctrl+O
        // for connect and disconnect.
        novaZasilkaMenuItem.setAccelerator(
                KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK));
        novaZasilkaMenuItem.setText("Nová zásilka");
        // Only this item gets an action command; the listeners below use a separate anonymous
        // listener per item and do not read it.
        novaZasilkaMenuItem.setActionCommand("newZasilka");
        novyMenu.add(novaZasilkaMenuItem);

        novyPracovnikaMenuItem.setAccelerator(
                KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
        novyPracovnikaMenuItem.setText("Nový pracovník");
        novyMenu.add(novyPracovnikaMenuItem);

        novaDopravaMenuItem.setAccelerator(
                KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));
        novaDopravaMenuItem.setText("Nový dopravní prostředek");
        novyMenu.add(novaDopravaMenuItem);

        dbMenu = new JMenu();
        dbMenu.setText("Databáze");

        connectDbMenuItem = new JMenuItem();
        disconnectDbMenuItem = new JMenuItem();
        connectDbMenuItem.setAccelerator(
                KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
        connectDbMenuItem.setText("Připojit k DB");

        disconnectDbMenuItem.setAccelerator(
                KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
        disconnectDbMenuItem.setText("Odpojit od DB");

        dbMenu.add(connectDbMenuItem);
        dbMenu.add(disconnectDbMenuItem);

        mainMenuBar.add(novyMenu);
        mainMenuBar.add(dbMenu);
        // The label sits in the menu bar after the two menus, so the connection state is always
        // visible.
        mainMenuBar.add(dbConnectionStatusLabel);
        setJMenuBar(mainMenuBar);

        mainTabbedPane = new JTabbedPane();
        
        // Each table model wraps the list returned by the data service, so later changes to that
        // list appear only after the model fires a change event (see aktualizujGui).
        zasilkyJTable = new JTable(new ZasilkyTableModel(dataModel.getSeznamZasilek()));
        zasilkyJTable.setFocusable(true);
        pracovniciJTable =
                new JTable(new SmenaTableModel(dataModel.getSmena().getSeznamPracovniku()));
        pracovniciJTable.setFocusable(true);
        vozovyParkJTable =
                new JTable(new DopravaTableModel(dataModel.getVozovyPark().getSeznam()));
        vozovyParkJTable.setFocusable(true);

        zasilkyScrollPane = new JScrollPane();
        // Scroll pane names are set to the tab texts because ObsluhaSmazatButton reads getName to
        // decide which table the delete button acts on.
        zasilkyScrollPane.setName(Zalozka.ZASILKY.name);
        vozovyParkScrollPane = new JScrollPane();
        vozovyParkScrollPane.setName(Zalozka.VOZOVY_PARK.name);
        pracovniciScrollPane = new JScrollPane();
        pracovniciScrollPane.setName(Zalozka.SMENA.name);

        zasilkyScrollPane.setViewportView(zasilkyJTable); 
        pracovniciScrollPane.setViewportView(pracovniciJTable);
        vozovyParkScrollPane.setViewportView(vozovyParkJTable);

        // Tab order is shipments, workers, fleet, unlike the enum order; the delete handler goes
        // by name, not tab index, so tabs can be reordered freely.
        mainTabbedPane.addTab(Zalozka.ZASILKY.name, zasilkyScrollPane);
        mainTabbedPane.addTab(Zalozka.SMENA.name, pracovniciScrollPane);
        mainTabbedPane.addTab(Zalozka.VOZOVY_PARK.name, vozovyParkScrollPane);
        
        Container container = this.getContentPane();        
        // A JFrame's content pane uses BorderLayout by default, so the button fills the bottom
        // edge and the tabs take the rest.
        container.add(smazatButton, BorderLayout.SOUTH);
        container.add(mainTabbedPane, BorderLayout.CENTER);

        novyPracovnikaMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                // Each click builds a new modal dialog, so setVisible blocks until the user closes
                // it.
                EditPracovnikJDialog novyPracovnik =
                        new EditPracovnikJDialog(RychlyBalikGui.this,true,dataModel);
                novyPracovnik.setVisible(true);
            }
        });
        
        novaZasilkaMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                EditZasilkaJDialog novaZasilkaJDialog =
                        new EditZasilkaJDialog(RychlyBalikGui.this, true,dataModel);
                novaZasilkaJDialog.setVisible(true);
            }
        });

        novaDopravaMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                EditDopravaJDialog novaDoprava =
                        new EditDopravaJDialog(RychlyBalikGui.this, true,dataModel);
                novaDoprava.setVisible(true);
            }
        });

        connectDbMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The connect dialog gets this frame; the status label changes only when
                // aktualizujGui runs after isConnectedToDB has been set through the setter.
                ConnectDbJDialog connectDbDialog =
                        new ConnectDbJDialog(RychlyBalikGui.this, true,dataModel);
                connectDbDialog.setVisible(true);

            }
        });

        disconnectDbMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                disconnectDb();

            }
        });

        smazatButton.addActionListener(new ObsluhaSmazatButton());

        pack();
    }

    /**
     * Funkce zajistujici uzavrit spojeni s DB
     */
    public void disconnectDb() {
        // OK_CANCEL_OPTION returns OK_OPTION, CANCEL_OPTION or CLOSED_OPTION; only OK continues.
        int result =
                JOptionPane.showConfirmDialog(this, "Skutecne se chcete odpojit od DB",
                "Odpojit DB", JOptionPane.OK_CANCEL_OPTION);
        // Cancel or closing the dialog leaves the connection as it is.
        if (result == JOptionPane.OK_OPTION) {
            try {
                // The flag and the label change only after closeConnection returns normally; if it
                // throws, both keep showing a connected state.
                dataModel.getDbService().closeConnection();
                isConnectedToDB = false;
                setDisconnectedLabel();
            } catch (RychlyBalikException re) {
                // The failure is logged with its stack trace and then shown in an error dialog; a
                // null parent centres the dialog on the screen.
                Logger.getLogger(RychlyBalikGui.class.getName()).log(Level.SEVERE, null, re);
                JOptionPane.showMessageDialog(null,
                        "Chyba pri uzavirani spojeni s DB: " + re.getMessage(),
                        "Chyba pri uzavirani spojeni s DB",
                        JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Reports the flag that aktualizujGui uses to choose between the connected and disconnected
     * label.
     */
    public boolean isIsConnectedToDB() {
        return isConnectedToDB;
    }

    /**
     * Only stores the flag; the label stays as it is until aktualizujGui is called.
     */
    public void setIsConnectedToDB(boolean isConnectedToDB) {
        this.isConnectedToDB = isConnectedToDB;
    }

    /**
     * Funkce pro nastaveni status labelu pro stav pripojeni k DB
     */
    private void setConnectedLabel() {
        // Green text marks a connected state, in contrast to the red disconnected text.
        dbConnectionStatusLabel.setText("DB připojena");
        dbConnectionStatusLabel.setForeground(Color.GREEN);
        dbConnectionStatusLabel.repaint();

    }

    /**
     * Funkce pro nastaveni status labelu pro stav pripojeni k DB
     */
    private void setDisconnectedLabel() {
        dbConnectionStatusLabel.setText("DB odpojena");
        dbConnectionStatusLabel.setForeground(Color.RED);
        dbConnectionStatusLabel.repaint();

    }

    /**
     * Refreshes the whole window: first the label from the flag, then the tab layout, then all
     * three tables, which re-read their rows from the lists they wrap.
     */
    public void aktualizujGui() {
        if (isConnectedToDB) {
            setConnectedLabel();
        } else {
            setDisconnectedLabel();
        }
        mainTabbedPane.validate();
        mainTabbedPane.repaint();
        aktualizujPracovniciGui();
        aktualizujVozovyParkGui();
        aktualizujZasilkyGui();
    }

    /**
     * Funkce pro aktualizovani zobrazovane tabulky se seznamem pracovniku
     */
    protected void aktualizujPracovniciGui() {
        SmenaTableModel model =
                (SmenaTableModel) pracovniciJTable.getModel();
        // A full data-changed event makes the JTable read all rows again and drop any current
        // selection.
        model.fireTableDataChanged();
    }

    /**
     * Funkce pro aktualizovani tabulky se zoobrazenym seznamem zasilek
     */
    protected void aktualizujZasilkyGui() {
        ZasilkyTableModel model =
                (ZasilkyTableModel) zasilkyJTable.getModel();
        model.fireTableDataChanged();
        
    }

    /**
     * Funkce pro aktualizovani tabulky se zobrazenym seznamem dopravnich prostredku vozoveho parku
     */
    protected void aktualizujVozovyParkGui() {
        DopravaTableModel model =
                (DopravaTableModel) vozovyParkJTable.getModel();
        model.fireTableDataChanged();
    }

    /**
     * Handles the delete button for whichever tab is selected; nothing happens when no row is
     * selected in that tab's table.
     */
    class ObsluhaSmazatButton implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            // All three tabs are JScrollPane, so this test passes whenever a tab is selected; the
            // cast relies on it.
            if (mainTabbedPane.getSelectedComponent() instanceof JScrollPane) {
                JScrollPane scroll =
                        (JScrollPane) mainTabbedPane.getSelectedComponent();
                Zalozka zalozka =
                        Zalozka.getZalozkaByName(scroll.getName());
                try {
                    switch (zalozka) {
                        case ZASILKY:
                            // getSelectedRow returns -1 when no row is selected, and then the
                            // click does nothing.
                            if(zasilkyJTable.getSelectedRow()!=-1){
                            ZasilkyTableModel model = (ZasilkyTableModel)zasilkyJTable.getModel();
                            // No row sorter is installed here, so the view row index equals the
                            // model row index the model expects.
                            Zasilka zasilka = model.getValueAtRow(zasilkyJTable.getSelectedRow());
                            dataModel.odeberZasilku(zasilka);
                            // The deleted range uses the selected index again, which is still the
                            // old index: with row 3 selected, the object in row 3 is removed from
                            // the data service and rows 3 to 3 are reported deleted.
                            model.fireTableRowsDeleted(zasilkyJTable.getSelectedRow(), zasilkyJTable.getSelectedRow());
                            System.out.println("remove from zasilky  - zasilka: "+zasilka);
                            }
                            break;
                        case SMENA:
                             if(pracovniciJTable.getSelectedRow()!=-1){
                            SmenaTableModel model = (SmenaTableModel)pracovniciJTable.getModel();
                            Pracovnik pracovnik = model.getValueAtRow(pracovniciJTable.getSelectedRow());
                            dataModel.odeberPracovnika(pracovnik);
                            model.fireTableRowsDeleted(pracovniciJTable.getSelectedRow(),pracovniciJTable.getSelectedRow());
                            System.out.println("remove from pracovnici  - pracovnik: "+pracovnik);
                             }
                            break;
                       
                        case VOZOVY_PARK:
                            if(vozovyParkJTable.getSelectedRow()!=-1){
                            DopravaTableModel model = (DopravaTableModel)vozovyParkJTable.getModel();
                            Doprava doprava = model.getValueAtRow(vozovyParkJTable.getSelectedRow());
                            dataModel.odeberDopravniProstredek(doprava);
                            model.fireTableRowsDeleted(vozovyParkJTable.getSelectedRow(), vozovyParkJTable.getSelectedRow());
                             System.out.println("remove from vozovy park  - doprava: "+doprava);
                            }
                            break;
                        default:
                            // Reached only if the switch value is none of the three cases; the
                            // exception goes straight to the catch below.
                            throw new RychlyBalikException("Nebyla vybrana zadna zalozka");
                    }
                } catch (RychlyBalikException re) {
                    // A failure from any removal call or from the default case shows an error
                    // dialog whose title names the tab through Zalozka.toString.
                    JOptionPane.showMessageDialog(null,
                            "Chyba pri mazani objektu: " + re.getMessage(),
                            "Chyba pri odebirani ze zalozky " + zalozka,
                            JOptionPane.ERROR_MESSAGE);
                }

            }
        }
    }
}
