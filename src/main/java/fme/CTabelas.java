package fme;

import java.util.Vector;

/**
 * Static code lists. The fixed lists are built from literal rows. The derived lists start empty,
 * and their refresh rebuilds dados from the current form data in CBData and then refills their
 * combos through CTabela.refresh. Each derived list skips source rows whose key column is blank,
 * and leaves dados empty when its source is null. Update hooks trigger these rebuilds, as
 * CBRegisto_Promotor and CBTabela_Tecnicos show.
 */
class CTabelas {

	/**
	 * SimNao and Publicitacao hold the same two rows but are separate objects, so a filter set on
	 * one does not affect the other.
	 */
	static CTabela SimNao = new CTabela(new String[][] {{"S", "Sim"}, {"N", "Não"}});

	/**
	 * Codes are compared as text, so "01" and "1" are different codes.
	 */
	static CTabela ActivSAMA = new CTabela(new String[][] {
		{"01", "Reorganização e racionalização de serviços"},
		{"02", "Serviços em linha"},
		{"03", "Atendimento integrado e balcões multi-serviços"},
		{"04", "Infra-estruturas tecnológicas"},
		{"05", "Formação e qualificação dos recursos humanos"},
		{"06", "Gestão, acompanhamento e divulgação"}});

	static CTabela TipoDesp = new CTabela(new String[][] {
		{"01", "Estudos, projectos e assistência técnica"},
		{"02", "Equipamento informático"},
		{"03", "Software"},
		{"04", "Obras de adaptação"},
		{"05", "Formação"},
		{"06", "Divulgação e publicidade"},
		{"999", "Despesas não elegíveis"}});

	static CTabela Rubricas = new CTabela(new String[][] {
		{"422", "Edifícios e outras construções"},
		{"423", "Equipamento básico"},
		{"426", "Equipamento administrativo"},
		{"431", "Despesas de instalação"},
		{"433", "Propriedade industrial e outros direitos"},
		{"62", "Fornecimentos e serviços externos"}});

	static CTabela RegimeExecucao = new CTabela(new String[][] {
		{"1", "Empreitada"},
		{"2", "Aquisição de bens"},
		{"3", "Aquisição de serviços"},
		{"4", "Administração directa"}});

	static CTabela Publicitacao = new CTabela(new String[][] {{"S", "Sim"}, {"N", "Não"}});

	static CTabela PO_QCAIII = new CTabela(new String[][] {
		{"POSC", "PO Sociedade do Conhecimento"},
		{"POAP", "PO Administração Pública"},
		{"PORN", "PO Regional do Norte"},
		{"PORC", "PO Regional do Centro"},
		{"PORLVT", "PO Regional de Lisboa e Vale do Tejo"},
		{"PORA", "PO Regional do Alentejo"},
		{"PROALGARVE", "PO Regional do Algarve"}});

	static CTabela PO_QREN = new CTabela(new String[][] {
		{"POFC", "PO Factores de Competitividade"},
		{"ON2", "PO Regional do Norte"},
		{"MAISCENTRO", "PO Regional do Centro"},
		{"PORL", "PO Regional de Lisboa"},
		{"INALENTEJO", "PO Regional do Alentejo"},
		{"POALGARVE21", "PO Regional do Algarve"}});

	static CTabela TipoProj = new CTabela(new String[][] {
		{"1", "Projectos individuais"},
		{"2", "Projectos transversais"},
		{"3", "Projectos de sensibilização e divulgação"}});

	static CTabela Cae = new CTabela(new String[][] {
		{"84111", "Administração central"},
		{"84112", "Administração regional autónoma"},
		{"84113", "Administração local"},
		{"84120", "Administração pública - actividades de saúde, educação, cultura e sociais"},
		{"84130", "Administração pública - actividades económicas"},
		{"84300", "Segurança social obrigatória"}});

	/**
	 * These codes are the prefixes used in the third column of Concelhos: Braga's 10103 begins
	 * with 101, Norte, while 999 matches no entry.
	 */
	static CTabela NUTS_II = new CTabela(new String[][] {
		{"101", "Norte"}, {"102", "Centro"}, {"103", "Lisboa"}, {"104", "Alentejo"}, {"105", "Algarve"}});

	// código, nome, NUTS III (os três primeiros dígitos são a NUTS II)
	static CTabela Concelhos = new CTabela(new String[][] {
		{"0303", "Braga", "10103"},
		{"1312", "Porto", "10104"},
		{"1714", "Vila Real", "10107"},
		{"0105", "Aveiro", "10201"},
		{"0603", "Coimbra", "10202"},
		{"1009", "Leiria", "10203"},
		{"1106", "Lisboa", "10301"},
		{"1111", "Sintra", "10301"},
		{"1512", "Setúbal", "10302"},
		{"0705", "Évora", "10403"},
		{"0205", "Beja", "10404"},
		{"0805", "Faro", "10501"},
		{"0807", "Lagos", "10501"},
		{"9999", "Estrangeiro", "999"}});

	// tabelas lidas do formulário

	static class CTabela_Actividades extends CTabela {
		/**
		 * Index of an ActLista row to leave out; -1 keeps all rows.
		 */
		int menos = -1;

		CTabela_Actividades() { super(new String[0][]); }

		// sem a actividade da linha n
		void refresh(int n) {
			// The index is stored, not just used once: later plain refresh() calls keep skipping
			// row n until refresh(-1) resets it.
			menos = n;
			refresh();
		}

		void refresh() {
			dados = new Vector();
			// Builds (n_ordem, activ_d) pairs for rows with a non-empty activity. The null check
			// in the loop condition makes a missing ActLista yield an empty list.
			for (int i=0; CBData.ActLista!=null && i<CBData.ActLista.dados.size(); i++)
				if (i!=menos && CBData.ActLista.getColValue("activ_d", i).length()>0)
					dados.addElement(new String[] {CBData.ActLista.getColValue("n_ordem", i), CBData.ActLista.getColValue("activ_d", i)});
			super.refresh();
		}
	}

	static CTabela_Actividades Actividades = new CTabela_Actividades();
	/**
	 * A separate instance, so excluding a row here leaves Actividades complete.
	 */
	static CTabela_Actividades ActPrecedentes = new CTabela_Actividades();

	// o beneficiário: 0 - nome do promotor
	static CTabela Empresas = new CTabela(new String[0][]) {
		void refresh() {
			dados = new Vector();
			// At most one row, and none while Promotor is null or the name is blank; for a name X
			// the row is {"0", "0 - X"}.
			if (CBData.Promotor!=null && CBData.Promotor.getByName("nome").v.length()>0)
				dados.addElement(new String[] {"0", "0 - "+CBData.Promotor.getByName("nome").v});
			super.refresh();
		}
	};

	static CTabela RecursoInt = new CTabela(new String[0][]) {
		void refresh() {
			dados = new Vector();
			// The code is the 1-based position over all Tecnicos rows, so a blank row leaves a
			// gap: names in rows 0 and 2 give codes 1 and 3.
			for (int i=0; CBData.Tecnicos!=null && i<CBData.Tecnicos.dados.size(); i++)
				if (CBData.Tecnicos.getColValue("nome", i).length()>0)
					dados.addElement(new String[] {Integer.toString(i+1), CBData.Tecnicos.getColValue("nome", i)});
			super.refresh();
		}
	};

	// estab, designação, concelho, empresa
	static CTabela EstabsF1 = new CTabela(new String[0][]) {
		void refresh() {
			dados = new Vector();
			// Rows with an empty estab are skipped. The fourth column is always "0", the single
			// code that Empresas can produce.
			for (int i=0; CBData.PromLocal!=null && i<CBData.PromLocal.dados.size(); i++)
				if (CBData.PromLocal.getColValue("estab", i).length()>0)
					dados.addElement(new String[] {CBData.PromLocal.getColValue("estab", i), CBData.PromLocal.getColValue("design", i),
						CBData.PromLocal.getColValue("concelho", i), "0"});
			super.refresh();
		}
	};
}
