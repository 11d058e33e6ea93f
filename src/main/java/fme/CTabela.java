/*
 * A code list of String[] rows that can be filtered by the exact value of one column and used to
 * fill combo boxes. linhas gives the filtered view, and lookup, getIndexFromCode, getColFromIndex
 * and _populateComboBox all read that view, so combo positions match filtered rows shifted by the
 * blank first item. For example, in ActivSAMA code "02" has index 1 and combo position 2. refresh
 * refills every combo registered in combos from the current rows.
 */
package fme;

import java.util.Vector;

import javax.swing.JComboBox;

class CTabela {
	Vector dados = new Vector();	// linhas String[]: código, descrição, ...
	Vector combos = new Vector();	// combos de set_col_comboS: {combo, coluna}
	int filtro_col = -1;
	String filtro_v;

	CTabela(String[][] linhas) {
		for (int i=0; i<linhas.length; i++) dados.addElement(linhas[i]);
	}

	// linhas que passam o filtro
	Vector linhas() {
		Vector v = new Vector();
		for (int i=0; i<dados.size(); i++) {
			String[] l = (String[])dados.elementAt(i);
			// A negative filtro_col means no filter.
			if (filtro_col<0 || l[filtro_col].equals(filtro_v)) v.addElement(l);
		}
		return v;
	}

	void set_filter(int col, String v) {
		filtro_col = col;
		filtro_v = v;
	}

	String lookup(int colFrom, String v, int colTo) {
		Vector l = linhas();
		for (int i=0; i<l.size(); i++)
			if (((String[])l.elementAt(i))[colFrom].equals(v)) return ((String[])l.elementAt(i))[colTo];
		// Returns an empty string, not null, when nothing matches.
		return "";
	}

	int getIndexFromCode(String code) {
		Vector l = linhas();
		for (int i=0; i<l.size(); i++)
			if (((String[])l.elementAt(i))[0].equals(code)) return i;
		return -1;
	}

	// idx como nos combos: 0 é a entrada em branco
	String getColFromIndex(int idx, int col) {
		// idx 2 picks the second filtered row, linhas().elementAt(1); idx 0 or below gives the
		// blank entry.
		if (idx<=0) return "";
		return ((String[])linhas().elementAt(idx-1))[col];
	}

	void _populateComboBox(JComboBox c, int col) {
		c.removeAllItems();
		c.addItem("");
		Vector l = linhas();
		for (int i=0; i<l.size(); i++) c.addItem(((String[])l.elementAt(i))[col]);
	}

	void refresh() {
		for (int i=0; i<combos.size(); i++) {
			Object[] c = (Object[])combos.elementAt(i);
			_populateComboBox((JComboBox)c[0], ((Integer)c[1]).intValue());
		}
	}
}
