/*
 * Per-row flags sized by start_rows, which must run before row_ok. Every row starts editable, with
 * a null autocalc entry.
 */
package fme;

class CHTabQuadro extends CHTabela {
	boolean[] row_editable;
	String[] row_autocalc;

	void start_rows() {
		row_editable = new boolean[t.dados.size()];
		row_autocalc = new String[t.dados.size()];
		for (int r=0; r<row_editable.length; r++) row_editable[r] = true;
	}

	boolean row_ok(int r) {
		return row_editable[r];
	}
}
