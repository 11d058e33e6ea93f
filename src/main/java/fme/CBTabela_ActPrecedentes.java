/*
 * Keeps the list of activities that precede one activity. Each row holds an activity number, its
 * designation picked from a combo, and start and end dates copied from CBData.ActLista. Picking a
 * designation fills the number and the dates, and typing a number fills the designation.
 * Validation reports incomplete rows, a row that names the owning activity itself, and a
 * predecessor whose end date is after the owning activity's start date.
 */
package fme;

import java.util.Date;

class CBTabela_ActPrecedentes extends CBTabela {
	@Override
	public String getPagina() { return "ActPrecedentes"; }
	Frame_ActPrecedentes PAG;

	/**
	 * Number of the activity that owns this table. validar compares row numbers against it and
	 * uses index-1 to reach that activity's description record.
	 */
	int index = 0;
	
	// Combos
	public SteppedComboBox cboActiv = null;
	
	CBTabela_ActPrecedentes() {
		PAG = (Frame_ActPrecedentes) fmeFrame.Paginas.getPage(getPagina());
		// Without the page nothing is built and started stays false, so validar returns its list
		// untouched.
		if (PAG==null) return;
		initialize();
	}
	
	CBTabela_ActPrecedentes(Frame_ActPrecedentes pag, int idx) {
		this.index = idx;
		this.PAG = pag;
		initialize();
	}
	
	void initialize() {

		PAG.CBData_ActPrecedentes=this;
		tag="Precedentes";
		started=true;
		cols = new CHTabColModel[4];
		cols[0] = new CHTabColModel("activ"		,"Nº da<br>Activ."	, true,false,true	,null	);
		cols[1] = new CHTabColModel("activ_d"	,"Designação da Actividade"	, true,true,true	,null		);
		cols[2] = new CHTabColModel("data_ini"	,"Data de<br>Início", true,false,true	,CFLib.VLD_DATA);
		cols[3] = new CHTabColModel("data_fim"	,"Data de<br>Fim"	, true,false,true	,CFLib.VLD_DATA);
		init_dados(8);

		init_handler(PAG.getJTable_ActPrecedentes());
		PAG.getJTable_ActPrecedentes().addKeyListener( new TableKeyListener(this) );
		handler.width = PAG.getJScrollPane_ActPrecedentes().getWidth()-20;

		handler.set_col_text(0,0.08	,"C");
		// The combo lists designations from CTabelas.ActPrecedentes and keeps the instance in
		// cboActiv.
		cboActiv = handler.set_col_comboS(1,0.68	,null,CTabelas.ActPrecedentes,1,400);
		handler.set_col_text(2,0.12	,null);
		handler.set_col_text(3,0.12	,null);
	}
	
	void on_update(final String colname,final int nRow,final String v) {
		if( colname.equals("activ_d")) {
			// prenche código a partir da designação
			String activ="",d_i="",d_f="";
			if( v.length()>0 ) {
				// Maps the designation back to its code. The code must be numeric, because it is
				// parsed below; minus one turns the activity number into its row in ActLista.
				activ = CTabelas.Actividades.lookup(1,v,0);
				// While CBData.reading_xml is set, the dates are left empty here instead of being
				// read from ActLista.
				if( !CBData.reading_xml) {
					d_i = CBData.ActLista.getColValue("data_ini",Integer.parseInt(activ)-1);
					d_f = CBData.ActLista.getColValue("data_fim",Integer.parseInt(activ)-1);
				}
			}
			// All three columns are written even when v is empty, so clearing the designation also
			// clears the number and both dates.
			setColValue("activ"		,nRow,activ);
			setColValue("data_ini"	,nRow,d_i);
			setColValue("data_fim"	,nRow,d_f);
		}
		if( colname.equals("activ")) {
			// preenche designação a partir do código
			String activ_d = "";
			if( v.length()>0 )
				activ_d = CTabelas.Actividades.lookup(0,v,1);
			setColValue("activ_d",nRow,activ_d);
		}
	}
	String on_xml(final String tag,final int row,final String v) { return ""; }

	CHValid_Grp validar(CHValid_Grp err_list) { return validar(err_list,""); }
	CHValid_Grp validar(CHValid_Grp err_list,final String nt) {
		if( err_list==null )
			err_list = new CHValid_Grp(this,"Actividades Precedentes" + (nt));
		if( !started ) return err_list;
		// validar  a integridade das linhas
		for( int j=0; j<dados.size(); j++ ) {
			// One mask character per column, four in all, with the number column marked
			// differently from the other three.
			String mask = "-RRR";
			TabError[] e = isIncompletAll(j,mask);
			for( int ii=0; (e!=null) && ii<e.length; ii++ ) {
				err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
			}
			// Predecessora diferente da própria
			String activ  = getColValue("activ",j);			
			// The number is compared as text with index. continue skips the date check, since a
			// self-reference already makes the row invalid.
			if(activ.equals(""+this.index)) {
				err_list.add_msg(new CHValid_Msg("acttarefas","Linha "+(j+1)+": uma actividade não pode ser precedente dela própria"));
				continue;
			}
			
			// Data de início da activ é posterior à Data de Fim da activ predecessora
			CBRegisto_ActDescricao act_desc = (CBRegisto_ActDescricao) CBData.ActLista.Lista_Descricao.elementAt(this.index-1);
			// Start date of the owning activity, compared with the end date of the predecessor in
			// this row.
			Date dt_inicio = CFType_Data.parse_date(act_desc.getByName("data_ini").v);
			Date dt_fim = CFType_Data.parse_date(getColValue("data_fim",j));
    		// The check runs only when both dates parse. For example, a start of 1 March and a
    		// predecessor end of 15 April give a negative compareTo and a message. Equal dates
    		// pass.
    		if( (dt_inicio!=null)&&(dt_fim!=null) )
    			if( dt_inicio.compareTo(dt_fim) < 0) {
    				// a data de fim da precedente não pode ser posterior à data de início
    				err_list.add_msg(new CHValid_Msg("dt_inicio","Linha "+(j+1)+": A Data de Fim da actividade precedente não pode ser posterior à Data de Início da própria actividade"));
    			}
		}
		return err_list;
	}
	
}
