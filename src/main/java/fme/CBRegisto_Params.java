/*
 * A Params record with one unbound ano_cand field, seeded from the configuration, whose updates
 * are passed on to every table bound through bind_ano_cand_update.
 */
package fme;

import java.util.Vector;

class CBRegisto_Params extends CBRegisto {
	Vector tabelas = new Vector();

	CBRegisto_Params() {
		tag = "Params";
		add_campo("ano_cand", null);
		// Null when the configuration has no ano_cand key.
		getByName("ano_cand").v = (String)CParseConfig.hconfig.get("ano_cand");
	}

	void bind_ano_cand_update(CBTabela t) {
		tabelas.addElement(t);
	}

	void on_update(String tag) {
		for (int i=0; i<tabelas.size(); i++) ((CBTabela)tabelas.elementAt(i)).on_external_update(tag);
	}
}
