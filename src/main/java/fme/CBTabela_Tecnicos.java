/*
 * Builds the three-column technicians table on the ActRecursos_N page: an order column, an
 * editable name and an entity column that is given Empresas as its list. Each cell edit calls
 * numerar(0) and then rebuilds RecursoInt, so the resource list follows the technicians' names.
 */
package fme;

class CBTabela_Tecnicos extends CBTabela {
	Frame_ActRecursos_N P;

	CBTabela_Tecnicos() {
		tag = "Tecnicos";
		P = (Frame_ActRecursos_N)fmeFrame.Paginas.getPage("ActRecursos_N");
		// If the page is not registered, the constructor stops before started is set and the
		// columns are built.
		if (P==null) return;
		started = true;

		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("tecnico", "N.º", true, false, true, null);
		cols[1] = new CHTabColModel("nome", "Nome do Técnico", true, true, true, null);
		cols[2] = new CHTabColModel("entidade", "Entidade<br>Beneficiária", true, true, true, null);
		init_dados(4);

		init_handler(P.getJTable_Tecnicos());
		P.getJTable_Tecnicos().addKeyListener(new TableKeyListener(this));
		// The width is the scroll pane's width minus 20. The column fractions 0.08 + 0.60 + 0.32
		// add up to 1.
		handler.width = P.getJScrollPane_Tecnicos().getWidth()-20;

		handler.set_col_text(0, 0.08, "C");
		handler.set_col_text(1, 0.60, null);
		handler.set_col_comboS(2, 0.32, null, CTabelas.Empresas, 1, 200);
	}

	void on_update(String colname, int nRow, String v) {
		numerar(0);
		CTabelas.RecursoInt.refresh();
	}
}
