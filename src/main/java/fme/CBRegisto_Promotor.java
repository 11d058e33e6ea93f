/*
 * A Promotor record whose name field is bound to the IdProm_1 page; each change to the name
 * rebuilds the Empresas list.
 */
package fme;

class CBRegisto_Promotor extends CBRegisto {

	CBRegisto_Promotor() {
		tag = "Promotor";
		add_campo("nome", ((Frame_IdProm_1)fmeFrame.Paginas.getPage("IdProm_1")).getJTextField_Nome());
	}

	void on_update(String nome) {
		CTabelas.Empresas.refresh();
	}
}
