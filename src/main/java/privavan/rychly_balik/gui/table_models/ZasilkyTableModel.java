/*
 * Shows a list of Zasilka objects in a Swing table. Column names come from
 * Zasilka.getDescriptor(), and each cell is fetched from the shipment's getAsMap() under the same
 * string. The list is kept by reference rather than copied.
 */
package privavan.rychly_balik.gui.table_models;

import privavan.rychly_balik.model.Zasilka;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Model tabulky zásilek, využívá deskriptor a mapu
 */
public class ZasilkyTableModel extends AbstractTableModel{
    List<Zasilka> zasilky;
    
    public ZasilkyTableModel(List<Zasilka> zasilky)
    {
        this.zasilky = zasilky;
    }
    
    @Override
    public String getColumnName(int col)
    {
        return Zasilka.getDescriptor()[col];
    }
    
    public int getRowCount() { return zasilky.size(); }
    public int getColumnCount() { return Zasilka.getDescriptor().length; }

    public Object getValueAt(int row, int col)
    {        
        Zasilka zasilka = zasilky.get(row);
        // A new map is built for every cell read, so the values reflect the shipment's current
        // state.
        return zasilka.getAsMap().get(Zasilka.getDescriptor()[col]);
    }
    
    public Zasilka getValueAtRow(int row)
    {
        return zasilky.get(row);
    }
    
}
