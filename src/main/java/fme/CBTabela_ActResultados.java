/*
 * Keeps the expected results of one activity, each with an order number, a designation and a
 * year-month date. Any edit renumbers column 0. Validation reports an empty list and incomplete
 * rows, and checks each date against the start month of the activity that ActLista holds at
 * index-1.
 */
package fme;

class CBTabela_ActResultados extends CBTabela {
	// Calendarização de resultados
	@Override
	public String getPagina() { return "ActResultados"; }
	Frame_ActResultados PAG;
	
	public SteppedComboBox cboTarefas;
	
	int index=0;
	
	CBTabela_ActResultados() {
		PAG = (Frame_ActResultados) fmeFrame.Paginas.getPage(getPagina());
		if (PAG==null) return;
		initialize();
	}
	
	CBTabela_ActResultados(Frame_ActResultados pag, int i) {
		this.index= i;
		PAG = pag;
		initialize();
	}
	
	void initialize() {
		PAG.CBData_ActResultados = this;
		tag="ActResultados";
		started = true;
		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("n_ordem"	,"N.º"				,true	,false	,true	,null				);
		cols[1] = new CHTabColModel("descr"		,"Designação"			,true	,true	,true	,null				);
		cols[2] = new CHTabColModel("data"		,"Data<br>(aaaa-mm)"					,true	,true	,true	,CFLib.VLD_ANO_MES	);
		init_dados(10);
		init_handler(PAG.getJTable_ActResultados());
		PAG.getJTable_ActResultados().addKeyListener( new TableKeyListener(this) );
		handler.width = PAG.getJScrollPane_ActResultados().getWidth() - 20;
		// Appends the activity index to the table name; upd_index relies on this suffix.
		PAG.getJTable_ActResultados().setName(PAG.getJTable_ActResultados().getName()+"_"+this.index);
		handler.set_col_text(0,0.05	,"C");
		handler.set_col_text(1,0.8	,null);
		handler.set_col_text(2,0.15	,"C");
	}
	/**
	 * Replaces the text after the last underscore with the new index. If the name has no
	 * underscore, substring(0,-1) throws.
	 */
	void upd_index(final int n) {
		this.index = n;
		String tab_name = PAG.getJTable_ActResultados().getName();
		tab_name = tab_name.substring(0, tab_name.lastIndexOf("_"));
		tab_name = tab_name+"_"+this.index;
		PAG.getJTable_ActResultados().setName(tab_name);		
	}
	void on_update(final String colname,final int nRow,final String v) {
		// Renumbers column 0 after every change, whatever column was edited.
		numerar(0);
	}
	String on_xml(final String tag, final int row,final String v) { return ""; }
	
	// erro(B)rancos / erro - inconsistências(I)
	CHValid_Grp validar(CHValid_Grp err_list) { return validar(err_list,""); }
	CHValid_Grp validar(CHValid_Grp err_list,final String nt) {
		if( err_list==null )
			err_list = new CHValid_Grp(this,"Resultados e calendarização da Actividade " + nt);
		if( !started )	return err_list;

		// lista
		if( isEmpty() )	err_list.add_msg(new CHValid_Msg("actresultados","Lista vazia"));
		// validar  a integridade das linhas
		for( int j=0; j<dados.size(); j++ ) {
			String mask = "RRR";
			TabError[] e = isIncompletAll(j,mask);
			for( int ii=0; (e!=null) && ii<e.length; ii++ ) {
				err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
			}
			// testa calendarização
			int col_data = getColIndex("data");
			String dt_inicio_act = CBData.ActLista.getColValue("data_ini",this.index-1);
			String calend = ((String[])dados.elementAt(j))[col_data];
			// Compares only when the activity start is a full 10-character date and the result
			// date has the 7-character year-month form. The text comparison works because both
			// begin with the year. For example, a start of "2021-05-10" gives "2021-05", so
			// "2021-04" is reported and "2021-05" passes.
			if(dt_inicio_act.length()==10) {
				if(calend.length()==7) {
					// Data de ínicio da activ não pode ser maior que data de calendarização
					if(calend.compareTo(dt_inicio_act.substring(0,7))<0)
        				err_list.add_msg(new CHValid_Msg("data_ini","Linha "+(j+1)+": a Data (aaaa-mm) do resultado esperado não pode ser anterior à Data de Início da própria actividade"));
				}
			}		
		}
		return err_list;
	}

}
