/*
 * Backs a free-form table of further indicators on page Indic. It has five columns, four starting
 * rows and a handler on the page's JTable, and validar reports any row with a column left empty.
 */
package fme;

class CBTabela_OutrosIndic extends CBTabela {

	Frame_Indic P;
	
	@Override
	public String getPagina(){ return "Indic" ; }

	CBTabela_OutrosIndic () {
		
		tag = "OutrosIndic";
		
		P = (Frame_Indic)fmeFrame.Paginas.getPage("Indic");
		
		// Without the Indic page the table stays unstarted, though tag is already assigned above.
		if (P == null) return;
		
		started = true;
			
		cols = new CHTabColModel[5];
		
		cols[0] = new CHTabColModel("indicador","N.º",true,false,true,null);
		cols[1] = new CHTabColModel("indicador_d","Indicador",true,true,true,null);
		cols[2] = new CHTabColModel("unidade","Unidade",true,true,true,null);
		cols[3] = new CHTabColModel("pre_op","Pré-Operação",true,true,true,null);	
		cols[4] = new CHTabColModel("pos_op","Pós-Operação",true,true,true,null);
		
		init_dados(4);
	
		init_handler(P.getJTable_OutrosIndic());
	
		P.getJTable_OutrosIndic().addKeyListener(new TableKeyListener(this));

		handler.width = P.getJScrollPane_OutrosIndic().getWidth()-2;
		
		handler.set_col_text(0,0.04,"C");
		handler.set_col_text(1,0.52,null);
		handler.set_col_text(2,0.11,"C");
		handler.set_col_text(3,0.15,null);
		handler.set_col_text(4,0.15,null);
	}
	
	// validar
	CHValid_Grp validar(CHValid_Grp err_list) {
		
		// iniciar grupo
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Indicadores relevantes na perspectiva do beneficiário/operação");

		for (int j=0;j<dados.size();j++) {
			// Every column is marked R, the numbered N.º column included.
			String mask = "RRRRR";
			TabError e[] = isIncompletAll(j,mask);
			for (int ii=0; e != null && ii<e.length;ii++) {
				err_list.add_msg(new CHValid_Msg("incomplet",
				e[ii].msg("Linha %L incompleta: %T - %o"))); }
		}
		return err_list;
	}
	
	@Override
	void on_update(String colname, int nRow, String v){
		// Ignores which column changed and renumbers column 0 on every update.
		numerar(0); // numerar coluna 0
	}
}
