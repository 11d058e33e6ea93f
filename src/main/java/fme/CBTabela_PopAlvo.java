/*
 * Backs a fixed two-row target-population table on page Indic. The constructor fills number, label
 * and unit in each row, leaving the pre and post counts to be typed in. validar reports incomplete
 * rows, and on_xml writes each row's label and unit next to its number.
 */
package fme;

class CBTabela_PopAlvo extends CBTabela {

	Frame_Indic P;
	
	@Override
	public String getPagina(){ return "Indic" ; }
	
	CBTabela_PopAlvo () {
		
		tag = "PopAlvo";
		
		P = (Frame_Indic)fmeFrame.Paginas.getPage("Indic");
		
		if (P == null) return;
		
		started = true;
			
		cols = new CHTabColModel[5];
		
		cols[0] = new CHTabColModel("populacao","N.º",true,false,true,null);
		cols[1] = new CHTabColModel("populacao_d","População",false,false,true,null);
		cols[2] = new CHTabColModel("unidade","Unidade",false,false,true,null);
		cols[3] = new CHTabColModel("pre_op","Pré-Operação",true,true,true,CFLib.VLD_NUM_0);	
		cols[4] = new CHTabColModel("pos_op","Pós-Operação",true,true,true,CFLib.VLD_NUM_0);
		
		// The prefill below indexes rows 0 and 1 directly, so this count must stay at least two.
		init_dados(2);
	
		init_handler(P.getJTable_PopAlvo());
	
		P.getJTable_PopAlvo().addKeyListener(new TableKeyListener(this));

		handler.width = P.getJScrollPane_PopAlvo().getWidth()-2;
		
		handler.set_col_text(0,0.04,"C");
		handler.set_col_text(1,0.552,null);
		handler.set_col_text(2,0.11,"C");
		handler.set_col_text(3,0.15,"R");
		handler.set_col_text(4,0.15,"R");
		
		
		// Fixa Colunas
		keyCol = 0;

		// Numbers rows from 1: row 0 gets "1" and row 1 gets "2".
		for (int i=0;i<dados.size();i++) {
			// número sequencial
			((String[])dados.elementAt(i))[0]=Integer.toString(i+1);
		}
		((String[])dados.elementAt(0))[1] = 
			("População servida pela(s) entidade(s) - no concelho,"+
			" na NUT II ou no país");
		((String[])dados.elementAt(1))[1] = "População servida pela operação";

		((String[])dados.elementAt(0))[2] = "N.º";
		((String[])dados.elementAt(1))[2] = "N.º";
	}
	
	// validar
	CHValid_Grp validar(CHValid_Grp err_list) {
		
		// iniciar grupo
		if (err_list == null)
			err_list = new CHValid_Grp(this, "População alvo directamente beneficiada pela operação");

		for (int j=0;j<dados.size();j++) {
			// R also covers the number, label and unit the constructor prefilled.
			String mask = "RRRRR";
			TabError e[] = isIncompletAll(j,mask);
			for (int ii=0; e != null && ii<e.length;ii++) {
				err_list.add_msg(new CHValid_Msg("incomplet",
				e[ii].msg("Linha %L incompleta: %T - %o"))); }
		}
		return err_list;
	}
	
	@Override
	String on_xml(String tag,int row, String v){
		String s = "";
		
		// With the number tag, also writes the row's label and unit; any other tag adds nothing.
		if (tag.equals("populacao")) {
			s += _lib.xml_encode("populacao_d",getColValue("populacao_d",row));
			s += _lib.xml_encode("unidade",getColValue("unidade",row));
		}
		return s;
	}
}
