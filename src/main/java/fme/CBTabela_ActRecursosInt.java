/*
 * Keeps the internal technical staff assigned to an activity. Each row has a technician code and
 * name, the beneficiary entity, the content of the participation and hours for five years.
 * Choosing a technician name fills the code and copies the entity from CBData.Tecnicos. The header
 * is rebuilt as a two-level grouped header whose year labels on_external_update takes from the
 * ano_cand parameter. Validation reports an empty list and incomplete rows.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_ActRecursosInt extends CBTabela {
	// Pessoal técnico interno
	@Override
	public String getPagina() { return "ActRecursos"; }
	Frame_ActRecursos PAG;
	/**
	 * Holds the combo built for the technician-name column in initialize.
	 */
	JComboBox tecnicos;

	public SteppedComboBox cboTarefas=null;

	/**
	 * Suffix appended to the JTable name, giving each instance of the page's table its own name.
	 */
	int tab_index = 0;
	
	CBTabela_ActRecursosInt() {
		PAG = (Frame_ActRecursos) fmeFrame.Paginas.getPage(getPagina());
		if (PAG==null) return;
		initialize();
	}

	CBTabela_ActRecursosInt(Frame_ActRecursos pag, int idx) {
		this.tab_index = idx;
		PAG = pag;
		initialize();
	}

	void initialize() {
		PAG.CBData_ActRecursosInt = this;
		tag="ActRecursosInt";
		started = true;
		cols = new CHTabColModel[9];
		cols[0] = new CHTabColModel("tecnico"		,null							,true	,false	,false	,null				);
		cols[1] = new CHTabColModel("tecnico_d"	,"Técnico"				,true	,true	,true	,null				);
		cols[2] = new CHTabColModel("entidade"	,"Entidade<br>Beneficiária",true	,false	,true	,null				);
		cols[3] = new CHTabColModel("design"		,"Conteúdo Funcional da Participação"		,true	,true	,true	,null	);
		cols[4] = new CHTabColModel("ano_0"		,"Ano 0",true	,true	,true	,CFLib.VLD_NUM_0			);
		cols[5] = new CHTabColModel("ano_1"		,"Ano 1"	,true	,true	,true	,CFLib.VLD_NUM_0			);
		cols[6] = new CHTabColModel("ano_2"		,"Ano 2"	,true	,true	,true	,CFLib.VLD_NUM_0			);
		cols[7] = new CHTabColModel("ano_3"		,"Ano 3"	,true	,true	,true	,CFLib.VLD_NUM_0			);
		cols[8] = new CHTabColModel("ano_4"		,"Ano 4"	,true	,true	,true	,CFLib.VLD_NUM_0			);
		init_dados(10);
		init_handler(PAG.getJTable_ActRecursosInt());
		PAG.getJTable_ActRecursosInt().addKeyListener( new TableKeyListener(this) );
		
		// largura
		handler.width = PAG.getJScrollPane_ActRecursosInt().getWidth()-20;
		PAG.getJTable_ActRecursosInt().setName(PAG.getJTable_ActRecursosInt().getName()+"_"+tab_index);

		// Builds the grouped header with the default labels Ano 0 to Ano 4. It must run after
		// started is set, or on_external_update returns at once.
		on_external_update("");
		
		// combos: lista de relacionamento / tabelas de tamanho fixo
		tecnicos = handler.set_col_comboS(1,0.15	,null,CTabelas.RecursoInt,1,125);
		handler.set_col_text(2,0.11	,null);
		handler.set_col_text(3,0.34	,null);
		handler.set_col_text(4,0.08	,"R");
		handler.set_col_text(5,0.08	,"R");
		handler.set_col_text(6,0.08	,"R");
		handler.set_col_text(7,0.08	,"R");
		handler.set_col_text(8,0.08	,"R");
		// Binds this table to changes of the application year, which on_external_update handles
		// under the tag "ano_cand".
		CBData.Params.bind_ano_cand_update(this);
	}

	void on_update(final String colname,final int nRow,final String v) {
		if( colname.equals("tecnico_d")) {
			// prenche código a partir da designação
			String tecnico = "";
			// An empty name leaves the code empty, and the entity is then cleared too.
			if( v.length() > 0 )
				tecnico = CTabelas.RecursoInt.lookup(1,v,0);
			setColValue("tecnico",nRow,tecnico);

			// prenche entidade a partir do técnico
			String entidade = "";
			if(tecnico.length()>0)
				entidade = CBData.Tecnicos.getColValue("entidade", Integer.parseInt(tecnico)-1);
			setColValue("entidade",nRow,entidade);
			on_update("entidade",nRow,entidade);
		}
		if( colname.equals("tarefa_d")) {
			// limpa o código da tarefa
			String tarefa = "";
			setColValue("tarefa",nRow,tarefa);
		}
	}
	String on_xml(final String tag,final int row,final String v) { return ""; }

	public void on_external_update(String tag) {
		// o tipo de tabela deve ser tratado quando há alteração dos anos
		if( !started )	return;
		// The defaults stay in place unless the tag is "ano_cand" and the year is positive.
		String[] anos = {"Ano 0","Ano 1","Ano 2","Ano 3","Ano 4"};
		// renomear colunas de montantes quando ano_cand
		if( tag.equals("ano_cand")) {
			int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
			// With ano 2015 the labels become 2015 to 2019 and the column names read "Número de
			// Horas - 2015" and so on. When ano is 0 or less, the names fall back to "Número de
			// Horas - Ano 0" and so on.
			if( ano>0 ) {
				anos[4]=Integer.toString(ano+4);
				anos[3]=Integer.toString(ano+3);
				anos[2]=Integer.toString(ano+2);
				anos[1]=Integer.toString(ano+1);
				anos[0]=Integer.toString(ano);
			}
			cols[getColIndex("ano_0")].col_name = "Número de Horas - "+anos[0] ;
			cols[getColIndex("ano_1")].col_name = "Número de Horas - "+anos[1] ;
			cols[getColIndex("ano_2")].col_name = "Número de Horas - "+anos[2] ;
			cols[getColIndex("ano_3")].col_name = "Número de Horas - "+anos[3] ;
			cols[getColIndex("ano_4")].col_name = "Número de Horas - "+anos[4] ;
		}

		// Colocar título e agrupar: Número de Horas
		ui = new GroupableTableHeaderUI();
		ui.setH(2,PAG.getJTable_ActRecursosInt());
		ui.add_col(0,0,1,2,"Técnico");
		ui.add_col(1,0,1,2,"<html><center>Entidade<br>Beneficiária</center></html>");
		ui.add_col(2,0,1,2,"<html><center>Conteúdo Funcional da Participação</center></html>");
		ui.add_col(3,0,5,1,"Número de Horas");
		ui.add_col(3,1,1,1,anos[0]);
		ui.add_col(4,1,1,1,anos[1]);
		ui.add_col(5,1,1,1,anos[2]);
		ui.add_col(6,1,1,1,anos[3]);
		ui.add_col(7,1,1,1,anos[4]);
		PAG.getJTable_ActRecursosInt().getTableHeader().setUI(ui);
	}
	
	// erro(B)rancos / erro - inconsistências(I)
	CHValid_Grp validar(CHValid_Grp err_list) { return validar(err_list,""); }
	CHValid_Grp validar(CHValid_Grp err_list,final String nt) {
		if( err_list==null )
			err_list = new CHValid_Grp(this,"Pessoal técnico do(s) beneficiário(s)" + (nt));
		if( !started )	return err_list;
		// An empty list adds a message, but the row loop still runs.
		if( isEmpty() )	err_list.add_msg(new CHValid_Msg("actrecursosint","Lista vazia"));
		// validar  a integridade das linhas
		for( int j=0; j<dados.size(); j++ ) {
			// One mask character per column, nine in all, with the first one, for the technician
			// code, marked differently.
			String mask = "-RRRRRRRR";
			TabError[] e = isIncompletAll(j,mask);
			for( int ii=0; (e!=null) && ii<e.length; ii++ ) {
				err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
			}
		}
		
		return err_list;
	}
	
}
