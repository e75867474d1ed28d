/*
 * Shows a list of Pracovnik objects in a Swing table. The columns are the entries of
 * Pracovnik.getDescriptor(), in that order. Each cell is read from the worker's getAsMap() by
 * matching the column name. The list is stored as given, not copied.
 */
package privavan.rychly_balik.gui.table_models;

import privavan.rychly_balik.model.personalistika.Pracovnik;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Model tabulky směny, využívá deskriptor a mapu
 */
public class SmenaTableModel extends AbstractTableModel{
    List<Pracovnik> pracovnici;
    
    public SmenaTableModel(List<Pracovnik> pracovnici)
    {
        this.pracovnici = pracovnici;
    }
    
    @Override
    public String getColumnName(int col)
    {
        return Pracovnik.getDescriptor()[col];
    }
    
    public int getRowCount() { return pracovnici.size(); }
    public int getColumnCount() { return Pracovnik.getDescriptor().length; }

    public Object getValueAt(int row, int col)
    {
        Pracovnik pracovnik = pracovnici.get(row);
        // If getDescriptor and getAsMap disagree on a key, the cell is null rather than an error.
        return pracovnik.getAsMap().get(Pracovnik.getDescriptor()[col]);
    }
    
    /**
     * Gives the whole worker behind a row, for actions beyond the displayed values.
     */
    public Pracovnik getValueAtRow(int row)
    {
        return pracovnici.get(row);
    }
    
}
