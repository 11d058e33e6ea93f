/*
 * Backs the CAE activity table of page IdProm_1. Each row pairs a CAE code chosen from
 * CTabelas.Cae with its looked-up designation and a percentage. Both constructors end in
 * initialize, which builds the columns, one starting row and the handler. validar checks
 * uniqueness, completeness and the percentage total.
 */
package fme;

class CBTabela_PromCae extends CBTabela {
	
	Frame_IdProm_1 PAG;
	
	@Override
	public String getPagina(){ return "IdProm_1" ; }
	
	int tab_index = 0;
	CBTabela_PromCae() {
		PAG = (Frame_IdProm_1)
			fmeFrame.Paginas.getPage("IdProm_1");

		if (PAG == null) return;

		initialize();
	}
	/**
	 * Takes the page directly instead of looking it up, so p must not be null: initialize uses it
	 * unchecked.
	 */
	CBTabela_PromCae(Frame_IdProm_1 p,int idx) {
		
		PAG = p;
		
		tab_index = idx;

		initialize();
	}
	void initialize() {
	
		tag = "PromCae";

		started = true;

		cols = new CHTabColModel[3];	
		cols[0] = new CHTabColModel("cae","CAE",true,true,true,null);
		cols[1] = new CHTabColModel("cae_d","Designação",false,false,true,null);
		cols[2] = new CHTabColModel("perc","%",true,true,true,
			CFLib.VLD_PERC);
		
		init_dados(1);
	
		init_handler(PAG.getJTable_CAE());
	
		// Cria a navegação
		PAG.getJTable_CAE().addKeyListener(
			new TableKeyListener(this));

		// Ajusta Tamanho da tabela, colunas, e outros	
		handler.width = PAG.getJScrollPane_CAE().getWidth()-2;
		// The combo lists Cae by column 0, the code itself, which is the key on_update looks up.
		handler.set_col_comboD(0,0.15,null,
			CTabelas.Cae,0,450);
		handler.set_col(1,0.70,null);
		handler.set_col_text(2,0.15,"R");
	}
	
	@Override
	void on_update(String tag, int row, String v){
		// Only the code column drives updates. Its designation comes from column 1, or is cleared
		// when the code is empty.
		if (tag.equals("cae") ){
			String design = "";
			if (v.length()>0)
				design = CTabelas.Cae.lookup(0,v,1);
			setColValue("cae_d",row,design);
		}
	}
	// validar
	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		
		String titulo = "Actividade Económica do Beneficiário";
		// cp is appended as given and must not be null; an empty cp keeps the plain title.
		if (cp.length()>0)
			titulo += cp;

		// iniciar grupo
		if (err_list == null)
			err_list = new CHValid_Grp(this, titulo);

		// Each check adds its own message: repeated codes, the first incomplete row (passed with
		// its row and column), and a rounded perc total other than 100. For example, rows of 60
		// and 40 pass, while 60 and 30 give 90 and fail.
		if (! isUnique("cae"))
			err_list.add_msg(new CHValid_Msg("unique",
				"Não podem existir CAE's repetidas"));
					
		TabError e = isIncomplet("R-R");
		if (e != null)
			err_list.add_msg(new CHValid_Msg("incomplet",
				e.msg("Linha %L incompleta: %T - %o",""),
				e.row,e.col)); 

		// 100 %
		if (_lib.round(getSum("perc")) != 100 )
			err_list.add_msg(new CHValid_Msg("100%",
				"Deve indicar a CAE correspondente a 100% da actividade"));

		return err_list;
	}
	@Override
	String on_xml(String tag,int row, String v){
		String s = "";
		if (tag.equals("cae")) {
			s += _lib.xml_encode("cae_d",getColValue("cae_d",row));
		}
		return s;
	}
}
