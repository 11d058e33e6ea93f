/*
 * Test helpers that act as a user would. Edits go through the JTable's model at the visible
 * column, so the same listeners and conversions run as for typed input; the other helpers select
 * rows, type the beneficiary name, fetch per-activity tables by index, join validation messages
 * and enter two dated activities.
 */
package fme;

// acções de utilizador sobre as tabelas do formulário
class Form {

	static void edit(CBTabela t, String col, int row, String v) {
		// handler.vis maps each visible position to a model column; the loop finds the position of
		// the named column, which must be visible.
		int c = 0;
		while (t.handler.vis[c]!=t.getColIndex(col)) c++;
		t.handler.j.getModel().setValueAt(v, row, c);
	}

	// o utilizador escreve o nome do beneficiário
	static void promotor(String nome) {
		((Frame_IdProm_1)fmeFrame.Paginas.getPage("IdProm_1")).getJTextField_Nome().setText(nome);
	}

	static void sel(CBTabela t, int row) {
		// Selecting one row sets the row that the table's row commands act on.
		t.handler.j.setRowSelectionInterval(row, row);
	}

	static CBTabela_ActPrecedentes prec(int i) {
		return (CBTabela_ActPrecedentes)CBData.ActLista.Lista_ActPrecedentes.elementAt(i);
	}

	static CBTabela_ActRecursosInt recursos(int i) {
		return (CBTabela_ActRecursosInt)CBData.ActLista.Lista_RecursosInt.elementAt(i);
	}

	static CBTabela_ActResultados resultados(int i) {
		return (CBTabela_ActResultados)CBData.ActLista.Lista_Resultados.elementAt(i);
	}

	static String msgs(CHValid_Grp g) {
		String s = "";
		// Each message ends with "\n", so an empty group gives "" and two messages give two lines.
		for (int i=0; i<g.msgs.size(); i++) s += ((CHValid_Msg)g.msgs.elementAt(i)).text+"\n";
		return s;
	}

	// duas actividades, com datas
	static void duas_actividades() {
		CBTabela_ActLista a = CBData.ActLista;
		edit(a, "activ_d", 0, "Portal do munícipe");
		edit(a, "data_ini", 0, "2010-01-01");
		edit(a, "data_fim", 0, "2010-06-30");
		sel(a, 0);
		// Row 0 is selected first, and the new activity is then edited as row 1.
		a.on_add_row();
		edit(a, "activ_d", 1, "Balcão único");
		edit(a, "data_ini", 1, "2010-07-01");
		// Activity 2 starts the day after activity 1 ends, so their dates do not overlap.
		edit(a, "data_fim", 1, "2011-06-30");
	}
}
