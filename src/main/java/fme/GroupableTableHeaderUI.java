/*
 * Paints a table header made of spanned cells, each covering several columns and header rows.
 * add_col records a cell, setH sets the number of header rows, and paint draws every recorded cell
 * with the header's default renderer, centred.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicTableHeaderUI;

// cabeçalho em células que agrupam colunas visíveis e linhas do cabeçalho
class GroupableTableHeaderUI extends BasicTableHeaderUI {
	int rows = 1;
	/**
	 * Each entry is Object[]{int[]{col, row, ncols, nrows}, text}.
	 */
	Vector cells = new Vector();

	void setH(int rows, JTable t) {
		this.rows = rows;
	}

	void add_col(int col, int row, int ncols, int nrows, String text) {
		cells.addElement(new Object[] {new int[] {col, row, ncols, nrows}, text});
	}

	int altura() {
		// One header row is the font's line height plus 6 pixels: a 16-pixel line gives 22.
		return header.getFontMetrics(header.getFont()).getHeight()+6;
	}

	public Dimension getPreferredSize(JComponent c) {
		Dimension d = super.getPreferredSize(c);
		return new Dimension(d.width, rows*altura());
	}

	public void paint(Graphics g, JComponent c) {
		int h = altura();
		for (int i=0; i<cells.size(); i++) {
			int[] p = (int[])((Object[])cells.elementAt(i))[0];
			if (p[0]>=header.getColumnModel().getColumnCount()) continue;
			Rectangle r = header.getHeaderRect(p[0]);
			r.width = 0;
			// Width sums the spanned columns, clipped at the last one: a cell at column 2 spanning
			// 3 in a 4-column model adds only columns 2 and 3.
			for (int k=p[0]; k<p[0]+p[2] && k<header.getColumnModel().getColumnCount(); k++)
				r.width += header.getHeaderRect(k).width;
			// Vertical place comes from row indices: row 1 with nrows 2 and h 22 draws at y 22,
			// height 44.
			r.y = p[1]*h;
			r.height = p[3]*h;
			Component comp = header.getDefaultRenderer().getTableCellRendererComponent(
				header.getTable(), ((Object[])cells.elementAt(i))[1], false, false, -1, p[0]);
			if (comp instanceof JLabel) ((JLabel)comp).setHorizontalAlignment(SwingConstants.CENTER);
			rendererPane.paintComponent(g, comp, header, r.x, r.y, r.width, r.height, true);
		}
	}
}
