/*
 * Backs the QCAIII operations grid on page Proj_1. The constructor defines ten columns, builds
 * four starting rows and binds a handler to the page's JTable. on_update keeps each hidden id
 * column (programa, concluido) in step with its visible description through lookups in PO_QCAIII
 * and SimNao. on_xml adds the description elements when an id is written, and validar reports
 * incomplete rows.
 */
package fme;

class CBTabela_OperacoesQCAIII extends CBTabela {
	
	/**
	 * Resolved in the field initializer, which runs before the constructor body, so the null check
	 * below already sees it.
	 */
	Frame_Proj_1 P = 
		(Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");

	@Override
	public String getPagina(){ return "Proj_1" ; }
	
	CBTabela_OperacoesQCAIII() {	
		
		// Without the page the object stays unstarted, with no columns or handler.
		if (P == null) return;
		
		started = true;
	
		this.tag = "OperacoesQCAIII";
	
		force_xml = true;
			
		cols = new CHTabColModel[10];
		
		// campos principais
		cols[0] = new CHTabColModel("programa","Programa<br>Operacional (id)",
			true,false,false,null);
		cols[1] = new CHTabColModel("programa_d","Programa<br>Operacional",
			false,true,true,null);	
		cols[2] = new CHTabColModel("tipologia","Tipologia",
			true,true,true,null);
		cols[3] = new CHTabColModel("n_cand","N.º de<br>Candidatura",
			true,true,true,null);
		cols[4] = new CHTabColModel("data_aprov","Data de<br>Aprovação",
			true,true,true,CFLib.VLD_DATA);
		cols[5] = new CHTabColModel("inc_aprov","Incentivo<br>Aprovado",
			true,true,true,CFLib.VLD_VALOR_0);
		cols[6] = new CHTabColModel("inc_real","Incentivo<br>Realizado",
			true,true,true,CFLib.VLD_VALOR_0);

		cols[7] = new CHTabColModel("concluido","Projecto<br>Concluido (id)",
			true,false,false,null);
		cols[8] = new CHTabColModel("concluido_d","Projecto<br>Concluído",
			false,true,true,null);	
		cols[9] = new CHTabColModel("obs","Observações",
			true,true,true,null);
		
		init_dados(4);
	
		init_handler(P.getJTable_OperacoesQCAIII());
	
		// Cria a navegação
		P.getJTable_OperacoesQCAIII().addKeyListener(new TableKeyListener(this));

		// Ajusta Tamanho da tabela, colunas, e outros	
		handler.width = P.getJScrollPane_OperacoesQCAIII().getWidth()-2;
		
		// The combo offers PO_QCAIII by its column 1, the same description column that on_update
		// looks ids up from.
		handler.set_col_comboS(1,0.20,null,
			CTabelas.PO_QCAIII,1,270);
		
		handler.set_col_text(2,0.20,null);
		
		handler.set_col_text(3,0.12,null);
		handler.set_col_text(4,0.12,null);
		
		handler.set_col_text(5,0.15,"R");
		handler.set_col_text(6,0.15,"R");
		
		handler.set_col_comboS(8,0.08,null,
			CTabelas.SimNao,1,40);
		
		handler.set_col_text(9,0.25,null);
	}

	// default table handlers
	@Override
	void on_update(String colname, int nRow, String v){
		
		// A chosen description is mapped back to its id (lookup from column 1 to column 0). An
		// empty value clears the id instead of looking it up.
		if (colname.equals("programa_d")) {
			String programa = "";
			if (v.length()>0)
				programa = CTabelas.PO_QCAIII.lookup(1,v,0);
			this.setColValue("programa",nRow,programa);
		}
		// Reverse direction: an id fills in its description, and an empty id clears it.
		if (colname.equals("programa")) {
			String programa_d = "";
			if (v.length()>0)
				programa_d = CTabelas.PO_QCAIII.lookup(0,v,1);
			this.setColValue("programa_d",nRow,programa_d);
		}
		if (colname.equals("concluido_d")) {
			String concluido = "";
			if (v.length()>0)
				concluido = CTabelas.SimNao.lookup(1,v,0);
			this.setColValue("concluido",nRow,concluido);
		}
		if (colname.equals("concluido")) {
			String concluido_d = "";
			if (v.length()>0)
				concluido_d = CTabelas.SimNao.lookup(0,v,1);
			this.setColValue("concluido_d",nRow,concluido_d);
		}
	}
	@Override
	String on_xml(String tag,int row, String v){
		String s = "";

		// Returns only extra elements for the row. Writing programa also emits programa_d, and any
		// other tag yields an empty string.
		if (tag.equals("programa")) {
			s += _lib.xml_encode("programa_d",getColValue("programa_d",row));
		}
		if (tag.equals("concluido")) {
			s += _lib.xml_encode("concluido_d",getColValue("concluido_d",row));
		}
		return s;
	}
	// validar
	CHValid_Grp validar(CHValid_Grp err_list) {
		
		// iniciar grupo
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Outras Operações no âmbito do QCAIII");

		for (int i=0;i<dados.size();i++) {
			// erros de campos incompletos
			String mask = "-RRRRRR-R-";
			TabError e[] = isIncompletAll(i,mask);
			// The null guard lets isIncompletAll return null for a row without breaking the loop.
			for (int ii=0; e != null && ii<e.length;ii++) {
				err_list.add_msg(new CHValid_Msg("incomplet",
				e[ii].msg("Linha %L incompleta: %T - %o"))); }
		}
		return err_list;
	}
}
