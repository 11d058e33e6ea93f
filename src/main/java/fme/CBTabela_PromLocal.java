/*
 * Establishments table on the IdProm_1 page. When that page exists, it builds five columns and
 * four blank rows and binds them to the page's JTable with a key listener for row operations.
 * Edits keep the council id and name in step, renumber the rows and refresh the EstabsF1 lookup.
 * upd_interv_proj marks each filled row S or N depending on whether the Investment table uses its
 * number.
 */
package fme;

class CBTabela_PromLocal extends CBTabela {
	Frame_IdProm_1 PAG;

	CBTabela_PromLocal() {
		tag = "PromLocal";
		PAG = (Frame_IdProm_1)fmeFrame.Paginas.getPage("IdProm_1");
		// Without the page, started stays false and cols stays null.
		if (PAG==null) return;
		started = true;

		cols = new CHTabColModel[5];
		cols[0] = new CHTabColModel("estab", "N.º", true, false, true, null);
		cols[1] = new CHTabColModel("design", "Designação do Estabelecimento", true, true, true, null);
		cols[2] = new CHTabColModel("concelho", "Concelho (id)", true, false, false, null);
		cols[3] = new CHTabColModel("concelho_d", "Concelho", false, true, true, null);
		cols[4] = new CHTabColModel("interv_proj", "Intervém<br>no Projecto", true, false, true, null);
		init_dados(4);

		init_handler(PAG.getJTable_PromLocal());
		PAG.getJTable_PromLocal().addKeyListener(new TableKeyListener(this));
		// The fractions in the set_col calls below are taken of this width.
		handler.width = PAG.getJScrollPane_PromLocal().getWidth()-2;

		handler.set_col_text(0, 0.08, "C");
		handler.set_col_text(1, 0.50, null);
		handler.set_col_comboS(3, 0.27, null, CTabelas.Concelhos, 1, 200);
		handler.set_col(4, 0.15, "C");
	}

	/**
	 * setColValue does not call on_update, so filling one council column from the other cannot
	 * loop.
	 */
	void on_update(String colname, int nRow, String v) {
		if (colname.equals("concelho_d"))
			setColValue("concelho", nRow, v.length()>0 ? CTabelas.Concelhos.lookup(1, v, 0) : "");
		if (colname.equals("concelho"))
			setColValue("concelho_d", nRow, v.length()>0 ? CTabelas.Concelhos.lookup(0, v, 1) : "");
		numerar(0);
		CTabelas.EstabsF1.refresh();
	}

	boolean existe_estab(String estab) {
		for (int i=0; i<dados.size(); i++)
			if (getColValue("estab", i).equals(estab)) return true;
		return false;
	}

	// S para cada estabelecimento indicado no Quadro de Investimentos
	void upd_interv_proj(int empresa) {
		// Blank rows are skipped; "S" is set when any QInv row has the same estab value, otherwise
		// "N".
		for (int i=0; i<dados.size(); i++) {
			if (isEmpty(i)) continue;
			String s = "N";
			for (int j=0; j<CBData.QInv.dados.size(); j++)
				if (CBData.QInv.getColValue("estab", j).equals(getColValue("estab", i))) s = "S";
			setColValue("interv_proj", i, s);
		}
		handler.j.repaint();
	}
}
