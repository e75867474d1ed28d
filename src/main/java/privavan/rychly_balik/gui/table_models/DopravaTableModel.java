/*
 * Adapts a list of Doprava objects to a Swing table. Column names and the column count come from
 * Doprava.getDescriptor(). Each cell is looked up in the row object's getAsMap(), using that
 * column's descriptor string as the key. The list passed in is stored, not copied.
 */
package privavan.rychly_balik.gui.table_models;

import privavan.rychly_balik.model.doprava.Doprava;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Model tabulky dopravních prostředků, využívá deskriptor a mapu
 */
public class DopravaTableModel extends AbstractTableModel{
    List<Doprava> dopravniProstredky;
    
    public DopravaTableModel(List<Doprava> dopravniProstredky)
    {
        this.dopravniProstredky = dopravniProstredky;
    }
    
    @Override
    public String getColumnName(int col)
    {
        return Doprava.getDescriptor()[col];
    }
    
    public int getRowCount() { return dopravniProstredky.size(); }
    public int getColumnCount() { return Doprava.getDescriptor().length; }

    public Object getValueAt(int row, int col)
    {
        Doprava doprava = dopravniProstredky.get(row);
        // The descriptor text doubles as the map key, so a column whose name is missing from the
        // map shows an empty (null) cell.
        return doprava.getAsMap().get(Doprava.getDescriptor()[col]);
    }
    
    /**
     * Row indices follow list order, and an index out of range throws from List.get.
     */
    public Doprava getValueAtRow(int row)
    {
        return dopravniProstredky.get(row);
    }
    
}
