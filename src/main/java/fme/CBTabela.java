/*
 * Generic editable table: each row in dados is a String[] with one cell per entry of cols, and a
 * CHTabela model shows the rows in a JTable. Subclasses set tag and cols, call init_dados and then
 * init_handler, and override the hook methods to react to edits and XML. The row operations change
 * dados, then call refresh_rows so the view follows. keyCol >= 0 marks fixed rows, which blocks
 * adding, inserting, deleting, copying and moving rows. xmlPrint writes the rows as Reg elements,
 * and xmlBegin/xmlValue read them back in order through idx_xml.
 */
package fme;

import java.util.Vector;

import javax.swing.JTable;

class CBTabela implements XMLDataHandler {
	/**
	 * Element name for this table, used by xmlPrint and by CBData.abrir to match top-level
	 * sections.
	 */
	String tag;
	boolean started = false;
	boolean force_xml = false;	// gravar todas as linhas, mesmo vazias
	CHTabColModel[] cols;
	Vector dados = new Vector();
	/**
	 * Minimum row count that on_del_row restores after a deletion.
	 */
	int df_nlines;
	/**
	 * Fixed rows are also always written to XML, and they are checked for required columns even
	 * when blank.
	 */
	int keyCol = -1;			// >=0: linhas fixas
	/**
	 * Row being filled while a file loads; -1 before the first Reg.
	 */
	int idx_xml = -1;
	CHTabela handler;
	GroupableTableHeaderUI ui;

	// eventos, redefinidos pelas tabelas
	public String getPagina() { return ""; }
	void on_update(String col, int row, String v) {}
	/**
	 * Extra XML appended after each column value; the default adds nothing.
	 */
	String on_xml(String tag, int row, String v) { return ""; }
	void on_row(int row) {}
	public void on_external_update(String tag) {}
	boolean del_ins_ok(String option) { return true; }
	String xmlPrintInternal(int row) { return ""; }
	void _filter_populate_estabs(SteppedComboBox c, int row) {}

	/**
	 * Each cell starts as "", so cells are never null.
	 */
	String[] linha_vazia() {
		String[] l = new String[cols.length];
		for (int c=0; c<l.length; c++) l[c] = "";
		return l;
	}

	void init_dados(int n) {
		df_nlines = n;
		dados.removeAllElements();
		for (int i=0; i<n; i++) dados.addElement(linha_vazia());
	}

	/**
	 * cols must already be set, because CHTabela.init builds its visible-column map from it.
	 */
	void init_handler(JTable t) {
		init_handler(new CHTabela(), t);
	}

	void init_handler(CHTabela h, JTable t) {
		handler = h;
		h.init(this, t);
	}

	int getColIndex(String col) {
		for (int c=0; c<cols.length; c++)
			if (cols[c].tag.equals(col)) return c;
		return -1;
	}

	String getColValue(String col, int row) {
		return ((String[])dados.elementAt(row))[getColIndex(col)];
	}

	void setColValue(String col, int row, String v) {
		((String[])dados.elementAt(row))[getColIndex(col)] = v;
	}

	// linha vazia: todas as colunas editáveis em branco
	boolean isEmpty(int row) {
		String[] l = (String[])dados.elementAt(row);
		for (int c=0; c<cols.length; c++)
			if (cols[c].editable && l[c].length()>0) return false;
		return true;
	}

	boolean isEmpty() {
		for (int i=0; i<dados.size(); i++)
			if (!isEmpty(i)) return false;
		return true;
	}

	// colunas obrigatórias (R na máscara) em branco numa linha preenchida
	TabError[] isIncompletAll(int row, String mask) {
		if (keyCol<0 && isEmpty(row)) return null;
		String[] l = (String[])dados.elementAt(row);
		Vector e = new Vector();
		for (int c=0; c<mask.length() && c<cols.length; c++)
			if (mask.charAt(c)=='R' && l[c].length()==0) e.addElement(new TabError(row, c, cols[c].col_name));
		if (e.size()==0) return null;
		return (TabError[])e.toArray(new TabError[e.size()]);
	}

	TabError isIncomplet(String mask) {
		for (int i=0; i<dados.size(); i++) {
			TabError[] e = isIncompletAll(i, mask);
			if (e!=null) return e[0];
		}
		return null;
	}

	/**
	 * Blank cells are skipped, so "1","","1" gives false, while "1","","2" gives true.
	 */
	boolean isUnique(String col) {
		Vector v = new Vector();
		for (int i=0; i<dados.size(); i++) {
			String s = getColValue(col, i);
			if (s.length()==0) continue;
			if (v.contains(s)) return false;
			v.addElement(s);
		}
		return true;
	}

	double getSum(String col) {
		return getSum(col, "");
	}

	// soma das linhas cujo ano-mês começa por ano
	double getSum(String col, String ano) {
		int c_ano = -1;
		for (int c=0; c<cols.length; c++)
			if (cols[c].type==CFLib.VLD_ANO_MES) c_ano = c;
		double s = 0;
		for (int i=0; i<dados.size(); i++) {
			if (ano.length()>0 && !((String[])dados.elementAt(i))[c_ano].startsWith(ano)) continue;
			s += _lib.to_double(getColValue(col, i));
		}
		return s;
	}

	/**
	 * Only filled rows are numbered. For example, filled, blank, filled gives "1", "", "2".
	 */
	void numerar(int col) {
		for (int i=0, n=1; i<dados.size(); i++)
			((String[])dados.elementAt(i))[col] = isEmpty(i) ? "" : Integer.toString(n++);
	}

	void clearRow(int row) {
		String[] l = (String[])dados.elementAt(row);
		for (int c=0; c<cols.length; c++) {
			// In fixed tables the key column and read-only untyped columns keep their values.
			if (keyCol>=0 && (c==keyCol || (cols[c].type==null && !cols[c].editable))) continue;
			l[c] = "";
		}
	}

	/**
	 * The row count is kept; idx_xml is reset so the next load starts writing at row 0.
	 */
	public void Clear() {
		for (int i=0; i<dados.size(); i++) clearRow(i);
		idx_xml = -1;
		handler.j.repaint();
	}

	// trabalho sobre as linhas (TableKeyListener)
	boolean on_add_row() {
		if (keyCol>=0) return false;
		// A pending cell edit is committed before dados changes shape.
		handler.stop_editing();
		int n = handler.j.getSelectedRow();
		dados.addElement(linha_vazia());
		handler.refresh_rows(n);
		return true;
	}

	boolean on_ins_row() {
		return on_ins_row(false);
	}

	boolean on_ins_row(boolean below) {
		int n = handler.j.getSelectedRow();
		if (keyCol>=0 || n<0) return false;
		if (!del_ins_ok("Inserir")) return false;
		handler.stop_editing();
		// The selection stays at index n, which is the new blank row when inserting above and the
		// original row when inserting below.
		dados.insertElementAt(linha_vazia(), below ? n+1 : n);
		handler.refresh_rows(n);
		return true;
	}

	boolean on_del_row() {
		return on_del_row(true);
	}

	boolean on_del_row(boolean refill) {
		int n = handler.j.getSelectedRow();
		if (keyCol>=0 || n<0) return false;
		if (!del_ins_ok("Eliminar")) return false;
		handler.stop_editing();
		dados.removeElementAt(n);
		while (refill && dados.size()<df_nlines) dados.addElement(linha_vazia());
		handler.refresh_rows(Math.min(n, dados.size()-1));
		return true;
	}

	void del_row_at(int n) {
		dados.removeElementAt(n);
		handler.refresh_rows(-1);
	}

	boolean on_copy_row() {
		int n = handler.j.getSelectedRow();
		if (keyCol>=0 || n<0) return false;
		handler.stop_editing();
		// The inserted row is a copied array, so later edits of the copy do not change the
		// original.
		dados.insertElementAt(((String[])dados.elementAt(n)).clone(), n+1);
		handler.refresh_rows(n);
		return true;
	}

	boolean on_up_row() {
		int n = handler.j.getSelectedRow();
		// n < 1 excludes both the first row and the case where nothing is selected.
		if (keyCol>=0 || n<1) return false;
		handler.stop_editing();
		Object l = dados.elementAt(n);
		dados.removeElementAt(n);
		dados.insertElementAt(l, n-1);
		handler.refresh_rows(n-1);
		return true;
	}

	// fórmulas $soma(+a,+b,...) das linhas de um CHTabQuadro
	void autocalc() {
		if (!(handler instanceof CHTabQuadro)) return;
		String[] f = ((CHTabQuadro)handler).row_autocalc;
		for (int r=0; r<f.length; r++) {
			if (f[r]==null) continue;
			// The text between '(' and ')' is split on commas. Each term loses its first character
			// and the rest is read as a row index, so "$soma(+2,+3)" sums rows 2 and 3 into row r
			// for each column, rounded. Rows are processed top to bottom.
			String[] parcelas = f[r].substring(f[r].indexOf('(')+1, f[r].indexOf(')')).split(",");
			for (int c=0; c<cols.length; c++) {
				if (cols[c].disable_row_calc) continue;
				double s = 0;
				for (int k=0; k<parcelas.length; k++)
					s += _lib.to_double(((String[])dados.elementAt(Integer.parseInt(parcelas[k].trim().substring(1))))[c]);
				((String[])dados.elementAt(r))[c] = _lib.to_string(_lib.round(s));
			}
		}
	}

	String xmlPrint() {
		String xml = "<"+tag+">\n";
		for (int i=0; i<dados.size(); i++) {
			// Blank rows are left out unless force_xml is set or the rows are fixed.
			if (!force_xml && keyCol<0 && isEmpty(i)) continue;
			xml += "<Reg>\n";
			for (int c=0; c<cols.length; c++) {
				if (!cols[c].xml) continue;
				String v = ((String[])dados.elementAt(i))[c];
				xml += _lib.xml_encode(cols[c].tag, v)+on_xml(cols[c].tag, i, v);
			}
			xml += xmlPrintInternal(i);
			xml += "</Reg>\n";
		}
		return xml+"</"+tag+">\n";
	}

	public void xmlBegin(String path) {
		if (!path.endsWith("/Reg")) return;
		idx_xml++;
		// If the file holds more Reg elements than the table has rows, a blank row is added for
		// each extra one.
		if (idx_xml>=dados.size()) {
			dados.addElement(linha_vazia());
			handler.refresh_rows(-1);
		}
	}

	/**
	 * Values before the first Reg, unknown tags and non-xml columns are skipped. on_update then
	 * runs, so derived cells fill as they would during editing.
	 */
	public void xmlValue(String path, String tag, String v) {
		int c = getColIndex(tag);
		if (idx_xml<0 || c<0 || !cols[c].xml) return;
		setColValue(tag, idx_xml, v);
		on_update(tag, idx_xml, v);
	}

	/**
	 * null keeps nested elements with this table itself.
	 */
	public XMLDataHandler getHandler(String path) { return null; }
}
