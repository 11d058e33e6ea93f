/*
 * Swing table model over a CBTabela's dados, showing only the columns marked visible through the
 * vis index map. Edits are trimmed, checked against the column's type, stored, and passed to the
 * owner's on_update. The set_col methods size columns as fractions of width and install renderers
 * or combo-box editors, and refresh_rows re-syncs the view after rows are added or removed.
 */
package fme;

import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

class CHTabela extends AbstractTableModel {
	JTable j;
	int width;
	CBTabela t;
	/**
	 * For example, visibility flags true, false, true give vis {0, 2}.
	 */
	int[] vis;		// coluna visível -> coluna da tabela

	void init(CBTabela owner, JTable table) {
		t = owner;
		j = table;
		Vector v = new Vector();
		for (int c=0; c<t.cols.length; c++)
			if (t.cols[c].visible) v.addElement(new Integer(c));
		vis = new int[v.size()];
		for (int c=0; c<vis.length; c++) vis[c] = ((Integer)v.elementAt(c)).intValue();
		// setModel creates the table columns, so the column-model loop below must come after it.
		j.setModel(this);
		j.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		j.getTableHeader().setReorderingAllowed(false);
		for (int c=0; c<vis.length; c++)	// mede a altura de todos os títulos
			j.getColumnModel().getColumn(c).setHeaderRenderer(j.getTableHeader().getDefaultRenderer());
		j.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		j.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Sends the owner each settled selection, which is -1 when no row is selected.
				if (!e.getValueIsAdjusting()) t.on_row(j.getSelectedRow());
			}
		});
	}

	public int getRowCount() { return t.dados.size(); }
	public int getColumnCount() { return vis.length; }
	/**
	 * The HTML wrapper centres the header and lets titles such as "Intervém<br>no Projecto" break
	 * over two lines.
	 */
	public String getColumnName(int c) { return "<html><center>"+t.cols[vis[c]].col_name+"</center></html>"; }
	public Object getValueAt(int r, int c) { return ((String[])t.dados.elementAt(r))[vis[c]]; }

	boolean row_ok(int r) { return true; }

	public boolean isCellEditable(int r, int c) {
		return t.cols[vis[c]].editable && row_ok(r);
	}

	// valor editado: verificado pelo tipo da coluna, guardado, on_update
	public void setValueAt(Object o, int r, int c) {
		String v = o==null ? "" : o.toString().trim();
		CHTabColModel col = t.cols[vis[c]];
		if (col.type!=null && !col.type.valido(v)) return;
		((String[])t.dados.elementAt(r))[vis[c]] = v;
		t.on_update(col.tag, r, v);
		j.repaint();
	}

	// o número de linhas mudou
	void refresh_rows(int sel) {
		fireTableDataChanged();
		// Only an index inside dados is selected, so -1 leaves the selection alone.
		if (sel>=0 && sel<t.dados.size()) j.setRowSelectionInterval(sel, sel);
	}

	/**
	 * Takes a cols index and returns null if that column is not in vis.
	 */
	TableColumn coluna(int col) {
		for (int c=0; c<vis.length; c++)
			if (vis[c]==col) return j.getColumnModel().getColumn(c);
		return null;
	}

	/**
	 * For example, a width of 758 and frac 0.08 give 60 pixels. "C" centres, "R" right-aligns, and
	 * anything else keeps the default.
	 */
	void set_col(int col, double frac, String align) {
		TableColumn tc = coluna(col);
		tc.setPreferredWidth((int)(frac*width));
		DefaultTableCellRenderer r = new DefaultTableCellRenderer();
		if ("C".equals(align)) r.setHorizontalAlignment(SwingConstants.CENTER);
		if ("R".equals(align)) r.setHorizontalAlignment(SwingConstants.RIGHT);
		tc.setCellRenderer(r);
	}

	void set_col_text(int col, double frac, String align) {
		set_col(col, frac, align);
	}

	SteppedComboBox set_col_comboS(int col, double frac, String align, CTabela tab, int tcol, int popupWidth) {
		SteppedComboBox c = set_col_combo(col, frac, align, tab, tcol, popupWidth, 'S');
		tab._populateComboBox(c, tcol);
		// Registered with its source column in tab.combos, after being filled once here.
		tab.combos.addElement(new Object[] {c, new Integer(tcol)});
		return c;
	}

	SteppedComboBox set_col_comboD(int col, double frac, String align, CTabela tab, int tcol, int popupWidth) {
		return set_col_combo(col, frac, align, tab, tcol, popupWidth, 'D');
	}

	SteppedComboBox set_col_comboFD(int col, double frac, String align, CTabela tab, int tcol, int popupWidth) {
		return set_col_combo(col, frac, align, tab, tcol, popupWidth, 'F');
	}

	// S: preenchido agora e a cada refresh; D: ao abrir; F: ao abrir, pelo filtro da tabela
	SteppedComboBox set_col_combo(int col, double frac, String align, final CTabela tab, final int tcol, int popupWidth, final char modo) {
		set_col(col, frac, align);
		final SteppedComboBox c = new SteppedComboBox(popupWidth);
		coluna(col).setCellEditor(new DefaultCellEditor(c) {
			public Component getTableCellEditorComponent(JTable table, Object value, boolean sel, int row, int column) {
				if (modo=='D') tab._populateComboBox(c, tcol);
				// In mode F the owner table fills the list for the row being edited, through
				// _filter_populate_estabs.
				if (modo=='F') t._filter_populate_estabs(c, row);
				return super.getTableCellEditorComponent(table, value, sel, row, column);
			}
		});
		return c;
	}

	/**
	 * Commits the open cell through setValueAt, so the edit is not lost when rows move.
	 */
	void stop_editing() {
		if (j.isEditing()) j.getCellEditor().stopCellEditing();
	}

	void repaint_col_names() {
		for (int c=0; c<vis.length; c++)
			j.getColumnModel().getColumn(c).setHeaderValue(getColumnName(c));
		j.getTableHeader().repaint();
	}
}
